/*
 * Extension entry points that show styled snackbars from a fragment, activity, view or view
 * binding, all ending in Snackbars.show. The fragment variants fall back to a long Toast when the
 * fragment has no view and then return null. Overloads that take this package's SnackbarStyle
 * convert it with asModel to the model SnackbarStyle first. Overloads with a duration pass it on,
 * and the rest use LENGTH_LONG.
 */
@file:JvmName("SnackbarsKt")

package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.models.shared.SnackbarStyle
import de.ralmetra.app.android.ui.shared.getContentView

fun Fragment.showFragmentSnackbar(
    style: SnackbarStyle,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: Context.() -> CharSequence
): Snackbar? {
    val fragmentView = view
    // Fragment.view is null before onCreateView and after onDestroyView, so the same text is shown
    // as a Toast instead of being dropped.
    if (fragmentView != null) {
        return Snackbars.show(fragmentView, style, anchorView, text)
    } else {
        val context = requireContext()
        Toast.makeText(context, text(context), Toast.LENGTH_LONG).show()
    }
    return null
}

fun FragmentActivity.showActivitySnackbar(
    style: SnackbarStyle,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: Context.() -> CharSequence
): Snackbar? {
    return Snackbars.show(getContentView(), style, anchorView, text)
}

fun View.showViewSnackbar(
    style: SnackbarStyle,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: Context.() -> CharSequence
): Snackbar? {
    return Snackbars.show(this, style, anchorView, text)
}

fun Fragment.showFragmentSnackbarUnit(
    style: SnackbarStyle,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: Context.() -> CharSequence
) {
    // Discards the Snackbar result for callers that only need Unit.
    showFragmentSnackbar(style, anchorView, text)
}

fun ViewBinding.showBindingSnackbar(
    style: SnackbarStyle,
    text: Context.() -> CharSequence
) {
    // Uses the default WalletFab anchor and LENGTH_LONG.
    Snackbars.show(this.root, style, text = text)
}

/**
 * A (Context) -> CharSequence value can be passed where a Context receiver lambda is expected,
 * because Kotlin treats the two function types as interchangeable.
 */
fun Fragment.showSnackbar(
    style: SnackbarStyle,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: (Context) -> CharSequence
): Snackbar? = showFragmentSnackbar(style, anchorView, text)

fun FragmentActivity.showSnackbar(
    style: SnackbarStyle,
    duration: Int = Snackbar.LENGTH_LONG,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: (Context) -> CharSequence
): Snackbar? = Snackbars.show(getContentView(), style, anchorView, text, duration)

fun View.showSnackbar(
    style: SnackbarStyle,
    duration: Int = Snackbar.LENGTH_LONG,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: (Context) -> CharSequence
): Snackbar? = Snackbars.show(this, style, anchorView, text, duration)

// The sealed styles of this package carry the same triple (background, icon, theme attribute) as
// the design system's styles; these entry points take them too.
private fun de.ralmetra.app.android.ui.shared.view.SnackbarStyle.asModel(): SnackbarStyle =
    SnackbarStyle(backgroundRes, iconRes, themeRes)

/**
 * Converts the style and delegates to the model-style overload, which is picked by the argument
 * type.
 */
fun Fragment.showSnackbar(
    style: de.ralmetra.app.android.ui.shared.view.SnackbarStyle,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: (Context) -> CharSequence
): Snackbar? = showFragmentSnackbar(style.asModel(), anchorView, text)

/**
 * The asModel result selects the model-style FragmentActivity overload, not this one, so there is
 * no recursion.
 */
fun FragmentActivity.showSnackbar(
    style: de.ralmetra.app.android.ui.shared.view.SnackbarStyle,
    duration: Int = Snackbar.LENGTH_LONG,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: (Context) -> CharSequence
): Snackbar? = showSnackbar(style.asModel(), duration, anchorView, text)

fun View.showSnackbar(
    style: de.ralmetra.app.android.ui.shared.view.SnackbarStyle,
    duration: Int = Snackbar.LENGTH_LONG,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: (Context) -> CharSequence
): Snackbar? = showSnackbar(style.asModel(), duration, anchorView, text)

/**
 * Same conversion for the receiver-lambda view variant, which keeps the WalletFab default anchor.
 */
fun View.showViewSnackbar(
    style: de.ralmetra.app.android.ui.shared.view.SnackbarStyle,
    anchorView: AnchorView = AnchorView.WalletFab,
    text: Context.() -> CharSequence
): Snackbar? = showViewSnackbar(style.asModel(), anchorView, text)
