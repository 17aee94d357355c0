/*
 * Reacts to the bottom navigation bar. A tab selection increments a stored app-rating counter and
 * tracks a tab change when both tab labels resolve, then hands the item to NavigationUI. A
 * reselection lets the tab's root fragment handle it, or else navigates to the item's destination.
 * Either path notifies the callback, but a selection does so only when navigation succeeded.
 */
package de.ralmetra.app.android.ui.main

import android.content.SharedPreferences
import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.designsystem.core.atom.HtmlOrTrackingAction
import de.ralmetra.tracking.event.buildEvent

/**
 * Handles selection and reselection of the bottom navigation tabs.
 */
class MainNavigationListener(
    private val controller: MainNavigationController,
    private val listener: MainActivityOnCreateCallback,
) : NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Counts tab changes as app rating events
        val preferences: SharedPreferences = controller.appRatingController.preferences
        // A missing key reads as 0, so the first selection stores 1.
        val count = preferences.getInt("app rating events count", 0) + 1
        preferences.edit().putInt("app rating events count", count).apply()

        val bottomNavigationView = controller.bottomNavigationView
        // Read before navigating, selectedItemId still names the tab being left.
        val oldTabName = MainNavigationController.getTabLabel(
            bottomNavigationView, bottomNavigationView.selectedItemId
        )
        val newTabName = MainNavigationController.getTabLabel(bottomNavigationView, menuItem.itemId)
        // If either label is unresolved, tracking is skipped, but navigation still goes ahead.
        if (oldTabName != null && newTabName != null) {
            val event = buildEvent(
                "tabbar_tabChanged",
                HtmlOrTrackingAction(oldTabName, newTabName, 1)
            )
            controller.tracking.track(event)
        }

        // The returned flag tells the bar whether to mark the item as selected.
        return NavigationUI.onNavDestinationSelected(menuItem, controller.navController).also { handled ->
            if (handled) {
                listener.onNavigationChanged()
            }
        }
    }

    override fun onNavigationItemReselected(menuItem: MenuItem) {
        // Only the first child fragment of the nav host is checked, so that list must not be
        // empty.
        val tabRootFragment = controller.navHostFragment.childFragmentManager.fragments[0]
        if (tabRootFragment is MainNavigationController.MainFragment) {
            tabRootFragment.onReselect()
        } else {
            controller.navController.navigateSafely(menuItem.itemId)
        }
        listener.onNavigationChanged()
    }
}
