/*
 * Saves a user's navigation choice and loads a subject's editions and books as a tree of nodes.
 * Both functions return LiveData built from coroutine blocks, which emit only when the repository
 * returns non-null data. Both pass the inherited loadState to the repository to report progress.
 */
package org.nornevan.practice.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.chad.library.adapter.base.entity.node.BaseNode
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingDialog
import com.common.arms.utils.showLoadingState
import com.common.res.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nornevan.practice.entity.BookEntity
import org.nornevan.practice.entity.SetUserNavigationHistoryEntity
import org.nornevan.practice.repository.PracticeRepository

class PracticeSelectBookViewModel(private val repository: PracticeRepository) : BaseViewModel() {

    /**
     * 保存选择自主导航
     */
    fun saveUserNavigationHistory(subjectId: String, navigationCode:String): LiveData<String> = liveData<String> {
        showLoadingDialog("保存中")
        val userId = AppConfig.userId
        val termId = AppConfig.termId

        val entity = SetUserNavigationHistoryEntity(
            userId,
            termId,
            subjectId,
            navigationCode
        )
        // If the repository returns null, nothing is emitted and observers receive no value.
        val data = repository.saveUserNavigationHistory(entity, loadState)
        if (data != null) {
            emit(data)
        }
    }

    /**
     * 获取学科目录
     */
    fun getEditionAndBook(subjectId: String): LiveData<List<BaseNode>> = liveData<List<BaseNode>> {
        showLoadingState(loadState)
        val termId = AppConfig.termId
        val data = repository.getEditionAndBook(termId,subjectId, loadState)
        if (data != null) {
            // The tree is built and emitted on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val nodeData = mutableListOf<BaseNode>()
                createNodeData(data.toMutableList(), nodeData, null, 1)
                emit(nodeData)
            }
        }
    }
    /**
     * 递归遍历生成层级
     */
    private fun createNodeData(
        bookData: MutableList<BookEntity>?,
        nodeData: MutableList<BaseNode>?,
        pChapter: BookEntity?,
        itemType: Int
    ) {
        // Top-level items (itemType 1) go straight into nodeData, and deeper items are attached to
        // their parent's childNode. For example, an edition with two books yields one edition node
        // of type 1 holding two child nodes of type 2.
        bookData?.forEach {
            it.itemType = itemType
            // Every node starts collapsed.
            it.isExpanded = false
            if (itemType == 1) {//版本
                nodeData?.add(it)
            } else {
                pChapter?.childNode?.add(it)
            }
            val lowerLevel = it.books
            // Recursion stops at a null or empty books list.
            if (!lowerLevel.isNullOrEmpty()) {
                createNodeData(lowerLevel, nodeData, it, itemType + 1)
            }
        }
    }

}
