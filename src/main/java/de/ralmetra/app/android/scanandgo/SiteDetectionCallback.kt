/*
 * Receives the site detection network response. A site parsed from it moves SGCustomSiteRepository
 * into its detected state. A failed call is only logged at debug level.
 */
package de.ralmetra.app.android.scanandgo

import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.core.networking.site.SiteResponseParser
import com.lorrilix.core.site.Site
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.ResourceError
import timber.log.Timber

class SiteDetectionCallback(private val repository: SGCustomSiteRepository) : APICallback<SiteResponse>() {

    override fun onError(id: Int, resourceError: ResourceError) {
        Timber.d("Site detection failed")
    }

    override fun onSuccess(id: Int, response: SiteResponse) {
        val site: Site? = SiteResponseParser.parseSiteResponse(response)
        // A null parse result skips this block, so the repository state stays unchanged and
        // nothing is logged.
        site?.let {
            repository.transitionToSiteDetectedState(it, 120, true)
            Timber.d("Site detected: $it")
        }
    }
}
