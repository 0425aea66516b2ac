package com.common.res.entity

/**
 * EOS 学校信息（按学校域名查询）。A school with both areaDomain and path logs in through the area
 * login; any other school through the password login with its id.
 */
data class LoginSchoolEntity(
    var id: String? = null, //学校ID
    var name: String? = null,
    var areaid: String? = null, //行政区划id
    var areaDomain: String? = null, //区域平台域名
    var path: String? = null //区域平台登录路径
)
