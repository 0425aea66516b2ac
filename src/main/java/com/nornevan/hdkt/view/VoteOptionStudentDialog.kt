package com.nornevan.hdkt.view

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornevan.hdkt.R
import com.nornevan.hdkt.entity.VoteCommitEntity
import com.nornevan.hdkt.ui.adapter.VoteOptionStudentAdapter

/**
 * The students who chose one vote option, each with the reason given. The list is shown as it is
 * (newest first, as the vote screen keeps it).
 */
class VoteOptionStudentDialog(context: Context, list: MutableList<VoteCommitEntity>) :
    Dialog(context, R.style.custom_dialog) {

    init {
        setContentView(R.layout.layout_vote_option_student_dialog)
        findViewById<TextView>(R.id.tv_dialog_title).text = "选择该项的学生（${list.size}）"
        findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.rv_option_student).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = VoteOptionStudentAdapter(list)
        }
    }
}
