/*
 * Shows a review panel for one question: the learner's own answer and, when the view model allows
 * viewing resolutions, the marking result, marking images, the reference answer and the parsing
 * and analysis pages. setData is the only entry point. It always runs showMyAnswer, then runs the
 * other sections only when viewableResolution is set. Each section switches the visibility of
 * views inflated from layout_analyze_view and fills them from the Question, the submitted
 * QuestionBizCommitFormList and the WorkViewModel. isObjective splits question types into
 * objective and subjective, which decides between text and image display. All image grids go
 * through showImageList.
 */
package org.nornevan.work.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.res.entity.ServerUploadResultEntity
import com.common.res.media.MediaHelper
import com.common.res.view.QuesWebView
import com.luck.picture.lib.entity.LocalMedia

import org.nornevan.work.R
import org.nornevan.work.entity.Question
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.ui.adapter.SelectImageAdapter
import org.nornevan.work.vm.WorkViewModel

/**
 * The layout is inflated into this LinearLayout itself, so every findViewById below searches that
 * hierarchy; no view is cached, and each call looks its view up again.
 */
class AnalyzeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_analyze_view, this)
    }

    /**
     * With a null vm only the subjective-answer branch of showMyAnswer can show anything, because
     * the objective branch and every later section also require viewableResolution.
     */
    fun setData(ques: Question?, pageQues: QuestionBizCommitFormList?, vm: WorkViewModel?) {
        //我的答案
        showMyAnswer(ques, pageQues, vm)
        //查看解析
        if (vm != null && vm.viewableResolution) {
            //批改
            showMarkingInfo(pageQues)
            showMarkingImage(pageQues)
            //解析
            showAnswerWithAnalyze(ques, vm)
        }
    }

    //我的答案
    private fun showMyAnswer(ques: Question?, pageQues: QuestionBizCommitFormList?, vm: WorkViewModel?) {
        // Subjective answers are shown whether or not resolutions are viewable. Only the first
        // enclosure's answerType picks text (4) or images (1); any other type leaves both answer
        // views as they were.
        if (!isObjective(ques?.baseType)) {
            //主观题显示
            findViewById<TextView>(R.id.tv_label_myanswer).visibility = View.VISIBLE
            val answerEnclosures = pageQues?.answerEnclosures
            if (!answerEnclosures.isNullOrEmpty()) {
                val ae = pageQues?.answerEnclosures?.get(0)
                if (ae?.answerType == 4) {//文本答案
                    findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_answer).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_answer).text = ae?.content
                } else if (ae?.answerType == 1) {//图片答案
                    // In image mode, showAnswerImage turns every enclosure into a grid cell, not
                    // only the first one.
                    findViewById<TextView>(R.id.tv_answer).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rv_answer).visibility = View.VISIBLE
                    showAnswerImage(pageQues)
                }
            } else {
                // A null or empty enclosure list shows the not-answered placeholder as text.
                findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_answer).visibility = View.GONE
                findViewById<TextView>(R.id.tv_answer).text = "未作答"
            }
        } else {
            //客观题显示
            if (vm != null && vm.viewableResolution) {
                findViewById<TextView>(R.id.tv_label_myanswer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_answer).visibility = View.GONE
                //答案
                var answer = ""
                val answerContent = pageQues?.answer
                var useranswer = if (answerContent.isNullOrEmpty()) "未作答" else {
                    answerContent
                }
                if (ques != null) {
                    if (ques.optionList != null) {
                        ques.optionList?.filter { op -> op.correctFlag == 1 }?.forEach { op ->
                            answer += op.optionVal
                        }
                    }
                }
                //是判断题
                if (ques?.baseType == "determine") {
                    // True/false needs the joined correct value to be exactly T or F; two flagged
                    // options, e.g. "TF", fall to the not-set text. The user's answer must also be
                    // exactly T or F, so the earlier not-answered placeholder ends up as the same
                    // text here.
                    answer = if (answer == "T") {
                        "对"
                    } else if (answer == "F") {
                        "错"
                    } else {
                        "未设置答案"
                    }
                    useranswer = if (useranswer == "T") {
                        "对"
                    } else if (useranswer == "F") {
                        "错"
                    } else {
                        "未作答"
                    }
                }
                // Both values go into one TextView, correct answer first, separated by spaces.
                findViewById<TextView>(R.id.tv_answer).text = "正确答案：${answer}     我的作答：$useranswer"
            }
        }
    }

    /**
     * The marking label appears only for subjective types. correct selects the icon: 1 right, 2
     * wrong, 3 partly right. Any other value, including null, hides the icon and shows the
     * not-yet-marked text.
     */
    private fun showMarkingInfo(pageQues: QuestionBizCommitFormList?) {
        if (!isObjective(pageQues?.baseType)) {
            findViewById<TextView>(R.id.tv_label_marking).visibility = View.VISIBLE
        }
        when(pageQues?.correct) {
            1 -> {//正确
                findViewById<ImageView>(R.id.iv_correct).setImageResource(R.drawable.ic_work_answer_right)
                // A full score of exactly 0.0 shows correctRate as a percentage. Any other score
                // shows gainScore and score joined as gained/total.
                findViewById<TextView>(R.id.tv_score).text = if (pageQues?.score == 0.0) {
                    "正确率：" + pageQues?.correctRate + "%"
                } else {
                    "得分：" + pageQues?.gainScore + "/" + pageQues?.score
                }
            }
            2 -> {//错误
                findViewById<ImageView>(R.id.iv_correct).setImageResource(R.drawable.ic_work_answer_wrong)
                findViewById<TextView>(R.id.tv_score).text = if (pageQues?.score == 0.0) {
                    "正确率：" + pageQues?.correctRate + "%"
                } else {
                    "得分：" + pageQues?.gainScore + "/" + pageQues?.score
                }
            }
            3 -> {//部分正确
                findViewById<ImageView>(R.id.iv_correct).setImageResource(R.drawable.ic_work_answer_half_right)
                findViewById<TextView>(R.id.tv_score).text = if (pageQues?.score == 0.0) {
                    "正确率：" + pageQues?.correctRate + "%"
                } else {
                    "得分：" + pageQues?.gainScore + "/" + pageQues?.score
                }
            }
            else -> {
                findViewById<ImageView>(R.id.iv_correct).visibility = View.GONE
                findViewById<TextView>(R.id.tv_score).text = "暂未批改"
            }
        }
    }

    /**
     * The reference answer shows only when answer.path is non-empty. A relativePath ending in
     * ".html" goes to the web view; anything else shows rightAnswer as text plus an image grid.
     */
    private fun showAnswerWithAnalyze(ques: Question?, vm: WorkViewModel?) {
        //带解析的页面
        if (!ques?.answer?.path.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_label_rightanswer).visibility = View.VISIBLE
            if (ques?.answer?.relativePath?.endsWith(".html") == true) {
                //显示webview
                findViewById<QuesWebView>(R.id.wwv_rightanswer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_rightanswer).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_rightanswer).visibility = View.GONE
                // Cached content is keyed by id, thirdpartyType and section; id 12 with
                // thirdpartyType 3 reads "12_3_answer".
                val answerContent = vm?.quesContentMap?.get("${ques?.id}_${ques?.thirdpartyType}_answer")
                findViewById<QuesWebView>(R.id.wwv_rightanswer)
                    .loadData(ques?.answer?.path!!, answerContent)
            } else {
                findViewById<QuesWebView>(R.id.wwv_rightanswer).visibility = View.GONE
                findViewById<TextView>(R.id.tv_rightanswer).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_rightanswer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_rightanswer).text = ques?.rightAnswer
                // Each answersList entry becomes one grid cell from its path; a null entry still
                // adds a cell, with a null url.
                val uploadFiles = mutableListOf<ServerUploadResultEntity>()
                ques?.answersList?.forEach {
                    val upload = ServerUploadResultEntity()
                    upload.setFriendly_url(it?.path)
                    uploadFiles.add(upload)
                }
                showImageList(findViewById<RecyclerView>(R.id.rv_rightanswer), uploadFiles)
            }
        }

        //解析
        if (vm?.isSheetWork == false) {
            // This block runs only when isSheetWork is exactly false, so a null vm skips parsing
            // and analysis. Each web view loads its path with cached content, or a null path with
            // the "none" placeholder.
            findViewById<TextView>(R.id.tv_label_parsing).visibility = View.VISIBLE
            findViewById<QuesWebView>(R.id.wwv_parsing).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_label_analysis).visibility = View.VISIBLE
            findViewById<QuesWebView>(R.id.wwv_analysis).visibility = View.VISIBLE

            if (!ques?.parsing?.path.isNullOrEmpty()) {
                val parsingContent = vm?.quesContentMap?.get("${ques?.id}_${ques?.thirdpartyType}_parsing")
                findViewById<QuesWebView>(R.id.wwv_parsing)
                    .loadData(ques?.parsing?.path!!, parsingContent)
            } else {
                findViewById<QuesWebView>(R.id.wwv_parsing).loadData(null, "暂无")
            }

            if (!ques?.analysis?.path.isNullOrEmpty()) {
                val analysisContent = vm?.quesContentMap?.get("${ques?.id}_${ques?.thirdpartyType}_analysis")
                findViewById<QuesWebView>(R.id.wwv_analysis)
                    .loadData(ques?.analysis?.path!!, analysisContent)
            } else {
                findViewById<QuesWebView>(R.id.wwv_analysis).loadData(null, "暂无")
            }
        }
    }

    /**
     * 显示答案图片（服务端）
     */
    private fun showAnswerImage(pageQues: QuestionBizCommitFormList?) {
        // Each enclosure's imageUrl becomes one cell, in enclosure order; objective types add
        // nothing.
        if (!isObjective(pageQues?.baseType)) {
            val uploadFiles = mutableListOf<ServerUploadResultEntity>()
            pageQues?.answerEnclosures?.forEach {
                val upload = ServerUploadResultEntity()
                upload.setFriendly_url(it.imageUrl)
                uploadFiles.add(upload)
            }
            showImageList(findViewById<RecyclerView>(R.id.rv_answer), uploadFiles)
        }
    }

    /**
     * 显示作答的批改图片
     */
    private fun showMarkingImage(pageQues: QuestionBizCommitFormList?) {
        if (!isObjective(pageQues?.baseType)) {
            findViewById<TextView>(R.id.tv_label_marking).visibility = View.VISIBLE
        }
        if (!isObjective(pageQues?.baseType)) {
            // Only enclosures with at least one marking image contribute, and only their first
            // one, so this grid can have fewer cells than there are enclosures.
            val markingFiles = mutableListOf<ServerUploadResultEntity>()
            pageQues?.answerEnclosures?.forEach {
                if (!it.markingEncloures.isNullOrEmpty()) {
                    val upload = ServerUploadResultEntity()
                    upload.setFriendly_url(it.markingEncloures?.get(0)?.path)
                    markingFiles.add(upload)
                }
            }
            showImageList(findViewById<RecyclerView>(R.id.rv_marking), markingFiles)
        }
    }

    //带查看大图
    private fun showImageList(recyclerview: RecyclerView, imageList: MutableList<ServerUploadResultEntity>) {
        // Each call sets a new adapter and a three-column GridLayoutManager, replacing whatever
        // the RecyclerView held before.
        val adapter = SelectImageAdapter(false)
        recyclerview.layoutManager = GridLayoutManager(context, 3)
        recyclerview.adapter = adapter
        // The cast only changes the element type to nullable; imageList itself is the list the
        // preview below reads from.
        adapter.setNewInstance(imageList as MutableList<ServerUploadResultEntity?>)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Tapping rl_root previews the whole list from the tapped index; tapping the
                // second of three images opens index 1 with all three paths. The view's context is
                // cast to Activity here, so it must be one.
                R.id.rl_root -> {
                    //预览
                    val medias = mutableListOf<LocalMedia>()
                    imageList.forEach {
                        val m = LocalMedia()
                        m.path = it?.friendly_url
                        medias.add(m)
                    }
                    MediaHelper.picturePreview(
                        context as Activity,
                        position, medias
                    )
                }
            }
        }
    }

    /**
     * A null or unlisted baseType counts as subjective.
     */
    private fun isObjective(baseType: String?) =
        baseType == "radio" || baseType == "multiple" || baseType == "determine" || baseType == "fillblank-objective"
}
