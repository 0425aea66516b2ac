/*
 * Plain mutable holder for one attachment's name, path, suffix, two type codes and order number.
 */
package org.nornevan.sheettea.entity

/**
 * 每道题目附件实体类
 */
class WorkEnclosureEntity {
    var name: String? = null
    var path: String? = null
    var suffix: String? = null
    var fileType: Int?= 0
    var extendType: Int?= 0
    var orderNumber: Int?= 0
}
