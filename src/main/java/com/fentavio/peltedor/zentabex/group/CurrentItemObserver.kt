/*
 * Rebinds the group whenever its current item is replaced.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.StoryItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class CurrentItemObserver(
    private val group: ReelsGroupView
) : ObservableProperty<StoryItem?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: StoryItem?,
        newValue: StoryItem?
    ) {
        // Comparison is by reference, so setting the same object again skips bindItem, while an
        // equal but distinct object still rebinds.
        if (oldValue === newValue) return

        group.bindItem()
    }
}
