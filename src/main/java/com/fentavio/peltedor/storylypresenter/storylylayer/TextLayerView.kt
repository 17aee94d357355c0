/*
 * Binds a TextLayer's text, colours, size and alignment onto one reused text view, then reports
 * the layer as loaded. Content of any other type returns early without calling onLayerLoad.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.TextLayer
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo

/** Shows a text layer ([TextLayer]); it is ready as soon as it is bound. */
@SuppressLint("ViewConstructor")
internal class TextLayerView(
    context: Context,
    private val config: STRConfig
) : BaseLayerView(context) {

    internal val textView = AppCompatTextView(context)

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? TextLayer ?: return
        textView.text = content.text
        textView.setTextColor(content.textColor)
        // textSize is taken in sp, so 16 gives 16sp, scaled by the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, content.textSize)
        textView.setBackgroundColor(content.backgroundColor)
        // Vertical centring is always kept. "start" or "left" maps to START, "end" or "right" to
        // END, and any other string, such as "center", centres the text horizontally.
        textView.gravity = Gravity.CENTER_VERTICAL or when (content.alignment) {
            "start", "left" -> Gravity.START
            "end", "right" -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
        textView.typeface = config.story.interactiveTypeface
        textView.addTo(this)
        onLayerLoad()
    }
}
