/*
 * Declares the Activity lifecycle callbacks a delegate receives, plus a string key constant named
 * ACTIVITY_DELEGATE.
 */
package com.common.arms.base.delegate;

import android.os.Bundle;

public interface ActivityDelegate {
    String ACTIVITY_DELEGATE = "ACTIVITY_DELEGATE";

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

}
