/*
 * Builds or runs one of five no-argument actions chosen by id, each casting the captured target to
 * what its branch needs. Id 0 starts a content fetch and returns the view model's state holder at
 * once. Ids 1 to 3 return a new podcast adapter, a content adapter wired into a horizontal list,
 * or a scroll listener. Any other id re-validates a child's stored birth date, redraws the child
 * and returns Unit.
 */
package de.ralmetra.app.android.ui.babywelt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.ui.validation.BabyweltRegistrationValidationRules
import de.ralmetra.app.android.ui.validation.Validation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class BabyweltSwitchLambda(
    val target: Any,
    val id: Int
) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> {
            val model = target as BabyweltContentViewModel
            // The state holder is returned before the fetch finishes. The items arrive later
            // through BabyweltEventConsumer id 2, which maps them, and id 3, which publishes them,
            // with the publishing step observed on the main thread.
            model.mutableViewState.also {
                val contentType = model.contentType
                // A failed fetch is only logged, so the previous view state stays in place.
                rxSingle { model.fetchContent(contentType) }
                    .map { BabyweltEventConsumer(contentType, 2).invoke(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ConsumerSingleObserver(
                            { items -> BabyweltEventConsumer(model, 3).invoke(items) },
                            { error -> Timber.e(error, "Loading the baby club content failed") }
                        )
                    )
            }
        }
        1 -> PodcastPlayersListAdapter((target as BabyweltContentFragment).imageLoader)
        2 -> {
            val holder = target as BabyweltContentViewHolder
            BabyweltContentAdapter(holder.imageLoaderWithCoil).also {
                // The configured recycler view is stored on the holder before the adapter is
                // returned, so the holder keeps a reference to the list that uses it.
                holder.recyclerView = holder.binding.recyclerView.apply {
                    // Items scroll horizontally in normal, non-reversed order.
                    layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                    adapter = it
                }
            }
        }
        3 -> BabyweltFragmentScrollListener(target as BabyweltFragment)
        else -> {
            val presenter = (target as ChildFragmentBase<*>).presenter!! as AbstractChildPresenter<*, *>
            // The builder starts from the current model, so only the birth validation errors
            // change; the birth date is validated exactly as it is already stored.
            val builder = presenter.model.toBuilder()
            val model = presenter.model
            builder.setBirthValidationErrors(
                Validation.collectErrors(
                    model.birthDate,
                    BabyweltRegistrationValidationRules.birthDateRules(
                        presenter.timeProvider,
                        model.expectation == ChildDisplayModel.Expectation.EXPECTED,
                        true,
                        presenter.isPregnancy()
                    )
                )
            )
            // The new model must be assigned before showChild, because showChild receives the
            // model read back from the presenter.
            presenter.model = builder.build()
            (presenter.display as ChildDisplay).showChild(presenter.model)
            Unit
        }
    }
}
