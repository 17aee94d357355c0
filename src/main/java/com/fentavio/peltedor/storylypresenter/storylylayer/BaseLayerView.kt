package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.fentavio.peltedor.data.LayerItem

/**
 * The view of one story layer. It takes the layer's place in the story: [LayerItem.width] and
 * [LayerItem.height] in percent of its parent's size, its top-left corner at [LayerItem.left] and
 * [LayerItem.top] percent, turned by [LayerItem.rotation] degrees about that corner. A subclass
 * fills the view in [bindLayer] and calls [onLayerLoad] once the layer is ready to be shown.
 */
internal abstract class BaseLayerView(context: Context) : FrameLayout(context) {

    lateinit var peltedorLayerItem: LayerItem

    /** Called once the layer's content is ready. */
    var onLayerLoad: () -> Unit = {}

    open fun bindLayer(layer: LayerItem) {
        peltedorLayerItem = layer
        rotation = layer.rotation
        pivotX = 0f
        pivotY = 0f
    }

    /** The play time of the story has moved on to [elapsedTime] ms; layers that play along override this. */
    open fun updateTime(elapsedTime: Long) = Unit

    /** The story's progress bar is at [elapsedTime] ms; layers that show progress override this. */
    open fun updateProgress(elapsedTime: Long) = Unit

    /** The story pauses; layers that play along override this. */
    open fun pause() = Unit

    /** The story goes on after a pause; layers that play along override this. */
    open fun resume() = Unit

    /** The layer leaves the screen: its content is dropped. */
    open fun clear() {
        removeAllViews()
    }

    /** The layer is done with for good: what it holds is released. */
    open fun release() {
        clear()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!::peltedorLayerItem.isInitialized) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val width = (parentWidth * peltedorLayerItem.width / 100f).toInt()
        val height = (parentHeight * peltedorLayerItem.height / 100f).toInt()
        translationX = parentWidth * peltedorLayerItem.left / 100f
        translationY = parentHeight * peltedorLayerItem.top / 100f
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    internal companion object {
        const val MATCH = LayoutParams.MATCH_PARENT

        fun View.addTo(layer: BaseLayerView) = layer.addView(this, LayoutParams(MATCH, MATCH))
    }
}
