/*
 * Lets any Context open the shared dialogs by calling an extension on itself. Each extension
 * forwards to BaseActivity_MembersInjector with the receiver as the context. The two WithDefaults
 * variants expose fewer parameters, so their dialogs keep the forwarded defaults: they are not
 * cancelable and take no string title.
 */
package de.ralmetra.app.android.core

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import de.ralmetra.app.android.R

/**
 * The dialog helpers of [BaseActivity_MembersInjector] as extensions of the context that shows
 * them. Each shows its dialog and returns it.
 */
fun Context.createConfirmDialog(
    @StringRes messageRes: Int? = null,
    positiveListener: ((DialogInterface, Int) -> Unit)? = null,
    message: String? = null,
    @StringRes titleRes: Int? = null,
    title: String? = null,
    @StringRes positiveRes: Int = R.string.ok,
    @StringRes negativeRes: Int = R.string.stop,
    negativeListener: ((DialogInterface, Int) -> Unit)? = null,
    cancelable: Boolean = false
): AlertDialog = BaseActivity_MembersInjector.createConfirmDialog(
    this, messageRes, positiveListener, message, titleRes, title, positiveRes, negativeRes,
    negativeListener, cancelable
)

/**
 * A confirm dialog with the message, an optional title and the default texts of its buttons
 * unless others are given.
 */
fun Context.createConfirmDialogWithDefaults(
    @StringRes messageRes: Int? = null,
    positiveListener: ((DialogInterface, Int) -> Unit)? = null,
    @StringRes titleRes: Int? = null,
    @StringRes positiveRes: Int = R.string.ok,
    @StringRes negativeRes: Int = R.string.stop
): AlertDialog = createConfirmDialog(
    messageRes, positiveListener, titleRes = titleRes, positiveRes = positiveRes,
    negativeRes = negativeRes
)

/**
 * A dialog with the message, an optional title and one OK button.
 */
fun Context.createSimpleDialogWithDefaults(
    @StringRes messageRes: Int? = null,
    positiveListener: ((DialogInterface, Int) -> Unit)? = null,
    message: String? = null,
    @StringRes titleRes: Int? = null
): AlertDialog = BaseActivity_MembersInjector.createSimpleDialog(
    this, messageRes, positiveListener, message, titleRes
)

/**
 * Forwards every argument, so the dialog has only a positive button. With cancelable left false,
 * it closes only through that button. A string message or title takes precedence over its
 * resource.
 */
fun Context.createSimpleDialog(
    @StringRes messageRes: Int? = null,
    positiveListener: ((DialogInterface, Int) -> Unit)? = null,
    message: String? = null,
    @StringRes titleRes: Int? = null,
    title: String? = null,
    @StringRes positiveRes: Int = R.string.ok,
    cancelable: Boolean = false
): AlertDialog = BaseActivity_MembersInjector.createSimpleDialog(
    this, messageRes, positiveListener, message, titleRes, title, positiveRes, cancelable
)

/**
 * The view takes the place of a message, and the negative button shows unless hasNegative is
 * false. For example, createViewDialog(view, hasNegative = false) gives a dialog with the view and
 * one OK button.
 */
fun Context.createViewDialog(
    view: View,
    positiveListener: ((DialogInterface, Int) -> Unit)? = null,
    @StringRes titleRes: Int? = null,
    title: String? = null,
    @StringRes positiveRes: Int = R.string.ok,
    hasNegative: Boolean = true,
    @StringRes negativeRes: Int = R.string.stop,
    negativeListener: ((DialogInterface, Int) -> Unit)? = null,
    cancelable: Boolean = false
): AlertDialog = BaseActivity_MembersInjector.createViewDialog(
    this, view, positiveListener, titleRes, title, positiveRes, hasNegative, negativeRes, negativeListener,
    cancelable
)
