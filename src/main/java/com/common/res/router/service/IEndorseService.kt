/*
 * ARouter provider that opens commenting on works or exams and annotation of an
 * EndorseImageEntity; callers may leave out questionId.
 */
package com.common.res.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.common.res.entity.EndorseImageEntity

interface IEndorseService: IProvider {
    fun openCommentWork(workId: String?, releaseId: String?)
    fun openCommentExam(workId: String?, questionId: String? = null)
    fun openAnnotation(params: EndorseImageEntity?, callBack: IEndorseCallBack?)
}
