/*
 * Chainable builders that collect a message, an optional title, button labels and click listeners,
 * then pass them to the Context extensions createConfirmDialog, createSimpleDialog and
 * createViewDialog when show() is called. Each setter returns the same builder, so calls can be
 * chained. Button labels default to R.string.ok and, where present, R.string.stop.
 */
package de.ralmetra.app.android.core

import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import de.ralmetra.app.android.R

object DialogBuilder {
    @JvmStatic
    fun alertWithMessage(context: Context, message: String): Alert {
        return Alert(context, message)
    }

    @JvmStatic
    fun alert(context: Context, @StringRes messageRes: Int): Alert {
        return Alert(context, messageRes)
    }

    @JvmStatic
    fun confirm(context: Context, @StringRes messageRes: Int): Confirm {
        // The message resource is resolved at once, so Confirm only ever stores the final text.
        return Confirm(context, context.getString(messageRes))
    }

    class Confirm(private val context: Context, private var message: String) {
        @StringRes
        private var titleRes: Int? = null

        @StringRes
        private var positiveButtonRes = R.string.ok

        @StringRes
        private var negativeButtonRes = R.string.stop
        private var positiveListener: OnClickListener? = null
        private var negativeListener: OnClickListener? = null
        fun setTitleRes(@StringRes titleRes: Int?): Confirm = apply {
            this.titleRes = titleRes
        }

        fun setPositiveListener(listener: OnClickListener?): Confirm = apply {
            positiveListener = listener
        }

        fun setNegativeListener(listener: OnClickListener?): Confirm = apply {
            negativeListener = listener
        }

        fun setPositiveButtonRes(@StringRes res: Int): Confirm = apply {
            positiveButtonRes = res
        }

        fun setNegativeButtonRes(@StringRes res: Int): Confirm = apply {
            negativeButtonRes = res
        }

        /**
         * The listeners are read inside the lambdas when a button is clicked, not when show()
         * runs. A listener set on this builder after show() is therefore still used, and a null
         * listener makes that button run no code from this class.
         */
        fun show(): AlertDialog {
            return context.createConfirmDialog(
                null,
                { dialog, which ->
                    positiveListener?.onClick(dialog, which)
                },
                message,
                titleRes,
                null,
                positiveButtonRes,
                negativeButtonRes,
                { dialog, which ->
                    negativeListener?.onClick(dialog, which)
                },
                false
            )
        }
    }

    class Alert(private val context: Context, private var message: String) {
        @StringRes
        private var titleRes: Int? = null

        @StringRes
        private var positiveButtonRes = R.string.ok
        private var positiveListener: OnClickListener? = null
        
        /**
         * The string is resolved while the builder is constructed, so the resource must exist for
         * this context at that moment.
         */
        constructor(context: Context, @StringRes messageRes: Int) : this(context, context.getString(messageRes))

        fun setTitleRes(@StringRes titleRes: Int?): Alert = apply {
            this.titleRes = titleRes
        }

        fun setPositiveListener(listener: OnClickListener?): Alert = apply {
            positiveListener = listener
        }

        fun show(): AlertDialog {
            return context.createSimpleDialog(
                null,
                { dialog, which ->
                    positiveListener?.onClick(dialog, which)
                },
                message,
                titleRes,
                null,
                positiveButtonRes,
                false
            )
        }
    }

    /**
     * No DialogBuilder factory creates this builder; it is constructed directly with the view to
     * embed, and its negative label cannot be changed through a setter.
     */
    class Input(private val context: Context, private val view: View) {
        @StringRes
        private var positiveButtonRes = R.string.ok

        @StringRes
        private var negativeButtonRes = R.string.stop
        private var positiveListener: OnClickListener? = null

        fun setPositiveButtonRes(@StringRes res: Int): Input = apply {
            positiveButtonRes = res
        }

        fun setPositiveListener(listener: OnClickListener?): Input = apply {
            positiveListener = listener
        }

        fun show(): AlertDialog {
            // The negative button is given an empty click handler, so any closing it does comes
            // from createViewDialog itself.
            return context.createViewDialog(view, { dialog, which -> positiveListener?.onClick(dialog, which) }, null, null, positiveButtonRes, false, negativeButtonRes, { dialog: DialogInterface, which: Int -> }, false)
        }
    }
}
