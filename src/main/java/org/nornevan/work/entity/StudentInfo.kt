package org.nornevan.work.entity

/**
 * Every property has a default, so the JVM also gets a no-argument constructor. Fields stay
 * nullable despite those defaults, and equality covers every mutable field.
 */
data class StudentInfo
    (
    var address: String? = "",// 家庭住址
    var appId: Int? = 0,
    var avatar: String? = "",// 头像
    var birthPlaceCode: String? = "",// 出生地编码
    var birthday: String? = "",// 生日
    var birthplace: String? = "",// 出生地
    var createTime: String? = "",// 创建时间
    var createrId: Int? = 0,
    var email: String? = "",// 邮箱
    var englishName: String? = "",// 英文名
    var fullName: String? = "",// 全名
    var gender: Int? = 0,// 性别
    var height: String? = "",// 身高
    var id: Long? = 0,
    var localPlaceCode: String? = "",// 户籍地编码
    var mobilePhone: String? = "",// 手机号码
    var name: String? = "",// 名字
    var nation: Int? = 0,// 民族
    var nativePlace: String? = "",// 籍贯
    var nickname: String? = "",// 昵称
    var roleId: Int? = 0,
    var schoolId: Int? = 0,// 学校编码
    var state: Int? = 0,// 状态
    var testNumber: String? = "",// 测试编号
    var type: Int? = 0,
    var userId: Long? = 0L,
    var weight: String? = "" // 体重
)
