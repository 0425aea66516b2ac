package com.common.arms.integration.cache;

/**
 * A cache of keys to values, as provided to activities and fragments.
 */
public interface Cache<K, V> {

    V get(K key);

    V put(K key, V value);
}
