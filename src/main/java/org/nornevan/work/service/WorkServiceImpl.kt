/*
 * Other modules use this service to open this module's work and exam screens and to run the
 * class-test flow. Most methods start an activity directly, passing the caller's context and fixed
 * arguments. openWorkAnswer first stores the caller's callback in a static field. openClassTest
 * looks up the task and release ids, loads the work detail, and then opens either the answer
 * screen or the result screen. stopClassTest, closeClassTest and clearClassTestCache end that flow
 * by posting an event, finishing activities and deleting MMKV keys.
 */
package org.nornevan.work.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.res.router.RouterHub
import com.common.arms.integration.AppManager
import com.common.res.config.AppConfig
import com.common.res.router.service.IWorkCallBack
import com.common.res.router.service.IWorkNameCallback
import com.common.res.router.service.IWorkService
import com.common.res.utils.eventBusPost
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.nornevan.work.entity.WorkDetailParamEntity
import org.nornevan.work.repository.WorkRepository
import org.nornevan.work.ui.activity.AiWorkListTeaActivity
import org.nornevan.work.ui.activity.WorkAnalyzeActivity
import org.nornevan.work.ui.activity.WorkAnswerActivity
import org.nornevan.work.ui.activity.WorkListStuActivity
import org.nornevan.work.ui.activity.WorkListTeaActivity
import org.nornevan.work.ui.activity.WorkResultActivity
import org.nornevan.work.ui.activity.WorkTextActivity

/**
 * Registers this implementation under the RouterHub.WORK_SERVICE path so it can be looked up as
 * IWorkService.
 */
@Route(path = RouterHub.WORK_SERVICE)
class WorkServiceImpl : IWorkService {

  companion object {
    @JvmStatic
    var callBack:IWorkCallBack? = null
  }

  private var context: Context? = null

  override fun init(context: Context) {
    this.context = context
  }

  override fun openWorkListStu(context: Context?, types: String?) {
    WorkListStuActivity.start(context, 10, types)
  }

  override fun openWorkListTea(context: Context?) {
    WorkListTeaActivity.start(context, 10)
  }

  override fun openAiWorkListStu(context: Context?) {
    WorkListStuActivity.start(context, 25, "6")
  }

  override fun openAiWorkListTea(context: Context?) {
    AiWorkListTeaActivity.start(context)
  }

  override fun openExamListStu(context: Context?) {
    WorkListStuActivity.start(context, 7, "")
  }

  override fun openExamListTea(context: Context?) {
    WorkListTeaActivity.start(context, 7)
  }

  /**
   * @param context     上下文
   * @param workId      作业id
   * @param taskId      任务id
   * @param releaseId   发布id
   * @param receiverId  接受人id
   * @param workName    作业名称
   * @param _callBack   作业回调
   */
  override fun openWorkAnswer(context: Context?, workId: String?, taskId: String?, releaseId: String?, receiverId: String?, workName: String?, _callBack: IWorkCallBack?) {
    // Stored before the activity starts, replacing any callback from an earlier call.
    callBack = _callBack
    WorkAnswerActivity.start(context, workId, taskId, releaseId, receiverId, workName)
  }

  override fun openWorkResult(context: Context?, workId: String?, taskId: String?, releaseId: String?) {
    WorkResultActivity.start(context, workId, taskId, releaseId)
  }

  override fun openWorkAnalyze(context: Context?, workId: String?, releaseId: String?, viewableResolution: Boolean?, position: Int?) {
    WorkAnalyzeActivity.start(context, workId, releaseId, viewableResolution, false, position)
  }

  /**
   * runBlocking holds the calling thread until both repository lookups have finished.
   */
  override fun openClassTest(workId: String?, isCanBack: Boolean, callback: IWorkNameCallback?) {
    //查询任务id,发布id.
    runBlocking {
      val userId = AppConfig.userId
      val repository = WorkRepository()
      val awaitGetWorkDetailStcs = repository.getReleaseidTaskid(userId, workId)
      // When the id lookup returns null, no screen opens and the callback is never called.
      if (awaitGetWorkDetailStcs != null) {
        //获取作业详情。
        val workDetailParamEntity = WorkDetailParamEntity(
          userId = AppConfig.userId,
          workId = workId,
          taskId = awaitGetWorkDetailStcs.taskId
        )
        val awaitGetWorkDetail =
          repository.getWorkDetailStcs(workDetailParamEntity)
        // The screen starts from whatever activity AppManager reports as current, not from a
        // passed context. If there is no detail or no current activity, nothing opens and no name
        // is reported.
        val currentActivity = AppManager.getAppManager().currentActivity
        if(awaitGetWorkDetail != null && currentActivity != null){
          // A state below 3 opens the answer screen; any other state opens the result screen. For
          // example, state 2 opens WorkAnswerActivity and state 3 opens WorkResultActivity. Both
          // are started with isClassTest set and with the caller's isCanBack.
          if(awaitGetWorkDetail.state!! < 3){
            WorkAnswerActivity.start(
              context = currentActivity,
              workId = workId,
              taskId = awaitGetWorkDetailStcs.taskId,
              releaseId = awaitGetWorkDetailStcs.releaseId,
              receiverId = "0",
              workName = awaitGetWorkDetail.name,
              isClassTest = true,
              isCanBack = isCanBack
            )
          }else{
            WorkResultActivity.start(
              context = currentActivity,
              workId = workId,
              taskId = awaitGetWorkDetailStcs.taskId,
              releaseId = awaitGetWorkDetailStcs.releaseId,
              isClassTest = true,
              isCanBack = isCanBack
            )
          }
          // The work name is reported only after one of the two screens has been started.
          callback?.getWorkName(awaitGetWorkDetail.name)
        }
      }
    }
  }

  override fun stopClassTest(workId: String?) {
    // Posts the work id as the payload under the "stop_class_test_event" key, for any event bus
    // subscribers.
    eventBusPost("stop_class_test_event", workId)
  }

  override fun closeClassTest() {
    // Asks AppManager to finish each of these four activity classes, whichever of them are open.
    AppManager.getAppManager().killActivity(WorkAnalyzeActivity::class.java)
    AppManager.getAppManager().killActivity(WorkResultActivity::class.java)
    AppManager.getAppManager().killActivity(WorkTextActivity::class.java)
    AppManager.getAppManager().killActivity(WorkAnswerActivity::class.java)
  }

  override fun clearClassTestCache() {
    // Collects the keys in the default MMKV store that end with "_test". For example, "w1_test"
    // matches and "test_w1" does not. If allKeys returns null, the list is null.
    val list = MMKV.defaultMMKV().allKeys()?.filter { it.endsWith("_test") }
    // A null or empty list skips the removal call.
    if(!list.isNullOrEmpty()){
      MMKV.defaultMMKV().removeValuesForKeys(list.toTypedArray())
    }
  }
}
