/*
 * Runs one of many context-bound actions picked by an integer kind fixed at construction. Each
 * call casts its argument to the type that kind expects, then starts an activity, shows a toast,
 * or builds a value (an Intent, a deferred RxJava Single, or snackbar visuals) and returns it
 * unchecked as R. The only state is the held Context, so one instance can be invoked repeatedly.
 */
package com.urbanairship.android.layout.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.navigation.NavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.babywelt.BabyweltContentListItem
import de.ralmetra.app.android.ui.babywelt.BabyweltFragmentDirections
import de.ralmetra.app.android.ui.babywelt.toDisplayModel
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections
import de.ralmetra.app.android.ui.shared.deeplink.Deeplink
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkLauncher
import de.ralmetra.app.android.ui.shared.deeplink.PurchasesDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.SettingsDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.StoreReceiptsCallable
import de.ralmetra.app.android.ui.shared.deeplink.WalletDeeplink
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.designsystem.core.molecule.RsmSnackbarVisuals
import de.ralmetra.designsystem.core.molecule.SnackbarStyle
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.Optional

/**
 * Context-bound callback; [kind] selects which action runs on invocation.
 */
public class ContextBoundCallback<out R>(
    private val kind: Int,
    private val context: Context,
) : (Any?) -> R {

    /**
     * The deeplink is not used; only [kind] and [context] are kept.
     */
    public constructor(deeplink: Deeplink, context: Context, kind: Int) : this(kind, context)

    /**
     * Each kind casts value to one fixed type, and a mismatch throws ClassCastException. Kinds
     * not listed build the snackbar visuals of kind 22.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R {
        // The final cast to R is unchecked under type erasure, so a caller that picks the wrong R
        // for its kind gets a ClassCastException only where it uses the result, not inside this
        // method.
        return when (kind) {
            // Kinds 0 to 5 and 23 were Airship layout's dp conversions, built inside that SDK,
            // which holds its own.
            // This kind ignores value and returns Unit.
            6 -> {
                val intent = MainActivity.createIntent(context, null)
                intent.putExtra("intent_extra_with_resend_email_confirmation_alert", true)
                context.startActivity(intent)
                Unit
            }
            7 -> {
                context.startActivity(value as Intent)
                true
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val optional = value as Optional<NavDirections>
                // An empty Optional yields null here, so the result falls back to a plain
                // main-activity intent instead of a deeplink intent; either way an Intent is
                // returned and not started.
                val directions = optional.orElse(null) as NavDirections?
                directions?.let { MainActivity.createDeeplinkIntent(context, ParcelableNavDirections.from(it), false) }
                    ?: MainActivity.createIntent(context, null, null, true)
            }
            // Wraps the content as a podcast list item and returns a deeplink intent to its
            // content screen without starting it.
            9 -> {
                val content = value as Content
                val item = BabyweltContentListItem(content.toDisplayModel(), Content.Type.PODCAST)
                val directions = ParcelableNavDirections.from(BabyweltFragmentDirections.ToBabyweltContent(item))
                MainActivity.createDeeplinkIntent(context, directions, false)
            }
            // Kinds 7, 10, 11 and 12 share the same body: start the given Intent and report true.
            10 -> {
                context.startActivity(value as Intent)
                true
            }
            11 -> {
                context.startActivity(value as Intent)
                true
            }
            12 -> {
                context.startActivity(value as Intent)
                true
            }
            // Returns true only when the Optional holds a value and the profile-edit intent was
            // started; an empty Optional starts nothing and returns false. The Optional's contents
            // are never read.
            13 -> {
                val optional = value as Optional<*>
                var intent: Intent? = null
                if (optional.isPresent) {
                    intent = MainActivity.createSubNavigationIntent(
                        context,
                        MainNavigationController.Tab.MORE,
                        R.id.profile_edit,
                        false,
                    )
                    intent.putExtra("focusBirthday", true)
                }
                var started = false
                if (intent != null) {
                    context.startActivity(intent)
                    started = true
                }
                started
            }
            // NO_PATH is treated like STORE, and the callable only runs once the returned Single
            // is subscribed.
            14 -> {
                val store = when (value as PurchasesDeeplink.Path) {
                    PurchasesDeeplink.Path.NO_PATH, PurchasesDeeplink.Path.STORE -> true
                    PurchasesDeeplink.Path.ONLINE -> false
                }
                SingleFromCallable(StoreReceiptsCallable(context, store))
            }
            // Each path picks a fixed launcher kind; as with kind 14, nothing launches until the
            // Single is subscribed.
            15 -> when (value as SettingsDeeplink.Path) {
                SettingsDeeplink.Path.NO_PATH -> SingleFromCallable(DeeplinkLauncher(5, context))
                SettingsDeeplink.Path.NEWSLETTERS -> SingleFromCallable(DeeplinkLauncher(6, context))
            }
            16 -> when (value as WalletDeeplink.Path) {
                WalletDeeplink.Path.NO_PATH -> SingleFromCallable(DeeplinkLauncher(9, context))
                WalletDeeplink.Path.SAVINGS -> SingleFromCallable(DeeplinkLauncher(8, context))
            }
            // Opens the Uri with whatever activity handles ACTION_VIEW; startActivity throws if no
            // activity does.
            17 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, value as Uri))
                Unit
            }
            // Ignores value and shows a long toast with the general error message.
            18 -> {
                Toast.makeText(context, context.getString(R.string.placeholder_general_error_message), Toast.LENGTH_LONG).show()
                Unit
            }
            // Kinds 19 and 20 ignore value and only build error-styled visuals; showing them is
            // left to the caller.
            19 -> RsmSnackbarVisuals(context.getString(2132017629), SnackbarStyle.Error)
            20 -> RsmSnackbarVisuals(context.getString(2132018410), SnackbarStyle.Error)
            // Added items get a success style and removed ones a high-emphasis info style, each
            // with its own string.
            21 -> when (value as ToggleOnShoppingListResult) {
                ToggleOnShoppingListResult.ADDED ->
                    RsmSnackbarVisuals(context.getString(2132018470), SnackbarStyle.Success)
                ToggleOnShoppingListResult.REMOVED ->
                    RsmSnackbarVisuals(context.getString(2132018471), SnackbarStyle.InfoHighEmphasis())
            }
            // Kind 22 and any other kind.
            else -> RsmSnackbarVisuals(
                context.getString(2132017879),
                SnackbarStyle.InfoHighEmphasis(),
            )
        } as R
    }
}
