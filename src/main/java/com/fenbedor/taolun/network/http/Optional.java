package com.fenbedor.taolun.network.http;

/**
 * Carries a reply's data through RxJava, which refuses null items: the data may be null.
 */
public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public T getIncludeNull() {
        return value;
    }
}
