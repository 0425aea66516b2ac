/*
 * Pairs a request object of any type T with a page number; currentPage starts at 0 and is stored
 * without any bounds check.
 */
package com.fenbedor.taolun.entity;

public class PageParamEntity<T> {

    private T paramEntity;

    private int currentPage;

    public T getParamEntity() {
        return paramEntity;
    }

    public void setParamEntity(T paramEntity) {
        this.paramEntity = paramEntity;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
