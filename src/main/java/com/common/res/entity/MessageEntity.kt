package com.common.res.entity

import com.common.res.utils.GsonUtil
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class MessageEntity {
    var id: String? = null
    var sendId = 0L
    var receiveId = 0L
    var sourceId: String? = null
    var sourceType = 0
    var content: String? = null
    var readState = 0
    var appId = 0
    var moduleType = 0
    var subModuleType = 0
    var createTime: String? = null
    var updateTime: String? = null

    /**
     * Each getter parses content again on every call, so keep the result if it is read often.
     */
    fun getTemplate(): String {
        val element = GsonUtil.fromJson(content, JsonObject::class.java).get("template")
        // A primitive value is returned as its plain string; any other element gives its JSON text
        // with every quote stripped. A missing key yields an empty string; a JSON null yields the text null.
        return if (element is JsonPrimitive) element.asString else element?.toString()?.replace("\"", "") ?: ""
    }

    fun getSenderName(): String {
        val element = GsonUtil.fromJson(content, JsonObject::class.java).get("senderName")
        return if (element is JsonPrimitive) element.asString else element?.toString()?.replace("\"", "") ?: ""
    }

    fun getDescribe(): String {
        val element = GsonUtil.fromJson(content, JsonObject::class.java).get("describe")
        return if (element is JsonPrimitive) element.asString else element?.toString()?.replace("\"", "") ?: ""
    }

    fun getEndTime(): String {
        val element = GsonUtil.fromJson(content, JsonObject::class.java).get("endTime")
        return if (element is JsonPrimitive) element.asString else element?.toString()?.replace("\"", "") ?: ""

    }

    fun getSenderRoleId(): String {
        val element = GsonUtil.fromJson(content, JsonObject::class.java).get("senderRoleId")
        // A missing senderRoleId yields -1 instead of an empty string.
        return if (element is JsonPrimitive) element.asString else element?.toString()?.replace("\"", "") ?: "-1"
    }


    companion object {
        const val ADD_FRIEND_APPL = 1
        const val AGREE_ADD_FRIEND_APPL = 2
        const val REFUSE_ADD_FRIEND_APPL = 3

        /**
         * Values repeat across groups (3, 8, 11, 12), so read a number only against the field it
         * came from.
         */
        const val RESOURCE = 1
        const val MATCHINGEXERCISES = 2//配套练习
        const val SMALLEXERCISES = 1
        const val ASSINGNMENTSHEET = 3 // 作业现场
        const val DISCUSSION = 3 //讨论
        const val SELFWRONG = 4// 易错题
        const val PREPARE = 5 // 教案备课
        const val INSTRUCT = 6 // 课堂导学
        const val FLICKER_EVALUATION = 7
        const val WORLDSPLIT = 8
        const val ADDRESS_BOOK = 8//通讯录
        const val CLASS_MANAGE = 9//班级管理
        const val WORK = 10


        const val TOPIC_SELECTION_PAPER = 6 // 选题卷
        const val ZK_SPECIALTOPIC = 11//中考专题
        const val GK_SPECIALTOPIC = 12//高考专题
        const val VIRTUAL_CLASSROOM = 12 //虚拟教室
        const val READIND_ACTIVITY = 13//读书活动
        const val LEARNING_ANALYSIS = 15 // 学情分析
        const val VIRTUAL_TEACHING_RESEARCH = 14 //虚拟教研
        const val EXCELLENT_PAPER = 16 // 优秀试卷
        const val SMALL_EXERCISES = 17 //微练习
        const val HELP_ME_LEARN = 18//帮我学
        const val CLASS_TEST = 19 //班级测试
        const val ONLINEEXAM = 34

        const val WRONG_BOOK = 11 //错题本
        // 讨论 写作 投票
        const val TAOLUN_THEME_DISCUSS = 1 //主题讨论
        const val TAOLUN_WRITING = 2 // 写作
        const val TAOLUN_GROUP_DISCUSS = 3 //小组讨论或者班级讨论
        const val TAOLUN_COMMON_VOTE = 4 //主题投票、投票发布 或者 班级投票
        const val TAOLUN_NEW_VOTE = 5 //新 班级投票
    }
}
