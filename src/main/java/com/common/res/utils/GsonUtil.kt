package com.common.res.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON 转换. A null or empty json gives null.
 */
object GsonUtil {
    private val gson = Gson()

    /**
     * Parses json as the class; the result type may be narrower than the class, e.g.
     * `val list: ArrayList<List<String>> = GsonUtil.fromJson(json, ArrayList::class.java)`.
     */
    fun <T> fromJson(json: String?, classOfT: Class<in T>): T = gson.fromJson(json, classOfT as Type)

    /** Parses json as the type (a TypeToken's type). */
    fun <T> fromJson(json: String?, typeOfT: Type): T = gson.fromJson(json, typeOfT)

    fun toJson(any: Any?): String = gson.toJson(any)
}
