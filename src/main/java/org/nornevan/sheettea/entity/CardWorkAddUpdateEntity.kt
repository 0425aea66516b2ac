/*
 * Mutable form sent when saving or publishing a card paper; every field is nullable, and subjectId
 * starts at "0" while type and moduleType start at 0.
 */
package org.nornevan.sheettea.entity

/**
 *Func 保存/发布卡片试卷表单
 */
class CardWorkAddUpdateEntity {
    var termId: String? = null //学期id
    var subjectId: String? = "0" //学科id
    var userId: String? = null
    var name: String? = null //试卷名称
    var type: Int? = 0
    var navigationCode: String? = null
    var workId: String? = null
    var workEnclosure: List<WorkEnclosureEntity>? = null
    var largeQuestionList: List<LargeQuestionEntity>? = null
    var moduleType: Int? = 0  //试卷类型
}
