package com.lorrilix.core.support.links

import android.content.Intent
import android.net.Uri
import com.lorrilix.core.R
import com.lorrilix.util.util.ContextProvider
import java.util.HashMap

class DeepLinkResolver {

    companion object {

        /**
         * Shared by all callers, keyed by the first path segment. setIntent replaces any earlier
         * intent for that path.
         */
        private val intentMap = HashMap<String, Intent>()

        @JvmStatic
        fun setIntent(path: String, intent: Intent) {
            intentMap[path] = intent
        }

        /**
         * Resolves the deeplink intent without creating any [android.app.Activity].
         * Useful to check which activity will be used by the implicit intent.
         *
         * @param deepLinkUrl: String to read deeplink from.
         */
        @JvmStatic
        fun getDeepLink(deepLinkUrl: String?): Intent? {

            var intent: Intent? = null

            try {
                // A null or unparsable URL yields null instead of throwing.
                intent = getDeepLink(Uri.parse(deepLinkUrl))
            } catch (ignored: Exception) {
                // there is nothing we can do if there is no deeplink data.
            }

            return intent
        }

        /**
         * Resolves the deeplink intent without creating any [android.app.Activity].
         * Useful to check which activity will be used by the implicit intent.
         *
         * @param deepLinkUri: Uri to read deeplink from.
         */
        @JvmStatic
        fun getDeepLink(deepLinkUri: Uri?): Intent? {

            if (deepLinkUri == null) {
                return null
            }

            // Only URIs whose scheme equals the deep_link_scheme resource are resolved.
            if (deepLinkUri.scheme != ContextProvider.context.getString(R.string.deep_link_scheme)) {
                return null
            }

            val segmentList = deepLinkUri.pathSegments ?: return null

            var intent: Intent? = null

            // An empty path resolves to null, as does an unmapped first segment.
            if (!segmentList.isEmpty()) {
                if (intentMap.containsKey(segmentList[0])) {
                    // The stored Intent instance itself is returned, and its data is overwritten
                    // on each resolve.
                    intent = intentMap[segmentList[0]]

                    // The rebuilt URI keeps scheme and query but drops authority and fragment.
                    val uriBuilder = Uri.Builder()
                    uriBuilder.scheme(deepLinkUri.scheme)
                    // add all path segments beside the first (the base path for the activity mapping)
                    var i = 0
                    while (i < segmentList.size) {
                        // Compares by value, so later segments equal to the first are dropped too.
                        // For example, segments [shop, item, shop] give the path "/item".
                        if (segmentList[i] != segmentList[0]) {
                            uriBuilder.appendPath(segmentList[i])
                        }
                        i++
                    }
                    uriBuilder.query(deepLinkUri.query)
                    intent?.data = uriBuilder.build()
                }
            }
            return intent
        }

    }

}
