/*
 * Shows the available sites on a SitesView and opens a tapped site in a maps app. onCreate
 * inflates the binding, calls the view's own onCreate, and then subscribes to three view model
 * streams: sites, last location and whether location permission was denied. Each stream pushes its
 * value into the view. Later lifecycle callbacks are passed on to the view, and site detection
 * starts at the end of onCreate.
 */
package com.lorrilix.core.site

import com.lorrilix.core.R
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import at.quaratro.common.databinding.ScActivitySitesBinding
import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.BrowseUriUtils

class SiteActivity : LorrilixBaseActivity(), SitesView.SiteViewListener {

    private lateinit var binding: ScActivitySitesBinding

    /**
     * Created on first access, after super.onCreate has run, and kept by ViewModelProvider for
     * this activity.
     */
    private val viewModel: SiteViewModel by lazy {
        ViewModelProvider(this).get(SiteViewModel::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned here, before the view call and observers below and before
        // any forwarded lifecycle callback, because all of them read it.
        binding = ScActivitySitesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(R.string.sc_module_site_title)
        setupToolbar()

        // The SitesView needs onCreate() here and the other lifecycle callbacks forwarded below
        binding.sitesView.onCreate(savedInstanceState)
        binding.sitesView.siteViewListener = this

        // Sites are set only for a non-null resource with SUCCESS status; any other status, or a
        // null resource, shows loading. A missing value or sites list becomes an empty list.
        viewModel.getAvailableSites().observe(this) { stores ->
            if (stores != null && stores.status == ResourceStatus.SUCCESS) {
                val sites = stores.value?.sites.orEmpty()
                binding.sitesView.mSites = sites
            } else {
                binding.sitesView.showLoading()
            }
        }

        // A null location is skipped, so the view keeps whatever location it was last given.
        viewModel.getLastLocation().observe(this) { location ->
            location?.let {
                binding.sitesView.setUserLocation(it)
            }
        }

        viewModel.isPermissionDenied.observe(this) { onoff ->
            binding.sitesView.setLocationPermissionDeniedShown(onoff)
        }

        doSiteDetection()
    }

    override fun doSiteDetection() {
        // The repository gets an object that returns this activity when asked, instead of
        // receiving the activity directly.
        viewModel.doSiteDetection(object : SiteRepository.ActivityProvider {
            override fun getActivity(): FragmentActivity = this@SiteActivity
        })
    }

    public override fun onResume() {
        super.onResume()
        binding.sitesView?.onResume()

        Track.screenView(TrackingEvent.ScreenView.Stores)
    }

    public override fun onStart() {
        super.onStart()
        binding.sitesView?.onStart()
    }


    /**
     * Pause, stop, destroy and low-memory reach the view before super, while start and resume
     * reach it after super.
     */
    public override fun onPause() {
        binding.sitesView?.onPause()
        super.onPause()
    }

    public override fun onStop() {
        binding.sitesView?.onStop()
        super.onStop()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so the view adds its state to the same bundle the activity already
        // wrote to.
        binding.sitesView?.onSaveInstanceState(outState)
    }

    public override fun onDestroy() {
        binding.sitesView?.onDestroy()
        super.onDestroy()
    }

    public override fun onLowMemory() {
        binding.sitesView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onStoreClick(store: SiteResponse) {
        openStoreInGMaps(store)
    }

    private fun openStoreInGMaps(site: SiteResponse) {
        BrowseUriUtils.openUrlInGMaps(this, site.street, site.city, site.latitude, site.longitude)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation acts like a back press; returning true marks it as handled.
        onBackPressed()
        return true
    }
}
