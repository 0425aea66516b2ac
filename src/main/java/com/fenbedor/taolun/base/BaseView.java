/*
 * Marker interface; only implementing activities and fragments get their presenter linked.
 */
package com.fenbedor.taolun.base;

public interface BaseView {}
