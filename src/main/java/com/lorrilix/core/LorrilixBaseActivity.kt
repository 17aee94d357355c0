/*
 * Base activity that opens a resolved deep link on creation and shows notification-driven banners
 * at the top of the window's root view. After post-creation it observes the notification center
 * and passes each non-null notification to handleNotification. That method picks a banner per
 * notification type. showBanner and dismissBanner keep currentBanner, currentNotification and
 * slowNetworkBannerView in step. Only one banner is tracked at a time: showing a new one first
 * dismisses the old one and clears its notification.
 */
package com.lorrilix.core

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.core.notifications.Notification
import com.lorrilix.core.notifications.NotificationCenter
import com.lorrilix.core.notifications.Notifications
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.links.DeepLinkResolver
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.views.BannerView
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.ConverterUtils

open class LorrilixBaseActivity : AppCompatActivity() {
    private var currentBanner: BannerView? = null
    private var currentNotification: Notification? = null
    private var slowNetworkBannerView: BannerView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        // If the launch intent's data resolves to a deep link, the target activity is started on
        // top; this activity is not finished.
        DeepLinkResolver.getDeepLink(intent.data)?.let {
            startActivity(it)
        }
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The observer is bound to this activity's lifecycle. Null values are skipped, so clearing
        // a notification does not reach handleNotification.
        NotificationCenter.notification.observe(this, { notification ->
            if (notification != null) {
                handleNotification(notification)
            }
        })
    }

    open fun handleNotification(notification: Notification) {
        if (notification == Notifications.slowNetworkDetected) {
            val site = SiteRepositoryProvider.repository.detectedSite
            if (site != null) {
                // A slow-network banner is skipped when it is already the visible banner, when no
                // site has been detected, or when the user setting turns the prompt off.
                if ((currentBanner == null || slowNetworkBannerView != currentBanner) && LorrilixSettings.from(ContextProvider.context).storeWifiConfig.promptToJoinOnBadNetworkConditions) {
                    val imageResId: Int = LorrilixImageProvider.instance.getImageResId(LorrilixImage.NETWORK_ISSUE)
                    slowNetworkBannerView = showBanner(BannerView.Banner(R.string.lorrilix_banner_slower_network_message, imageResId, BannerView.BannerAction(R.string.lorrilix_banner_slower_network_action) {
                        startActivity(Intent(WifiManager.ACTION_PICK_WIFI_NETWORK))
                    }), notification)
                }
            }
        } else if (notification == Notifications.wiFiDetected) {
            // Wi-Fi detection takes down a pending slow-network banner at once, with no animation,
            // and forgets it.
            if (slowNetworkBannerView != null) {
                dismissBanner(slowNetworkBannerView!!, false, currentNotification)
                slowNetworkBannerView = null
            }
        } else if (notification == Notifications.captivePortalDetected) {
            val imageResId: Int = LorrilixImageProvider.instance.getImageResId(LorrilixImage.NETWORK_ISSUE)
            showBanner(BannerView.Banner(R.string.lorrilix_banner_captive_portal_message, imageResId, BannerView.BannerAction(R.string.lorrilix_banner_captive_portal_action) {
                // The portal page is opened only from the end action, after the slide-out has
                // finished.
                dismissBanner(it, true, currentNotification) {
                    startActivity(IntentProvider.webIntentFactory.createIntent(this, getString(R.string.sc_network_captive_portal_web_view_title), "http://captive.apple.com"))
                }
            }), notification)
        }
    }

    private fun showBanner(banner: BannerView.Banner, clearedNotificationOnDismiss: Notification): BannerView {
        // Replacing a visible banner dismisses it with animation and clears the notification it
        // was shown for.
        currentBanner?.let {
            dismissBanner(it, true, currentNotification)
        }

        // When the banner view reports its own dismissal, the tracked banner is detached, tracking
        // is reset and the notification passed in here is cleared.
        val bannerView = BannerView(this, null, 0, object : BannerView.DismissCallback {
            override fun onDismiss() {
                bannerRootView?.let { it.removeView(currentBanner) }
                currentBanner = null
                NotificationCenter.clearNotification(clearedNotificationOnDismiss)
            }
        })
        bannerView.setupBanner(banner)

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bannerRootView?.let { it.addView(bannerView, params) }

        // The banner starts 140dp above its final spot and fully transparent, then slides in and
        // fades in over 300ms after a 100ms delay.
        bannerView.translationY = ConverterUtils.convertDpToPx(-140f)
        bannerView.alpha = 0f
        AdditiveAnimator(bannerView)
                .setStartDelay(100)
                .setDuration(300)
                .translationY(0f)
                .alpha(1f)
                .start()

        currentBanner = bannerView
        // Remembered so that a later replacement or Wi-Fi dismissal can clear the notification
        // that caused this banner.
        currentNotification = clearedNotificationOnDismiss
        return bannerView
    }

    private fun dismissBanner(banner: BannerView, animated: Boolean, notificationToClear: Notification?, endAction: Runnable? = null) {
        // The notification is cleared at once, before the slide-out animation runs.
        if (notificationToClear != null) {
            NotificationCenter.clearNotification(notificationToClear)
        }

        // Slide the banner out, then detach it and run the optional follow-up action
        AdditiveAnimator(banner)
            .setDuration((if (animated) 300 else 0).toLong())
            .translationY((-banner.height).toFloat())
            .addEndAction {
                bannerRootView?.removeView(banner)
                endAction?.run()
            }
            .start()
    }

    /**
     * Open so subclasses can host banners in another container. The default is the root view of
     * the content view, or null when either is missing or not a ViewGroup.
     */
    open val bannerRootView: ViewGroup?
        get() {
            val view: View? = findViewById(android.R.id.content)

            return view?.rootView.let { if (it is ViewGroup) it else null }
        }
}
