package com.nornevan.hdkt.entity

/**
 * 讨论的体裁: only listed in DiscussContentEntity.genreList; no field of it is read in the app.
 */
class GenreEntity
