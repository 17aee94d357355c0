/*
 * Bootstraps the core module in two phases. doSetup stores the application context and normalized
 * server URL, runs migrations, registers the default activity intents and deep links, and installs
 * the image provider and backend tracker. onSetupFinished then points the API caller at the
 * server, or at a custom URL from settings, sets the finished flag and tracks the app open. The
 * three-argument doSetup runs both phases with caller customizations between them. Once the
 * process lifecycle is started, a one-shot observer on the finished flag loads products, checks
 * the app version and removes itself.
 */
package com.lorrilix.core

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.jakewharton.threetenabp.AndroidThreeTen
import com.lorrilix.core.addresses.AddressListActivity
import com.lorrilix.core.cart.AddToCartAnimationProvider
import com.lorrilix.core.cart.CartActivity
import com.lorrilix.core.cart.DefaultAddToCartAnimator
import com.lorrilix.core.debug.settings.SettingsActivity
import com.lorrilix.core.image.LorrilixImageProviderImpl
import com.lorrilix.core.more.MoreActivity
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.version.VersionInfo
import com.lorrilix.core.payment.methods.PaymentMethodsActivity
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.receipts.ReceiptListActivity
import com.lorrilix.core.site.SiteActivity
import com.lorrilix.core.support.links.DeepLinkResolver
import com.lorrilix.core.support.migration.VersionMigratorProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.LorrilixBackendTracker
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.version.VersionRepository
import com.lorrilix.core.version.VersionRepositoryProvider
import com.lorrilix.core.voucher.VoucherActivity
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.util.AppInfo
import com.lorrilix.util.util.ContextProvider
import kotlin.jvm.JvmStatic

class LorrilixCoreSetup {
    companion object {
        /**
         * Set only by doSetup and read by onSetupFinished, so calling onSetupFinished before
         * doSetup throws UninitializedPropertyAccessException.
         */
        private lateinit var serverUrl: String

        /**
         * Ignores the emitted value and runs its body once, because it unregisters itself at the
         * end.
         */
        private val setupFinishedObserver = object : Observer<Boolean> {

            override fun onChanged(t: Boolean) {
                ProductRepositoryProvider.repository.load()
                val appInfo = AppInfo.get(ContextProvider.context)
                // The result is delivered to a callback that discards it, so this call has no
                // effect visible in this class.
                VersionRepositoryProvider.repository.checkAppVersion(
                    ContextProvider.context.getString(R.string.app_name),
                    appInfo.buildNumber,
                    appInfo.osVersion,
                    appInfo.platform,
                    appInfo.appVersion,
                    object : VersionRepository.AppVersionCallback {
                        override fun onAppVersionComplete(resource: Resource<VersionInfo>) {
                            // nothing to do here right now
                        }
                    }
                )
                // Removing the observer inside onChanged keeps later emissions of the flag from
                // reloading products or repeating the version check.
                LorrilixCoreSetup.isFinished().removeObserver(this)
            }
        }

        /**
         * Starts false, and only onSetupFinished sets it to true; callers see it only as a
         * read-only LiveData through isFinished.
         */
        private val isSetupFinished = MutableLiveData<Boolean>(false)

        @JvmStatic
        fun isFinished(): LiveData<Boolean> {
            return isSetupFinished
        }

        @JvmStatic
        fun formatServerUrl(inputUrl: String): String {
            var serverUrl = inputUrl
            if (!serverUrl.endsWith("/")) {
                serverUrl += "/"
            }
            // Matches the segment anywhere in the URL, not only at the end.
            if (!serverUrl.contains("chronosear/rest")) {
                serverUrl += "chronosear/rest/"
            }
            return serverUrl
        }

        @JvmStatic
        fun doSetup(applicationContext: Context, serverUrl: String, customizations: (() -> Unit)) {
            doSetup(applicationContext, serverUrl)
            customizations.invoke()
            onSetupFinished()
        }

        @Deprecated("")
        @JvmStatic
        fun doSetup(applicationContext: Context, serverUrl: String) {
            // Stored first because later steps here and in onSetupFinished read
            // ContextProvider.context.
            ContextProvider.context = applicationContext

            this.serverUrl = formatServerUrl(serverUrl)

            // ThreeTenABP must be initialized with a context before any org.threeten.bp time-zone
            // code runs.
            AndroidThreeTen.init(applicationContext)

            VersionMigratorProvider.versionMigrator.runMigrations(applicationContext)

            // Each IntentProvider.Type gets a default explicit intent for its activity, built with
            // the application context.
            IntentProvider.setIntent(
                IntentProvider.Type.ADDRESS_LIST,
                Intent(applicationContext, AddressListActivity::class.java)
            )

            IntentProvider.setIntent(
                IntentProvider.Type.CART,
                Intent(applicationContext, CartActivity::class.java)
            )

            IntentProvider.setIntent(
                IntentProvider.Type.MORE,
                Intent(applicationContext, MoreActivity::class.java)
            )

            IntentProvider.setIntent(
                IntentProvider.Type.PAYMENT_METHODS,
                Intent(applicationContext, PaymentMethodsActivity::class.java)
            )

            IntentProvider.setIntent(
                IntentProvider.Type.RECEIPT_LIST,
                Intent(applicationContext, ReceiptListActivity::class.java)
            )

            IntentProvider.setIntent(
                IntentProvider.Type.SITE,
                Intent(applicationContext, SiteActivity::class.java)
            )

            IntentProvider.setIntent(
                IntentProvider.Type.VOUCHER,
                Intent(applicationContext, VoucherActivity::class.java)
            )

            IntentProvider.setIntent(
                IntentProvider.Type.SETTINGS,
                Intent(applicationContext, SettingsActivity::class.java)
            )


            // Deep-link schemes come from string resources, so each build can configure them
            // without code changes.
            val paymentMethodsDeeplinkScheme = applicationContext.getString(R.string.sc_deep_link_payment_methods)

            DeepLinkResolver.setIntent(
                paymentMethodsDeeplinkScheme,
                Intent(applicationContext, PaymentMethodsActivity::class.java)
            )

            val receiptsDeeplinkScheme = applicationContext.getString(R.string.sc_deep_link_receipts)

            DeepLinkResolver.setIntent(
                receiptsDeeplinkScheme,
                Intent(applicationContext, ReceiptListActivity::class.java)
            )

            LorrilixImageProvider.instance = LorrilixImageProviderImpl

            // Driven by a boolean resource, so a build with it enabled resets every tutorial on
            // each setup.
            if (applicationContext.resources.getBoolean(R.bool.debug_show_tutorial_everytime)) {
                TutorialCoordinator.instance.resetAllTutorials()
            }

            Track.addTracker(LorrilixBackendTracker())
        }

        @Deprecated("")
        @JvmStatic
        fun onSetupFinished() {
            // Returns early once the flag is true, so repeated calls do not reset the URL, track
            // again or register a second observer.
            if (isSetupFinished.value == true) {
                return
            }

            // The formatted URL is set first and replaced only when settings enable a custom URL.
            // The custom URL is used as stored, without formatServerUrl.
            APICallerProvider.apiCaller.resetBaseUrl(serverUrl)

            // check if custom server url is available
            if (LorrilixSettings.from(ContextProvider.context).shouldUseCustomServerURL()) {
                APICallerProvider.apiCaller.resetBaseUrl(LorrilixSettings.from(ContextProvider.context).serverUrl)
            }

            // Set before the observer is registered, so the observer receives true as soon as it
            // becomes active.
            isSetupFinished.value = true

            Track.state(TrackingEvent.State.AppOpen)

            // fill pool of AddToCart views
            val animator = AddToCartAnimationProvider.animator
            // Only the default animator has its view pool prefilled; other animators are left as
            // they are.
            if (animator is DefaultAddToCartAnimator) {
                animator.fillInitialViewPool(ContextProvider.context)
            }

            // ProcessLifecycleOwner delivers the value only once the app process reaches the
            // started state.
            isFinished().observe(ProcessLifecycleOwner.get(), setupFinishedObserver)
        }
    }
}
