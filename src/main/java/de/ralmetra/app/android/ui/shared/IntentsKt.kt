/*
 * Builds an explicit Intent for a class, optionally overwriting all its flags with one
 * IntentFlag's value.
 */
@file:JvmName("IntentsKt")

package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.content.Intent

fun Context.createIntent(
    cls: Class<*>,
    flag: IntentFlag?
) = Intent(this, cls).apply {
    flag?.let { applyFlag(it) }
}

fun Intent.applyFlag(flag: IntentFlag) {
    this.flags = flag.value
}
