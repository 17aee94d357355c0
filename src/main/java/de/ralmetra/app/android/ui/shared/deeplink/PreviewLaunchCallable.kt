/*
 * Opens the start tab at the home destination with the page, preview flag and preview token as
 * extras, then returns true. The page and token pass through unchanged and may be null.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import java.util.concurrent.Callable

internal class PreviewLaunchCallable(
    private val context: Context,
    private val page: String?,
    preview: String?,
    private val previewToken: String?,
) : Callable<Boolean> {
    /**
     * Only the exact strings "true" and "1" enable preview. null, "TRUE" or "yes" all give false.
     */
    private val preview = preview == "true" || preview == "1"

    override fun call(): Boolean {
        val intent = MainActivity.createIntentForTab(
            context = context,
            tab = MainNavigationController.Tab.START,
            resourceId = R.id.nav_home,
            canScanCode = false
        ).apply {
            putExtra("page", page)
            putExtra("isPreview", preview)
            putExtra("previewToken", previewToken)
        }

        context.startActivity(intent)
        return true
    }
}
