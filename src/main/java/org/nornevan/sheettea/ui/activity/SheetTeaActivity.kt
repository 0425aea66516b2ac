/*
 * Builds an answer sheet as a list of question groups, attaches stem and analysis files, and hands
 * the result to a publish page. Groups live in largeQuestionList, which the adapter displays; the
 * floating-menu dialogs add groups through itemAdded, and row buttons reach onChildClick to
 * rename, delete or move them. After each change, refreshIndex renumbers the groups and
 * refreshTotalScore recomputes the total. Attachments go into workEnclosure, tagged with whichever
 * section extendType names when the result arrives. toPublish validates answers off the main flow,
 * stores the JSON in cardWorkData and starts the publish page; "webframe_event" messages then
 * update selectQuestion or close the screen.
 */
package org.nornevan.sheettea.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.res.config.AppConfig
import com.common.res.entity.PictureSelectorEntity
import com.common.res.entity.SendEventEntity
import com.common.res.ext.getFilesPath
import com.common.res.media.MediaHelper
import com.common.res.router.service.IWebFrameService
import com.common.res.utils.FastClickUtil
import com.common.res.utils.GsonUtil
import com.common.res.utils.RxJavaUtil
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import com.common.res.utils.showShort
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.gson.reflect.TypeToken
import com.leon.lfilepickerlibrary.LFilePicker
import com.leon.lfilepickerlibrary.utils.Constant
import com.luck.picture.lib.entity.LocalMedia
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.sheettea.R
import org.nornevan.sheettea.constant.SheetTeaConstant
import org.nornevan.sheettea.databinding.ActivityTeacherSheetBinding
import org.nornevan.sheettea.entity.CardWorkAddUpdateEntity
import org.nornevan.sheettea.entity.KnowledgeEntity
import org.nornevan.sheettea.entity.LargeQuestionEntity
import org.nornevan.sheettea.entity.OptionEntity
import org.nornevan.sheettea.entity.QuestionEntity
import org.nornevan.sheettea.entity.WorkEnclosureEntity
import org.nornevan.sheettea.ui.adapter.FileImageAdapter
import org.nornevan.sheettea.ui.adapter.SheetMultiAdapter
import org.nornevan.sheettea.view.DanXuanDialog
import org.nornevan.sheettea.view.DuoXuanDialog
import org.nornevan.sheettea.view.JieDaDialog
import org.nornevan.sheettea.view.MenuFilePopWindow
import org.nornevan.sheettea.view.PanDuanDialog
import org.nornevan.sheettea.view.QuestionInfoChangeDialog
import org.nornevan.sheettea.view.TianKongDialog
import org.nornevan.sheettea.view.SmoothScrollLayoutManager
import org.nornevan.sheettea.vm.SheetTeaViewModel
import java.io.File
import java.io.Serializable
import java.math.BigDecimal
import java.util.Collections
import java.util.Locale

class SheetTeaActivity : BaseVMActivity<ActivityTeacherSheetBinding, SheetTeaViewModel>() {

    companion object {
        /**
         * Companion-level, so it is reachable without an instance and outlives this activity;
         * toPublish overwrites it with the sheet's JSON just before opening the publish page.
         */
        var cardWorkData = ""

        fun start(
            context: Context?,
            subjectId: String?,
            moduleType: Int?,
            navigationCode: String?,
            navigationName: String?
        ) {
            // Nothing is started unless FastClickUtil.isFastClick is true.
            if (!FastClickUtil.isFastClick) return
            val intent = Intent(context, SheetTeaActivity::class.java)
            intent.putExtra("subjectId", subjectId)
            // The cast picks the Serializable putExtra overload for the nullable Int; a null
            // moduleType makes getIntExtra in toPublish fall back to 0.
            intent.putExtra("moduleType", moduleType as Serializable?)
            intent.putExtra("navigationCode", navigationCode)
            intent.putExtra("navigationName", navigationName)
            context?.startActivity(intent)
        }
    }

    private var multiAdapter: SheetMultiAdapter? = null
    /**
     * Nothing in this class assigns it. The knowledge event in eventObserve writes into whichever
     * question it references, and touches nothing while it is null.
     */
    var selectQuestion: QuestionEntity? = null
    /**
     * Holds attachments for both sections at once, each entry tagged with extendType; a new upload
     * or pick replaces only the entries of the current section.
     */
    private var       workEnclosure = mutableListOf<WorkEnclosureEntity>()
    /**
     * One entry per question group, in display order; grandfatherId and each child's index are
     * derived from this order by refreshIndex.
     */
    private val largeQuestionList = mutableListOf<LargeQuestionEntity>()

    override fun initVM(): SheetTeaViewModel = getViewModel()

    /**
     * Both local picker options use this code, so onActivityResult handles them identically.
     */
    private var REQUEST_CODE_KEY_OLCAL = 0x0001
    private var REQUEST_CODE_KEY_ONLINE = 0x0002
    /**
     * Section tags written into WorkEnclosureEntity.extendType: 1 for stem attachments, 3 for
     * analysis attachments.
     */
    private var EXTEND_TYPE_STEM = 1
    private var EXTEND_TYPE_ANALYSIS = 3
    /**
     * Set by the click handler before a picker opens. Upload and pick callbacks read it when they
     * complete, so the section current at that moment receives the files.
     */
    var extendType: Int = EXTEND_TYPE_STEM
    /**
     * Replaced in initData by the intent extra, which is null when the extra is missing.
     */
    var subjectId: String? = "0"
    override fun initData(savedInstanceState: Bundle?) {
        subjectId = intent.getStringExtra("subjectId")
        findViewById<TextView>(R.id.tv_right_text).text = "布置"
        findViewById<TextView>(R.id.tv_right_text).visibility = View.VISIBLE
        // Runs while the list is still empty, so the total label is filled before any group
        // exists.
        refreshTotalScore()
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            SmoothScrollLayoutManager(getActivity())
        // Later changes mutate largeQuestionList and then call only notify methods; setNewInstance
        // is not called again.
        multiAdapter = SheetMultiAdapter().apply { setNewInstance(largeQuestionList) }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = multiAdapter

        // 菜单点击任意地方自动关闭
        findViewById<FloatingActionMenu>(R.id.actionMenu).setClosedOnTouchOutside(true)
    }

    /**
     * Routes a row button by view id; position must be a valid index into largeQuestionList, and
     * unknown ids do nothing.
     */
    fun onChildClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.ivEditName -> editName(position)
            R.id.ivDelete -> itemRemoved(position)
            R.id.ivMoveDown -> moveDown(position)
            R.id.ivMoveUp -> moveUp(position)
        }
    }

    private fun editName(position: Int){
        // The dialog is prefilled from the group's title and type and from the first child's score
        // and lxScore. On save, the new scores go to every child, so any per-question differences
        // in the group are overwritten.
        val questionTitle = largeQuestionList[position].grandfatherName
        val typeName = largeQuestionList[position].baseType
        val score = largeQuestionList[position].questionList?.get(0)?.score
        val lxScore = largeQuestionList[position].questionList?.get(0)?.lxScore
        QuestionInfoChangeDialog(getActivity(), questionTitle!!, typeName, score, lxScore).setOnSaveListener(
            object : QuestionInfoChangeDialog.OnSaveListener {
                override fun onSave(
                    questionTitle: String,
                    score: Float,
                    lxScore: Float
                ) {
                    largeQuestionList[position].grandfatherName = questionTitle
                    largeQuestionList[position].questionList?.forEach {
                        it.score = score
                        it.lxScore = lxScore
                    }

                    // The total is recomputed before the full rebind so the label and rows reflect
                    // the same scores.
                    refreshTotalScore()
                    multiAdapter?.notifyDataSetChanged()
                }
            })
    }

    private fun moveDown(position: Int){
        // The last row cannot move down; for a size of 3, position 2 is a no-op.
        if(position < largeQuestionList.size-1)
            itemMoved(position, position + 1)
    }

    private fun moveUp(position: Int){
        // The first row cannot move up.
        if(position > 0)
        itemMoved(position,position-1)
    }

    /**
     * Moves the element by adjacent swaps, shifting the items between the two positions by one.
     * For 3 to 0 the swaps are (2,3), (1,2), (0,1); the callers only pass neighbours, which take a
     * single swap.
     */
    private fun itemMoved(fromPosition: Int,toPosition: Int){

        if (fromPosition < toPosition) {
            for (i in 0 until toPosition - fromPosition) {
                Collections.swap(largeQuestionList, fromPosition + i, fromPosition + i + 1)
            }
        }
        if (fromPosition > toPosition) {
            for (i in 0 until fromPosition - toPosition) {
                Collections.swap(largeQuestionList, fromPosition - i-1, fromPosition - i)
            }
        }
        // Renumbering comes before the notify so the moved rows bind with their new group numbers.
        refreshIndex()
        // notifyItemMoved animates only the two rows; numbers shown in other rows stay stale until
        // the delayed full rebind below.
        multiAdapter?.notifyItemMoved(fromPosition, toPosition)

        // doInBackground waits one second, and onFinish then rebinds every row so all numbering
        // matches the list after the move animation.
        RxJavaUtil.run(object : RxJavaUtil.OnRxAndroidListener<String> {
            override fun doInBackground(): String {
                Thread.sleep(1000)
                return ""
            }

            override fun onFinish(result: String) {
                multiAdapter?.notifyDataSetChanged()
            }

            // Errors from the delayed rebind are ignored.
            override fun onError(throwable: Throwable?) {
            }

        })
    }

    /**
     * The list is updated, renumbered, rescored and the empty tip toggled before
     * notifyItemRemoved, and the same delayed full rebind follows.
     */
    private fun itemRemoved(position: Int) {
        largeQuestionList.removeAt(position)
        refreshIndex()
        refreshTotalScore()
        refreshEmptyTip()
        multiAdapter?.notifyItemRemoved(position)

        RxJavaUtil.run(object : RxJavaUtil.OnRxAndroidListener<String> {
            override fun doInBackground(): String {
                Thread.sleep(1000)
                return ""
            }

            override fun onFinish(result: String) {
                multiAdapter?.notifyDataSetChanged()
            }

            override fun onError(throwable: Throwable?) {
            }

        })
    }

    /**
     * 添加大题，type：65281 单选，65282 多选，65283 判断，65284 填空，65285 解答
     */
    private fun itemAdded(
        type: Int, questionNum: Int, score: Float,
        questionTitle: String, optionNum: Int = 0, lxScore: Float = 0F, lineNum: Int = 0
    ) {
        // An unknown type leaves both names null, and the group is still added with no children
        // options.
        var baseTypeName: String? = null
        var typeName: String? = null
        when (type) {
            65281 -> {
                baseTypeName = "radio"
                typeName = "danxuan"
            }
            65282 -> {
                baseTypeName = "multiple"
                typeName = "duoxuan"
            }
            65283 -> {
                baseTypeName = "determine"
                typeName = "panduan"
            }
            65284 -> {
                baseTypeName = "fillblank-objective"
                typeName = "tiankong"
            }
            65285 -> {
                baseTypeName = "subjective"
                typeName = "jianda"
            }
        }
        val largeQuestionEntity = LargeQuestionEntity(type)
        largeQuestionEntity.baseType = baseTypeName
        largeQuestionEntity.typeCode = typeName
        largeQuestionEntity.grandfatherName = questionTitle
        val childList = arrayListOf<QuestionEntity>()
        // Creates questionNum children, each with the same score and lxScore; lxScore is 0 unless
        // the caller passes one.
        for (i in 0 until questionNum) {
            val questionEntity = QuestionEntity()
            questionEntity.answerPath = ""
            questionEntity.score = score
            questionEntity.lxScore = lxScore
            // Fill-in answers start as a JSON array holding one empty list per blank; lineNum 3
            // gives "[[],[],[]]". The length of this array is the blank count that
            // refreshTotalScore and toPublish multiply the score by.
            if (type == 65284) {
                val rightAnswers = arrayListOf<List<String>>()
                for (j in 0 until lineNum) {
                    rightAnswers.add(arrayListOf())
                }
                questionEntity.rightAnswer = GsonUtil.toJson(rightAnswers)
            } else {
                // Other types start with no answer; for subjective groups, questionSetRightAnswer
                // accepts either this field or answerPath.
                questionEntity.rightAnswer = ""
            }
            when (type) {
                65281, 65282, 65283 -> {
                    // Letters are taken by index, so optionNum must not exceed the string's
                    // length: 2 for determine and 11 otherwise. optionNum 4 gives A, B, C, D.
                    val optionVal = if (type == 65283) "TF" else "ABCDEFGHIJK"
                    val optionList = arrayListOf<OptionEntity>()
                    for (k in 0 until optionNum) {
                        val optionEntity = OptionEntity()
                        // No option starts as correct, so a new choice group fails
                        // questionSetRightAnswer until some option's correctFlag is set to 1.
                        optionEntity.correctFlag = 0
                        optionEntity.optionVal = optionVal[k].toString()
                        optionList.add(optionEntity)
                    }
                    questionEntity.optionList = optionList
                }
            }
            childList.add(questionEntity)
        }
        largeQuestionEntity.questionList = childList

        // New groups are always appended, then numbering and total are refreshed before the
        // rebind.
        largeQuestionList.add(largeQuestionEntity)
        refreshIndex()
        refreshTotalScore()
        refreshEmptyTip()
        multiAdapter?.notifyDataSetChanged()

        // Scrolls to the last adapter position, where the appended group is shown.
        findViewById<RecyclerView>(R.id.recyclerView)
            .smoothScrollToPosition(multiAdapter?.itemCount!! - 1)
    }

    /**
     * 刷新序号
     */
    private fun refreshIndex() {
        // Group numbers are 1-based, while child indexes run on across groups. Groups of 3 and 2
        // questions get grandfatherId 1 and 2, and children 1 to 3 and 4 to 5.
        var childIndex = 0
        largeQuestionList.forEachIndexed { index, largeQuestionEntity ->
            largeQuestionEntity.grandfatherId = index + 1
            largeQuestionEntity.questionList?.forEach {
                childIndex++
                it.index = childIndex
            }
        }
    }

    /**
     * Fill-in children count once per blank and every other child once. A fill-in group of 2
     * questions with 3 blanks at 1.5 adds 9, and a radio group of 5 at 2 adds 10, for 19.
     */
    fun refreshTotalScore() {
        var totalAmount = BigDecimal("0.0")
        largeQuestionList.forEach {
            if(it.baseType == "fillblank-objective"){
                it.questionList?.forEach {
                    val score:Float? = it.score;
                    val rightAnswer: ArrayList<List<String>> = GsonUtil.fromJson(it.rightAnswer, ArrayList::class.java)
                    rightAnswer.forEach {
                        // BigDecimal is built from the float's text, so 0.1 is added as exactly
                        // 0.1 rather than its binary expansion.
                        totalAmount = totalAmount.add(BigDecimal(score.toString()))
                    }
                }
            }else {
                it.questionList?.forEach {
                    totalAmount = totalAmount.add(BigDecimal(it.score.toString()))
                }
            }
        }
        // Drops trailing zeros from the total. For example, 12.0 shows as "总分：12 分", 1.00 as
        // "总分：1 分", and an empty list shows "总分：0 分".
        val totalText = "总分：" + (if (totalAmount.signum() == 0) BigDecimal.ZERO else totalAmount.stripTrailingZeros()).toPlainString() + " 分"
        val style = SpannableString(totalText)
        // Colours from index 3, just after the three-character prefix, up to but not including the
        // final character; for "总分：12 分" that is "12 ".
        style.setSpan(ForegroundColorSpan(Color.parseColor("#FF4A2E")), 3, totalText.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tvTotalScore).text=style
    }

    /**
     * The tip and the list are shown exclusively: the tip only when no group exists.
     */
    private fun refreshEmptyTip() {
        if (largeQuestionList.size > 0) {
            findViewById<TextView>(R.id.tvTip).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvTip).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }
    }

    /**
     * One handler serves all twelve views; inside the lambda the receiver is the clicked view.
     */
    override fun bindViewClick() {

        bindViewClickListener(
            findViewById<TextView>(R.id.tv_right_text),
            findViewById<FloatingActionButton>(R.id.actionButton1),
            findViewById<FloatingActionButton>(R.id.actionButton2),
            findViewById<FloatingActionButton>(R.id.actionButton3),
            findViewById<FloatingActionButton>(R.id.actionButton4),
            findViewById<FloatingActionButton>(R.id.actionButton5),
            findViewById<TextView>(R.id.tvAddFileStem),
            findViewById<Button>(R.id.btnDeleteStem),
            findViewById<Button>(R.id.btnAgainStem),
            findViewById<TextView>(R.id.tvAddFileAnalysis),
            findViewById<Button>(R.id.btnDeleteAnalysis),
            findViewById<Button>(R.id.btnAgainAnalysis)
        ) {
            // The clicked view is captured before the receiver switches to the activity, where
            // each branch compares it against a looked-up view.
            val view = this
            // 视图查找须在 Activity 上进行，而非被点击的 View
            with(this@SheetTeaActivity) {
                // Each add branch closes the floating menu first, then opens its dialog; the
                // dialog's save callback adds the group.
                if (view == findViewById<FloatingActionButton>(R.id.actionButton1)) {
                    findViewById<FloatingActionMenu>(R.id.actionMenu).close(true)
                    DanXuanDialog(getActivity()).setOnSaveListener(object : DanXuanDialog.OnSaveListener {
                        override fun onSave(
                            questionTitle: String, questionNum: Int, optionNum: Int,
                            score: Float
                        ) {
                            // Single choice passes only optionNum, so lxScore and lineNum keep
                            // their defaults of 0.
                            itemAdded(
                                65281, questionNum, score, questionTitle,
                                optionNum = optionNum
                            )
                        }
                    })
                } else if (view == findViewById<FloatingActionButton>(R.id.actionButton2)) {
                    findViewById<FloatingActionMenu>(R.id.actionMenu).close(true)
                    DuoXuanDialog(getActivity()).setOnSaveListener(object : DuoXuanDialog.OnSaveListener {
                        override fun onSave(
                            questionTitle: String, questionNum: Int, optionNum: Int,
                            score: Float, scoreFullRight: Float
                        ) {
                            // For multiple choice the dialog's scoreFullRight is stored as lxScore
                            // on every child.
                            itemAdded(
                                65282, questionNum, score, questionTitle,
                                optionNum = optionNum,
                                lxScore = scoreFullRight
                            )
                        }
                    })
                } else if (view == findViewById<FloatingActionButton>(R.id.actionButton3)) {
                    findViewById<FloatingActionMenu>(R.id.actionMenu).close(true)
                    PanDuanDialog(getActivity()).setOnSaveListener(object : PanDuanDialog.OnSaveListener {
                        override fun onSave(questionTitle: String, questionNum: Int, score: Float) {
                            // The positional 2 is optionNum, giving options T and F.
                            itemAdded(65283, questionNum, score, questionTitle,2)
                        }
                    })
                } else if (view == findViewById<FloatingActionButton>(R.id.actionButton4)) {
                    findViewById<FloatingActionMenu>(R.id.actionMenu).close(true)
                    // the fill-in group, with its blanks (TianKongDialog, type 65284)
                    TianKongDialog(getActivity()).setOnSaveListener(object:TianKongDialog.OnSaveListener{
                        override fun onSave(
                            questionTitle: String,
                            questionNum: Int,
                            lineNum: Int,
                            score: Float
                        ) {
                            // Fill-in groups get no options; lineNum sets the blanks per question.
                            itemAdded(65284, questionNum, score, questionTitle, lineNum = lineNum)
                        }
                    })
                } else if (view == findViewById<FloatingActionButton>(R.id.actionButton5)) {
                    findViewById<FloatingActionMenu>(R.id.actionMenu).close(true)
                    JieDaDialog(getActivity(),"解答题").setOnSaveListener(object:JieDaDialog.OnSaveListener{
                        override fun onSave(
                            questionTitle: String,
                            questionNum: Int,
                            score: Float
                        ) {
                            // Subjective groups take only count, score and title.
                            itemAdded(65285, questionNum, score, questionTitle)
                        }
                    })
                } else if (view == findViewById<TextView>(R.id.tvAddFileStem)) {
                    // The section is recorded before the popup, because the later image upload or
                    // file pick reads extendType to tag its results.
                    extendType = EXTEND_TYPE_STEM
                    showMenuFilePopWindow(findViewById<TextView>(R.id.tvAddFileStem), findViewById<RecyclerView>(R.id.rvImageFileStem))
                } else if (view == findViewById<Button>(R.id.btnDeleteStem)) {
                    // Deleting clears this section's attachments and restores its add-file prompt.
                    extendType = EXTEND_TYPE_STEM
                    setAddFileVisible()
                } else if (view == findViewById<Button>(R.id.btnAgainStem)) {
                    extendType = EXTEND_TYPE_STEM
                    showMenuFilePopWindow(
                        findViewById<TextView>(R.id.tvAddFileStem),
                        findViewById<RecyclerView>(R.id.rvImageFileStem)
                    )
                } else if (view == findViewById<TextView>(R.id.tvAddFileAnalysis)) {
                    extendType = EXTEND_TYPE_ANALYSIS
                    showMenuFilePopWindow(
                        findViewById<TextView>(R.id.tvAddFileAnalysis),
                        findViewById<RecyclerView>(R.id.rvImageFileAnalysis)
                    )
                } else if (view == findViewById<Button>(R.id.btnDeleteAnalysis)) {
                    extendType = EXTEND_TYPE_ANALYSIS
                    setAddFileVisible()
                } else if (view == findViewById<Button>(R.id.btnAgainAnalysis)) {
                    extendType = EXTEND_TYPE_ANALYSIS
                    showMenuFilePopWindow(
                        findViewById<TextView>(R.id.tvAddFileAnalysis),
                        findViewById<RecyclerView>(R.id.rvImageFileAnalysis)
                    )
                } else if (view == findViewById<TextView>(R.id.tv_right_text)) {
                    toPublish()
                }
            }
        }
    }

    /**
     * The add-file view anchors the popup. Images go to the given section list; Word and PDF map
     * to formatType 2 and 3 for selectFile.
     */
    private fun showMenuFilePopWindow(tvAddFile: View, rvImageFile: RecyclerView) {
        val  menuFilePopWindow = MenuFilePopWindow(getActivity())
        menuFilePopWindow.setItemClickListener(object :MenuFilePopWindow.OnItemClickListener{
            override fun onImageClick() {
                selectPicture(rvImageFile)
            }
            override fun onWordClick() {
                selectFile(2)
            }
            override fun onPdfClick() {
                selectFile(3)
            }
        })
        menuFilePopWindow.showBottom(tvAddFile)
    }

    /**
     * Stops with a toast when the sheet has no groups; otherwise validation runs in doInBackground
     * behind a loading dialog.
     */
    private fun toPublish() {
        if (largeQuestionList.isEmpty()) {
            showShort("请添加试题")
            return
        }
        showLoadingDialog("请稍等...")
        RxJavaUtil.run(object : RxJavaUtil.OnRxAndroidListener<Boolean> {
            override fun doInBackground(): Boolean {
                return questionSetRightAnswer()
            }

            override fun onFinish(result: Boolean) {
                hideLoadingDialog()
                if (result) {
                    val cardWorkAddUpdateEntity = CardWorkAddUpdateEntity()
                    cardWorkAddUpdateEntity.subjectId = intent.getStringExtra("subjectId")
                    cardWorkAddUpdateEntity.moduleType = intent.getIntExtra("moduleType",0)
                    cardWorkAddUpdateEntity.name = intent.getStringExtra("navigationName")
                    cardWorkAddUpdateEntity.navigationCode = intent.getStringExtra("navigationCode")
                    cardWorkAddUpdateEntity.type = 31
                    cardWorkAddUpdateEntity.termId = AppConfig.termId.toString()
                    cardWorkAddUpdateEntity.userId = AppConfig.userId
                    cardWorkAddUpdateEntity.workEnclosure = workEnclosure
                    // Each group goes through deepCopy, and in the results each fill-in score is
                    // multiplied by the blank count, so 1.5 with 3 blanks becomes 4.5.
                    // refreshTotalScore does its own multiplication, so it reads per-blank scores
                    // from largeQuestionList.
                    cardWorkAddUpdateEntity.largeQuestionList = largeQuestionList.map { it.deepCopy()
                    }.toMutableList().onEach {
                        if(it.baseType == "fillblank-objective") {
                            it.questionList?.forEach {
                                val rightAnswer: ArrayList<out List<String>> = GsonUtil.fromJson(it.rightAnswer, ArrayList::class.java)
                                it.score= it.score?.times(rightAnswer.size)
                            }
                        }
                    }
                    // The JSON is stored before the service starts, so it is already set when the
                    // publish page opens.
                    cardWorkData = GsonUtil.toJson(cardWorkAddUpdateEntity)
                    // A navigation failure is printed and yields null, and then no page opens and
                    // no message is shown.
                    val service: IWebFrameService? = try {
                        ARouter.getInstance().navigation(IWebFrameService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    service?.start(getActivity(), SheetTeaConstant.PUBLISH_SHEET)
                } else {
                    showShort("请设置试题正确答案")
                }
            }

            // Shows the error message, or the throwable's text when the message is null.
            override fun onError(throwable: Throwable?) {
                hideLoadingDialog()
                showShort(throwable?.message ?: throwable.toString())
            }

        })
    }

    /**
     * 检查是否已设置正确答案
     */
    private fun questionSetRightAnswer(): Boolean {
        // Returns false at the first failing child. Choice children need at least one option with
        // correctFlag 1. Fill-in children need non-empty JSON, at least one blank, and a non-empty
        // string in every blank, so "[[],[\"x\"]]" fails. All other types need rightAnswer or
        // answerPath. Each return inside forEach leaves this function, because forEach is inline.
        var result = true
        for (item in largeQuestionList) {
            if (item.baseType == "radio" || item.baseType == "multiple" || item.baseType == "determine") {
                item.questionList?.forEach {
                    result = false
                    it.optionList?.forEach {
                        if (it.correctFlag == 1) {
                            result = true
                        }
                    }
                    // result is reset for each child, so one correct option elsewhere in the group
                    // cannot cover a child without one.
                    if (result==false) return false
                }
            } else if (item.baseType == "fillblank-objective") {
                item.questionList?.forEach {
                    if (TextUtils.isEmpty(it.rightAnswer)) return false
                    val rightAnswer: ArrayList<ArrayList<String>>? = GsonUtil.fromJson(it.rightAnswer, ArrayList::class.java)
                    if(rightAnswer.isNullOrEmpty()) return false
                    rightAnswer.forEach {
                        if (it.isNullOrEmpty()) return false
                        it.forEach {
                            if(TextUtils.isEmpty(it)) return false
                        }
                    }
                }
            } else {
                item.questionList?.forEach {
                    if (TextUtils.isEmpty(it.rightAnswer)
                        && TextUtils.isEmpty(it.answerPath)
                    ) {
                        return false
                    }
                }
            }
        }
        // Every failure has already returned, so reaching here means the checks passed; a sheet
        // with no choice groups keeps the initial true.
        return result
    }

    /**
     * 选择图片
     */
    private fun selectPicture(rvImageFile: RecyclerView) {
        val pictureSelectorEntity = PictureSelectorEntity()
        // The picker allows at most 5 images per selection.
        pictureSelectorEntity.maxSelectNum = 5
        MediaHelper.openSelectImage(getActivity(), pictureSelectorEntity, object :
            MediaHelper.OnResultCallback {
            override fun onSelected(result: List<LocalMedia>?) {

                showLoadingDialog(getActivity(), "上传中")
                // The observer runs with the uploaded file list and only then updates the section
                // and its views.
                viewModel.uploadMutiImages(result!!)
                    .observe(getActivity(), Observer {
                        hideLoadingDialog()
                        setImageFileVisible()

                        // A new horizontal layout manager is set on each upload.
                        val linearLayoutManager = LinearLayoutManager(getActivity())
                        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                        rvImageFile.layoutManager = linearLayoutManager

                        // The new upload replaces the current section's attachments and leaves the
                        // other section's entries in place.
                        workEnclosure.removeAll{it.extendType == extendType}
                        it.forEach {
                            val workEnclosureEntity = WorkEnclosureEntity()
                            workEnclosureEntity.fileType = 1
                            workEnclosureEntity.extendType = extendType
                            workEnclosureEntity.name = it?.save_file
                            workEnclosureEntity.path =
                                it?.save_path + File.separator + it?.save_file
                            workEnclosureEntity.suffix =
                                it?.save_file?.run { substring(lastIndexOf(".")) }?.lowercase(Locale.getDefault())
                            workEnclosure.add(workEnclosureEntity)
                        }

                        // The list shows only the current section's entries, which after the
                        // replacement above are exactly this upload.
                        val imageWorkEnclosure = workEnclosure.filter { item ->
                            item.extendType == extendType
                        }
                        val workEnclosureAdapter =
                            FileImageAdapter(imageWorkEnclosure.toMutableList())
                        rvImageFile.adapter = workEnclosureAdapter

                    })
            }

        })
    }

    /**
     * 选择文件
     * @param formatType 文件类型
     */
    private fun selectFile(formatType: Int) {
        // The first two options open the local picker at different start folders under
        // getFilesPath() with the same request code; the third opens the online list.
        val colors = arrayOf<CharSequence>("微信文件", "QQ文件","线上文件")
        val builder = AlertDialog.Builder(getActivity())
        builder.setItems(colors) { dialog, which ->
            if (which == 0) {
                LFilePicker()
                    .withActivity(this@SheetTeaActivity)
                    .withRequestCode(REQUEST_CODE_KEY_OLCAL)
                    .withTitle("本地文件")
                    .withTheme(R.style.MyLFileTheme)
                    .withIconStyle(1)
                    .withMutilyMode(false)
                    .withStartPath("${getFilesPath()}/tencent/MicroMsg/Download/")
                    .withBackgroundColor("#" + Integer.toHexString(ContextCompat.getColor(this@SheetTeaActivity, R.color.color_1bb876)))
                    .withNotFoundBooks("至少选择一个文件")
                    .withFileFilter(if (formatType == 3) arrayOf("pdf") else arrayOf("doc", "docx"))
                    .start()


            } else if (which == 1) {
                LFilePicker()
                    .withActivity(this@SheetTeaActivity)
                    .withRequestCode(REQUEST_CODE_KEY_OLCAL)
                    .withTitle("本地文件")
                    .withTheme(R.style.MyLFileTheme)
                    .withIconStyle(1)
                    .withMutilyMode(false)
                    .withStartPath("${getFilesPath()}/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/")
                    .withBackgroundColor("#" + Integer.toHexString(ContextCompat.getColor(this@SheetTeaActivity, R.color.color_1bb876)))
                    .withNotFoundBooks("至少选择一个文件")
                    .withFileFilter(if (formatType == 3) arrayOf("pdf") else arrayOf("doc", "docx"))
                    .start()
            } else if (which == 2) {
                // The result arrives in onActivityResult under REQUEST_CODE_KEY_ONLINE with name,
                // path and suffix extras.
                FileListOnlineActivity.startForResult(getActivity(), formatType, REQUEST_CODE_KEY_ONLINE)
            }
        }

        builder.create().show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without data, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_KEY_ONLINE) {

                // The online pick is used as returned, with no upload, and replaces the current
                // section's attachments with this one document.
                val workEnclosureEntity = WorkEnclosureEntity()
                workEnclosureEntity.fileType = 6
                workEnclosureEntity.extendType = extendType
                workEnclosureEntity.name = data.getStringExtra("name")
                workEnclosureEntity.path = data.getStringExtra("path")
                workEnclosureEntity.suffix = data.getStringExtra("suffix")?.lowercase(Locale.getDefault())
                workEnclosure.removeAll{it.extendType == extendType}
                workEnclosure.add(workEnclosureEntity)
                setDocumentName(workEnclosureEntity.name)
            } else if (requestCode == REQUEST_CODE_KEY_OLCAL) {
                val list = data.getStringArrayListExtra(Constant.RESULT_INFO)
                // Only the first selected path is uploaded; an empty list or a blank first path
                // shows a toast instead.
                if (list?.isNotEmpty() == true && !TextUtils.isEmpty(list[0])) {
                showLoadingDialog(getActivity(),"上传中")
                viewModel.uploadFile(list[0])
                    .observe(getActivity(), Observer {
                        hideLoadingDialog()
                        // A null or empty upload result only hides the loading dialog and leaves
                        // the section unchanged.
                        if (!it.isNullOrEmpty()) {

                            // The shown name is the local file name after the last slash, so
                            // "/sdcard/Download/plan.docx" gives "plan.docx". The path and suffix
                            // come from the server's saved file.
                            val name=list[0].run { substring(lastIndexOf("/") + 1) }

                                val fileEntity = it[0]
                                val workEnclosureEntity = WorkEnclosureEntity()
                                workEnclosureEntity.fileType = 6
                                workEnclosureEntity.extendType = extendType
                                workEnclosureEntity.name =name
                                workEnclosureEntity.path = fileEntity?.save_path + File.separator + fileEntity?.save_file
                                workEnclosureEntity.suffix =
                                    fileEntity?.save_file?.run { substring(lastIndexOf(".")) }?.lowercase(Locale.getDefault())

                                workEnclosure.removeAll{it.extendType == extendType}
                                workEnclosure.add(workEnclosureEntity)
                                setDocumentName(workEnclosureEntity.name)
                            }
                    })
                } else
                    showShort("请选择文件")
            }
        }
    }

    /**
     * Drops the current section's attachments and restores that section's add-file prompt alone.
     */
    private fun setAddFileVisible() {
        workEnclosure.removeAll{it.extendType == extendType}

        if (extendType == EXTEND_TYPE_STEM) {
            findViewById<Button>(R.id.btnAgainStem).visibility = View.GONE
            findViewById<Button>(R.id.btnDeleteStem).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvImageFileStem).visibility = View.GONE
            findViewById<TextView>(R.id.tvDocumentStem).visibility = View.GONE
            findViewById<TextView>(R.id.tvAddFileStem).visibility = View.VISIBLE
        } else if (extendType == EXTEND_TYPE_ANALYSIS) {
            findViewById<Button>(R.id.btnAgainAnalysis).visibility = View.GONE
            findViewById<Button>(R.id.btnDeleteAnalysis).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvImageFileAnalysis).visibility = View.GONE
            findViewById<TextView>(R.id.tvDocumentAnalysis).visibility = View.GONE
            findViewById<TextView>(R.id.tvAddFileAnalysis).visibility = View.VISIBLE
        }
    }

    /**
     * Image mode shows the list and the again/delete buttons and hides the document label, for the
     * section in extendType.
     */
    private fun setImageFileVisible() {
        if (extendType == EXTEND_TYPE_STEM) {
            findViewById<Button>(R.id.btnAgainStem).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnDeleteStem).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvImageFileStem).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDocumentStem).visibility = View.GONE
            findViewById<TextView>(R.id.tvAddFileStem).visibility = View.GONE
        } else if (extendType == EXTEND_TYPE_ANALYSIS) {
            findViewById<Button>(R.id.btnAgainAnalysis).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnDeleteAnalysis).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvImageFileAnalysis).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDocumentAnalysis).visibility = View.GONE
            findViewById<TextView>(R.id.tvAddFileAnalysis).visibility = View.GONE
        }
    }

    /**
     * Document mode shows the file name in place of the image list. Because attachments are
     * replaced per section, a section holds either images or one document.
     */
    private fun setDocumentName(fileName: String?) {
        if (extendType == EXTEND_TYPE_STEM) {
            findViewById<Button>(R.id.btnAgainStem).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnDeleteStem).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvImageFileStem).visibility = View.GONE
            findViewById<TextView>(R.id.tvDocumentStem).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDocumentStem).text = fileName
            findViewById<TextView>(R.id.tvAddFileStem).visibility = View.GONE
        } else if (extendType == EXTEND_TYPE_ANALYSIS) {
            findViewById<Button>(R.id.btnAgainAnalysis).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnDeleteAnalysis).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvImageFileAnalysis).visibility = View.GONE
            findViewById<TextView>(R.id.tvDocumentAnalysis).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDocumentAnalysis).text = fileName
            findViewById<TextView>(R.id.tvAddFileAnalysis).visibility = View.GONE
        }
    }

    override fun eventObserve() {
        // Messages arrive on the "webframe_event" channel; each payload is cast to
        // SendEventEntity.
        eventBusObserve(
            "webframe_event", getActivity()
        ) {
            val sendEventEntity = it as SendEventEntity
            if ("selectKnowledgeList" == sendEventEntity.event) {
                val knowledgeType = object : TypeToken<Map<String, String>>() {}.type
                // The args are turned into JSON and parsed back to get a plain string map.
                val map: Map<String, String> = GsonUtil.fromJson(
                    GsonUtil.toJson(sendEventEntity.args),
                    knowledgeType
                )
                selectQuestion?.knowledgeIds = map["knowledgeIds"]
                selectQuestion?.knowledgecodeArr = map["knowledgeCodes"]
                selectQuestion?.knowledgetextArr = map["knowledgeNames"]
                // Codes are split on commas, one KnowledgeEntity per code; "a,b" gives two.
                // Splitting a present string always yields at least one element, so the list is
                // empty only when the knowledgeCodes key is missing.
                val arr = map["knowledgeCodes"]?.split(",")
                val list = arrayListOf<KnowledgeEntity>()
                arr?.forEach {
                    list.add(KnowledgeEntity(it))
                }
                if (list.isNotEmpty()) {
                    selectQuestion?.knowledgeList = list
                    multiAdapter?.notifyDataSetChanged()
                }
            }
            if ("updateHomeworkList" == sendEventEntity.event) {
                // This event closes the sheet screen.
                finish()
            }
        }
    }

    /**
     * super is not called, so neither this class nor its parents write anything into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

}
