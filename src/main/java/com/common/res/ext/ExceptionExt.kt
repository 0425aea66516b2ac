/*
 * Renders a throwable's full printed stack trace, including causes, into a String.
 */
package com.common.res.ext

import java.io.PrintWriter
import java.io.StringWriter

val Throwable.stackTraceText: String
    get() {
        val stringWriter = StringWriter()
        printStackTrace(PrintWriter(stringWriter))
        return stringWriter.toString()
    }
