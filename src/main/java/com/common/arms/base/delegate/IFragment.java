/*
 * Declares a Fragment's data-initialisation hook and a provider for a cache of objects keyed by
 * string.
 */
package com.common.arms.base.delegate;

import android.os.Bundle;

import com.common.arms.integration.cache.Cache;

public interface IFragment {

    /**
     * @param savedInstanceState 有销毁重建的行为才有值
     */
    void initData(Bundle savedInstanceState);

    Cache<String, Object> provideCache();
}
