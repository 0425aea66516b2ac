/*
 * Callback for IWorkService.openWorkAnswer, which receives a nullable submit result string.
 */
package com.common.res.router.service

interface IWorkCallBack {
    fun onSubmit(result: String?)
}
