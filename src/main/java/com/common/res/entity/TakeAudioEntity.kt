package com.common.res.entity

import java.io.Serializable

/**
 * 录音参数, as sent by a web page. The recorder popup takes no settings from it yet.
 */
class TakeAudioEntity : Serializable
