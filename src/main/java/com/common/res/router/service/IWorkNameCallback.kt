/*
 * Callback for IWorkService.openClassTest; getWorkName passes back a nullable work name.
 */
package com.common.res.router.service

interface IWorkNameCallback {
    fun getWorkName(workName: String?)
}
