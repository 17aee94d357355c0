package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.ButtonContent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo

/**
 * Shows a button layer ([ButtonContent]); a tap hands the layer and its action url to
 * [onUserActionClicked]. It is ready as soon as it is bound.
 */
@SuppressLint("ViewConstructor")
internal class ButtonLayerView(
    context: Context,
    private val config: STRConfig
) : BaseLayerView(context) {

    internal var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)? = null

    internal val buttonView = AppCompatTextView(context).apply { gravity = Gravity.CENTER }

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? ButtonContent ?: return
        buttonView.text = content.text
        buttonView.setTextColor(content.textColor)
        buttonView.setBackgroundColor(content.backgroundColor)
        buttonView.typeface = config.story.interactiveTypeface
        buttonView.setOnClickListener { onUserActionClicked?.invoke(layer, content.actionUrl, null) }
        buttonView.addTo(this)
        onLayerLoad()
    }
}
