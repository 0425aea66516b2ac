/*
 * Holds save_file and save_path as nullable strings, both null by default.
 */
package org.nornevan.work.entity

data class UploadResultEntity(
    var save_file: String? = null,
    var save_path: String? = null
)
