/*
 * File-system helpers that report success as a Boolean. createOrExistsFile first makes sure the
 * parent directories exist through createOrExistsDir, and only then creates the file. deleteDir
 * walks the tree depth-first, passing files to deleteFile and subdirectories back to itself, and
 * deletes each directory only after its contents are gone.
 */
package com.common.res.utils

import java.io.File
import java.io.IOException

/**
 * @Description:文件操作相关的工具类
 */
object FileUtil {

    //是否存在
    fun exists(file: File?): Boolean {
        return file != null && file.exists()
    }

    //是否是文件
    fun isFile(file: File): Boolean {
        return exists(file) && file.isFile
    }

    //是否是目录
    fun isDirectory(file: File): Boolean {
        return exists(file) && file.isDirectory
    }

    /**
     * 新建或存在目录
     */
    fun createOrExistsDir(file: File?): Boolean {
        // An existing directory returns true and an existing plain file returns false; otherwise
        // the result comes from mkdirs, which also creates any missing parents.
        return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
    }

    //创建文件
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null)
            return false
        // A bare relative name has a null parentFile, which makes createOrExistsDir return false,
        // so the file is not created.
        if (!createOrExistsDir(file.parentFile))
            return false
        if (file.exists())
            // A directory already at this path gives false rather than being replaced.
            return file.isFile
        try {
            // An IOException is printed and then reported as false below.
            return file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }



    /**
     * 删除指定目录及其下所有文档
     * @return 删除成功返回 true，否则返回 false
     */
    fun deleteDir(filePath: String): Boolean {
        var filePath = filePath

        if (!filePath.endsWith(File.separator)) {
            filePath += File.separator
        }

        val dir = File(filePath)

        // A missing path or a plain file gives false, and nothing is deleted.
        if (!dir.exists() || !dir.isDirectory) {
            return false
        }

        var isDeleted = true

        val files = dir.listFiles()

        for (file in files!!) {
            // The loop stops at the first failure, which leaves the remaining entries and this
            // directory in place; an empty directory goes straight to dir.delete().
            if (file.isFile) {
                isDeleted = deleteFile(file.absolutePath)
                if (!isDeleted) {
                    break
                }
            } else {
                isDeleted = deleteDir(file.absolutePath)
                if (!isDeleted) {
                    break
                }
            }
        }

        // The directory itself is removed only when every child was deleted.
        return if (!isDeleted) false else dir.delete()
    }

    /**
     * 删除指定路径的文件
     * @return 删除成功返回 true，文件不存在或删除失败返回 false
     */

    fun deleteFile(filePath: String): Boolean {
        var result = false
        val file = File(filePath)
        // A missing path or a directory returns false without trying to delete anything.
        if (file.isFile && file.exists()) {
            result = file.delete()
        }
        return  result
    }
}
