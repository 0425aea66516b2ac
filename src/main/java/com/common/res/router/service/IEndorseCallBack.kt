/*
 * Reports an annotation result: onSave with data, or onCancel.
 */
package com.common.res.router.service

interface IEndorseCallBack {
    fun onSave(data: String?)

    fun onCancel()
}
