/*
 * Returns a more-screen string chosen by caseIndex each time it is invoked. Values 0 through 6 map
 * to fixed string resources, and any other value picks a text based on an installed package's
 * version. Strings are resolved through requireContext at call time, so invoking this while the
 * fragment is detached throws IllegalStateException.
 */
package de.ralmetra.app.android.ui.more

import android.content.pm.PackageManager
import de.ralmetra.app.android.R

internal class MoreStringProvider(
    private val fragment: MoreFragment,
    private val caseIndex: Int,
) : () -> String {
    override fun invoke(): String {
        return when (caseIndex) {
            0 -> fragment.requireContext().getString(R.string.more_contacted_others)
            1 -> fragment.requireContext().getString(R.string.more_accessibility)
            2 -> fragment.requireContext().getString(R.string.more_terms_of_use)
            3 -> fragment.requireContext().getString(R.string.more_legaltexts)
            4 -> fragment.requireContext().getString(R.string.more_data_protection)
            5 -> fragment.requireContext().getString(R.string.more_imprint)
            6 -> fragment.requireContext().getString(R.string.global_location)
            else -> {
                // The app link depends on the installed app version; without the app the web URL is used.
                val context = fragment.requireContext()
                try {
                    val info = context.packageManager.getPackageInfo(fragment.facebookPackageName, 0)
                    // The threshold is inclusive: versionCode 3002850 selects the available text,
                    // while 3002849 selects the not-available one.
                    if (info.versionCode >= 3002850) {
                        context.getString(R.string.more_instagram_app_available_content)
                    } else {
                        context.getString(R.string.more_instagram_app_notavailable_content)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    fragment.facebookUrl
                }
            }
        }
    }
}
