/*
 * Wraps a SiteDetectionController so it can sit on the home screen as a HomeContent rather than as
 * a fragment. init builds the SiteDetectionView, publishes it as view and attaches the controller
 * to it, the activity and the stores presenter. Every lifecycle callback is then handed unchanged
 * to the controller method of the same name, so init has to run before the host starts sending
 * those callbacks.
 */
package com.lorrilix.core.home.content.sitedetection

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.lorrilix.core.home.content.HomeContent
import com.lorrilix.core.home.content.sitedetection.views.SiteDetectionView
import com.lorrilix.core.site.SiteDetectionController

internal class SiteDetectionHomeContent(
    private val storesPresenter: SiteDetectionController.AvailableStoresPresenter
) : HomeContent() {

    /**
     * One controller per content instance, created at construction and reused across every
     * lifecycle callback.
     */
    private val controller = SiteDetectionController()

    override var view: View? = null

    /**
     * view stays null until init runs. attach follows the activity's lifecycle because this content
     * is not a fragment.
     */
    override fun init(activity: FragmentActivity) {
        SiteDetectionView(activity).also {
            view = it
            // The view is assigned before attach, so view is already set while the controller
            // wires itself to it.
            controller.attach(siteDetectionView = it, activity = activity, availableStoresPresenter = storesPresenter, attachToActivityLifecycle = true)
        }
    }

    override fun onStart() {
        controller.onStart()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        controller.onViewCreated(savedInstanceState)
    }

    override fun onResume() {
        controller.onResume()
    }

    override fun onLowMemory() {
        controller.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        controller.onSaveInstanceState(outState)
    }

    override fun onStop() {
        controller.onStop()
    }

    override fun onPause() {
        controller.onPause()
    }

    override fun onDestroyView() {
        controller.onDestroyView()
    }
}
