package com.common.res.utils

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import java.math.BigDecimal

/**
 * Glide 图片磁盘缓存：its size as text and clearing it.
 */
object GlideCacheUtil {

    /** Size of Glide's disk cache folder, e.g. "0.00KB", "1.25MB"; "0.00KB" when it can't be read. */
    fun getCacheSize(context: Context): String {
        return try {
            formatSize(folderSize(Glide.getPhotoCacheDir(context)))
        } catch (e: Exception) {
            e.printStackTrace()
            formatSize(0)
        }
    }

    /** Clears Glide's disk cache; Glide allows that only off the main thread, so it moves there if needed. */
    fun clearImageDiskCache(context: Context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread { Glide.get(context).clearDiskCache() }.start()
            } else {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun formatSize(size: Long): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = BigDecimal(size).divide(BigDecimal(1024))
        var unit = 0
        while (value >= BigDecimal(1024) && unit < units.size - 1) {
            value = value.divide(BigDecimal(1024))
            unit++
        }
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }
}
