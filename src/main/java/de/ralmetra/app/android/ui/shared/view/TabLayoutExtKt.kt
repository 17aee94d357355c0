package de.ralmetra.app.android.ui.shared.view

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Weak keys let an entry go once its TabLayout is no longer referenced elsewhere.
 * Values are held weakly too, so a mediator does not keep its own TabLayout key alive.
 */
private val mediators = WeakHashMap<TabLayout, WeakReference<TabLayoutMediator>>()

fun TabLayout.attachTabLayoutMediator(
    viewPager: ViewPager2,
    getTabTitle: (tab: TabLayout.Tab, position: Int, tabLayout: TabLayout) -> Unit
) {
    // Detach a still attached mediator from an earlier call before replacing it
    mediators.remove(this)?.get()?.takeIf { it.isAttached }?.detach()

    val mediator = TabLayoutMediator(this, viewPager) { tab, position ->
        getTabTitle(tab, position, this)
    }
    mediator.attach()
    // Kept so that a later attach or detach on this TabLayout finds it.
    mediators[this] = WeakReference(mediator)
}

fun TabLayout.detachTabLayoutMediator() {
    mediators.remove(this)?.get()?.takeIf { it.isAttached }?.detach()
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
