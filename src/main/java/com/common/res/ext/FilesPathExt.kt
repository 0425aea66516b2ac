package com.common.res.ext

import android.content.Context

/**
 * [filesPath] under the names callers use: `context.getFilesPath()` and `getFilesPath(context)`.
 */
fun Context.getFilesPath(): String? = filesPath

@JvmName("getFilesPathOf")
fun getFilesPath(context: Context): String? = context.filesPath
