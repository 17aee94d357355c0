/*
 * Builders that collect texts, listeners and a cancelable flag and hand them to Dialogs. Alert
 * shows a one-button message dialog, Confirm builds a two-button dialog, and Input only holds a
 * change callback, an adapter and a view. Texts are providers taking a Context, so they are
 * resolved when the dialog is built. The companion creates an Alert from a fixed message, or a
 * Confirm from a string resource.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import de.ralmetra.app.android.ui.scanner.DialogClickListener
import de.ralmetra.app.android.ui.shopping.ShoppingDialogClickListener

class DialogBuilder {
    class Alert(
        val context: Context,
        val messageProvider: ((Context) -> String)?,
    ) {
        var titleProvider: ((Context) -> String)? = null
        var buttonProvider: (Context) -> CharSequence = Dialogs.defaultPositiveButtonText
        var dismissListener: DialogInterface.OnClickListener? = null

        /**
         * Unless this is set to true, the dialog cannot be cancelled.
         */
        var cancelable = false

        fun setOnDismissListener(listener: DialogClickListener?) {
            dismissListener = listener
        }

        fun setTitle(title: String?) {
            // A null or empty title leaves no title provider at all.
            titleProvider = if (!title.isNullOrEmpty()) ({ _: Context -> title }) else null
        }

        fun show() {
            // The OK button hands its click on to dismissListener, read when clicked. Without a
            // message provider the dialog shows no message.
            Dialogs.showMessageDialog(
                context = context,
                title = titleProvider,
                positiveListener = { dialog, which -> dismissListener?.onClick(dialog, which) },
                positiveButtonText = buttonProvider,
                cancelable = cancelable,
                message = messageProvider ?: { "" },
            )
        }
    }

    class Confirm(
        val context: Context,
        val contentProvider: ((Context) -> String)?,
    ) {
        /**
         * Without a message provider, the dialog gets an empty message.
         */
        var messageProvider: ((Context) -> CharSequence)? = null

        fun setMessageRes(res: Int) {
            messageProvider = { context -> context.getString(res) }
        }

        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * Despite its name, this supplies the positive button's label, defaulting to
         * Dialogs.defaultPositiveButtonText; setTitleRes changes that label.
         */
        var titleProvider: (Context) -> CharSequence = Dialogs.defaultPositiveButtonText

        fun setTitleRes(res: Int) {
            titleProvider = { context -> context.getString(res) }
        }

        var negativeProvider: (Context) -> CharSequence = Dialogs.defaultNegativeButtonText

        var cancelable = false

        fun create(): AlertDialog {
            // Both buttons get a ConfirmDialogClickListener wrapping this Confirm, told apart by 0
            // and 1; these locals shadow the properties of the same names, which are not passed on
            // directly.
            val positiveListener = ConfirmDialogClickListener(this, 0)
            val negativeListener = ConfirmDialogClickListener(this, 1)

            // contentProvider becomes the dialog title, and titleProvider becomes the positive
            // button text.
            return Dialogs.showNegativeButtonDialog(
                context = context,
                message = messageProvider ?: { "" },
                positiveButtonText = titleProvider,
                positiveListener = positiveListener,
                negativeButtonText = negativeProvider,
                negativeListener = negativeListener,
                cancelable = cancelable,
                title = contentProvider,
            )
        }
    }

    class Input {
        var onChange: ((Any) -> Any)? = null

        var adapter: ShoppingDialogClickListener? = null

        var view: View? = null
    }

    companion object {
        /**
         * The message is captured once and returned for any Context.
         */
        fun createAlert(context: Context, message: String) =
            Alert(
                context,
                { _ -> message },
            )

        /**
         * The resource is looked up only when the provider runs, and Confirm uses this provider as
         * the dialog title rather than the message.
         */
        fun createConfirm(messageProvider: Int, context: Context) = Confirm(
            context,
            { it.getString(messageProvider) },
        )
    }
}
