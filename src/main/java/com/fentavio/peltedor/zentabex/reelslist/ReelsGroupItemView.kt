/*
 * Hosts one story group view, built by ReelsGroupViewFactory from the settings and added
 * wrap-content in init. Each time peltedorGroupItem is assigned, that view is repopulated from the
 * converted item.
 */
package com.fentavio.peltedor.zentabex.reelslist

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@SuppressLint("ViewConstructor")
internal class ReelsGroupItemView(
    context: Context,
    val config: PeltedorZentaBexConfig,
    val setting: ReelsGroupSettings
) : FrameLayout(context) {
    private val groupItemObserver = object : ObservableProperty<PeltedorGroupItem?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: PeltedorGroupItem?, newValue: PeltedorGroupItem?) {
            // Populating is skipped while no child view exists.
            val resolvedStoryGroupView = storyGroupView ?: return
            // afterChange runs after the store, so this reads the new item; assigning null passes
            // null on.
            resolvedStoryGroupView.populateView(peltedorGroupItem?.toStoryGroup())
        }
    }

    internal var storyGroupView: StoryGroupView? = null
    var peltedorGroupItem: PeltedorGroupItem? by groupItemObserver

    init {
        val reelsGroupViewFactory = ReelsGroupViewFactory(context, setting)
        storyGroupView = reelsGroupViewFactory.createView().also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
