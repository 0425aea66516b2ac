package com.common.res.entity

import java.io.Serializable

/**
 * An event sent back from a web page (posted on "webframe_event"): its name and its arguments.
 * Serializable, so it can travel in an Intent extra (PDFActivity).
 */
data class SendEventEntity(
    var event: String? = null,
    var args: Any? = null
) : Serializable
