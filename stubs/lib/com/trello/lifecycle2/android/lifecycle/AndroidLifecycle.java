package com.trello.lifecycle2.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Stand-in for RxLifecycle 2's AndroidLifecycle (com.trello.rxlifecycle2:rxlifecycle-android-lifecycle),
 * which is built on the pre-AndroidX android.arch.lifecycle classes (Gradle's Jetifier would rewrite
 * it; Maven has none). Only what the app calls: a provider for an AndroidX LifecycleOwner whose
 * bindUntilEvent ends a stream when the owner reaches that event.
 */
public final class AndroidLifecycle {
    private final BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();

    private AndroidLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> events.onNext(event));
    }

    public static AndroidLifecycle createLifecycleProvider(LifecycleOwner owner) {
        return new AndroidLifecycle(owner);
    }

    public <T> ObservableTransformer<T, T> bindUntilEvent(final Lifecycle.Event event) {
        return upstream -> upstream.takeUntil(events.filter(e -> e == event));
    }
}
