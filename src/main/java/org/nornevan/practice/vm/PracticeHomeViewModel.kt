/*
 * Loads the practice subjects for the current user and term in a coroutine and posts the result to
 * practiceSubjectLiveData, which the UI observes.
 */
package org.nornevan.practice.vm

import androidx.lifecycle.viewModelScope

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.base.net.StateLiveData
import com.common.res.config.AppConfig

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.nornevan.practice.entity.PracticeSubjectResultEntity
import org.nornevan.practice.repository.PracticeRepository

class PracticeHomeViewModel(private val repository: PracticeRepository) : BaseViewModel() {

    val practiceSubjectLiveData = StateLiveData<PracticeSubjectResultEntity>()

    /**
     * Returns the launched Job so a caller can cancel or await the load; a null AppConfig.userId
     * throws inside the coroutine.
     */
    fun getPracticeSubjectList(): Job {
        return viewModelScope.launch {
            val result = repository.getPracticeSubjectList(AppConfig.userId!!, AppConfig.termId)
            practiceSubjectLiveData.postValue(result)
        }
    }

}
