package com.common.res.entity

/**
 * 用户实体类。
 */
data class EosUserEntity (
    var id : String? = null, //主键
    var schoolid : String? = null, //学校ID
    var areaid : String? = null, //行政区划id
    var nickname : String? = null, //昵称
    var pinyin : String? = null, //拼音
    var idPhoto : String? = null, //用户证件照片
    var name : String? = null, //名称
    var phone : String? = null, //手机号
    var email : String? = null, //邮箱
    var wxid : String? = null, //微信号id
    var dingid : String? = null, //钉钉
    var sex : String? = null, //用户性别
    var roles : String? = null, //角色
    var orgs : String? = null, //所属组织机构
    var type : String? = null, //用户类型
    var pic : String? = null, //用户头像
    var flg : String? = null, //注册类型
    var ctime : String? = null, //创建时间
    var mtime : String? = null, //修改时间
    var islock : Boolean? = false, //是否锁定
    var idcard : String? = null, //身份证号
    var defaultRole : String? = null, //默认角色编码
    var timecardNum : String? = null //打卡编码
)
