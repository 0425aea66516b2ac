package org.nornevan.weike.entity

//微课收藏实体类
data class CollectEntity(
    var recommendTypeId: Long?,
    var resid: Long?,
    var dirid: Long?,
    var tfcode: String?,
    var fromflag: String?
)
