/*
 * Base view model that exposes a lazily created LiveData carrying loading state.
 */
package com.common.arms.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.common.arms.base.state.State

open class BaseViewModel : ViewModel() {
    val loadState by lazy { MutableLiveData<State>() }
}
