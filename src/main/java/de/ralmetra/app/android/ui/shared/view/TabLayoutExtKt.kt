package de.ralmetra.app.android.ui.shared.view

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.WeakHashMap

/**
 * Weak keys let an entry go once its TabLayout is no longer referenced elsewhere.
 */
private val mediators = WeakHashMap<TabLayout, TabLayoutMediator>()

fun TabLayout.attachTabLayoutMediator(
    viewPager: ViewPager2,
    getTabTitle: (tab: TabLayout.Tab, position: Int, tabLayout: TabLayout) -> Unit
) {
    // Detach a still attached mediator from an earlier call before replacing it
    mediators.remove(this)?.takeIf { it.isAttached }?.detach()

    val mediator = TabLayoutMediator(this, viewPager) { tab, position ->
        getTabTitle(tab, position, this)
    }
    mediator.attach()
    // Kept so that a later attach or detach on this TabLayout finds it.
    mediators[this] = mediator
}

fun TabLayout.detachTabLayoutMediator() {
    mediators.remove(this)?.takeIf { it.isAttached }?.detach()
}

fun TabLayout.doOnTabSelected(
    action: (TabLayout.Tab) -> Unit
) {
    addOnTabSelectedListener(object : OnTabSelectedAdapter() {
        override fun onTabSelected(tab: TabLayout.Tab) {
            action(tab)
        }
    })
}
