package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.text.selection.q
import androidx.navigation.internal.d
import de.ralmetra.app.android.ui.campaign.CampaignDataAccessFunction
import de.ralmetra.app.android.ui.scanner.DialogClickListener
import de.ralmetra.app.android.ui.shopping.ShoppingDialogClickListener
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty

class DialogBuilder {
    class Alert(
        val context: Context,
        val messageProvider: ((Context) -> String)?,
    ) {
        /**
         * Set these before show(), which reads them only when called.
         */
        var titleProvider: ((Context) -> String)? = null
        var buttonProvider: (Context) -> String = Dialogs.defaultPositiveButtonText
        var dismissListener: DialogInterface.OnClickListener? = null

        /**
         * Dialogs are not cancelable unless this is set.
         */
        var cancelable = false

        fun setOnDismissListener(listener: DialogClickListener?) {
            dismissListener = listener
        }

        /**
         * A null or empty title clears titleProvider.
         */
        fun setTitle(title: String?) {
            titleProvider = if (title.isNotNullOrEmpty()) d(title, 18) else null
        }

        fun show() {
            Dialogs.showMessageDialog(
                context = context,
                titleProvider = titleProvider,
                onDismissListener = q(this, 12),
                buttonText = buttonProvider,
                cancelable = cancelable,
                messageProvider = messageProvider,
            )
        }
    }

    /**
     * contentProvider is shown as the dialog title, titleProvider as the positive button text and
     * messageProvider as the message.
     */
    class Confirm(
        val context: Context,
        val contentProvider: ((Context) -> String)?,
    ) {
        var messageProvider: CampaignDataAccessFunction? = null

        fun setMessageRes(res: Int) {
            messageProvider = CampaignDataAccessFunction(res, 7)
        }

        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * Labels the positive button, hence the positive-button default text.
         */
        var titleProvider: (Context) -> String = Dialogs.defaultPositiveButtonText

        fun setTitleRes(res: Int) {
            titleProvider = CampaignDataAccessFunction(res, 9)
        }

        var negativeProvider: (Context) -> String = Dialogs.defaultNegativeButtonText

        var cancelable = false

        /**
         * These locals shadow the positiveListener and negativeListener properties; each wraps
         * this Confirm.
         */
        fun create(): AlertDialog {
            val positiveListener = ConfirmButtonListener(this, 0)
            val negativeListener = ConfirmButtonListener(this, 1)

            return Dialogs.showNegativeButtonDialog(
                context = context,
                messageProvider = messageProvider,
                positiveTitleProvider = titleProvider,
                positiveListener = positiveListener,
                negativeTitleProvider = negativeProvider,
                negativeListener = negativeListener,
                cancelable = cancelable,
                titleProvider = contentProvider,
            )
        }
    }

    class Input {
        var onChange: ((Any) -> Any)? = null

        var adapter: ShoppingDialogClickListener? = null

        var view: View? = null
    }

    companion object {
        fun createAlert(context: Context, message: String) =
            Alert(
                context,
                d(message, 17),
            )

        /**
         * Takes a resource id first, used as in setMessageRes, then the context.
         */
        fun createConfirm(messageProvider: Int, context: Context) = Confirm(
            context,
            CampaignDataAccessFunction(messageProvider, 8),
        )
    }
}
