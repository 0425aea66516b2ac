/*
 * Keeps a page counter for paged list requests and applies the results to a list screen. Call
 * pageDataBefore before each request and pageDataAfter on its response, so the counter is reset on
 * refresh and moved forward on success. The static loadPageData then takes that response and fills
 * the adapter, ends the refresh or load-more animation, and switches the LoadService view.
 */
package com.common.res.page

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.arms.base.net.BaseResponse
import com.common.arms.base.state.State
import com.common.arms.base.state.StateType
import com.common.arms.callback.EmptyCallBack
import com.common.arms.callback.ErrorCallBack
import com.common.arms.utils.showLoadingState
import com.common.res.entity.ListEntity
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageDataHelper {

    /**
     * Page that a refresh resets to; a caller can change it, for example to 0 for a zero-based
     * API.
     */
    var startPage: Int = 1  //开始页数
    var currentPage: Int = 1 //当前页

    //请求网络前判断
    fun pageDataBefore(isRefresh: Boolean, loadState: MutableLiveData<State>) {
        if (isRefresh) {
            // The loading view shows only while nothing has loaded since the last reset. After
            // pages 1 and 2 have loaded, currentPage is 3, so a pull-to-refresh skips the loading
            // view and just resets to 1.
            if (currentPage == startPage) {
                showLoadingState(loadState)
            }
            currentPage = startPage
        }
    }

    //加载网络结果判断
    fun <T> pageDataAfter(isRefresh: Boolean, response: BaseResponse<ListEntity<T>>): BaseResponse<ListEntity<T>> {
        response.isRefresh = isRefresh
        if (response.state?.code == StateType.SUCCESS) {
            // Empty is judged only on the first page. An empty later page still moves currentPage
            // forward.
            if (currentPage == startPage && response.data?.list.isNullOrEmpty()) {
                response.state = State(StateType.EMPTY)
            } else {
                // Moves to the next page to request. For example, a successful page 1 sets it to
                // 2.
                currentPage++
            }
        }
        return response
    }


    companion object {
        /**
         * RecyclerView适配器配合 刷新加载更多加载数据
         * @param adapter 绑定适配器
         * @param response 请求数据
         */
        fun <T, VH : BaseViewHolder> loadPageData(refreshLayout: SmartRefreshLayout, loadService: LoadService<*>, adapter: BaseQuickAdapter<T, VH>, response: BaseResponse<ListEntity<T>>? = null) {
            when (response?.state?.code) {
                StateType.SUCCESS -> {
                    // Needs a response that went through pageDataAfter, since that is where
                    // isRefresh is set.
                    if (response.isRefresh!!) {
                        adapter.setNewInstance(response.data?.list!!.toMutableList())
                        refreshLayout.finishRefresh()
                    } else {
                        adapter.addData(response.data?.list!!)
                        refreshLayout.finishLoadMore()
                    }
                    // Stops load-more once the server's current page equals its page count.
                    if (response.data?.page?.currentPage == response.data?.page?.pageCount) refreshLayout.finishLoadMoreWithNoMoreData()
                    loadService.showSuccess()
                }
                StateType.ERROR -> {
                    // Both animations are ended with a failure flag, because either a refresh or a
                    // load-more may be running.
                    refreshLayout.finishRefresh(false)
                    refreshLayout.finishLoadMore(false)
                    // A failed load-more keeps the list already shown; only a failed refresh
                    // replaces it with the error view.
                    if (response.isRefresh) loadService.showCallback(ErrorCallBack::class.java)
                }
                StateType.EMPTY -> loadService.showCallback(EmptyCallBack::class.java)
                else -> {}
            }
        }
    }
}
