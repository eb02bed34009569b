/*
 * Single callback run once an expand or shrink animation finishes.
 */
package com.common.util;

/**
 * Told by ExpandUtils when an expand or shrink animation has ended.
 */
public interface AnimFinishCallBack {
    void onEnd();
}
