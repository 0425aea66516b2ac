package com.nornevan.hdkt.event

//网课上线
const val ON_LINE_EVENT = "on_line_event"

//网课下线
const val OFF_LINE_EVENT = "off_line_event"

//论坛消息
const val FORUM_RECEIVED_CONTENT_EVENT = "forum_received_content_event"

//提交成功
const val SUBMIT_SUCCESS_EVENT = "submit_success_event"

//提交失败
const val SUBMIT_FAIL_EVENT = "submit_fail_event"

//停止答题
const val STOP_SHOT_EVENT = "stop_shot_event"


//展示答案
const val SHOW_SHOT_ANSWER_EVENT = "show_shot_answer_event"

//保存截图
const val SAVE_SCREENSHOT_EVENT = "save_screenshot_event"


//关闭答题
const val CLOSE_SCREENSHOT_EVENT = "close_screenshot_event"


//跳转教学页面
const val GOTO_TEACHPAGE_EVENT = "goto_teachpage_event"

//停止抢答
const val STOP_DISCUSS_EVENT = "stop_discuss_event"

//关闭抢答
const val CLOSE_DISCUSS_EVENT = "close_discuss_event"

//关闭教学
const val TEACH_CLOSE_EVENT = "teach_close_event"
