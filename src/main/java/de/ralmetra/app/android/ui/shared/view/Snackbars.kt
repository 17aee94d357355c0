/*
 * Shows a Snackbar whose content is an inflated custom layout styled from a SnackbarStyle:
 * background drawable, optional icon and a theme text color. The caller chooses the anchor: none,
 * a given view, or the wallet FAB looked up in the host activity. It returns the shown Snackbar,
 * or null when the view is detached and nothing is shown.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewSnackbarBinding
import de.ralmetra.app.android.models.shared.SnackbarStyle
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.toolbox.android.content.getDrawableCompat
import de.ralmetra.toolbox.android.content.findActivity
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyPadding
import timber.log.Timber

object Snackbars {
    fun show(
        view: View,
        style: SnackbarStyle,
        anchorView: AnchorView = AnchorView.WalletFab,
        text: Context.() -> CharSequence,
        duration: Int = Snackbar.LENGTH_LONG
    ): Snackbar? {
        // A detached view is skipped with a warning, and the caller gets null.
        if (!view.isAttachedToWindow) {
            Timber.w("Skipping Snackbar: View was detached from window")
            return null
        }

        // Created with empty text because the message goes into the custom layout added below.
        val snackbar = Snackbar.make(view, "", duration)
        val snackbarContext = snackbar.context
        val parentViewContext = view.context
        // WalletFab looks up R.id.customer_card_fab in the host activity; with no activity or no such view
        // it is null.
        val anchorViewInstance: View? = when (anchorView) {
            is AnchorView.None -> null
            is AnchorView.Ref -> anchorView.view
            is AnchorView.WalletFab -> parentViewContext.findActivity()?.findViewById(R.id.customer_card_fab)
        }
        // A null anchor leaves the snackbar unanchored, for example WalletFab when the activity
        // has no such view.
        snackbar.setAnchorView(anchorViewInstance)

        // Inflated with the snackbar's context so the drawables and theme colors resolve against
        // it. There is no parent, so the view is added by hand further down.
        val snackbarContent = LayoutInflater.from(snackbarContext)
            .inflate(R.layout.view_snackbar, null, false)
        val binding = ViewSnackbarBinding.bind(snackbarContent)
        binding.root.background = getDrawableCompat(style.backgroundResId, snackbarContext)

        binding.icon.setImageDrawable(style.iconResId?.let { getDrawableCompat(it, binding.icon.context) })
        // The icon view is hidden when the style defines no icon.
        binding.icon.isVisible = style.iconResId != null

        val textView = binding.text
        textView.setTextColor(Colors.resolveThemeColor(style.textColor, textView.context))
        // The text lambda runs with the text view's context as receiver, so it can resolve strings
        // and resources there.
        textView.text = text(textView.context)

        val snacklayout = snackbar.view as Snackbar.SnackbarLayout
        // The large elevation and zero padding go on the snackbar frame, and index 0 inserts the
        // custom view before the frame's existing children.
        snacklayout.elevation = 1000F
        snacklayout.applyPadding(Spacings(0, 0, 0, 0))
        snacklayout.addView(binding.root, 0)

        snackbar.show()
        return snackbar
    }
}
