package org.nornevan.work.entity

/**
 * Every property has a default, so an instance can be built with no arguments and unset fields
 * read as null, 0 or false; a zero stateType then reads as unassigned. senderType and receiverType
 * hold the role codes as strings while moduleType holds them as Int. Equality and hash cover all
 * mutable fields, so changing one breaks lookups in hashed collections.
 */
data class WorkListEntity(
    var id:String?=null,//作业/练习id String	必填
    var name:String?=null,//作业/练习名称 String	必填
    var intro:String?=null,//介绍	String	必填
    var productType:Int=0,//产品类型  int	 出题时该字段不传5-备课wiki，6-布置作业，7-翻转课堂，8-随堂练，9-小班讨论10-科学实验
    var moduleType:Int=0,// int	 模块标识1-教师，2-班级，3-学生，4-学校 5-教研活动，6-班主任，7-年级
    var releaseId:String?=null,//布置人id 布置人id
    var senderId:String?=null,//发送人id String	必填
    var senderType:String?=null,//发送人类型 String	必填1-教师，2-班级，3-学生，4-学校 5-教研活动，6-班主任，7-年级
    var objectId:String?=null,//组织ID String	必填
    var receiverId:String?=null,//接收人id String	必填
    var receiverType:String?=null,//接收人类型 String	必填1-教师，2-班级，3-学生，4-学校 5-教研活动，6-班主任，7-年级
    var userId:String?=null,//创建者id  String	必填
    var state:Int=0,//  是否布置	int	必填0-未布置
    var stateType:Int=0,//  进度条class	int	必填0-未布置，1-未提交，2-部分提交，3-批改中，4-已批改
    var submitCount:Int=0,// int	必填已提交人数
    var unSubmitCount:Int=0,// int	必填不提交人数
    var submitRate:String?=null,// String	必填已完成占比，如：90.35% 110
    var useTime:Int=0,//作业用时 int	布置作业时，该字段才有
    var objectiveMark:Int=0,//  是否为客观题	int	必填0:主观题 1:客观题
    var termId:Int=0,//学期id	int	选填
    var subjectId:Int=0,//科目id	int	选填
    var createTime:String?=null,//创建时间	String	必填
    var releaseTime:String?=null,//布置时间  String	必填
    var releaseClassStatus:Boolean=false,//是否已经布置过班级（状态:未布置、已布置） boolean	必填true,已布置班级 false,未布置班级
    var releaseCount:Int=0,// int	布置班级数量 班级数量
    var readingCount:Int=0,// int	 布置班级数量
    var confirmedCount:Int=0,// int	布置班级已读数量
    var confirmState:Int=0,//老师是否已确认：1-todo,2-doing,3-done int	老师是否已确认：1-Todo,2-doing,3 done
    var updateTime:String?=null,// String	布置时间
    var objectType:Int=0,// int	布置状态（状态：布置、未布置，布置中） 组织标识
    var noMarkingCount:Int=0,// int	未批改数量
    var endTime:String?=null,//截止时间
    var teacherName:String?=null,//教师姓名
    var subjectName:String?=null,//学科名称
    var workTypeName:String?=null,//题型名称
    var className:String?=null,//班级名称
    var gainScore:Double=0.0,//得分
    var totalScore:Double=0.0,//总得分
    var correctRate:Float=0f,//正确率
    var isShowTime:Boolean=true,//当前时间前或后，展示时间或展示已过期
)
