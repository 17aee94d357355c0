package com.fentavio.peltedor.zentabex.group

internal class SetIndexAndRefresh(val feed: ReelsGroupView) : Function1<Int?, Unit> {
    override fun invoke(newStoryItemIndex: Int?) {
        // The layers' total duration (their onAllLayersAdded argument) becomes the item's duration;
        // a null one stores 0, and start still runs when there is no current item.
        feed.peltedorItem?.duration = newStoryItemIndex?.toLong() ?: 0L
        feed.start()
    }
}
