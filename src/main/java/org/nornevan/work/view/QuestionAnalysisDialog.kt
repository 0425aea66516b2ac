/*
 * Shows a dialog with the solution to a video question: knowledge point names, the correct option
 * values, web content for parsing, analysis and discussion, and the source. Building the views and
 * showing the dialog both happen in the constructor, so creating an instance opens it at once.
 */
package org.nornevan.work.view

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.res.view.BaseDialog
import com.common.res.view.QuesWebView
import org.nornevan.work.R
import org.nornevan.work.entity.VideoQuestion

class QuestionAnalysisDialog(
    activity: AppCompatActivity,
    private val videoQuestion: VideoQuestion?
) : BaseDialog(activity) {

    init {
        setContentView(R.layout.dialog_question_analysis)
        initView()
        // Sizes the dialog to 85.5% of the screen width and 75.5% of its height, truncated, so a
        // width of 1080 pixels gives 923.
        super.show((activity.resources.displayMetrics.widthPixels*.855).toInt(), (activity.resources.displayMetrics.heightPixels*.755).toInt())
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        // Each name is followed by three spaces. Missing question data gives empty text.
        findViewById<TextView>(R.id.tv_knowledge)!!.text =
            videoQuestion?.questionInfo?.thirdpartyKnowledgeDtos?.fold("") { r, t -> r + t.name + "   " } ?: ""
        // Values of options with correctFlag 1 are joined in list order, so A and C give "AC".
        val correctAnswer = videoQuestion?.questionInfo?.optionList?.filter { it.correctFlag==1 }?.fold("") { r, t -> r + t.optionVal } ?: ""
        findViewById<TextView>(R.id.tv_answer)!!.text =correctAnswer
        findViewById<QuesWebView>(R.id.wwv_parsing)!!.loadData(videoQuestion?.questionInfo?.parsing?.path)
        findViewById<QuesWebView>(R.id.wwv_analysis)!!.loadData(videoQuestion?.questionInfo?.analysis?.path)
        findViewById<QuesWebView>(R.id.wwv_discuss)!!.loadData(videoQuestion?.questionInfo?.discuss?.path)
        findViewById<TextView>(R.id.tv_source)!!.text = videoQuestion?.questionInfo?.source
    }

}
