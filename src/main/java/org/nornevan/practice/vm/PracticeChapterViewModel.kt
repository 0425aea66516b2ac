/*
 * Loads a book's chapter list for a subject and turns a chapter tree into nodes for a tree
 * adapter. getBookContents picks the book from the user's navigation history, or falls back to the
 * first book of the first edition. createNodeData walks the chapter tree recursively, marking each
 * node's level, expanded state and last-child flag. Top-level chapters go into the emitted list
 * and deeper chapters are attached to their parent's childNode.
 */
package org.nornevan.practice.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.chad.library.adapter.base.entity.node.BaseNode
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingState
import com.common.res.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nornevan.practice.entity.ChapterEntity
import org.nornevan.practice.repository.PracticeRepository

class PracticeChapterViewModel(private val repository: PracticeRepository) :
    BaseViewModel() {

    // 有导航历史时按历史加载目录，否则取该学科第一个版本的第一本书
    fun getBookContents(subjectId: String): LiveData<List<ChapterEntity>?> =
        liveData<List<ChapterEntity>?> {
            showLoadingState(loadState)

            // Requires a non-null user id; the `!!` throws otherwise.
            val userId = AppConfig.userId!!
            val termId = AppConfig.termId

            val navigationHistory =
                repository.getUserNavigationHistory(userId, termId, subjectId)

            val chapterList = if (navigationHistory != null) {
                repository.getBookContents(userId, navigationHistory.id!!, loadState)
            } else {
                // An empty edition list or a missing book yields no contents.
                repository.getEditionAndBook(termId, subjectId, loadState)?.let {
                    val lastId = it.firstOrNull()?.books?.firstOrNull()?.id
                    lastId?.let { id -> repository.getBookContents(userId, id, loadState) }
                }
            }

            // A null chapter list emits nothing, so observers receive no value.
            chapterList?.let { emit(it) }

        }


    /**
     * Starts from entity's children, so entity itself is not in the result; the walk runs on the
     * IO dispatcher.
     */
    fun createNodeData(entity: ChapterEntity): LiveData<List<BaseNode>> = liveData {
        withContext(Dispatchers.IO) {
            val dataList = ArrayList<BaseNode>()
            createNodeData(entity.children, dataList, null, 1)
            emit(dataList)
        }
    }

    /**
     * For children [Ch1[S1, S2]], the result is [Ch1] and Ch1.childNode becomes [S1, S2], with
     * S2.isLast true and S1.isLast false.
     */
    private fun createNodeData(
        chapterData: List<ChapterEntity>?,
        nodeData: MutableList<BaseNode>?,
        pChapter: ChapterEntity?,
        itemType: Int
    ) {
        if (chapterData == null || chapterData.isEmpty()) {
            return
        }
        for ((index, chapter) in chapterData.withIndex()) {
            // Only level-2 nodes get a real last-child flag; every other level is set to false.
            if (itemType == 2) {
                chapter.isLast = index == chapterData.size - 1
            } else {
                chapter.isLast = false
            }
            chapter.itemType = itemType
            chapter.isExpanded = false
            itemType.apply {
                if (this == 1) {
                    nodeData?.add(chapter)
                } else {
                    // Nodes at level 2 and deeper are appended to their parent's childNode and are
                    // never added to nodeData.
                    pChapter?.childNode?.add(chapter)
                }
            }
            if (!chapter.children.isNullOrEmpty()) {
                createNodeData(chapter.children, nodeData, chapter, itemType + 1)
            }
        }
    }
}
