package com.common.arms.base;

import com.common.arms.di.component.AppComponent;

/**
 * @Description : Provides the application's {@link AppComponent}
 */
public interface App {

    /**
     * @return the {@link AppComponent}
     */
    AppComponent getAppComponent();
}
