package de.ralmetra.app.business.repository

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

class RefreshContentsFunction(val repository: ContentRepositoryImpl) : (List<*>) -> Completable {
    /**
     * Nothing refreshes until the returned Completable is subscribed; each subscription runs it
     * again.
     */
    override operator fun invoke(contentsWeb: List<*>): Completable = rxCompletable {
        refreshContents(repository, contentsWeb)
    }
}
