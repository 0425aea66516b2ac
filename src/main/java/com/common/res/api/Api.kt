/*
 * Holds the base URLs the app talks to. initDomain fills them from the application's manifest
 * meta-data, or from built-in debug or release hosts when the manifest gives no API_DOMAIN.
 */
package com.common.res.api

import android.content.Context
import android.content.pm.PackageManager
import com.common.res.config.AppConfig

object Api {

    var H5_DOMAIN = ""
    var API_DOMAIN = ""

    var EOS_DOMAIN = ""
    var AREA_DOMAIN = ""
    var FILE_DOMAIN = ""

    fun initDomain(context: Context) {
        //从manifest中去取各环境下的域名配置
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        API_DOMAIN = info.metaData.getString("API_DOMAIN") ?: ""
        // A missing or empty manifest value selects the built-in set of all five domains, chosen
        // by AppConfig.isDebug.
        if (API_DOMAIN.isEmpty()) {
            if (AppConfig.isDebug) {
                H5_DOMAIN = "http://h5-test.backend.example/"
                API_DOMAIN = "http://h5-test.backend.example/api/"
                EOS_DOMAIN = "http://eos-test.backend.example/"
                AREA_DOMAIN = "http://area-test.backend.example/"
                FILE_DOMAIN = "https://file-test.backend.example/"
            } else {
                H5_DOMAIN = "http://h5.backend.example/"
                API_DOMAIN = "http://h5.backend.example/api/"
                EOS_DOMAIN = "http://eos.backend.example/"
                AREA_DOMAIN = "http://area.backend.example/"
                FILE_DOMAIN = "https://file.backend.example/"
            }
        } else {
            // When the manifest gives API_DOMAIN, only H5_DOMAIN is also read, and the other three
            // domains keep their current values.
            H5_DOMAIN = info.metaData.getString("H5_DOMAIN") ?: ""
        }
    }

}
