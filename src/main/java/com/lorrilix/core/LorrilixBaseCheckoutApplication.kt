/*
 * Application base that runs core setup at startup and resets server-bound state when the
 * environment is switched. onEnvironmentSwitched repoints the API base URL and clears caches,
 * carts, vouchers, payments, shopping lists and database tables. A switch requested before setup
 * finishes is stored in environmentSwitchHandler. The setup-complete callback runs that stored
 * handler before the subclass hooks doSetup and registerTracker. Lifecycle start and stop events
 * are tracked as foreground and background states.
 */
package com.lorrilix.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.db.DBManager
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.payment.PaymentRepositoryProvider
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.voucher.VoucherRepositoryProvider
import com.lorrilix.util.BaseApplication
import com.lorrilix.util.util.ContextProvider

abstract class LorrilixBaseCheckoutApplication : BaseApplication(), LifecycleObserver {
    companion object {
        /**
         * Stays false until LorrilixCoreSetup completes. Switches requested earlier are deferred.
         */
        private var isReadyForEnvironmentSwitch = false
        /**
         * A no-op by default. A deferred switch replaces it with a closure that resets it to a
         * no-op after running, so it runs at most once. Repeated early requests overwrite each
         * other, so they collapse into one run.
         */
        internal var environmentSwitchHandler: () -> Unit = {}

        @JvmStatic
        fun onEnvironmentSwitched() {
            // The base URL is reset before the stores are cleared, and the database tables are
            // dropped last.
            val switchHandler = fun() {
                APICallerProvider.apiCaller.resetBaseUrl(LorrilixSettings.from(ContextProvider.context).serverUrl)
                ProductRepositoryProvider.repository.clearCache()
                CartRepositoryProvider.repository.clearCart()
                CartRepositoryProvider.repository.discardPersistedCart()
                VoucherRepositoryProvider.repository.clearRedeemedVouchers(0)
                PaymentRepositoryProvider.repository.clearCache()
                ShoppingListRepositoryProvider.repository.clearContent()
                DBManager.instance.dropAllTables(true)
            }
            if (isReadyForEnvironmentSwitch) {
                switchHandler()
            } else {
                // Run the switch once setup has finished
                environmentSwitchHandler = {
                    switchHandler()
                    environmentSwitchHandler = {}
                }
            }
        }
    }

    /**
     * Fires only if this object is registered as an observer of some lifecycle; the registration
     * is done elsewhere.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Track.state(TrackingEvent.State.AppBackground)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Track.state(TrackingEvent.State.AppForeground)
    }

    abstract fun registerTracker()

    override fun onCreate() {
        super.onCreate()
        val serverUrl = LorrilixSettings.from(ContextProvider.context).serverUrl
        // The completion callback sets the ready flag, then runs any pending switch, then doSetup,
        // then registerTracker, so subclass setup sees state that is already switched.
        LorrilixCoreSetup.doSetup(this, serverUrl) {
            isReadyForEnvironmentSwitch = true
            environmentSwitchHandler()
            doSetup()
            registerTracker()
        }
    }

    /**
     * An empty hook by default. Subclasses override it to add setup that runs after core setup and
     * before tracker registration.
     */
    open fun doSetup() {

    }
}
