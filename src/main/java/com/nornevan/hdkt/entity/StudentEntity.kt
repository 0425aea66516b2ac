/*
 * Mutable nullable strings describing one student: id, names, image and sex.
 */
package com.nornevan.hdkt.entity

class StudentEntity {
    var StudentId: String? = null
    var StudentName: String? = null
    var StudentTrueName: String? = null
    var StudentUserImage: String? = null
    var StudentSex: String? = null
}
