package com.common.arms.base.delegate;

import android.os.Bundle;

import com.common.arms.integration.cache.Cache;

public interface IActivity {

    /**
     * @return whether this Activity uses Fragments
     */
    boolean useFragment();

    /**
     * @param savedInstanceState saved state, if the Activity is being recreated
     */
    void initData(Bundle savedInstanceState);

    /**
     * Returns a cache of string keys to arbitrary values held for this activity.
     */
    Cache<String, Object> provideCache();
}
