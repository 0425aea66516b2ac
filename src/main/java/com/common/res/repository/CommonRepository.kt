package com.common.res.repository

import androidx.lifecycle.MutableLiveData
import com.common.arms.base.mvvm.BaseRepository
import com.common.arms.base.net.BaseResponse
import com.common.arms.base.net.apiCall
import com.common.arms.base.net.apiCallWithState
import com.common.arms.base.net.apiCallWithStateData
import com.common.arms.base.state.State
import com.common.res.api.Api
import com.common.res.api.CommonService
import com.common.res.config.AppConfig
import com.common.res.entity.EosSiteEntity
import com.common.res.entity.EosTokenEntity
import com.common.res.entity.ListEntity
import com.common.res.entity.LoginEntity
import com.common.res.entity.LoginLvyaEntity
import com.common.res.entity.LoginSchoolEntity
import com.common.res.entity.MessageEntity
import com.common.res.entity.RegeoEntity
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.entity.SubjectEntity
import com.common.res.entity.ThirdConfigEntity
import com.common.res.entity.UserClassEntity
import com.common.res.entity.UserEntity
import okhttp3.MultipartBody

/**
 * 公共接口仓库：每个方法包装一个 CommonService 调用。
 *
 * Methods that take loadState use apiCallWithState (apiCallWithStateData for replies that are not a
 * BaseResponse) and post a failed request's State there; they return the data, or null on failure.
 * A null id or code is sent as an empty string.
 *
 * URLs of the @Url calls:
 * - EOS login on the site the user picked, `http://<AppConfig.eosSite.domain>/` (Api.API_DOMAIN
 *   when no site is picked): eosGetschoolByDomain → `auth/eos/school/getByDomain`, eosAreaLogin →
 *   `auth/eos/login/area`, eosLoginPwd → `auth/eos/login/pwd`.
 * - On Api.API_DOMAIN: getNxEduTrustCode → `auth-sso/nxedu/trust-code`, getRegeo →
 *   `geocode/regeo`.
 * - uploadFile / uploadMutiFiles: the URL the caller got from getUploadUrl; a relative one is taken
 *   on Api.API_DOMAIN.
 */
class CommonRepository : BaseRepository() {

    private val service: CommonService
        get() = apiService<CommonService>()

    /** 获取eos区域站点列表；null areaCode is sent empty, which asks for every site. */
    suspend fun getEosSiteList(areaCode: String?, loadState: MutableLiveData<State>? = null): MutableList<EosSiteEntity>? =
        apiCallWithState({ service.getEosSiteList(areaCode.orEmpty()) }, loadState)

    /** 经纬度逆向查询地址：POST Api.API_DOMAIN + `geocode/regeo` (params: location = "lng,lat"). */
    suspend fun getRegeo(params: Map<String, String?>, loadState: MutableLiveData<State>? = null): RegeoEntity? =
        apiCallWithStateData({ service.getRegeo(apiUrl("geocode/regeo"), HashMap<String?, String?>(params)) }, loadState)

    /** EOS根据学校域名获取学校信息：POST `http://<site>/auth/eos/school/getByDomain` (params: domain). */
    suspend fun eosGetschoolByDomain(params: Map<String, String?>, loadState: MutableLiveData<State>? = null): LoginSchoolEntity? =
        apiCallWithState({ service.eosGetschoolByDomain(siteUrl("auth/eos/school/getByDomain"), HashMap<String?, String?>(params)) }, loadState)

    /** 区域登录：POST `http://<site>/auth/eos/login/area` (params: name, pwd, areaId). */
    suspend fun eosAreaLogin(params: Map<String, String?>, loadState: MutableLiveData<State>? = null): List<LoginLvyaEntity>? =
        apiCallWithState({ service.eosAreaLogin(siteUrl("auth/eos/login/area"), HashMap<String?, String?>(params)) }, loadState)

    /** 账号密码登录，返回 auth code：POST `http://<site>/auth/eos/login/pwd` (params: name, pwd, type, schoolId). */
    suspend fun eosLoginPwd(params: Map<String, String?>, loadState: MutableLiveData<State>? = null): String? =
        apiCallWithState({ service.eosLoginPwd(siteUrl("auth/eos/login/pwd"), HashMap<String?, String?>(params)) }, loadState)

    /** auth code 换 token（auth/eos/login/getToken, a fixed path on Api.API_DOMAIN）. */
    suspend fun eosLoginToken(params: Map<String, String?>, loadState: MutableLiveData<State>? = null): EosTokenEntity? =
        apiCallWithState({ service.eosLoginToken(HashMap<String?, String?>(params)) }, loadState)

    /** 宁夏教育云授权 code 换信任 code：GET Api.API_DOMAIN + `auth-sso/nxedu/trust-code` (query: code). */
    suspend fun getNxEduTrustCode(code: String?, loadState: MutableLiveData<State>? = null): String? =
        apiCallWithState({ service.getNxEduTrustCode(apiUrl("auth-sso/nxedu/trust-code"), code.orEmpty()) }, loadState)

    /** 使用trustCode换取登录信息 */
    suspend fun authAppLogin(
        state: String,
        clientAppId: Int,
        terminalType: Int,
        trustCode: String?,
        loadState: MutableLiveData<State>? = null
    ): LoginEntity? =
        apiCallWithState({ service.authAppLogin(state, clientAppId, terminalType, trustCode.orEmpty()) }, loadState)

    /** 登录 */
    suspend fun doLogin(entity: LoginEntity, loadState: MutableLiveData<State>? = null): LoginEntity? =
        apiCallWithState({ service.doLogin(entity) }, loadState)

    /** 获取用户详情 */
    suspend fun getUserDetail(userId: String?, loadState: MutableLiveData<State>? = null): UserEntity? =
        apiCallWithState({ service.getUserDetail(userId.orEmpty()) }, loadState)

    /** 获取用户班级信息 */
    suspend fun getUserClass(userId: String?, loadState: MutableLiveData<State>? = null): MutableList<UserClassEntity>? =
        apiCallWithState({ service.getUserClass(userId.orEmpty()) }, loadState)

    /** 获取用户所有学科 */
    suspend fun getUserSubjectList(userId: String?, loadState: MutableLiveData<State>? = null): MutableList<SubjectEntity>? =
        apiCallWithState({ service.getUserSubjectList(userId.orEmpty()) }, loadState)

    /** 获取第三方配置 */
    suspend fun getThirdConfig(loadState: MutableLiveData<State>? = null): ThirdConfigEntity? =
        apiCallWithState({ service.getThirdConfig() }, loadState)

    /** 使用eos用户id获取trustcode */
    suspend fun getTrustCode(
        eosUserId: String?,
        eosSchoolId: String?,
        domain: String?,
        loadState: MutableLiveData<State>? = null
    ): String? =
        apiCallWithState({ service.getTrustCode(eosUserId.orEmpty(), eosSchoolId.orEmpty(), domain.orEmpty()) }, loadState)

    /**
     * 系统消息列表. Returns the whole BaseResponse (with its State) for PageDataHelper, so it takes
     * no loadState.
     */
    suspend fun getMessageList(
        userId: String?,
        readState: Int?,
        currentPage: Int?,
        pageSize: Int?
    ): BaseResponse<ListEntity<MessageEntity>> =
        apiCall { service.getMessageList(userId.orEmpty(), readState, currentPage, pageSize) }

    /** 消息阅读 */
    suspend fun messageStateUpdate(messageId: String?, loadState: MutableLiveData<State>? = null): Any? =
        apiCallWithState({ service.messageStateUpdate(messageId.orEmpty()) }, loadState)

    /** 消息删除 */
    suspend fun messageDelete(messageId: String?, loadState: MutableLiveData<State>? = null): Any? =
        apiCallWithState({ service.messageDelete(messageId.orEmpty()) }, loadState)

    /** 全部消息已读 */
    suspend fun messageUpdateAll(loadState: MutableLiveData<State>? = null): Any? =
        apiCallWithState({ service.messageUpdateAll() }, loadState)

    /** 获取上传地址 */
    suspend fun getUploadUrl(loadState: MutableLiveData<State>? = null): String? =
        apiCallWithState({ service.getUploadUrl() }, loadState)

    /** 上传一个文件到 uploadUrl（from getUploadUrl）. */
    suspend fun uploadFile(
        uploadUrl: String,
        part: MultipartBody.Part,
        loadState: MutableLiveData<State>? = null
    ): MutableList<ServerUploadResultEntity>? =
        apiCallWithStateData({ service.uploadFile(uploadUrl(uploadUrl), part) }, loadState)

    /** 一次请求上传多个文件到 uploadUrl（from getUploadUrl）. */
    suspend fun uploadMutiFiles(
        uploadUrl: String,
        parts: List<MultipartBody.Part>,
        loadState: MutableLiveData<State>? = null
    ): MutableList<ServerUploadResultEntity>? =
        apiCallWithStateData({ service.uploadMutiFiles(uploadUrl(uploadUrl), parts.toMutableList()) }, loadState)

    /** `http://<domain>/` of the EOS site the user picked, else Api.API_DOMAIN, followed by path. */
    private fun siteUrl(path: String): String {
        val domain = AppConfig.eosSite?.domain?.trim()?.trimEnd('/')
        val base = when {
            domain.isNullOrEmpty() -> Api.API_DOMAIN
            domain.startsWith("http://") || domain.startsWith("https://") -> "$domain/"
            else -> "http://$domain/"
        }
        return base + path
    }

    private fun apiUrl(path: String): String = Api.API_DOMAIN + path

    /** An absolute upload URL stays as it is; a relative one is taken on Api.API_DOMAIN. */
    private fun uploadUrl(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url else apiUrl(url.trimStart('/'))
}
