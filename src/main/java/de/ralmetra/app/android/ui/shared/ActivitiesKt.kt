/*
 * Returns the activity's content root, throwing a null pointer exception when it is missing.
 */
@file:JvmName("ActivitiesKt")

package de.ralmetra.app.android.ui.shared

import android.view.ViewGroup
import android.app.Activity

fun Activity.getContentView(): ViewGroup {
    return window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
}
