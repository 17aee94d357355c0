package de.ralmetra.app.android.ui.shared.view

import com.google.android.material.tabs.TabLayout

abstract class OnTabSelectedAdapter : TabLayout.OnTabSelectedListener {

    /**
     * onTabSelected stays overridable, while onTabUnselected and onTabReselected are final no-ops.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // empty
    }

    final override fun onTabUnselected(tab: TabLayout.Tab) {
        // empty
    }

    final override fun onTabReselected(tab: TabLayout.Tab) {
        // empty
    }
}
