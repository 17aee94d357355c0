package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.sync.SyncComponent
import io.reactivex.Single

/**
 * Home data is loaded as one-shot Singles, and the repository also takes part in syncing.
 */
interface HomeRepository : SyncComponent {
    fun loadHomeData(): Single<HomeData>
    fun loadHomeBanners(): Single<HomeBannersData>
    val imageUrl: String?
}
