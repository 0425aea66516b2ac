/*
 * Runs one practice exercise session. It loads either a newly created exercise at a recommended
 * difficulty or an existing one, caches the user's earlier answers by question id, and builds
 * practiceSubmit with one entry per answerable question. Both loaders fill userAnswerMap before
 * initSubmitData, because createSubmitAnswer reads it to prefill answers. The detail is posted to
 * practiceDetailLiveData only after the submit list is built, so observers can use the index
 * getters. The UI edits answers through setSubmitAnswer, and submitAnswer sends practiceSubmit
 * with useTime copied in.
 */
package org.nornevan.practice.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingDialog
import com.common.arms.utils.showLoadingState
import com.common.res.config.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.nornevan.practice.entity.Answer
import org.nornevan.practice.entity.PracticeDetailEntity
import org.nornevan.practice.entity.PracticeDetailParamEntity
import org.nornevan.practice.entity.PracticeSubmitAnswerEntity
import org.nornevan.practice.entity.PracticeSubmitEntity
import org.nornevan.practice.entity.Question
import org.nornevan.practice.repository.PracticeRepository

class PracticeViewModel(private val repository: PracticeRepository) : BaseViewModel() {


    /**
     * Elapsed time set from outside; it is only read when submitAnswer copies it into
     * totalUsedTime.
     */
    var useTime = 0

    /**
     * 用户最终提交的答题对象
     */
    var practiceSubmit = PracticeSubmitEntity()

    /**
     * Keyed by question id. Entries are only added or overwritten and never removed.
     */
    var userAnswerMap = mutableMapOf<String, Answer>()

    /**
     * 当前答题item汇总liveData
     */
    var currentItemLiveData = MutableLiveData<PracticeSubmitAnswerEntity>()

    var practiceDetailLiveData = MutableLiveData<PracticeDetailEntity?>()
    fun createNextExericse(subjectId: String?, navigationCode: String?, navigationName: String?) = viewModelScope.launch {
        showLoadingState(loadState)
        //获取推荐难度
        val diff = repository.getDiffForNext(AppConfig.userId!!, navigationCode!!, loadState) ?: return@launch
        val param = PracticeDetailParamEntity()
        param.userId = AppConfig.userId
        param.termId = AppConfig.termId
        param.diff = diff
        param.subjectId = subjectId
        param.name = navigationName
        param.navigationCode = navigationCode
        val entity = repository.createNextExericse(param, loadState)
        entity?.let {
            it.answerList?.forEach { answer ->
                //缓存用户答题
                userAnswerMap[answer.questionId!!] = answer
            }
            initSubmitData(it.questionList, it.id, entity.name)
        }
        // A null result is posted only after a 1500 ms wait. A loaded result is posted at once.
        if (entity == null) {
            delay(1500)
        }
        practiceDetailLiveData.postValue(entity)

    }

    /**
     * 加载答题数据
     * @param exerciseId 练习题ID
     */
    fun getStudentAnswerInfo(exerciseId: String?) = viewModelScope.launch {
        showLoadingState(loadState)
        // The !! throws if the user id or exerciseId is null.
        val entity = repository.getStudentAnswerInfo(AppConfig.userId!!, exerciseId!!)
        entity?.let {
            it.answerList?.forEach { answer ->
                //缓存用户答题
                userAnswerMap[answer.questionId!!] = answer
            }
            initSubmitData(it.questionList, it.id, entity.name)
        }
        if (entity == null) {
            delay(1500)
        }
        practiceDetailLiveData.postValue(entity)

    }

    /**
     * 提交答题
     */
    fun submitAnswer() = liveData {
        showLoadingDialog("正在提交")
        practiceSubmit.totalUsedTime = useTime
        val bean = repository.submitAnswer(practiceSubmit, loadState)
        // Emits only a true result. A false or null result emits nothing, so observers of the
        // returned LiveData get no value.
        if (bean != null && bean == true) {
            emit(bean)
        }
    }


    private fun initSubmitData(questionList: List<Question>?, exerciseId: String?, name: String?) {
        practiceSubmit.exerciseId = exerciseId
        practiceSubmit.classId = AppConfig.classId
        val answerList = mutableListOf<PracticeSubmitAnswerEntity>()
        // Counts flat positions across top-level questions and sub-questions. For example,
        // questions [A with no subs, B with 2 children, C with no subs] give A→0 (questionIndex 0,
        // sub 0), B's children→1 (1,0) and 2 (1,1), and C→3 (2,0).
        var allIndex = 0
        questionList?.forEachIndexed { questionIndex, question ->
            if (question.subquestionNumber == 0) {
                val item = createSubmitAnswer(question, exerciseId, name, questionIndex)
                item.allIndex = allIndex++
                answerList.add(item)
                return@forEachIndexed
            }
            question.children?.forEachIndexed { subIndex, subQuestion ->
                val item = createSubmitAnswer(subQuestion, exerciseId, name, questionIndex, subIndex)
                item.allIndex = allIndex++
                answerList.add(item)
            }
        }
        practiceSubmit.answerList = answerList
    }

    private fun createSubmitAnswer(
        question: Question,
        exerciseId: String?,
        name: String?,
        questionIndex: Int,
        subQuestionIndex: Int = 0
    ): PracticeSubmitAnswerEntity {
        val item = PracticeSubmitAnswerEntity()
        with(item) {
            item.exerciseId = exerciseId
            item.questionId = question.id
            item.practiceName = name
            item.createrId = AppConfig.userId
            item.subjectId = question.subjectId
            item.baseType = question.baseType
            item.typeName = question.typeName
            item.questionIndex = questionIndex
            item.subQuestionIndex = subQuestionIndex
            //如果已有答案
            userAnswerMap[question.id]?.let {
                answer = it.answer ?: ""
            } ?: let {
                answer = ""
            }
        }
        return item
    }

    /**
     * 获取指定题目Item
     */
    fun getQuestion(position: Int?): Question? {
        // The !! throws on a null position, and get throws when the position is out of range.
        return practiceDetailLiveData.value?.questionList?.get(position!!)
    }

    fun getQuestion(position: Int?, subPosition: Int? = 0, isSubQuestion: Boolean? = false): Question? {
        val question = practiceDetailLiveData.value?.questionList?.get(position!!)
        return if (isSubQuestion == true) {
            question?.children?.get(subPosition!!)
        } else question
    }

    fun getSubmitAnswerWithPosition(position: Int): PracticeSubmitAnswerEntity? {
        // The list is built in allIndex order, so a position here equals an item's allIndex.
        return practiceSubmit.answerList?.get(position)
    }

    /**
     * Linear scan that returns the first match. Without isSubQuestion it matches only
     * questionIndex, so for a parent with children it returns the child with subQuestionIndex 0.
     */
    fun getSubmitAnswerWithIndex(questionIndex: Int?, subQuestionIndex: Int? = 0, isSubQuestion: Boolean? = false): PracticeSubmitAnswerEntity? {
        practiceSubmit.answerList?.forEach {
            if (isSubQuestion == true) {
                if (it.questionIndex == questionIndex && it.subQuestionIndex == subQuestionIndex) {
                    return it
                }
            } else {
                if (it.questionIndex == questionIndex) {
                    return it
                }
            }
        }
        return null
    }

    fun getSubmitAnswerList(): List<PracticeSubmitAnswerEntity>? {
        return practiceSubmit.answerList
    }

    fun setSubmitAnswer(questionId: String?, textAnswer: String?) {
        //更新所有题目ID相同的答案
        practiceSubmit.answerList?.filter {
            questionId == it.questionId
        }?.forEach {
            it.answer = textAnswer
        }
    }

    fun getSubmitAnswerSize() = practiceSubmit.answerList?.size

    fun setCurrentItem(entity: PracticeSubmitAnswerEntity?) {
        // postValue can be called from any thread. If several posts arrive before dispatch, only
        // the last is delivered.
        currentItemLiveData.postValue(entity)
    }
}
