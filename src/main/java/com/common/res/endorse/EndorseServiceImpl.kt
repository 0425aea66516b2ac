/*
 * ARouter service that opens the annotation and marking screens from the top activity, or from the
 * context given to init when there is no top activity. openAnnotation forwards to
 * AnnotationActivity.start. Both marking calls build a query string and open the marking page URL
 * through the web frame service, titled 批改.
 */
package com.common.res.endorse

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.arms.integration.AppManager
import com.common.res.entity.EndorseImageEntity
import com.common.res.router.RouterHub
import com.common.res.router.service.IEndorseCallBack
import com.common.res.router.service.IEndorseService
import com.common.res.router.service.IWebFrameService
import org.nornevan.work.constant.WorkConstant

/**
 * 批注服务 (ARouter provider): image annotation opens AnnotationActivity; marking a homework (the
 * teachers' lists) or one question of it opens the H5 marking page (WorkConstant.TEACHER_WORK_MARK)
 * in the web frame.
 */
@Route(path = RouterHub.ENDORSE_SERVICE)
class EndorseServiceImpl : IEndorseService {
    /**
     * Kept from init as the fallback launch context. It is null until init runs.
     */
    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun openAnnotation(params: EndorseImageEntity?, callBack: IEndorseCallBack?) {
        // With neither an activity nor a context, the call does nothing and the callback is never
        // told.
        val from = AppManager.getAppManager().topActivity ?: context ?: return
        AnnotationActivity.start(from, params, callBack)
    }

    override fun openCommentWork(workId: String?, releaseId: String?) {
        // Null ids appear as the text "null" in the query, e.g. ?workId=null&releaseId=7.
        openMarking("?workId=$workId&releaseId=$releaseId")
    }

    override fun openCommentExam(workId: String?, questionId: String?) {
        // A null questionId becomes an empty value here, e.g. ?workId=5&questionId=.
        openMarking("?workId=$workId&questionId=${questionId ?: ""}")
    }

    private fun openMarking(query: String) {
        val from = AppManager.getAppManager().topActivity ?: context ?: return
        // If no web frame service is registered, navigation returns null and nothing opens.
        ARouter.getInstance().navigation(IWebFrameService::class.java)?.start(from, WorkConstant.TEACHER_WORK_MARK + query, "批改")
    }
}
