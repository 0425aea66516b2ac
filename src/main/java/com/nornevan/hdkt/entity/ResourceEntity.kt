package com.nornevan.hdkt.entity

/**
 * 讨论附带的资源 (forum.json resourcelist). isIsdwj is "-1" for a resource that is not a multi-file
 * one (read as isIsdwj() from Java).
 */
class ResourceEntity {
    var id: String? = null
    var path: String? = null
    var isIsdwj: String? = null
}
