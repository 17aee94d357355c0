package de.ralmetra.app.android.ui.main

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.business.usecase.AppIconBadgeUpdater
import javax.inject.Inject
import de.ralmetra.app.android.business.coupon.AppIconBadgeUpdater as IconBadge

/**
 * Shows the count of new coupons on the app icon, through the launcher badge.
 */
class AppIconBadgeUpdaterImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : AppIconBadgeUpdater {

    /** A count of 0 clears the badge. */
    fun setBadgeCount(count: Int) {
        IconBadge(context).updateBadgeCount(count)
    }
}
