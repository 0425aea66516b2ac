/*
 * Backs a message list screen. Paged loading posts each result into one LiveData that the screen
 * observes, while the read, delete and mark-all actions each return their own LiveData. The page
 * helper holds the paging state across calls, so pageDataBefore must run before each request and
 * pageDataAfter after it.
 */
package org.nornevan.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.base.net.BaseResponse
import com.common.res.config.AppConfig
import com.common.res.entity.ListEntity
import com.common.res.entity.MessageEntity
import com.common.res.page.PageDataHelper
import com.common.res.repository.CommonRepository
import kotlinx.coroutines.launch

class MessageListViewModel(private val repository: CommonRepository, private val pageDataHelper: PageDataHelper)
    : BaseViewModel() {

    val messageListLiveData = MutableLiveData<BaseResponse<ListEntity<MessageEntity>>>()

    /**
     * 消息列表数据
     */
    fun getMessageList(isRefresh: Boolean) {
        viewModelScope.launch {
            pageDataHelper.pageDataBefore(isRefresh, loadState)
            // The page size is fixed at 20, and the page number is read from the helper only after
            // pageDataBefore has run for this refresh or load-more call.
            val result = repository.getMessageList(AppConfig.userId,
                    0, pageDataHelper.currentPage, 20)
            // pageDataAfter receives the same isRefresh flag before the result is posted to
            // observers.
            messageListLiveData.postValue(pageDataHelper.pageDataAfter(isRefresh, result))
        }
    }

    /**
     * 已读消息-messageStateUpdate
     */
    fun messageStateUpdate(messageId: String?): LiveData<Any> {
        return liveData {
            // When the repository returns null, nothing is emitted, so an observer gets no value
            // for that call.
            repository.messageStateUpdate(messageId, loadState)?.run {
                emit(this)
            }
        }
    }

    /**
     * 删除消息
     */
    fun messageDelete(messageId: String?): LiveData<Any> {
        return liveData {
            repository.messageDelete(messageId, loadState)?.run {
                emit(this)
            }
        }
    }

    /**
     * 全部标记已读
     */
    fun messageUpdateAll(): LiveData<Any> {
        return liveData {
            repository.messageUpdateAll(loadState)?.run {
                emit(this)
            }
        }
    }

}
