/*
 * Runs a WorkManager job that reads a JSON string stored in MMKV under a given key, parses it into
 * a WorkSubmitEntity, sets its state to 2 and submits it through the repository. The start method
 * enqueues a one-time request whose input data carries the key, and doWork reads the same "key"
 * entry back.
 */
package org.nornevan.sheetstu.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.common.res.utils.GsonUtil
import com.tencent.mmkv.MMKV
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.nornevan.sheetstu.entity.WorkSubmitEntity
import org.nornevan.sheetstu.repository.SheetStuRepository

class SaveSheetAnswerWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    companion object {
        fun start(context: Context, key: String) {
            val data =
                Data.Builder()
                    .put("key", key)
                    .build()
            val request = OneTimeWorkRequest.Builder(SaveSheetAnswerWorker::class.java)
                .setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    private val repository: SheetStuRepository by inject()

    override suspend fun doWork(): Result {
        // The input string is used as the MMKV key to look up, not parsed as JSON itself.
        val json = inputData.getString("key")
        val value = MMKV.defaultMMKV()?.decodeString(json)
        // A null MMKV instance, missing key or empty stored value skips the submit, and the job
        // still ends as success.
        if (!value.isNullOrEmpty()) {
            val submitEntity = GsonUtil.fromJson(value, WorkSubmitEntity::class.java)
            submitEntity.state = 2
            // a failed call (no network) is tried again later
            repository.submitUserAnswer(submitEntity) ?: return Result.retry()
        }
        return Result.success()
    }
}
