package com.common.res.config

import cn.vove7.smartkey.AConfig
import cn.vove7.smartkey.annotation.Config
import cn.vove7.smartkey.smartKey
import com.common.res.entity.EosSiteEntity
import com.common.res.entity.EosUserEntity
import com.common.res.entity.UserEntity
import com.common.res.smartkey.MmkvSettingsImpl

/**
 * Every delegated property below is stored through MmkvSettingsImpl, so each assignment writes to
 * storage and each read loads the stored value; the smartKey(false) entries read false until first
 * set.
 */
@Config(implCls = MmkvSettingsImpl::class)
object AppConfig : AConfig() {
    var login by smartKey(false)
    var guide by smartKey(false)

    /** 用户信息*/
    var user by smartKey<UserEntity?>()

    /** 用户信息*/
    var eosUser by smartKey<EosUserEntity?>()

    var userId by smartKey<String?>()

    var userName by smartKey<String?>()
    var password by smartKey<String?>()

    /** 登录令牌*/
    var accessToken by smartKey<String?>()

    /** 文件服务器地址 */
    var fileServerUrl by smartKey<String?>()

    /** 授课机IP */
    var teacherIp by smartKey<String?>()

    /** 当前学期 */
    val termId: Int?
        get() = user?.termId

    /** 当前权限 */
    val roleId: Int?
        get() = user?.roleList?.get(0)?.id

    /** 当前班级 */
    val classId: Long?
        get() = user?.classDtoList?.get(0)?.id

    /**
     * Like termId, roleId and classId, this is derived from the stored user on every read, so it
     * becomes null as soon as clearUserData sets user to null.
     */
    val schoolId: String?
        get() = user?.schoolInfo?.id

    var eosSite by smartKey<EosSiteEntity>()

    var type by smartKey<String>()

    /**是否是开发环境*/
    var isDebug by smartKey(false)

    /**是否保存密码*/
    var isSavePwd by smartKey(false)

    //清除用户数据
    fun clearUserData() {
        // Resets only the session fields; userName, password, isSavePwd, guide and the other keys
        // keep their stored values.
        login = false
        user = null
        eosUser = null
        userId = null
        accessToken = null
    }
}
