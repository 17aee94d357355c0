package de.ralmetra.app.android.core

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Reads the advertising ID info through Play services for the given context. It blocks, so it is
 * called off the main thread.
 */
class ContextAdIdInfoSupplier(private val context: Context) : AdIdInfoSupplier {
    override fun invoke(): AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
}
