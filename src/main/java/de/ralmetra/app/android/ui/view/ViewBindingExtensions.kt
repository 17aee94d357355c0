/*
 * Extension helpers that let any ViewBinding reach its context, navigation controller, string
 * resources and hosting activity through the binding's root view.
 */
package de.ralmetra.app.android.ui.view

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.toolbox.android.content.activity

val ViewBinding.context: Context
get() = root.context

/**
 * Throws IllegalStateException when no NavController can be found for the root view.
 */
val ViewBinding.navController: NavController
get() = root.findNavController()

fun ViewBinding.finishActivity(v: View) {
val action: AppCompatActivity.() -> Unit = { finish() }
// Reads the context once, so the same instance serves both the activity lookup and the error
// fallback.
val context = context
// Finishes the activity when one is found, otherwise shows a general error instead.
context.activity?.let(
action
) ?: ErrorHandler.showGeneralError(context)
}

fun ViewBinding.string(@StringRes resourceId: Int): String = context.getString(resourceId)
