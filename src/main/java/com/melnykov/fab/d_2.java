package com.melnykov.fab;

import android.animation.Animator;

/**
 * A view that moves along with the floating button: a(true) gives the animator for when the
 * button hides, a(false) for when it shows again.
 */
public interface d_2 {
    Animator a(boolean hidden);
}
