package com.nornevan.hdkt.vm

import com.common.arms.base.mvvm.BaseViewModel
import com.nornevan.hdkt.repository.HdktRepository

/**
 * 讨论的 ViewModel, given the shared HdktRepository by the hdkt Koin module (HdktLifecyclesImpl).
 */
class DiscussViewModel(private val repository: HdktRepository) : BaseViewModel()
