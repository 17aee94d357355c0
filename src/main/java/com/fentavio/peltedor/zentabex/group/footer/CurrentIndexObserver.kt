/*
 * Keeps the footer's segment strip in step with the current story index. Every assignment, even of
 * an unchanged value, pushes the index to the progress bars and rebuilds the spoken description of
 * the progress layout.
 */
package com.fentavio.peltedor.zentabex.group.footer

import com.fentavio.peltedor.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class CurrentIndexObserver(private val footer: FooterView): ObservableProperty<Int?>(initialValue = null) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        footer.progressBars.currentIndex = footer.peltedorCurrentIndex

        footer.binding.storyProgressLayout.contentDescription = footer.localization.getString(
                R.string.st_feed_footer_progress_bar_container_content_description,
                footer.peltedorCurrentIndex?.plus(1),
                footer.storyGroup?.stories?.size
            )
    }
}
