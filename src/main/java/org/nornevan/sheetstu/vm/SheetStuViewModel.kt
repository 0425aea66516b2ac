/*
 * Holds the state for a student answering a work sheet: it loads the work detail, builds one
 * commit form per question, records answers into those forms and submits them. getWorkDetail
 * fetches the detail, then initWorkData fills userAnswerMap, then initSubmitData builds or
 * restores workSubmit, and only then posts workDetailLiveData, so observers find the forms ready.
 * Every answer edit writes the whole submission as JSON to MMKV under a key made from workId and
 * taskId, and a successful submitUserAnswer deletes that key. workId, taskId, releaseId and
 * receiverId must be set before getWorkDetail, because they go into the request, the new
 * submission and the cache key.
 */
package org.nornevan.sheetstu.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.res.utils.showShort
import com.common.arms.utils.showLoadingState
import com.common.res.config.AppConfig
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.repository.CommonRepository
import com.common.res.utils.GsonUtil
import com.common.res.utils.HttpPartUtil
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import org.nornevan.sheetstu.entity.Answer
import org.nornevan.sheetstu.entity.AnswerEnclosures
import org.nornevan.sheetstu.entity.ParentQuestion
import org.nornevan.sheetstu.entity.Question
import org.nornevan.sheetstu.entity.QuestionBizCommitFormList
import org.nornevan.sheetstu.entity.WorkDetailEntity
import org.nornevan.sheetstu.entity.WorkDetailParamEntity
import org.nornevan.sheetstu.entity.WorkSubmitEntity
import org.nornevan.sheetstu.repository.SheetStuRepository

class SheetStuViewModel(
    private val sRepository: SheetStuRepository,
    private val cRepository: CommonRepository
) : BaseViewModel() {

    var workId: String? = null

    var taskId: String? = null

    var useTime: Int = 0

    var releaseId: String? = null

    var receiverId: String? = null

    var workSubmit = WorkSubmitEntity()

    /**
     * Keyed by questionId and filled from the detail's answerList; if two saved answers share a
     * questionId, the later one wins. createCommitForm reads it to carry saved answers into new
     * forms.
     */
    var userAnswerMap: MutableMap<String, Answer> = mutableMapOf()

    /**
     * Written only through setCurrentItem with postValue, so it is safe to call from any thread.
     */
    var currentItemLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    var workDetailLiveData: MutableLiveData<WorkDetailEntity> = MutableLiveData()

    fun getWorkDetail() = viewModelScope.launch {
        showLoadingState(loadState)
        val paramEntity = WorkDetailParamEntity().apply {
            workId = this@SheetStuViewModel.workId
            taskId = this@SheetStuViewModel.taskId
            userId = AppConfig.userId
        }
        // A null result skips initWorkData's body, so workDetailLiveData is not posted and the
        // forms are not built.
        val workDetailEntity = sRepository.getWorkDetail(paramEntity, loadState)
        initWorkData(workDetailEntity)
    }

    private fun initWorkData(workDetailEntity: WorkDetailEntity?) {
        if (workDetailEntity != null) {
            useTime = workDetailEntity.useTime
            workDetailEntity.answerList?.forEach {
                // This must run before initSubmitData, because createCommitForm looks up answers
                // in this map.
                userAnswerMap[it.questionId!!] = it
            }
            initSubmitData(workDetailEntity.parentQuestionList?.toMutableList())
            workDetailLiveData.postValue(workDetailEntity)
        }
    }

    private fun initSubmitData(parentQuestionList: MutableList<ParentQuestion>?) {
        // A locally cached draft of the submission takes precedence over a fresh one
        var workSubmitCache = getWorkSubmitCache()
        // When a draft exists, the answers just loaded from the server are not copied into the
        // forms; only the useTime field keeps the server value, and it reaches the draft at the
        // next cache write or submit.
        if (workSubmitCache != null) {
            this.workSubmit = workSubmitCache
            return
        }
        this.workSubmit.workId = workId
        this.workSubmit.releaseId = releaseId
        this.workSubmit.taskId = taskId
        this.workSubmit.classId = receiverId
        this.workSubmit.exerciseId = taskId
        this.workSubmit.useTime = useTime
        val formList = arrayListOf<QuestionBizCommitFormList>()
        // The index restarts at 0 for each parent question, so questionIndex is the position
        // within its parent: two parents with three questions each give 0,1,2,0,1,2.
        // subQuestionIndex keeps its default of 0.
        parentQuestionList?.forEach { parentQuestion ->
            parentQuestion.questionList?.forEachIndexed { index, question ->
                formList.add(createCommitForm(question, index).also {
                    it.grandfatherId = parentQuestion.grandfatherId
                })
            }
        }
        this.workSubmit.questionBizCommitFormList = formList
    }

    private fun createCommitForm(
        question: Question,
        questionIndex: Int,
        subQuestionIndex: Int = 0
    ): QuestionBizCommitFormList {
        val form = QuestionBizCommitFormList()
        form.questionId = question.id
        form.questionIndex = questionIndex
        form.subQuestionIndex = subQuestionIndex
        form.baseType = question.baseType
        form.score = question.score
        form.order = question.order
        val userAnswer = userAnswerMap[question.id]
        form.correct = userAnswer?.correct
        form.gainScore = userAnswer?.gainScore
        // Objective questions store a plain text answer, "" when none was saved. Other types leave
        // answer unset and rebuild the enclosures instead.
        if (isObjective(question.baseType)) {
            form.answer = userAnswer?.answer ?: ""
        } else {
            var answerEnclosuresList = arrayListOf<AnswerEnclosures>()
            userAnswer?.answerEnclosures?.forEachIndexed { index, answerEnclosures ->
                answerEnclosuresList.add(
                    AnswerEnclosures(
                        answerEnclosures.fileType,
                        markingEncloures = answerEnclosures.markingEncloures
                    ).apply {
                        // 4: text answer, 1: picture answer
                        when (answerEnclosures.fileType) {
                            // For type 4 the saved path becomes content. For type 1 relativePath
                            // becomes content and path becomes imageUrl. Any other type keeps only
                            // fileType and markingEncloures.
                            4 -> {
                                content = answerEnclosures.path
                            }
                            1 -> {
                                content = answerEnclosures.relativePath
                                imageUrl = answerEnclosures.path
                            }
                            else -> {}
                        }
                    })
            }
            form.answerEnclosures = answerEnclosuresList
        }
        return form
    }

    fun getParentQuestionList(): MutableList<ParentQuestion>? {
        // Returns a copy of the list, so adding or removing items does not change the posted
        // detail. It is null until the detail has been posted.
        return workDetailLiveData.value?.parentQuestionList?.toMutableList()
    }

    fun getParentQuestion(position: Int?): ParentQuestion? {
        return workDetailLiveData.value?.parentQuestionList?.get(position!!)
    }

    /**
     * A null grandfatherId matches forms whose grandfatherId is also null. The result is a new
     * list that holds the same form objects, so edits to them reach workSubmit.
     */
    fun getParentCommitFormList(grandfatherId: Int?): List<QuestionBizCommitFormList> {
        val formList = arrayListOf<QuestionBizCommitFormList>()
        workSubmit.questionBizCommitFormList?.forEach() { commitForm ->
            if (grandfatherId == commitForm.grandfatherId) {
                formList.add(commitForm)
            }
        }
        return formList
    }

    /**
     * Returns the first form with this questionId, or null when there is no match or no form list
     * yet.
     */
    fun getCommitFormWithQuestionId(questionId: String?): QuestionBizCommitFormList? {
        workSubmit.questionBizCommitFormList?.forEach() { commitForm ->
            if (commitForm.questionId == questionId) {
                return commitForm
            }
        }
        return null
    }

    fun setCommitFormAnswer(
        questionId: String?,
        textAnswer: String? = "",
        imageAnswer: MutableList<ServerUploadResultEntity>? = null,
        answerType: Int = 0,
        enclosuresBlock: (() -> Unit)? = null
    ) {
        // Every form with this questionId is updated, and the cache is written once for each
        // match.
        workSubmit.questionBizCommitFormList?.filter {
            questionId == it.questionId
        }?.forEach { form ->
            if (isObjective(form.baseType)) {
                // For objective types answerType is ignored and textAnswer replaces the answer,
                // even when it is null.
                form.answer = textAnswer
            } else {
                when (answerType) {
                    // text answer
                    4 -> {
                        // A text answer replaces any existing enclosures with a single one and
                        // clears answer. enclosuresBlock runs only in the type 4 and type 1
                        // branches.
                        val answerList = arrayListOf<AnswerEnclosures>()
                        answerList.add(
                            AnswerEnclosures(
                                answerType,
                                textAnswer
                            )
                        )
                        form.answerEnclosures = answerList
                        form.answer = ""
                        enclosuresBlock?.invoke()
                    }
                    // picture answer
                    1 -> {
                        val answerList = arrayListOf<AnswerEnclosures>()
                        imageAnswer?.forEach {
                            // When relativePath is null, the stored path is built as
                            // save_path/save_file, and friendly_url becomes the image URL.
                            answerList.add(
                                AnswerEnclosures(
                                    answerType,
                                    it?.relativePath ?: "${it?.save_path}/${it?.save_file}",
                                    it?.friendly_url
                                )
                            )
                        }
                        form.answerEnclosures = answerList
                        form.answer = ""
                        enclosuresBlock?.invoke()
                    }

                    else -> {}
                }
            }
            // Saving after each change keeps the draft that initSubmitData restores the next time
            // the work is opened.
            setWorkSubmitCache()
        }
    }

    /**
     * Each image becomes a part named "file" read from its compressPath. Nothing is emitted when
     * the upload URL or the upload result is null.
     */
    fun uploadMutiImages(imageList: List<LocalMedia>?) = liveData {
        val uploadAddress = cRepository.getUploadUrl(loadState) ?: return@liveData
        val partList = arrayListOf<MultipartBody.Part>()
        imageList!!.forEach {
            partList.add(HttpPartUtil.getImagePart(it.compressPath, "file"))
        }
        var result = cRepository.uploadMutiFiles(uploadAddress, partList, loadState)
        if (result != null) {
            emit(result)
        }
    }

    /**
     * position indexes the answerEnclosures of each matching form. The list is copied, the item
     * removed, and the copy put back in place.
     */
    fun removeCommitFormEnclosures(questionId: String?, position: Int) {
        workSubmit.questionBizCommitFormList?.filter {
            questionId == it.questionId
        }?.forEach { commitForm ->
            commitForm.answerEnclosures = commitForm.answerEnclosures?.toMutableList()?.apply { removeAt(position) }
            setWorkSubmitCache()
        }
    }

    fun setCurrentItem(position: Int?) {
        currentItemLiveData.postValue(position)
    }

    /**
     * useTime is refreshed and the JSON written only when the form list exists. The key is
     * returned either way.
     */
    fun setWorkSubmitCache(): String {
        val cacheId = "work_${workId}_${taskId}"
        workSubmit.questionBizCommitFormList?.apply {
            workSubmit.useTime = useTime
            val parseJson = GsonUtil.toJson(workSubmit)
            MMKV.defaultMMKV()?.encode(cacheId, parseJson)
        }
        return cacheId
    }

    private fun getWorkSubmitCache(): WorkSubmitEntity? {
        val cacheId = "work_${workId}_${taskId}"
        var cacheJson = MMKV.defaultMMKV()?.decodeString(cacheId)
        // A missing or empty string means there is no draft, and a fresh submission is built.
        return if (!cacheJson.isNullOrEmpty()) {
            GsonUtil.fromJson(cacheJson, WorkSubmitEntity::class.java)
        } else {
            null
        }
    }

    private fun removeWorkSubmitCache() {
        val cacheId = "work_${workId}_${taskId}"
        MMKV.defaultMMKV()?.remove(cacheId)
    }

    fun submitUserAnswer() = liveData<Unit> {
        showLoadingDialog("正在提交")
        // The state is set to 3 and the current useTime is copied just before sending.
        workSubmit.state = 3
        workSubmit.useTime = useTime
        // A null result counts as failure: the dialog is hidden, a message is shown, the draft is
        // kept for a retry and nothing is emitted. On success the draft is removed and Unit is
        // emitted after a one-second delay.
        if (sRepository.submitUserAnswer(workSubmit, loadState) == null) {
            hideLoadingDialog()
            showShort("提交失败，请重试")
            return@liveData
        }
        removeWorkSubmitCache()
        delay(1000)
        emit(Unit)
    }

    /**
     * Only these four baseType strings count as objective. Anything else, null included, is
     * handled through enclosures.
     */
    private fun isObjective(baseType: String?): Boolean {
        return baseType == "radio"
                || baseType == "multiple"
                || baseType == "determine"
                || baseType == "fillblank-objective"
    }
}
