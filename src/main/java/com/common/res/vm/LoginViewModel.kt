/*
 * Runs the login flows against CommonRepository and hands each result back as a LiveData built
 * with the liveData coroutine builder. Every builder emits only when its repository call returns
 * non-null, so a failed step leaves the LiveData with no value rather than emitting false or null.
 * The full login paths chain calls: get a login entity, auth code or token, then fetch user
 * details, and only then write the session into AppConfig. The username and password fields carry
 * credentials from an earlier login call into doLoginWithUserDetail.
 */
package com.common.res.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingDialog
import com.common.res.config.AppConfig
import com.common.res.entity.EosSiteEntity
import com.common.res.entity.LoginEntity
import com.common.res.entity.LoginLvyaEntity
import com.common.res.entity.LoginSchoolEntity
import com.common.res.repository.CommonRepository
import com.common.res.utils.CookieUtil
import com.common.res.utils.EasyAES
import com.common.res.utils.MD5Util

/**
 * 登录相关请求，结果通过 LiveData 返回
 */
class LoginViewModel(
    private val repository: CommonRepository
) : BaseViewModel() {
    /**
     * Holds the credentials from the most recent login call on this instance;
     * doLoginWithUserDetail copies them into AppConfig, so eosAreaLogin or eosLoginPwd must run
     * first or blank strings are stored.
     */
    private var username = ""
    private var password = ""
    fun getEosSiteList(areaCode: String?): LiveData<List<EosSiteEntity>> = liveData {
        showLoadingDialog("加载中")
        val request = repository.getEosSiteList(areaCode, loadState)
        request?.let {
            emit(it)
        }
    }

    /**
     * 根据经纬度获取行政区编码
     */
    fun getRegeo(longitude: Double?, latitude: Double?): LiveData<String?> = liveData {
        val map = mutableMapOf<String, String>()
        // Builds "longitude,latitude", e.g. 116.4 and 39.9 give "116.4,39.9"; a null coordinate is
        // written as the text "null".
        map["location"] = "$longitude,$latitude"
        val result = repository.getRegeo(map)
        if (result != null) {
            // Only status "1" emits; the emitted adcode can still be null when any link of the
            // regeocode chain is missing.
            if (result.status == "1") {
                val adcode = result.regeocode?.addressComponent?.adcode
                emit(adcode)
            }
        }
    }

    fun eosGetschoolByDomain(domain: String?): LiveData<LoginSchoolEntity> = liveData {
        showLoadingDialog("正在登录")
        val map = mutableMapOf<String, String?>()
        map["domain"] = domain
        val result = repository.eosGetschoolByDomain(map, loadState)
        if (result != null) {
            emit(result)
        }
    }
    fun eosAreaLogin(name: String, pwd: String, areaId: String?): LiveData<List<LoginLvyaEntity>> =
        liveData {
            this@LoginViewModel.username = name
            this@LoginViewModel.password = pwd
            val map = mutableMapOf<String, String?>()
            map["name"] = name
            map["pwd"] = pwd
            map["areaId"] = areaId
            // Emits the returned list even when it is empty; only a null result suppresses the
            // emit.
            val list = repository.eosAreaLogin(map, loadState)
            if (list != null) {
                emit(list)
            }
        }

    /**
     * eos校园版登录获取auth code
     */
    fun eosLoginPwd(
        name: String,
        pwd: String,
        type: String?,
        schoolId: String?
    ): LiveData<String?> = liveData {
        this@LoginViewModel.username = name
        this@LoginViewModel.password = pwd
        val map = mutableMapOf<String, String?>()
        map["name"] = name
        map["pwd"] = pwd
        map["type"] = type
        map["schoolId"] = schoolId
        // The password goes out as given here, whereas eosLogin sends its MD5 hash.
        val authCode = repository.eosLoginPwd(map, loadState)
        if (authCode != null) {
            emit(authCode)
        }
    }

    fun doLoginWithUserDetail(authorizationCode: String?): LiveData<Boolean> = liveData {
        // The constant arguments are passed through unchanged.
        val entity = repository.authAppLogin("101", 2, 3, authorizationCode, loadState)
        if (entity != null) {
            // These fields are written before the user-detail call, so if that call returns null
            // they hold the new ids while AppConfig.login is left as it was.
            AppConfig.userId = entity.user?.id
            AppConfig.eosUser = entity.eosUser
            AppConfig.accessToken = entity.token?.accessToken
        } else {
            return@liveData
        }
        val userDetailEntity = repository.getUserDetail(entity.user?.id, loadState)
        userDetailEntity?.let {
            // Compares the previously saved user name with the one now logging in; cookies are
            // cleared only when the user changes, e.g. saved "a" and new "b".
            if (AppConfig.userName != username) {
                CookieUtil.removeCookie()
            }
            AppConfig.login = true
            AppConfig.userName = username
            AppConfig.password = password
            it.username = username
            AppConfig.user = it
            emit(true)
        }
    }

    fun doLogin(name: String, pwd: String): LiveData<Boolean> = liveData {
        showLoadingDialog("正在登录")
        this@LoginViewModel.username = name
        this@LoginViewModel.password = pwd
        val loginEntity = LoginEntity()
        loginEntity.name = name
        // Only the request carries the EasyAES-encrypted password; AppConfig.password later
        // receives the plain value from the field.
        loginEntity.password = EasyAES.encryptString(pwd)
        val entity = repository.doLogin(loginEntity, loadState)
        if (entity != null) {
            AppConfig.userId = entity.user?.id
            AppConfig.accessToken = entity.token?.accessToken
        } else {
            return@liveData
        }
        val userDetailEntity = repository.getUserDetail(entity.user?.id, loadState)
        userDetailEntity?.let {
            AppConfig.login = true
            AppConfig.userName = username
            AppConfig.password = password
            it.username = username
            AppConfig.user = it
            emit(true)
        }
    }

    /**
     * eos校园版登录获取token
     */
    fun eosLogin(name: String, pwd: String, type: String?, schoolId: String?): LiveData<Boolean> =
        liveData {
            showLoadingDialog("正在登录")
            this@LoginViewModel.username = name
            this@LoginViewModel.password = pwd
            val map = mutableMapOf<String, String?>()
            map["name"] = username
            map["pwd"] = MD5Util.md5(pwd)
            map["type"] = type
            map["schoolId"] = schoolId
            // Two-step flow: the auth code from eosLoginPwd is exchanged for a token together with
            // the same schoolId, and a null at either step ends without emitting.
            val authCode = repository.eosLoginPwd(map, loadState)
            if (authCode != null) {
                val map2 = mutableMapOf<String, String?>()
                map2["authorizationCode"] = authCode
                map2["schoolId"] = schoolId
                val token = repository.eosLoginToken(map2, loadState)
                if (token != null) {
                    // Unlike doLogin, no user-detail fetch is made here, so AppConfig.user is not
                    // updated on this path.
                    AppConfig.login = true
                    AppConfig.eosUser = token.user
                    AppConfig.userId = token.user?.id
                    AppConfig.accessToken = token.token
                    AppConfig.userName = username
                    AppConfig.password = password
                    emit(true)
                }
            }
        }

    fun getNxEduTrustCode(code: String?): LiveData<String?> = liveData {
        showLoadingDialog("正在登录")
        // Passes the code straight to the repository and emits the result only when it is
        // non-null.
        val result = repository.getNxEduTrustCode(code, loadState)
        if (result != null) {
            emit(result)
        }
    }
}
