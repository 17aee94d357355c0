/*
 * Extends SiteRepository with a nested API callback for site detection responses. On success it
 * checks whether the response parses into a site, and on failure it only logs an error.
 */
package de.ralmetra.app.android.ui.scanandgo

import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.core.networking.site.SiteResponseParser
import com.lorrilix.core.site.SiteRepository
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.ResourceError
import timber.log.Timber

class SGCustomSiteRepository : SiteRepository() {

    class SiteDetectionCallback : APICallback<SiteResponse>() {
        override fun onSuccess(code: Int, response: SiteResponse) {
            // A response that cannot be parsed into a site is ignored
            if (SiteResponseParser.parseSiteResponse(response) == null) {
                return
            }
        }

        override fun onError(code: Int, resourceError: ResourceError) {
            // Neither the code nor the resourceError is logged, only a fixed message through
            // Timber.
            Timber.e("Site detection failed")
        }
    }
}
