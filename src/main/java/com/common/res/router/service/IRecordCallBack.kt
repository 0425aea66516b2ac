/*
 * Callback for IRecordService.openRecord; onSave passes back a nullable data string.
 */
package com.common.res.router.service

interface IRecordCallBack {
    fun onSave(data: String?)
}
