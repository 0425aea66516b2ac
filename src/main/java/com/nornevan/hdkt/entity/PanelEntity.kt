/*
 * Holder for a panel whose scalar fields are private and have no accessors in this class. Only
 * panelMemberRelList can be read or set from outside.
 */
package com.nornevan.hdkt.entity

class PanelEntity {

    private var createTime: String? = null
    private var createrId: String? = null
    private var delete: String? = null
    private var groupId: String? = null
    private var groupLeader: String? = null
    private var id: String? = null
    private var name: String? = null
    private var updateTime: String? = null

    var panelMemberRelList: List<PanelMemberRelEntity>? = null

}
