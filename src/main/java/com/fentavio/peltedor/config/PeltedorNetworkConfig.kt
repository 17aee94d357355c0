/*
 * Builds the network settings: setters only store raw strings, and build turns each into a final
 * URL by joining the host part of a caller-given URL to the fixed path of a built-in default, or
 * keeping the default. The CDN host has no default and may stay null.
 */
package com.fentavio.peltedor.config

import android.net.Uri
import androidx.annotation.Keep
import com.fentavio.peltedor.util.extractOrigin

@Keep
data class PeltedorNetworkConfig internal constructor(
    internal val listUrl: String,
    internal val analyticUrl: String,
    internal val productUrl: String,
    internal val cdnHost: String?
) {

    /**
     * Network configuration class
     *
     * Use [PeltedorNetworkConfig.Builder] to create instance of [[PeltedorNetworkConfig]].
     */
    @Keep
    class Builder {
        /**
         * Url for fetching data of story list
         */
        private var listUrl: String? = null

        /**
         * Url for sending app usage analytics
         */
        private var analyticUrl: String? = null

        /**
         * Url for fetching product data
         */
        private var productUrl: String? = null

        private var cdnHost: String? = null

        /**
         * Builds [PeltedorNetworkConfig]
         */
        fun build(): PeltedorNetworkConfig {
            val listUrl = getCombinedUrl(listUrl, "https://api.sample-vendor.example/sdk/v4.2/stories/{token}")
            val analyticUrl = getCombinedUrl(analyticUrl, "https://trk.sample-vendor.example/traffic/{token}")
            val productUrl = getCombinedUrl(productUrl, "https://api.sample-vendor.example/products/sdk/v4.2/{token}")
            // Unlike the other URLs, no default path is added here; an unset host stays null.
            val cdnHost = cdnHost?.let { extractOrigin(it) }
            return PeltedorNetworkConfig(
                listUrl = listUrl,
                analyticUrl = analyticUrl,
                productUrl = productUrl,
                cdnHost = cdnHost)
        }

        private fun getCombinedUrl(userUrl: String?, defaultUrl: String): String {
            val userBaseUrl = userUrl?.let { extractOrigin(it) }
            val defaultPath = Uri.parse(defaultUrl)?.path
            // Trailing slashes on the base and leading slashes on the path are stripped, so
            // exactly one slash joins them.
            val userUrlBasedOnDefaultPath =
                if (userBaseUrl != null && defaultPath != null)
                    "${userBaseUrl.dropLastWhile { it == '/' }}/${defaultPath.trimStart('/')}"
                else
                    null
            return userUrlBasedOnDefaultPath ?: defaultUrl
        }

        /**
         * Setters store values as given, so only the last call before build counts.
         */
        fun setAnalyticHost(url: String?): Builder {
            analyticUrl = url
            return this
        }

        fun setCdnHost(url: String?): Builder {
            cdnHost = url
            return this
        }

        fun setListHost(url: String?): Builder {
            listUrl = url
            return this
        }

        fun setProductHost(url: String?): Builder {
            productUrl = url
            return this
        }
    }
}
