/*
 * Base for search deeplinks. A subclass builds a MainActivity intent carrying a SearchOption and a
 * tracking search context, and resolve starts that intent on subscription. ByEanList reads the
 * comma-separated eans parameter. ByQuery reads the query and title parameters. Both read from the
 * inherited uri rather than from path.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.models.SearchContext
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import javax.inject.Inject

/**
 * Deeplinks to search result, either by a list of EANs or by a search query.
 */
abstract class ProductSearchResultDeeplink(
    host: String,
    tracking: Tracking
) : Deeplink(
    host = host,
    intentFactory = null,
    tracking = tracking,
) {

    /**
     * SingleFromCallable defers createIntent until subscription, so the query parameters are read
     * then, not when resolve is called. The result screen is started; without an intent the result
     * is false.
     */
    override fun resolve(context: Context, path: String): Single<Boolean> =
        SingleFromCallable {
            createIntent(context, path)?.let { context.startActivity(it); true } ?: false
        }

    /**
     * Returning null makes resolve report false without starting anything. Both subclasses here
     * always return an intent and ignore path.
     */
    abstract fun createIntent(context: Context, path: String?): Intent?

    class ByEanList @Inject constructor(tracking: Tracking) : ProductSearchResultDeeplink("eans", tracking) {

        override fun createIntent(context: Context, path: String?): Intent {
            // A missing eans parameter becomes an empty string. split then yields a one-element
            // list holding "" rather than an empty list, while "1,2" gives ["1", "2"].
            val value = uri.getQueryParameter("eans").orEmpty()
            val eans = value.split(",")
            val searchOption = SearchOption.EanList(
                eanList = eans,
                title = context.getString(R.string.ean_list_result)
            )
            val intent = MainActivity.createIntentForTab(
                context = context,
                tab = null,
                resourceId = R.id.registration_progress,
                canScanCode = false,
            )
            intent.putExtra("searchOption", searchOption)
            // The search context tells tracking that the search came from the EAN deeplink rather
            // than the query one.
            intent.putExtra("trackingSearchContext", SearchContext.EANS_DEEPLINK)
            return intent
        }
    }

    class ByQuery @Inject constructor(tracking: Tracking) : ProductSearchResultDeeplink("search", tracking) {

        override fun createIntent(context: Context, path: String?): Intent {
            // The query parameter is itself parsed as a URI for SearchOption.Url. A missing query
            // becomes Uri.parse(""), while a missing title stays null.
            val query = Uri.parse(uri.getQueryParameter("query").orEmpty())
            val title = uri.getQueryParameter("title")
            val intent = MainActivity.createIntentForTab(
                context = context,
                tab = null,
                resourceId = R.id.registration_progress,
                canScanCode = false,
            )
            intent.putExtra("searchOption", SearchOption.Url(query, title))
            intent.putExtra("trackingSearchContext", SearchContext.QUERY_DEEPLINK)
            return intent
        }
    }
}
