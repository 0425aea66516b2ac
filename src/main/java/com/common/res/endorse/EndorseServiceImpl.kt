package com.common.res.endorse

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.arms.integration.AppManager
import com.common.res.R
import com.common.res.entity.EndorseImageEntity
import com.common.res.router.RouterHub
import com.common.res.router.service.IEndorseCallBack
import com.common.res.router.service.IEndorseService
import com.common.res.utils.showShort

/**
 * 批注服务 (ARouter provider): image annotation opens AnnotationActivity. Marking a homework or an
 * exam (teachers' lists) has no screen in this app: it says so.
 */
@Route(path = RouterHub.ENDORSE_SERVICE)
class EndorseServiceImpl : IEndorseService {
    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun openAnnotation(params: EndorseImageEntity?, callBack: IEndorseCallBack?) {
        val from = AppManager.getAppManager().topActivity ?: context ?: return
        AnnotationActivity.start(from, params, callBack)
    }

    override fun openCommentWork(workId: String?, releaseId: String?) {
        showShort(R.string.res_endorse_unsupported)
    }

    override fun openCommentExam(workId: String?, questionId: String?) {
        showShort(R.string.res_endorse_unsupported)
    }
}
