package com.nornevan.hdkt.entity

/**
 * 激活卡信息, the reply of HdktServiceApi.getActiveCard / getActiveCardMore; nothing in the app
 * reads a field of it.
 */
class ActiveCardEntity
