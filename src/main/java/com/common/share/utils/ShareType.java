package com.common.share.utils;

/**
 * What is shared.
 */
public enum ShareType {
    LINK
}
