/*
 * Reports the end of a Picasso image load to its tier holder: success shows the image, and failure
 * shows the fallback text.
 */
package de.ralmetra.app.android.dorrilia

import com.squareup.picasso.Callback

internal class ViewStubCallback(private val holder: DorriLiaBaseAdapter<*>.BaseTierViewHolder<*, *>) : Callback {

        override fun onSuccess() {
            holder.showFallback(false)
        }

        override fun onError(e: Exception?) {
            holder.showFallback(true)
        }
    }
