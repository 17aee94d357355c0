/*
 * A function object whose caseId picks one of two jobs for a ShoppingListFragment. Case 0 takes
 * the fragment's activity and registers a back-press callback on it. Any other case takes a Store
 * and saves it as the selected store through the presenter's profile manager. That save runs on
 * the IO scheduler and reports back on the main thread. Its result goes to a
 * PresenterResultConsumer, and failures are only logged.
 */
package de.ralmetra.app.android.ui.shopping

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import de.ralmetra.app.android.models.store.Store
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ShoppingListCallback(
    val fragment: ShoppingListFragment,
    val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        when (caseId) {

            0 -> {
                // In case 0 the argument must be a FragmentActivity; its dispatcher hosts the
                // callback.
                val activity: ComponentActivity = p1 as FragmentActivity
                // The callback is bound to the view lifecycle, so it is removed when the
                // fragment's view is destroyed.
                activity.onBackPressedDispatcher.addCallback(
                    fragment.viewLifecycleOwner,
                    ShoppingListBackCallback(fragment)
                )
            }

            else -> {
                // Every caseId other than 0 expects a Store here.
                val store = p1 as Store
                val presenter = fragment.mPresenter
                val storeId = store.id
                val compositeDisposable = presenter.disposables
                val storeSave = presenter.profileManager
                    .selectStore(storeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // Success goes to PresenterResultConsumer with code 14; an error is logged as a
                // warning and not rethrown.
                val observer = ConsumerSingleObserver<Any>(
                    PresenterResultConsumer(presenter, 14),
                    { e: Throwable -> Timber.w(e, "Selecting the store failed") }
                )
                storeSave.subscribe(observer)
                // The observer is added to the presenter's disposables, so the selection can be
                // cancelled together with the presenter's other subscriptions.
                compositeDisposable.add(observer)
                return 
            }
        }
    }
}
