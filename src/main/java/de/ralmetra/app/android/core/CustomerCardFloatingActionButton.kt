/*
 * An extended floating action button that opens the wallet screen and grows or shrinks as the
 * content it is tied to scrolls. Scroll listeners attached through the Events companion turn each
 * vertical scroll delta into a TriggerShrink event posted on the default EventBus. The button
 * subscribes to these events through EventBusHelper when resumed and unsubscribes when paused. It
 * then extends on UP and shrinks on DOWN after a short delay. A click picks a wallet start mode
 * from the cart state and may wait for onboarding confirmation before launching.
 */
package de.ralmetra.app.android.core

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.main.CustomerCardOnboardingController
import de.ralmetra.app.android.scanandgo.SGController
import de.ralmetra.app.android.util.EventBusHelper
import de.ralmetra.app.android.wallet.WalletActivity
import kotlin.math.abs
import timber.log.Timber

class CustomerCardFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ExtendedFloatingActionButton(context, attrs, 0), LifecycleObserver {
    /**
     * Milliseconds that each postDelayed call in this class waits before acting on the button.
     */
    private val delay: Long = 100

    var scanAndGoController: SGController? = null
    var onboardingController: CustomerCardOnboardingController? = null
    /**
     * Passed as is to WalletActivity.createIntent on click; nothing in this class updates it from
     * extend() or shrink().
     */
    var isExtendedMode = false

    /**
     * Showing also extends the button and starts onboarding, while hiding cancels onboarding. Both
     * run after the delay, so two quick calls take effect in the order they were made.
     */
    fun scheduleVisibility(isVisible: Boolean) {
        postDelayed({
            if (isVisible) {
                show()
                extend()
                onboardingController?.startOnboarding()
            } else {
                hide()
                onboardingController?.cancelOnboarding()
            }
        }, delay)
    }

    /**
     * Reacts to the scroll events posted by dispatchScrollDelta, so scrolling up restores the
     * label and scrolling down collapses it. Events arrive only while this object is registered on
     * the bus.
     */
    @Subscribe
    fun onEvent(event: Events.TriggerShrink) {
        Timber.d("Event received: $event")
        postDelayed({
            if (event.direction == Events.TriggerShrink.Direction.UP) {
                extend()
            } else {
                shrink()
            }
        }, delay)
    }

    /**
     * Takes effect only if the button has been added as an observer to a lifecycle; otherwise it
     * never registers and ignores scroll and reset events.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        EventBusHelper.unregister(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        EventBusHelper.register(this)
    }

    @Subscribe
    fun onEvent(event: Events.Reset) {
        Timber.d("Event received: $event")
        postDelayed({ extend() }, delay)
    }

    class Events {
        object Reset
        class TriggerShrink(val direction: Direction) {
            enum class Direction {
                UP,
                DOWN
            }
        }

        companion object {
            /**
             * The delta works out to scrollY minus oldScrollY; for example, going from 100 to 120
             * gives 20, which means DOWN.
             */
            fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                dispatchScrollDelta((oldScrollY - scrollY) * -1)
            }

            fun onScrollChangeFromView(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val delta = (oldScrollY - scrollY) * -1
                dispatchScrollDelta(delta)
            }

            // Positive deltas mean scrolling down; small movements are ignored
            private fun dispatchScrollDelta(delta: Int) {
                // Jitter under 5 pixels is dropped; for example, a delta of 4 posts nothing, while
                // -5 posts UP.
                if (abs(delta) >= 5) {
                    val direction = if (delta > 0) {
                        TriggerShrink.Direction.DOWN
                    } else {
                        TriggerShrink.Direction.UP
                    }
                    EventBus.getDefault().post(TriggerShrink(direction))
                }
            }

            fun attachScrollViewObserver(scrollView: ScrollView) {
                // This sets the view's single scroll-change listener, so it replaces any listener
                // set earlier on that ScrollView.
                scrollView.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> this.onScrollChangeFromView(v, scrollX, scrollY, oldScrollX, oldScrollY) }
            }

            fun attachScrollObserver(recyclerView: RecyclerView) {
                // The listener is added rather than set, so attaching the same RecyclerView twice
                // posts every event twice.
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // RecyclerView's dy is already positive when scrolling down, so it is
                        // passed on without flipping the sign.
                        dispatchScrollDelta(dy)
                    }
                })
            }

            fun postReset() {
                EventBus.getDefault().post(Reset)
            }
        }
    }

    init {
        setOnClickListener { v: View? ->
            openCustomerCard(this, context, v)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        @JvmStatic
        fun openCustomerCard(fab: CustomerCardFloatingActionButton, context: Context, v: View?) {
            // WITH_SCAN_AND_GO is chosen only when a Scan and Go controller is set and reports
            // items in the cart.
            var mode = WalletActivity.StartMode.DEFAULT
            fab.scanAndGoController?.let {
                if (it.hasItemsInCart()) {
                    mode = WalletActivity.StartMode.WITH_SCAN_AND_GO
                }
            }
            val finalMode = mode
            // When the context is an Activity, the wallet is started for a result so that Activity
            // can receive it; any other context just starts it.
            val openCard: () -> Unit = {
                val customerCardIntent = WalletActivity.createIntent(fab.context, fab.isExtendedMode, finalMode)
                if (context is Activity) {
                    // Request code for the wallet screen
                    context.startActivityForResult(customerCardIntent, 12556)
                } else {
                    fab.context.startActivity(customerCardIntent)
                }
            }
            // Without an onboarding controller, openCard runs right away; otherwise it is handed
            // to confirmOnboarding, and the elvis branch also runs it if that call returns null.
            fab.onboardingController?.confirmOnboarding(openCard) ?: openCard()
        }
    }
}
