package de.ralmetra.app.business.repository

import de.ralmetra.app.web.campaign.model.ContentDto
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

class RefreshContentsFunction(val repository: ContentRepositoryImpl) : (List<*>) -> Completable {
    /**
     * Nothing refreshes until the returned Completable is subscribed; each subscription runs it
     * again.
     */
    override operator fun invoke(contentsWeb: List<*>): Completable = rxCompletable {
        // (The step is the repository's syncAll, which refresh() runs inline.)
        @Suppress("UNCHECKED_CAST")
        repository.syncAll(contentsWeb as List<ContentDto>?)
    }
}
