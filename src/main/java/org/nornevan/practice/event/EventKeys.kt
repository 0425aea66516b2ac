/*
 * Shared string keys naming app events, such as a successful practice answer submission.
 */
package org.nornevan.practice.event

const val SAVE_USER_NAVIGATION_HISTORY = "save_user_navigation_history"

/**提交答案成功*/
const val SUBMIT_PRACTICE_SUCCESS_EVENT = "submit_practice_success_event"
