/*
 * Submits a saved answer in the background: start() enqueues a one-time WorkManager job that
 * carries an MMKV key, and doWork() later reads the JSON stored under that key, parses it into a
 * WorkSubmitEntity, sets its state to 2 and sends it through the repository.
 */
package org.nornevan.work.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.common.res.utils.GsonUtil
import com.tencent.mmkv.MMKV

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.nornevan.work.entity.WorkSubmitEntity
import org.nornevan.work.repository.WorkRepository

class SaveWorkAnswerWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        fun start(context: Context, key: String) {
            val request = OneTimeWorkRequest.Builder(SaveWorkAnswerWorker::class.java)
                .setInputData(workDataOf("key" to key))
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    /**
     * Resolved lazily from Koin on first use in doWork().
     */
    private val repository: WorkRepository by inject<WorkRepository>()

    override suspend fun doWork(): Result {
        val key = inputData.getString("key")
        val json = MMKV.defaultMMKV()?.decodeString(key)
        // A missing key or an empty string skips submission but still reports success, so
        // WorkManager does not retry the job.
        if (json?.isNotEmpty() == true) {
            val param =
                GsonUtil.fromJson<WorkSubmitEntity>(json, WorkSubmitEntity::class.java)
            param.apply {
                state = 2
            }
            repository.submitUserAnswer(param)
        }
        return Result.success()
    }
}
