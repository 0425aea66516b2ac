/*
 * Shared string keys for common message events; each value is its constant name in lowercase.
 */
package com.common.res.event

/**
 * 公共消息事件
 */
const val UPDATE_USER_INFO_EVENT = "update_user_info_event"

const val SUBMIT_WORK_SUCCESS_EVENT = "submit_work_success_event"

const val STOP_CLASS_TEST_EVENT = "stop_class_test_event"

const val WEBFRAME_EVENT = "webframe_event"
