/*
 * Loads a user's paged asset list and a single asset's detail, and forwards a QR-code login
 * update, all through the repository. myMicroAsset builds a request map from the helper's current
 * page and brackets the repository call with pageDataHelper.pageDataBefore and pageDataAfter. It
 * then rebuilds the response into a ListEntity carrying a PageEntity and posts it to
 * videoOnlineListLiveData. The detail call returns a liveData builder that emits only a non-null
 * result.
 */
package org.nornevan.sheettea.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.base.net.BaseResponse
import com.common.arms.base.state.State
import com.common.arms.base.state.StateType
import com.common.arms.utils.showLoadingDialog
import com.common.res.config.AppConfig
import com.common.res.entity.ListEntity
import com.common.res.entity.PageEntity
import com.common.res.page.PageDataHelper
import kotlinx.coroutines.launch
import org.nornevan.sheettea.entity.AssetDetailEntity
import org.nornevan.sheettea.entity.QrcodeLoginUpdateEntity
import org.nornevan.sheettea.entity.VideoOnlineListEntity
import org.nornevan.sheettea.repository.SheetTeaRepository

class FileListViewModel constructor(
    private val repository: SheetTeaRepository,
    private val pageDataHelper: PageDataHelper,
) : BaseViewModel() {

    val videoOnlineListLiveData = MutableLiveData<BaseResponse<ListEntity<VideoOnlineListEntity.VideoOnlineEntity>>>()

    /**
     * 我的作品列表
     */
    fun myMicroAsset(isRefresh: Boolean, formatType: Int) = viewModelScope.launch {
        val map = HashMap<String, Any>()
        // The !! throws a NullPointerException inside the coroutine when no user id is set, so no
        // request is sent.
        map["userId"] = AppConfig.userId!!
        map["formatType"] = formatType
        map["page_size"] = 12
        // The page number is read before pageDataBefore runs, so the request uses the value the
        // helper holds at call time.
        map["page_num"] = pageDataHelper.currentPage
        pageDataHelper.pageDataBefore(isRefresh, loadState)
        val response = repository.myMicroAsset(map)
        val baseResponse = BaseResponse(data = ListEntity<VideoOnlineListEntity.VideoOnlineEntity>())
        val pageEntity = PageEntity().apply {
            // Each paging field is copied only when the response carries it; otherwise the
            // default value of PageEntity is kept.
            response?.data?.page_num?.let { currentPage = it }
            response?.data?.page_size?.let { pageSize = it }
            response?.data?.total_pages?.let { pageCount = it }
            response?.data?.total_rows?.let { totalCount = it }
        }
        baseResponse.data?.page = pageEntity
        baseResponse.data?.list = response?.data?.list
        // With data present the state is forced to SUCCESS. If the response itself is null, the
        // list and state stay null and the page keeps its defaults.
        baseResponse.state = if (response?.data != null) State(StateType.SUCCESS) else response?.state
        // Whatever pageDataAfter returns is what observers see. postValue allows the update from
        // any thread.
        videoOnlineListLiveData.postValue(pageDataHelper.pageDataAfter(isRefresh, baseResponse))
    }

    /**
     * 我的作品详情
     */
    fun myAssetDetail(id: String?): LiveData<AssetDetailEntity> = liveData {
        showLoadingDialog("加载中")
        // A null result emits nothing, so observers receive no value for that request.
        repository.myAssetDetail(id!!, AppConfig.userId!!, loadState)?.run { emit(this) }
    }

    fun qrcodeLoginUpdate(entity: QrcodeLoginUpdateEntity?) = viewModelScope.launch {
        // The call's result is discarded. A null entity throws before the request.
        repository.qrcodeLoginUpdate(entity!!)
    }

}
