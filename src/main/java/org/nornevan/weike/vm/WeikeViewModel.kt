/*
 * Loads micro-lecture data through the repository for the screen: a paged lecture list posted to
 * one shared LiveData, plus subject, teacher and knowledge-point lists, each returned as a new
 * LiveData per call. Paging state lives in pageDataHelper, whose before and after calls bracket
 * every list request. The knowledge-point tree is turned recursively into nested LevelItem nodes.
 */
package org.nornevan.weike.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.base.net.BaseResponse
import com.common.res.config.AppConfig
import com.common.res.entity.ListEntity
import com.common.res.page.PageDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nornevan.weike.entity.LevelItem
import org.nornevan.weike.entity.MicroLessonEntity
import org.nornevan.weike.entity.MicroLessonKnowledgeEntity
import org.nornevan.weike.entity.MicroLessonSubjectEntity
import org.nornevan.weike.entity.MicroLessonTeacherEntity
import org.nornevan.weike.repository.WeikeRepository

class WeikeViewModel(
    private val repository: WeikeRepository,
    private val pageDataHelper: PageDataHelper
) : BaseViewModel() {

    //微课列表
    val lectureListLiveData = MutableLiveData<BaseResponse<ListEntity<MicroLessonEntity>>>()

    /**
     * Null filter arguments stay in the request map as null entries.
     */
    fun getMicroLectureList(
        isRefresh: Boolean,
        subjectId: Long?,
        teacherId: Long?,
        knowledgeCode: String?,
        microLectureType: Int?
    ) {
        viewModelScope.launch {
            // Runs before currentPage is read below, so any page change it makes on refresh or
            // load-more is the page that gets sent.
            pageDataHelper.pageDataBefore(isRefresh, loadState)
            val map = mutableMapOf<String, Any?>()
            map["subjectId"] = subjectId
            map["teacherId"] = teacherId
            map["knowledgeCode"] = knowledgeCode
            map["microLectureType"] = microLectureType
            map["termId"] = AppConfig.termId
            map["currentPage"] = pageDataHelper.currentPage
            // The cast is unchecked, so null values in the map are not removed by it.
            val result = repository.getMicroLectureList(map as Map<String, Any>)
            //分页后处理 变更列表状态
            lectureListLiveData.postValue(pageDataHelper.pageDataAfter(isRefresh, result))
        }
    }

    /**
     * Nothing is emitted when the repository returns null, so observers simply get no value.
     */
    fun getMicroLectureSubject(): LiveData<List<MicroLessonSubjectEntity>> = liveData {
        repository.getMicroLectureSubject(loadState)?.let {
            emit(it)
        }
    }

    fun getMicroLectureTeacher(subjectId: Long?): LiveData<List<MicroLessonTeacherEntity>> = liveData {
        repository.getMicroLectureTeacher(subjectId, loadState)?.let {
            emit(it)
        }
    }

    /**
     * The tree is built off the main thread. A null response emits nothing.
     */
    fun getMicroLectureKnowLedge(subjectId: Long?): LiveData<ArrayList<BaseNode>> = liveData {
        withContext(Dispatchers.IO) {
            repository.getMicroLectureKnowLedge(subjectId, AppConfig.termId, loadState)
                ?.let {
                    //创建容器 BaseNode
                    val node = arrayListOf<BaseNode>()
                    //将BaseNode传入 生成知识节点数据
                    generateLevelData(it, node, null, 0)
                    emit(node)
                }
        }
    }

    /**
     * 层级展示数据生成
     *
     * @param chapterData 后台返回知识点对象数组
     * @param levelData 容器列表
     * @param pLevelItem 父数据
     * @param level 数据层次的深度，可以当作排序
     */
    private fun generateLevelData(
        chapterData: List<MicroLessonKnowledgeEntity>?,
        levelData: MutableList<BaseNode>?,
        pLevelItem: LevelItem?,
        level: Int
    ) {
        // A null chapterData adds nothing.
        chapterData?.mapIndexed { index, it: MicroLessonKnowledgeEntity ->
            //第二层的最后一项标记为 endFlag
            val endFlag: Boolean = level == 1 && index == chapterData.size - 1
            val item = LevelItem(
                it.nodeBaseDto?.tfcode,
                it.nodeBaseDto?.name,
                level,
                level,
                endFlag,
                it.childNode?.size,
                it.microLectureNum
            )
            // Every node starts collapsed.
            item.isExpanded = false
            //顶层数据放入容器，其余挂到父节点下
            if (level == 0) {
                levelData?.add(item)
            } else if (pLevelItem != null) {
                // If the parent's childNode is null, the item is dropped.
                pLevelItem.childNode?.add(item)
            }
            //有子节点时递归生成下一层
            if (!it.childNode.isNullOrEmpty()) {
                // Passes the new item as parent. For root A, child B and grandchild C, A is in
                // levelData at level 0, B is in A's childNode at level 1, and C is in B's
                // childNode at level 2.
                generateLevelData(it.childNode, levelData, item, level + 1)
            }
        }
    }
}
