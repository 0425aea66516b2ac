/*
 * Holds one homework or class-test session and its answers. getWorkDetail or getWorkAnalyze loads
 * the detail, then initWorkData fills the content and answer maps, builds a flat list of
 * per-question submission forms in workSubmit, and only then posts the detail. The UI reads and
 * edits those forms, each edit is saved to MMKV under a key made from workId, taskId and
 * isClassTest, and submitUserAnswer sends the result. isClassTest selects a second set of
 * repository calls, and in that mode each answer is also sent as soon as it is set. The id fields
 * must be set before loading, because they go into both the request params and the cache key.
 */
package org.nornevan.work.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.base.state.StateType
import com.common.arms.utils.showLoadingDialog
import com.common.arms.utils.showLoadingState
import com.common.res.config.AppConfig
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.repository.CommonRepository
import com.common.res.utils.GsonUtil
import com.common.res.utils.HttpPartUtil
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.nornevan.work.entity.Answer
import org.nornevan.work.entity.AnswerEnclosures
import org.nornevan.work.entity.Question
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.entity.WorkDetailEntity
import org.nornevan.work.entity.WorkDetailParamEntity
import org.nornevan.work.entity.WorkSubmitEntity
import org.nornevan.work.repository.WorkRepository

/**
 * wRepository serves the work calls, and cRepository is used only to fetch the upload URL and send
 * multipart uploads.
 */
class WorkViewModel(
    private val wRepository: WorkRepository,
    private val cRepository: CommonRepository
) : BaseViewModel() {
    var workId: String? = null
    var taskId: String? = null
    var releaseId: String? = null
    var receiverId: String? = null
    var isSheetWork: Boolean = false//判断是否为填涂卷
    var isClassTest: Boolean = false//判断是否为课堂测试
    /**
     * On every cache save and on submission this is copied into workSubmit.useTime, which replaces
     * the value copied from the detail in initSubmitData.
     */
    var useTime: Int = 0
    /**
     * When a cached copy exists for the current key, this object is replaced wholesale by it.
     */
    var workSubmit: WorkSubmitEntity = WorkSubmitEntity()//题目及答案数据
    var viewableResolution: Boolean = true//默认查看解析
    /**
     * Keyed by questionId and filled before the forms are built, because createCommitForm reads
     * prior answers from here. Entries are never cleared, so loading again overwrites same-id
     * entries and keeps the rest.
     */
    var userAnswerMap = mutableMapOf<String?, Answer>()//用户答题信息Map
    var quesContentMap = mutableMapOf<String?, String?>()//题目信息Map

    /**
     * Posted by setCurrentItem, so observers receive the value later on the main thread.
     */
    var currentItemLiveData: MutableLiveData<QuestionBizCommitFormList> = MutableLiveData()
    var workDetailLiveData = MutableLiveData<WorkDetailEntity>()


    /**
     * 获取作业详情数据
     */
    fun getWorkDetail() = viewModelScope.launch {
        // The loading state is shown first, and the repository reports the later state through the
        // same loadState.
        showLoadingState(loadState)
        val param = WorkDetailParamEntity().apply {
            this.workId = this@WorkViewModel.workId
            this.taskId = this@WorkViewModel.taskId
            this.userId = AppConfig.userId
        }
        // Both branches send the same param, which holds workId, taskId and the current userId.
        val result: WorkDetailEntity? = if (!isClassTest) {
            wRepository.getWorkDetail(param, loadState)
        } else {
            wRepository.getWorkDetailStcs(param, loadState)
        }
        // initWorkData ignores a null result, so a failed request leaves workDetailLiveData
        // unchanged.
        initWorkData(result)
    }

    /**
     * 获取作业解析数据
     */
    fun getWorkAnalyze() = viewModelScope.launch {
        showLoadingState(loadState)
        // The normal analysis request carries only workId and releaseId. The class-test request
        // takes userId, workId and releaseId as separate arguments.
        val result: WorkDetailEntity? = if (!isClassTest) {
            val param = WorkDetailParamEntity().apply {
                this.workId = this@WorkViewModel.workId
                this.releaseId = this@WorkViewModel.releaseId
            }
            wRepository.getWorkAnalyze(param, loadState)
        } else {
            val userId = AppConfig.userId
            wRepository.analysisStudentWork(userId, workId, releaseId, loadState)
        }
        initWorkData(result)
    }

    /**
     * 初始化作业数据
     */
    private suspend fun initWorkData(workDetail: WorkDetailEntity?) {
        if (workDetail == null) return

        // Question content is fetched only for a non-empty mergePath, and it is merged into
        // quesContentMap, where later keys overwrite earlier ones.
        workDetail.mergePath?.let { path ->
            if (path.isNotEmpty()) {
                wRepository.getQuesContent(path, loadState)?.let {
                    it.forEach { quesContentMap[it.key] = it.value }
                }
            }
        }
        // This has to come before initSubmitData, because createCommitForm copies scores,
        // correctness and answers from this map.
        workDetail.answerList?.let {
            it.forEach { userAnswerMap[it.questionId] = it }
        }

        initSubmitData(workDetail.questionList)

        // The detail is posted only after the forms exist, so observers can look forms up at once.
        workDetailLiveData.postValue(workDetail)
    }

    private fun initSubmitData(questionList: List<Question>?) {

        // A non-empty cache for this key takes precedence. The server's question list and answers
        // are then ignored, and the forms are not rebuilt.
        getWorkSubmitCache()?.let {
            workSubmit = it
            return
        }

        workSubmit.workId = workId
        workSubmit.releaseId = releaseId
        workSubmit.taskId = taskId
        workSubmit.classId = receiverId
        workSubmit.exerciseId = taskId

        workSubmit.useTime = workDetailLiveData.value?.useTime

        // allIndex numbers the forms in list order across questions and sub-questions. For
        // example, a question A with two children followed by a plain question B gives A(0,0)=0,
        // A(0,1)=1, B(1,0)=2.
        var allIndex = 0
        val formList = mutableListOf<QuestionBizCommitFormList>()
        questionList?.let { list ->
            list.forEachIndexed { index, question ->
                if (question.subquestionNumber != 0) {
                    question.children?.let {
                        it.forEachIndexed { idx, sub ->
                            val form = createCommitForm(sub, index, idx)
                            form.allIndex = allIndex++
                            formList.add(form)
                        }
                    }
                } else {
                    val form = createCommitForm(question, index)
                    form.allIndex = allIndex++
                    formList.add(form)
                }
            }
        }
        workSubmit.questionBizCommitFormList = formList
    }

    /**
     * 创建每道题目的提交数据
     */
    private fun createCommitForm(
        question: Question,
        questionIndex: Int,
        subQuestionIndex: Int = 0
    ): QuestionBizCommitFormList {
        val form = QuestionBizCommitFormList().apply {
            this.questionId = question.id
            this.questionIndex = questionIndex
            this.subQuestionIndex = subQuestionIndex
            this.baseType = question.baseType
            this.typeName = question.typeName
            this.score = question.score
        }
        // When there is no prior answer the result fields stay null, and an objective question's
        // answer becomes an empty string.
        val answer = userAnswerMap[question.id]
        form.correct = answer?.correct
        form.gainScore = answer?.gainScore
        form.correctRate = answer?.correctRate
        if (isObjective(question.baseType)) {
            form.answer = answer?.answer ?: ""
            form.rightAnswer = question.rightAnswer
            form.correctJsonObjectList = answer?.correctJsonObjectList
        } else {
            // Subjective answers are rebuilt as enclosures. Type 4 keeps its path as content, and
            // type 1 keeps relativePath as content and path as imageUrl. Other types keep only
            // fileType and their markings.
            val formEnclosureList = mutableListOf<AnswerEnclosures>()
            answer?.answerEnclosures?.forEach {
                val enclosures = AnswerEnclosures(it.fileType, markingEncloures = it.markingEncloures)
                if (it.fileType == 4) {
                    enclosures.content = it.path
                } else if (it.fileType == 1) {
                    enclosures.content = it.relativePath
                    enclosures.imageUrl = it.path
                }
                formEnclosureList.add(enclosures)
            }
            form.answerEnclosures = formEnclosureList
        }
        return form
    }

    /**
     * 提交答案
     */
    fun submitUserAnswer(): LiveData<Any> = liveData {
        // The liveData block runs once an observer is attached, and its emits reach that observer.
        showLoadingDialog("正在提交")
        // In the normal path the cache is cleared once the server took the answers, and the result
        // is emitted after a one-second pause. In a class test the cache is kept and nothing is
        // emitted unless the state is SUCCESS.
        if (!isClassTest) {
            workSubmit.useTime = useTime
            workSubmit.state = 3
            // When the result is null the block ends without emitting and the cache is kept, so a
            // later call resends the same answers.
            val result = wRepository.submitUserAnswer(workSubmit, loadState) ?: return@liveData
            removeWorkSubmitCache()
            delay(1000)
            emit(result)
        } else {
            val userId = AppConfig.userId
            // Only ids, status 3 and useTime are sent here, and not the form list, because in
            // class-test mode each answer was already sent by setCommitFormAnswer.
            val result = wRepository.workQuestionSubmit(
                userId, workId, releaseId,
                taskId, 3, useTime
            )
            if (result.state?.code == StateType.SUCCESS) {
                removeWorkSubmitCache()
                emit(result)
            } else {
                loadState?.postValue(result.state)
            }
        }
    }

    /**
     * 获取每道题目详情
     */
    fun getQuestion(
        position: Int?,
        subPosition: Int? = 0,
        isSubQuestion: Boolean? = false
    ): Question? {
        // position must be non-null and in range, otherwise the !! or get throws. A null
        // isSubQuestion counts as false.
        val topQuestion = workDetailLiveData.value?.questionList?.get(position!!)
        return when {
            isSubQuestion == true ->
                topQuestion?.children?.get(subPosition!!)
            else -> topQuestion
        }
    }

    /**
     * The position is the flat index, which matches allIndex because forms are added in that
     * order. An out-of-range value throws.
     */
    fun getCommitFormWithPosition(position: Int): QuestionBizCommitFormList? {
        return workSubmit.questionBizCommitFormList?.get(position)
    }

    fun getCommitFormWithIndex(
        questionIndex: Int?,
        subQuestionIndex: Int? = 0,
        isSubQuestion: Boolean? = false
    ): QuestionBizCommitFormList? {
        // This is a linear scan that returns the first match. Without isSubQuestion, a
        // questionIndex of a question with children returns its first child, which is A(0,0) in
        // the example above.
        workSubmit.questionBizCommitFormList?.forEach { form ->
            when {
                isSubQuestion == true -> {
                    if (questionIndex == form.questionIndex && subQuestionIndex == form.subQuestionIndex)
                        return form
                }
                else -> {
                    if (questionIndex == form.questionIndex)
                        return form
                }
            }
        }
        return null
    }

    /**
     * 获取全部题目
     */
    fun getCommitFormList(): MutableList<QuestionBizCommitFormList>? {
        return workSubmit.questionBizCommitFormList as MutableList<QuestionBizCommitFormList>?
    }

    /**
     * 获取题目数量
     */
    fun getCommitFormSize(): Int? {
        return workSubmit.questionBizCommitFormList?.size
    }


    /**
     * 设置题目答案
     */
    fun setCommitFormAnswer(
        questionId: String?,
        textAnswer: String? = "",
        imageAnswer: List<ServerUploadResultEntity>? = null,
        answerType: Int = 0,
        enclosuresBlock: (() -> Unit?)? = null
    ) {
        // Every form with this questionId receives the same answer, so duplicate ids are all
        // updated.
        workSubmit.questionBizCommitFormList?.let { formList ->
            val resultForms = mutableListOf<QuestionBizCommitFormList>()
            formList.forEach { form ->
                if (questionId == form.questionId) {
                    resultForms.add(form)
                }
            }
            resultForms.forEach {
                // Objective forms store textAnswer directly. answerType is then ignored and
                // enclosuresBlock is not called.
                if (isObjective(it.baseType)) {
                    it.answer = textAnswer
                } else when (answerType) {
                    // Type 1 replaces the enclosures with one per uploaded image. It uses
                    // relativePath, or save_path/save_file when that is null, together with
                    // friendly_url, and it clears the text answer.
                    1 -> {
                        val enclosures = mutableListOf<AnswerEnclosures>()
                        imageAnswer?.forEach {
                            enclosures.add(
                                AnswerEnclosures(
                                    answerType,
                                    it?.relativePath
                                        ?: "${it?.save_path}/${it?.save_file}",
                                    it?.friendly_url
                                )
                            )
                        }
                        it.answerEnclosures = enclosures
                        it.answer = ""
                        enclosuresBlock?.invoke()
                    }
                    // Type 4 replaces the enclosures with a single text enclosure. A subjective
                    // form with any other answerType is left unchanged, although the cache is
                    // still saved.
                    4 -> {
                        val enclosures = mutableListOf<AnswerEnclosures>()
                        enclosures.add(AnswerEnclosures(answerType, textAnswer))
                        it.answerEnclosures = enclosures
                        it.answer = ""
                        enclosuresBlock?.invoke()
                    }
                }

                // The cache is written once per matching form, and nothing is written when no form
                // matches.
                setWorkSubmitCache()

                // In class-test mode the ids are stamped onto the shared form itself, so they also
                // appear in later cache writes, and this single form is sent asynchronously. Its
                // result is not checked here.
                if (isClassTest) {
                    viewModelScope.launch {
                        it.apply {
                            userId = AppConfig.userId
                            workId = this@WorkViewModel.workId
                            releaseId = this@WorkViewModel.releaseId
                            taskId = this@WorkViewModel.taskId
                            this.questionId = questionId
                            if (answerEnclosures == null)
                                answerEnclosures = mutableListOf<AnswerEnclosures>()
                        }
                        wRepository.singleQuestionSubmit(it, loadState)
                    }
                }
            }
        }
    }

    /**
     * Removes the enclosure at position from every form with this questionId. position must be
     * valid for each of those lists, and a form whose enclosures are null is skipped.
     */
    fun removeCommitFormEnclosures(questionId: String?, position: Int) {
        workSubmit.questionBizCommitFormList?.let { formList ->
            val resultForms = mutableListOf<QuestionBizCommitFormList>()
            formList.forEach { form ->
                if (questionId == form.questionId) {
                    resultForms.add(form)
                }
            }
            resultForms.forEach {
                it.apply {
                    (answerEnclosures as MutableList?)?.removeAt(position)
                }
                setWorkSubmitCache()
            }
        }
    }

    /**
     * 设置当前显示的题目
     */
    fun setCurrentItem(commitForm: QuestionBizCommitFormList?) {
        currentItemLiveData.postValue(commitForm)
    }

    /**
     * Only these four type names count as objective. Any other value, including null, is handled
     * as a subjective answer made of enclosures.
     */
    fun isObjective(baseType: String?): Boolean {
        return baseType == "radio" || baseType == "multiple" ||
                baseType == "determine" || baseType == "fillblank-objective"
    }

    fun uploadMutiImages(imageList: List<LocalMedia>?): LiveData<MutableList<ServerUploadResultEntity>?> =
        liveData {
            // The normal path fetches an upload URL, sends every compressed image in one multipart
            // request, and emits only a non-null result. imageList must be non-null here.
            if (!isClassTest) {
                val uploadUrl = cRepository.getUploadUrl(loadState)
                uploadUrl?.let {
                    val parts = mutableListOf<MultipartBody.Part>()
                    imageList!!.forEach {
                        parts.add(HttpPartUtil.getImagePart(it.compressPath, "file"))
                    }
                    val result = cRepository.uploadMutiFiles(it, parts, loadState)
                    result?.let { emit(it) }
                }
            } else {
                // In class-test mode each image is uploaded separately as octet-stream, and the
                // list is emitted once its size equals the expected count.
                val results: MutableList<ServerUploadResultEntity> =
                    mutableListOf<ServerUploadResultEntity>()
                var allSize = (imageList?.size)
                imageList?.forEach {
                    // An image whose file cannot be read is skipped and no longer counted, because
                    // getBytes returns null then.
                    val byte = getBytes(it.compressPath)
                    if (byte == null) {
                        allSize = allSize?.minus(1)
                        // This check covers unreadable images at the end of the list. For example,
                        // with two images that both fail to read, allSize drops 2→1→0 and the
                        // empty list is emitted on the second one.
                        if (results.size == allSize) emit(results)
                        return@forEach
                    }
                    val requestBody: RequestBody =
                        RequestBody.create(
                            MediaType.parse("application/octet-stream"),
                            byte
                        )
                    val uploadImage = wRepository.uploadWorkFile(requestBody, loadState)
                    uploadImage?.let { info ->
                        val result = ServerUploadResultEntity().apply {
                            this.save_path = info.save_path
                            this.save_file = info.save_file
                            // The relative path and URL are built from the returned save_path and
                            // save_file, in the same form that setCommitFormAnswer uses as a
                            // fallback.
                            this.relativePath = "${info.save_path}/${info.save_file}"
                            this.friendly_url =
                                "http://${AppConfig.teacherIp}:90/${info.save_path}/${info.save_file}"
                        }
                        results.add(result)
                        allSize?.let { size ->
                            if (results.size == size) {
                                emit(results)
                            }
                        }
                    }
                }
            }
        }

    /**
     * The key is "work_{workId}_{taskId}", with "_test" added in class-test mode. For example,
     * workId 7 and taskId 9 in class-test mode give "work_7_9_test", and null ids appear as
     * "null". The key is returned even when nothing is written because the form list is null.
     */
    fun setWorkSubmitCache(): String {

        var key = "work_${workId}_${taskId}"
        if (isClassTest) key += "_test"
        if (workSubmit.questionBizCommitFormList != null) {
            workSubmit.useTime = useTime
            val json = GsonUtil.toJson(workSubmit)
            val mmkv = MMKV.defaultMMKV()
            mmkv?.encode(key, json)
        }
        return key
    }

    private fun getWorkSubmitCache(): WorkSubmitEntity? {

        var key = "work_${workId}_${taskId}"
        if (isClassTest) key += "_test"
        val mmkv = MMKV.defaultMMKV()
        // An absent or empty string returns null, which makes initSubmitData build fresh forms.
        var anyAnswer: String? = mmkv?.decodeString(key)
        if (!anyAnswer.isNullOrEmpty()) {
            return GsonUtil.fromJson(anyAnswer, WorkSubmitEntity::class.java)
        }
        return null
    }

    private fun removeWorkSubmitCache() {
        // Uses the same key format as setWorkSubmitCache, so only the current session's entry is
        // removed.
        var key = "work_${workId}_${taskId}"
        if (isClassTest) key += "_test"
        val mmkv = MMKV.defaultMMKV()
        mmkv?.remove(key)
    }

    /**
     * Reads the whole file in 1000-byte chunks. A missing file or a read error returns null, which
     * uploadMutiImages treats as an image to skip.
     */
    private fun getBytes(filePath: String): ByteArray? {
        var buffer: ByteArray? = null
        try {
            val file = File(filePath)
            val fis: FileInputStream = FileInputStream(file)
            val bos: ByteArrayOutputStream = ByteArrayOutputStream(1000)
            val b = ByteArray(1000)
            var n: Int
            while (fis.read(b).also { n = it } != -1) {
                bos.write(b, 0, n)
            }
            fis.close()
            bos.close()
            buffer = bos.toByteArray()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return buffer
    }


}
