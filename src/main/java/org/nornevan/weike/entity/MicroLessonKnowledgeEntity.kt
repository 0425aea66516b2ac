/*
 * Forms a tree: childNode nests this same type, so code walking it must recurse and handle null
 * children.
 */
package org.nornevan.weike.entity

data class MicroLessonKnowledgeEntity(
    var nodeBaseDto: NodeBaseDtoModel?,
    var childNode: List<MicroLessonKnowledgeEntity>?,
    var microLectureNum: Int?
)
