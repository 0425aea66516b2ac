/*
 * Holds one site record whose fields, including its creation and update times, are all nullable
 * strings.
 */
package com.common.res.entity

/**
 * Every parameter defaults to null, so the class can be built with no arguments.
 */
data class EosSiteEntity(
    var id: String? = null,
    var type: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var appId: String? = null,
    var areaId: String? = null,
    var domain: String? = null,
    var areaCode: String? = null,
    var schoolId: String? = null,
    var createrId: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null
)
