package com.urbanairship.remotedata

import de.ralmetra.tracking.event.FirebaseEventBuilder

/**
 * The app's event-parameter blocks that capture one value; [kind] picks the body. The class sits in
 * an Airship package only because the app's lambdas were merged there.
 */
class a_2(private val value: Any?, private val kind: Int) : (FirebaseEventBuilder) -> Unit {

    override fun invoke(builder: FirebaseEventBuilder) {
        when (kind) {
            // Referrer event: the full deeplink URI.
            1 -> builder.putString("referrer_url", value.toString())
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
