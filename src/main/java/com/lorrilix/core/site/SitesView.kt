/*
 * Shows a set of sites either on a map or as a scrolling list, switched by a two-segment tab
 * control, with a loading spinner and a location-permission notice that are animated in and out.
 * Assigning mSites pushes the same list to both the list adapter and the map view, so the two
 * panels always show the same sites. The host must forward its lifecycle callbacks to the map view
 * through the matching methods here, calling onCreate first because it also starts the
 * asynchronous map load. Site taps from the adapter and retry taps leave through siteViewListener.
 */
package com.lorrilix.core.site

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutSiteMapListBinding
import com.google.android.gms.maps.MapView
import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.view.SegmentedControl
import timber.log.Timber

class SitesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), SiteListAdapter.SiteListListener {

  interface SiteViewListener {
    fun doSiteDetection()
    fun onStoreClick(store: SiteResponse)
  }

  /**
   * Inflating with this as the parent attaches the layout's views directly under this
   * ConstraintLayout.
   */
  private val binding = ScLayoutSiteMapListBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Order matters: index 0 is the map tab and index 1 the list tab, which is what onSelection
   * relies on.
   */
  private val tabOptions by lazy { arrayOf(resources.getString(R.string.sc_store_tab_map), resources.getString(R.string.sc_store_tab_list)) }
  private val mAdapter by lazy { SiteListAdapter(this) }

  var siteViewListener: SiteViewListener? = null
  /**
   * Each assignment replaces the whole list in both the adapter and the map; nothing is merged.
   */
  var mSites: List<SiteResponse> = emptyList()
    set(value) {
      field = value
      mAdapter.storeItems = value
      binding.lsmlMapView.sites = value
    }

  init {
    tabOptions.forEach {
      binding.lsmlTabControl.addSegment(it, true)
    }

    // Posted so the first segment is selected on a later pass of the UI thread, after construction
    // has finished.
    binding.lsmlTabControl.post { binding.lsmlTabControl.selectSegmentAtIndex(0, false) }
    binding.lsmlTabControl.selectionListener = object : SegmentedControl.SelectionListener {
      override fun onSelection(index: Int) {
        // Any index other than 0 shows the list.
        if (index == 0) {
          showMap()
        } else {
          showList()
        }
      }

      override fun onDisabledSegmentClick(index: Int, source: View) {

      }
    }

    // When attrs is null or has no segmentedControlStyle, the default style is used; the
    // TypedArray must be recycled after reading.
    val array = context.obtainStyledAttributes(attrs, R.styleable.SitesView)
    binding.lsmlTabControl.style = array.getResourceId(R.styleable.SitesView_segmentedControlStyle, R.style.Lorrilix_SegmentedControl)
    array.recycle()

    binding.lsmlStoresRv.layoutManager = LinearLayoutManager(context)
    binding.lsmlStoresRv.adapter = mAdapter

    // Retry hides the permission notice and then asks the listener to detect sites again; with no
    // listener set, only the hide happens.
    binding.lsmlRetryBtn.setOnClickListener {
      val animator = CommonAnimator()
      animator.hideViews(true, binding.lsmlNoGPSPermissionLyt).start()
      siteViewListener?.doSiteDetection()
    }
    // Starts on the map panel so the visible panel matches the tab selected at index 0.
    showMap()
  }

  /**
   * The spinner is hidden as well, so switching tabs also ends a loading state started by
   * showLoading.
   */
  private fun showList() {
    val animator = CommonAnimator()
    animator
      .hideViews(true, binding.lsmlLoadingPb, binding.lsmlMapView)
      .showViews(binding.lsmlStoresRv)
      .start()
  }

  private fun showMap() {
    val animator = CommonAnimator()
    animator
      .hideViews(true, binding.lsmlLoadingPb, binding.lsmlStoresRv)
      .showViews(binding.lsmlMapView)
      .start()
  }

  fun onCreate(savedInstanceState: Bundle?) {
    binding.lsmlMapView.onCreate(savedInstanceState)
    // The map view itself is passed as the callback for the asynchronous map load.
    binding.lsmlMapView.getMapAsync(binding.lsmlMapView)
  }

  fun onDestroy() {
    // Errors from destroying the map are logged instead of being thrown to the host.
    try {
      (binding.lsmlMapView as MapView?)?.onDestroy()
    } catch (e: Throwable) {
      Timber.e(e)
    }
  }

  fun onLowMemory() {
    (binding.lsmlMapView as MapView?)?.onLowMemory()
  }

  fun onPause() {
    (binding.lsmlMapView as MapView?)?.onPause()
  }

  fun onResume() {
    (binding.lsmlMapView as MapView?)?.onResume()
  }

  fun onSaveInstanceState(outState: Bundle?) {
    // A null bundle is skipped, so no map state is saved in that case.
    outState?.let { (binding.lsmlMapView as MapView?)?.onSaveInstanceState(it) }
  }

  fun onStart() {
    (binding.lsmlMapView as MapView?)?.onStart()
  }

  fun onStop() {
    (binding.lsmlMapView as MapView?)?.onStop()
  }

  override fun onStoreClick(store: SiteResponse) {
    siteViewListener?.onStoreClick(store)
  }

  /**
   * Unlike the other animations, hideViews here is called without the leading true flag.
   */
  fun setLocationPermissionDeniedShown(isShown: Boolean) {
    val animator = CommonAnimator()
    when {
      isShown -> animator.showViews(binding.lsmlNoGPSPermissionLyt)
      else -> animator.hideViews(binding.lsmlNoGPSPermissionLyt)
    }
    animator.start()
  }

  fun setUserLocation(location: Location) {
    binding.lsmlMapView.setUserLocation(location, false)
  }

  /**
   * Hides both panels; the next showMap or showList call hides the spinner again.
   */
  fun showLoading() {
    val animator = CommonAnimator()
    animator
      .hideViews(true, binding.lsmlMapView, binding.lsmlStoresRv)
      .showViews(binding.lsmlLoadingPb)
      .start()
  }
}
