package com.common.res.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 基于 LiveData 的事件总线：one channel per key. An observer gets every event posted after it
 * started observing (not the one before), in order, on the main thread, also while its owner is in
 * the background, until the owner is destroyed.
 */
private object EventBus {
    private val channels = HashMap<String, Channel>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The value with a serial number, so an observer can skip what was posted before it came. */
    class Event(val serial: Long, val value: Any?)

    class Channel : MutableLiveData<Event>() {
        var serial = 0L
    }

    fun channel(key: String): Channel = synchronized(channels) {
        channels.getOrPut(key) { Channel() }
    }

    fun post(key: String, value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val channel = channel(key)
            channel.serial++
            channel.value = Event(channel.serial, value)
        } else {
            // setValue on the main thread for each post; postValue would drop all but the last.
            mainHandler.post { post(key, value) }
        }
    }
}

/**
 * 发送事件，from any thread. No value posts the key itself (observers of a plain signal take
 * a non-null Any or String), one value posts that value, several post them as an Array.
 */
fun eventBusPost(key: String, vararg values: Any?) {
    val value: Any? = when (values.size) {
        0 -> key
        1 -> values[0]
        else -> arrayOf(*values)
    }
    EventBus.post(key, value)
}

/**
 * 监听事件，值的类型由调用处给出：`eventBusObserve<String>(key, owner) { ... }`.
 * Call it on the main thread. A value of another type than T is dropped with a log line, except
 * that an observer of Unit (one that ignores the value) still runs.
 */
fun <T> eventBusObserve(key: String, owner: LifecycleOwner, observer: Observer<T>) {
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val channel = EventBus.channel(key)
    val since = channel.serial
    val forward = Observer<EventBus.Event> { event ->
        if (event != null && event.serial > since) {
            try {
                @Suppress("UNCHECKED_CAST")
                observer.onChanged(event.value as T)
            } catch (e: ClassCastException) {
                try {
                    // an observer of Unit ignores the value: it runs all the same
                    @Suppress("UNCHECKED_CAST")
                    observer.onChanged(Unit as T)
                } catch (e2: ClassCastException) {
                    Log.w("EventBus", "event \"$key\" not delivered: value ${event.value} of another type", e)
                }
            }
        }
    }
    channel.observeForever(forward)
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                channel.removeObserver(forward)
                source.lifecycle.removeObserver(this)
            }
        }
    })
}

/**
 * 监听事件，值为 Any?：`eventBusObserve(key, owner) { it as SomeEntity }`.
 */
@JvmName("eventBusObserveAny")
fun eventBusObserve(key: String, owner: LifecycleOwner, observer: Observer<Any?>) {
    eventBusObserve<Any?>(key, owner, observer)
}

/**
 * 监听事件 from Java with a lambda that ends in `return null;` (a Kotlin `(T) -> Unit`); the same
 * as the Observer form. Kotlin callers use the forms above.
 */
@JvmName("eventBusObserve")
fun <T> eventBusObserveFn(key: String, owner: LifecycleOwner, observer: (T) -> Unit) {
    eventBusObserve<T>(key, owner, Observer { observer(it) })
}
