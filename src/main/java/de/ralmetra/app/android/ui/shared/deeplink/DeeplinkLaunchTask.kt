/*
 * When called, this launches the screen a deeplink targets and reports whether it did. The
 * secondary constructor reorders its arguments so that the Deeplink becomes the payload. Switch 0
 * checks the last two host labels of a catalog URL against allowedHosts before it opens the
 * catalog in the start tab. Switch 1 opens password reset with a token, 2 starts a ready-made
 * intent, 3 opens product details by EAN in the shopping tab, and any other value opens the
 * shopping tab with a category id. Only the catalog branch can return false.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.g_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.login.NewPasswordActivity
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.createIntent
import java.util.concurrent.Callable
import timber.log.Timber

/**
 * Opens the screen a deeplink points to; [switch_field] selects the kind of [payload].
 */
class DeeplinkLaunchTask(
    switch_field: Int,
    context: Context,
    payload: Any
) : Callable<Boolean> {

    val switch_field: Int
    val context: Context
    /**
     * call() casts this to the type its switch value expects, so a mismatched pairing fails there
     * with ClassCastException, not at construction.
     */
    val payload: Any?

    constructor(deeplink: Deeplink, context: Context, switch_field: Int) : this(
        switch_field,
        context,
        deeplink
    )

    init {
        this.switch_field = switch_field
        this.context = context
        this.payload = payload
    }

    override fun call(): Boolean {
        when (switch_field) {
            0 -> {
                val deeplink = this.payload as CatalogDeeplink
                // getQueryParameter returns the decoded value, or null when "url" is absent. A
                // null value leaves both uri and domain null.
                val queryParameter = deeplink.uri.getQueryParameter("url")
                val uri = if (queryParameter != null) Uri.parse(queryParameter) else null
                var domain: String? = null
                if (uri != null) {
                    val host = uri.host
                    // Keeps the last two labels of the host
                    if (host != null && host.contains('.')) {
                        val lastDot = host.lastIndexOf('.')
                        // For "shop.example.de", lastDot is 12 and the previous dot is at 4, so
                        // domainStart is 5 and the domain is "example.de". For "example.de", no
                        // earlier dot exists, so domainStart is 0 and the whole host is kept.
                        val domainStart = host.lastIndexOf('.', lastDot - 1) + 1
                        // The two indices are equal when the last label follows an empty one, as
                        // in ".de" or "a..de". In that case domain stays null.
                        if (domainStart != lastDot) {
                            domain = host.substring(domainStart)
                        }
                    }
                }
                var valid = true
                // A catalog opens only when the domain is in allowedHosts. Otherwise the raw
                // parameter, parsed uri and domain are recorded to Crashlytics and false is
                // returned.
                if (!allowedHosts.contains(domain)) {
                    Timber.w("Invalid catalog host: %s", domain)
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKeys(g_2(queryParameter, uri, domain, 8))
                        recordException(InvalidCatalogUrlException("Invalid catalog URL."))
                    }
                    valid = false
                } else {
                    Timber.v("Attempting to open Blaetterkatalog from deeplink with URL: %s", uri)
                    // The catalog screen receives the parsed URI re-serialised as catalog_url, not
                    // the raw query string.
                    this.context.startActivity(
                        MainActivity.createIntentForTab(
                            this.context,
                            MainNavigationController.Tab.START,
                            R.id.blaetterkatalog,
                            false
                        )
                            .putExtra("catalog_url", uri.toString())
                    )
                }
                return valid
            }
            1 -> {
                val context = this.context
                val actionDeeplink = this.payload as ActionDeeplink
                // The token is null when the parameter is absent, and it is passed on as it is.
                val queryParameter2 = actionDeeplink.uri.getQueryParameter("token")
                val intent3 =
                    context.createIntent(NewPasswordActivity::class.java, null)
                intent3.putExtra("token", queryParameter2)
                context.startActivity(intent3)
            }
            // The payload here must already be a complete Intent, and it is started unchanged.
            2 -> this.context.startActivity(
                this.payload as Intent
            )
            3 -> {
                val context2 = this.context
                val productDeeplink = this.payload as ProductDetailsDeeplink
                val queryParameter3 = productDeeplink.uri.getQueryParameter("ean")
                val intent = MainActivity.createIntentForTab(
                    context2,
                    MainNavigationController.Tab.SHOPPING,
                    R.id.nav_product_details,
                    false
                )
                intent.putExtra("ean", queryParameter3)
                intent.putExtra("scrollToCoupons", false)
                // Every product deeplink opened here carries this same fixed value as its tracking
                // path.
                intent.putExtra("tracking_nav_arg_bloomreach_path", "https://app.example/unknown")
                context2.startActivity(intent)
            }
            else -> {
                val shoppingDeeplink = this.payload as ShoppingDeeplink
                // A missing id gives a null categoryId. No destination id is passed, so only the
                // tab is selected.
                val queryParameter = shoppingDeeplink.uri.getQueryParameter("id")
                this.context.startActivity(
                    MainActivity.createIntentForTab(
                        this.context,
                        MainNavigationController.Tab.SHOPPING,
                        null as Int?,
                        false
                    )
                        .putExtra("categoryId", queryParameter)
                )
            }
        }
        // Branches 1 to 4 reach this line. The catalog branch has already returned its own result.
        return true
    }
}
