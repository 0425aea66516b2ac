/*
 * Defines three constant string keys, each value being the lowercase form of its constant's name.
 */
package org.nornevan.weike.event

const val VIDEO_COLLEC_TEVENT = "video_collec_tevent"

const val VIDEO_CLICK_EVENT = "video_click_event"

const val VIDEO_REFRESH_EVENT = "video_refresh_event"
