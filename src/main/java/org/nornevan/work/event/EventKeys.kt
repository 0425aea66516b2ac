/*
 * Event key string posted when video study records are updated.
 */
package org.nornevan.work.event

const val WORK_VIDEO_UPDATE_STUDY_RECORD = "work_video_update_study_record"
