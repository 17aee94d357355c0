/*
 * Forwards callbacks from the embedded catalog as app events. A nonzero error code triggers a
 * navigate-up event, and pausing on a known page posts that page's id so it can be saved. The
 * class holds no fields, so its Parcelable form carries nothing.
 */
package de.ralmetra.app.android.ui.promotion

import android.os.Parcelable
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback
import de.syritia.blaetterkatalog.xcore.binding.Page
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.ui.shared.post
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * Callback to handle interaction with catalog inside the [BlaetterkatalogFragment].
 */
@Parcelize
internal class BlaetterkatalogCallbackImpl : BlaetterkatalogCallback, Parcelable {

    override fun onError(errorCode: Int) {
        Timber.d("errorCode=%s", errorCode)
        // Zero is only logged; any other code, such as 5, posts BlaetterkatalogNavigateUp, which
        // BlaetterkatalogFragment handles by navigating up.
        if (errorCode != 0) {
            BlaetterkatalogNavigateUp.post()
        }
    }

    override fun onPause(boundPartNumber: String, page: Page?) {
        // A null page gives no id, so nothing is posted for saving.
        if (page != null) {
            EventBus.getDefault().post(BlaetterkatalogSaveLastPage(page.pageId))
        }
    }
}
