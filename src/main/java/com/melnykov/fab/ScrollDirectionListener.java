/*
 * Two argument-free callbacks, one for each vertical scroll direction.
 */
package com.melnykov.fab;

public interface ScrollDirectionListener {
    void onScrollDown();

    void onScrollUp();
}
