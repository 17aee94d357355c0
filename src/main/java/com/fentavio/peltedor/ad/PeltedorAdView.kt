package com.fentavio.peltedor.ad

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep

/**
 * An ad the host loaded for the stories (through its [PeltedorAdViewProvider]): the view that
 * shows it, with the [title] and [icon] of the ad group it becomes, and [customData] that fills
 * the ad story's "@{ad_...}" placeholders.
 */
@Keep
abstract class PeltedorAdView(context: Context) : FrameLayout(context) {
    abstract val title: String
    abstract val icon: Any?
    abstract val customData: Map<String, String>

    /** The ad is no longer shown: the host releases what the ad holds. */
    abstract fun destroy()
}
