package com.common.res.entity

/**
 * 用户详情（wisdom/user/detail），登录后存于 AppConfig.user。
 * Every field has a default, so Gson and the no-argument constructor both work.
 */
data class UserEntity(
    var id: String? = null,
    var username: String? = null, //登录账号，登录后由本地写入
    var name: String? = null,
    var fullName: String? = null, //真实姓名
    var avatar: String? = null, //头像
    var gender: Int? = null, //0 保密 1 男 2 女
    var termId: Int? = null, //学段 1 小学 2 初中 3 高中
    var roleList: MutableList<Role>? = null, //角色，AppConfig.roleId 取第一个
    var classDtoList: MutableList<ClassEntity>? = null, //班级，AppConfig.classId 取第一个
    var schoolInfo: SchoolInfo? = null //学校
) {
    /** 角色 */
    data class Role(
        var id: Int? = null,
        var name: String? = null
    )

    /** 学校信息 */
    data class SchoolInfo(
        var id: String? = null,
        var name: String? = null
    )
}
