/*
 * Dialog that lists the answer history of one video question in a RecyclerView with dividers; a
 * close icon dismisses it, and the dialog is shown at 85.5% of the screen width and 65.5% of its
 * height as soon as it is built.
 */
package org.nornevan.work.view

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.res.view.BaseDialog
import com.common.res.view.RecyclerViewDivider
import org.nornevan.work.R
import org.nornevan.work.entity.VideoQuestion
import org.nornevan.work.ui.adapter.AnswerHistoriesAdapter

class QuestionUserAnswerDialog(
    var activity: AppCompatActivity,
    var videoQuestion: VideoQuestion?
) : BaseDialog(activity) {

    init {
        setContentView(R.layout.dialog_question_user_answer)
        initView()
        // On a 1080x2340 screen this gives 923 by 1532 pixels (2340*0.655=1532.7, truncated).
        show(
            (activity.resources.displayMetrics.widthPixels * 0.855).toInt(),
            (activity.resources.displayMetrics.heightPixels * 0.655).toInt()
        )
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }

        // initView runs once from init, so the divider is added only once.
        findViewById<RecyclerView>(R.id.rv_answer)!!.addItemDecoration(
            RecyclerViewDivider.Builder(activity)
                .setStyle(3)
                .setColorRes(R.color.work_color_f0f0f0)
                .setSize(1.5f)
                .setMarginLeft(10f)
                .setMarginRight(10f)
                .build()
        )
        findViewById<RecyclerView>(R.id.rv_answer)!!.setHasFixedSize(true)
        // The history list is handed to the adapter as is, including when videoQuestion or its
        // history is null.
        findViewById<RecyclerView>(R.id.rv_answer)!!.adapter =
            AnswerHistoriesAdapter(videoQuestion?.answerHistories)

    }

}
