/*
 * Toggles loading for a Button whose direct parent must be a LoadingButtonDecoratorLayout;
 * otherwise it throws IllegalStateException.
 */
@file:JvmName("LoadingButtonDecoratorLayoutKt")

package de.ralmetra.app.android.ui.shared.view

import android.widget.Button

fun Button.setButtonLoading(loading: Boolean) {
    val decorator = (parent as? LoadingButtonDecoratorLayout
        ?: error("Button has no loading option, wrap it with LoadingButtonLayout"))
    decorator.setLoading(loading)
}
