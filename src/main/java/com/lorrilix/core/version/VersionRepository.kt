/*
 * Asks the remote version service about this app build and reports the result to the caller's
 * AppVersionCallback as a Resource. On success, a cortex customer id and license key found in the
 * response are stored in LorrilixSettings before the callback runs, so the callback can already
 * read them; on error the callback gets the ResourceError with no data.
 */
package com.lorrilix.core.version

import at.quaratro.common.R
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.version.VersionInfo
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.util.ContextProvider

open class VersionRepository {

    fun checkAppVersion(
        appName: String,
        buildNumber: String,
        osVersion: String,
        platform: String,
        versioncode: String,
        callback: AppVersionCallback
    ) {
        // The request is enqueued, so this method returns at once and the callback fires later
        // from the APICallback handlers below.
        APICallerProvider.apiCaller.versionInfoRestService.checkAppVersion(
            "18", appName, buildNumber, osVersion, platform,
            versioncode
        ).enqueue(object : APICallback<VersionInfo>() {
            override fun onError(httpCode: Int, resourceError: ResourceError) {
                callback.onAppVersionComplete(Resource.error(resourceError, null))
            }

            override fun onSuccess(httpCode: Int, response: VersionInfo) {
                response.cortexCustomerId?.let {
                    LorrilixSettings.from(ContextProvider.context)
                        .putString(R.string.key_cortex_customer_id, it)
                }
                response.cortexLicenseKey?.let {
                    LorrilixSettings.from(ContextProvider.context)
                        .putString(R.string.key_cortex_license_key, it)
                }
                callback.onAppVersionComplete(Resource.success(response))
            }
        })
    }

    interface AppVersionCallback {
        fun onAppVersionComplete(resource: Resource<VersionInfo>)
    }
}
