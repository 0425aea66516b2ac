/*
 * Declares the Fragment lifecycle callbacks a delegate receives, from attach through view
 * creation, state saving and view teardown to detach. Also declares isAdded to query the
 * attachment state, and a string key constant named FRAGMENT_DELEGATE.
 */
package com.common.arms.base.delegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface FragmentDelegate {

    String FRAGMENT_DELEGATE = "FRAGMENT_DELEGATE";

    void onAttach(Context context);

    void onCreate(Bundle savedInstanceState);

    void onCreateView(View view, Bundle savedInstanceState);

    void onActivityCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroyView();

    void onDestroy();

    void onDetach();

    boolean isAdded();
}
