/*
 * ARouter provider that groups the entry points for works and exams: analysis, answering, results,
 * Tea and Stu list variants, and a class-test group. Results come back only through two callbacks:
 * IWorkCallBack from openWorkAnswer and IWorkNameCallback from openClassTest.
 */
package com.common.res.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IWorkService : IProvider {
    fun openWorkAnalyze(
        context: Context?,
        workId: String?,
        releaseId: String?,
        viewableResolution: Boolean?,
        position: Int?
    )
    fun openWorkAnswer(
        context: Context?,
        workId: String?,
        taskId: String?,
        releaseId: String?,
        receiverId: String?,
        workName: String?,
        _callBack: IWorkCallBack?
    )
    fun openWorkResult(context: Context?, workId: String?, taskId: String?, releaseId: String?)
    /**
     * Unlike every other method here, the four class-test methods take no Context.
     */
    fun openClassTest(
        workId: String?, isCanBack: Boolean, callback: IWorkNameCallback?
    )
    fun closeClassTest()
    fun clearClassTestCache()
    fun openWorkListTea(context: Context?)
    fun openWorkListStu(context: Context?, types: String?)
    fun openExamListStu(context: Context?)
    fun openExamListTea(context: Context?)
    fun openAiWorkListTea(context: Context?)
    fun openAiWorkListStu(context: Context?)
    fun stopClassTest(workId: String?)
}
