/*
 * Connects a SiteDetectionView to a SiteDetectionViewModel taken from the activity's
 * ViewModelProvider. Each state the view model emits is passed to the view, and the view's
 * permission, GPS, Bluetooth and settings callbacks go to the view model or to system settings
 * screens. Taps on the view or its map present stores only while the state is ShowMap. Map view
 * lifecycle calls come either from an observer on the activity lifecycle or from the host calling
 * the public methods. Until attach stores the view, those methods do nothing.
 */
package com.lorrilix.core.site

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorrilix.core.R
import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog
import com.lorrilix.core.home.content.sitedetection.SiteDetectionViewModel
import com.lorrilix.core.home.content.sitedetection.SiteDetectionViewModelFactory
import com.lorrilix.core.home.content.sitedetection.SiteDetectionViewState
import com.lorrilix.core.home.content.sitedetection.views.SiteDetectionView
import timber.log.Timber

class SiteDetectionController {
  /**
   * Invoked only when the view or map is tapped while the current state is ShowMap.
   */
  fun interface AvailableStoresPresenter {
    fun presentStores()
  }

  private lateinit var viewModel: SiteDetectionViewModel
  private var siteDetectionView: SiteDetectionView? = null
  /**
   * Undoes the state observer from the previous attach, so calling attach again replaces that
   * observer instead of adding a second one.
   */
  private var removeStateObserver: (() -> Unit)? = null

  fun attach(
    siteDetectionView: SiteDetectionView,
    activity: FragmentActivity,
    availableStoresPresenter: AvailableStoresPresenter,
    attachToActivityLifecycle: Boolean = true
  ) {
    val activityProvider = object : SiteRepository.ActivityProvider {
      override fun getActivity(): FragmentActivity = activity
    }

    if (attachToActivityLifecycle) activity.lifecycle.addObserver(lifecycleObserver)

    // Scoped to the activity, so repeated attach calls on one activity share one view model, and
    // the factory is used only when it is first created.
    viewModel = ViewModelProvider(activity, SiteDetectionViewModelFactory(activityProvider))
      .get(SiteDetectionViewModel::class.java)
      .apply {
        // Without this, a view from an earlier attach would keep receiving states alongside the
        // new one.
        removeStateObserver?.invoke()
        val stateObserver = Observer<SiteDetectionViewState> { siteDetectionView.setState(it) }
        // Owned by the activity, so LiveData stops delivering states once the activity is
        // destroyed.
        getState().observe(activity, stateObserver)
        removeStateObserver = { getState().removeObserver(stateObserver) }
      }

    siteDetectionView.run {
      onRequestPermissions = { viewModel.doSiteDetectionIncludingPermissionChecks() }
      onTurnOnGPS = {
        CustomDialog.Builder(
          activity,
          activity.supportFragmentManager
        )
          .setTitle(R.string.sc_site_detection_gps_off_title)
          .setMessage(R.string.sc_site_detection_gps_off_message)
          .addAction(
            Action.Default(
              activity.resources.getString(R.string.sc_site_detection_gps_settings_action),
              { activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            )
          )
          .show()
      }
      onTurnOnBLE = { viewModel.turnOnBluetooth() }
      // Retries detection when it is allowed; otherwise the user must grant access in the app's
      // system details page.
      onGoToSettingsPage = {
        if (viewModel.canStartSiteDetection) {
          viewModel.doSiteDetectionIncludingPermissionChecks()
        } else {
          // Detection can't start, so send the user to the app's system settings page
          Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
          ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(this)
          }
        }
      }
    }

    // Reads the state at tap time; a null value or any state other than ShowMap does nothing.
    val showSitesIfNeeded: () -> Unit = {
      when (viewModel.getState().value) {
        is SiteDetectionViewState.ShowMap -> availableStoresPresenter.presentStores()
          else -> Unit
      }
    }

    siteDetectionView.setOnClickListener { showSitesIfNeeded() }
    siteDetectionView.mapView.onMapClick = { showSitesIfNeeded() }
    this.siteDetectionView = siteDetectionView
  }

  /**
   * onCreate passes a null bundle, so the map gets no saved state by this route, and activity
   * destroy maps to onDestroyView.
   */
  private val lifecycleObserver = object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = onViewCreated(null)
    override fun onStart(owner: LifecycleOwner) = onStart()
    override fun onResume(owner: LifecycleOwner) = onResume()
    override fun onPause(owner: LifecycleOwner) = onPause()
    override fun onStop(owner: LifecycleOwner) = onStop()
    override fun onDestroy(owner: LifecycleOwner) = onDestroyView()
  }

  /**
   * A failure while destroying the map is logged, not thrown, and the call still returns Unit.
   */
  fun onDestroyView() = runCatching { siteDetectionView?.mapView?.onDestroy() }
    .onFailure { Timber.e(it) }
    .let { Unit }


  /**
   * With no view attached, the elvis gives Unit, so this and the other forwarders become no-ops.
   */
  fun onLowMemory() = siteDetectionView?.mapView?.onLowMemory() ?: Unit

  fun onPause() = siteDetectionView?.mapView?.onPause() ?: Unit

  fun onResume() = siteDetectionView?.mapView?.onResume() ?: Unit

  fun onSaveInstanceState(outState: Bundle?) {
    // A null bundle means nothing is saved.
    outState ?: return
    siteDetectionView?.mapView?.onSaveInstanceState(outState)
  }

  fun onStart() = siteDetectionView?.mapView?.onStart() ?: Unit

  fun onStop() = siteDetectionView?.mapView?.onStop() ?: Unit

  fun onViewCreated(savedInstanceState: Bundle?) = siteDetectionView?.run {
    mapView.onCreate(savedInstanceState)
    // The map view is passed as its own map-ready callback.
    mapView.getMapAsync(mapView)
  } ?: Unit
}
