/*
 * Fetches one exercise's result as an observable liveData and shows the loading state before the
 * request.
 */
package org.nornevan.practice.vm

import androidx.lifecycle.liveData

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingState
import com.common.res.config.AppConfig

import org.nornevan.practice.entity.PracticeResultEntity
import org.nornevan.practice.repository.PracticeRepository

class PracticeResultViewModel(private val repository: PracticeRepository) : BaseViewModel() {

    fun getPracticeResult(exerciseId:String) = liveData<PracticeResultEntity> {
        showLoadingState(loadState)
        val entity = repository.getPracticeResult(AppConfig.userId!!,exerciseId,loadState)
        // A null entity emits nothing, so observers get no value for that call.
        entity?.let {
            emit(it)
        }
    }

}
