/*
 * Groups a discussion's lists of discussions, genres, panels and resources, each null until
 * assigned.
 */
package com.nornevan.hdkt.entity

class DiscussContentEntity {

    var discussList: List<DiscussEntity>? = null
    var genreList: ArrayList<GenreEntity>? = null
    var panelList: List<PanelEntity>? = null
    var resourcelist: List<ResourceEntity>? = null
}
