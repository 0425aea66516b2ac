package com.nornevan.hdkt.entity

/**
 * 小组成员: which panel (group) a user belongs to.
 */
class PanelMemberRelEntity {
    var userId: String? = null
    var panelId: String? = null
}
