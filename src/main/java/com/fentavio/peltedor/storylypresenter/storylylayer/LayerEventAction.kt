package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.data.LayerItem

/** An event of the layer views' creation, handled by the presenter's listener. */
internal sealed interface LayerEvent

/** Handles the [LayerEvent]s of a [LayerPresenter]. */
internal fun interface LayerEventListener {
    fun onEvent(event: LayerEvent)
}

/** The creation stopped: a layer failed to load. */
internal enum class LayerEventType : LayerEvent {
    Finished
}

/** [layer] left the visible layers: running the action removes its view from [presenter]. */
internal class LayerEventAction(
    val layer: LayerItem,
    private val presenter: LayerPresenter
) : LayerEvent, () -> Unit {
    override fun invoke() = presenter.removeLayer(layer)
}
