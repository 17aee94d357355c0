/*
 * Puts a button layer's text in a centred text view that fills the layer, using the content's
 * colours and the config's interactive typeface. Binding calls onLayerLoad at once, as nothing is
 * loaded in the background. A tap first reports an ActionClicked reaction and then hands the layer
 * and its action url on; either callback is skipped while it is null.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.ButtonContent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject

/**
 * Shows a button layer ([ButtonContent]); a tap hands the layer and its action url to
 * [onUserActionClicked] and is reported to [onUserReaction]. It is ready as soon as it is bound.
 */
@SuppressLint("ViewConstructor")
internal class ButtonLayerView(
    context: Context,
    private val config: STRConfig
) : BaseLayerView(context) {

    internal var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)? = null
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    internal val buttonView = AppCompatTextView(context).apply { gravity = Gravity.CENTER }

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        // Content of another type leaves the layer empty, and onLayerLoad is then never called.
        val content = layer.content as? ButtonContent ?: return
        buttonView.text = content.text
        buttonView.setTextColor(content.textColor)
        buttonView.setBackgroundColor(content.backgroundColor)
        buttonView.typeface = config.story.interactiveTypeface
        buttonView.setOnClickListener {
            onUserReaction?.invoke(AnalyticsEvent.ActionClicked, layer, null, null, null)
            onUserActionClicked?.invoke(layer, content.actionUrl, null)
        }
        // buttonView is one view kept for the layer's lifetime, so it needs clear, which removes
        // all views, before it is added again by another bind.
        buttonView.addTo(this)
        onLayerLoad()
    }
}
