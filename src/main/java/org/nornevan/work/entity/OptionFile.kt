package org.nornevan.work.entity

/**
 * All fields have defaults, so it builds with no arguments; only id starts null.
 */
data class OptionFile(
    // 文件id
    var id: String? = null,
    // 文件名称
    var name: String? = "",
    // 文件路径
    var path: String? = "",
    // 相对路径
    var relativePath: String? = "",
    // 文件大小
    var size: Int? = 0,
    // 文件后缀
    var suffix: String? = "",
    // 文件类型编码
    var typeCode: String? = "",
    // 文件类型名称
    var typeName: String? = ""
)
