/*
 * Defines the home screen data source as a SyncComponent: catalogs, a syncing flag and content
 * come as RxJava Singles, and an image URL may be null.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.models.home.HomeContent
import de.ralmetra.app.android.models.shopping.Catalog
import io.reactivex.Single

interface HomeRepository : SyncComponent {
    fun loadCatalogs(): Single<List<Catalog>>
    fun isSyncing(): Single<Boolean>
    fun loadContent(): Single<HomeContent>
    val imageUrl: String?
}
