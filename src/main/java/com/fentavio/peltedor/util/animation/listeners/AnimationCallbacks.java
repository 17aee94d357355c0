/*
 * Callback pair that an animation calls when it starts and when it ends.
 */
package com.fentavio.peltedor.util.animation.listeners;

public interface AnimationCallbacks {
    void onEnd();

    void onStart();
}
