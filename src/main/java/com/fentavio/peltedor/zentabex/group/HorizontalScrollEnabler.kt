/*
 * When invoked, turns on horizontal scrolling in the owner's reels layer container.
 */
package com.fentavio.peltedor.zentabex.group

internal class HorizontalScrollEnabler(private val owner: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        owner.reelsLayerContainerView.setHorizontalScrollActive(true)
    }

}
