package com.fentavio.peltedor.zentabex.group

internal class SetIndexAndRefresh(val feed: ReelsGroupView) : Function1<Int?, Unit> {
    override fun invoke(newStoryItemIndex: Int?) {
        // A null index stores null, and start still runs when there is no current item.
        feed.peltedorItem?.cartViewFrom = newStoryItemIndex?.toLong()
        feed.start()
    }
}
