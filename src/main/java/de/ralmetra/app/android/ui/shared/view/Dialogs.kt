/*
 * Builds Material alert dialogs whose title, message and button texts are lambdas that receive the
 * dialog's context, so callers can look up resources when the dialog is built. createDialog only
 * assembles and returns the dialog. The three show helpers each pass a fixed set of options to it,
 * call show, and return the same dialog. Every dialog gets a positive button, with the platform OK
 * text by default. A negative button, with Cancel by default, is added only when hasNegative is
 * true.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object Dialogs {

    /**
     * A null title, message or view leaves that part out. negativeButtonText and negativeListener
     * are ignored unless hasNegative is true. A null theme becomes 0, the value the builder's
     * one-argument constructor uses.
     */
    fun createDialog(
        context: Context,
        title: ((Context) -> String)? = null,
        message: ((Context) -> CharSequence)? = null,
        view: View? = null,
        positiveButtonText: (Context) -> CharSequence = defaultPositiveButtonText,
        positiveListener: ((DialogInterface, Int) -> Unit)? = null,
        hasNegative: Boolean = false,
        negativeButtonText: (Context) -> CharSequence = defaultNegativeButtonText,
        negativeListener: ((DialogInterface, Int) -> Unit)? = null,
        cancelable: Boolean,
        theme: Int? = null,
    ): AlertDialog = MaterialAlertDialogBuilder(context, theme ?: 0).apply {
        setTitle(title?.invoke(context))
        setMessage(message?.invoke(context))
        setView(view)
        // Without a listener the button is still shown and a click only dismisses the dialog; a
        // given listener is wrapped so it receives the dialog and button index unchanged.
        setPositiveButton(
            positiveButtonText(context),
            positiveListener?.let { listener ->
                DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) }
            },
        )
        setCancelable(cancelable)

        if (hasNegative) {
            setNegativeButton(
                negativeButtonText(context),
                negativeListener?.let { listener ->
                    DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) }
                },
            )
        }
    }.create()

    /**
     * Always adds the negative button and is not cancelable unless asked; it takes no custom view
     * or theme.
     */
    fun showNegativeButtonDialog(
        context: Context,
        title: ((Context) -> String)? = null,
        positiveButtonText: (Context) -> CharSequence = defaultPositiveButtonText,
        positiveListener: ((DialogInterface, Int) -> Unit)? = null,
        negativeButtonText: (Context) -> CharSequence = defaultNegativeButtonText,
        negativeListener: ((DialogInterface, Int) -> Unit)? = null,
        cancelable: Boolean = false,
        message: (Context) -> CharSequence,
    ): AlertDialog {
        return createDialog(
            context = context,
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            positiveListener = positiveListener,
            hasNegative = true,
            negativeButtonText = negativeButtonText,
            negativeListener = negativeListener,
            cancelable = cancelable,
        ).apply { show() }
    }

    /**
     * Shows a dialog with one button; of the three helpers, only this one forwards a theme.
     */
    fun showMessageDialog(
        context: Context,
        title: ((Context) -> String)? = null,
        positiveListener: ((DialogInterface, Int) -> Unit)? = null,
        positiveButtonText: (Context) -> CharSequence = defaultPositiveButtonText,
        cancelable: Boolean = false,
        theme: Int? = null,
        message: (Context) -> CharSequence,
    ): AlertDialog {
        return createDialog(
            context = context,
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            positiveListener = positiveListener,
            cancelable = cancelable,
            theme = theme,
        ).apply { show() }
    }

    /**
     * Shows a custom view with no title or message, a positive button whose text and listener are
     * required, and a negative button with the default Cancel text.
     */
    fun showViewDialog(
        context: Context,
        view: View,
        positiveListener: (DialogInterface, Int) -> Unit,
        positiveButtonText: (Context) -> CharSequence,
        negativeListener: ((DialogInterface, Int) -> Unit)? = null,
        cancelable: Boolean,
    ): AlertDialog {
        return createDialog(
            context = context,
            view = view,
            hasNegative = true,
            cancelable = cancelable,
            positiveButtonText = positiveButtonText,
            positiveListener = positiveListener,
            negativeListener = negativeListener,
        ).apply { show() }
    }

    /**
     * A getter, so every read yields a new lambda; getText keeps any styling in the resource
     * string.
     */
    internal val defaultPositiveButtonText: (Context) -> CharSequence
        get() = { it: Context -> it.getText(android.R.string.ok) }

    internal val defaultNegativeButtonText: (Context) -> CharSequence
        get() = { it.getText(android.R.string.cancel) }
}
