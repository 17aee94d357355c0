package de.ralmetra.app.android.ui.shared.view

import com.google.android.material.tabs.TabLayout

abstract class OnTabSelectedAdapter : TabLayout.OnTabSelectedListener {

    /**
     * a stays overridable, while b and c are final no-ops.
     */
    override fun a(tab: TabLayout.Tab?) {
        // empty
    }

    final override fun b(tab: TabLayout.Tab) {
        // empty
    }

    final override fun c(tab: TabLayout.Tab) {
        // empty
    }
}
