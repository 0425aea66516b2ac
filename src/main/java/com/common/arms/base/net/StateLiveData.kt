/*
 * A MutableLiveData carrying whole BaseResponse objects, state included, typed by payload.
 */
package com.common.arms.base.net

import androidx.lifecycle.MutableLiveData

class StateLiveData<T: Any?> : MutableLiveData<BaseResponse<T>>()
