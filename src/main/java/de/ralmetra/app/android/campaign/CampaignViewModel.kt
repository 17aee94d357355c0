/*
 * Subscribes the user to a campaign through the repository and turns the outcome into a view state
 * held in LiveData. The repository call runs on an IO thread and its result is delivered on the
 * main thread, where the state is set. The subscription is kept in disposables until the ViewModel
 * is cleared.
 */
package de.ralmetra.app.android.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.model.Legals
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CampaignViewModel(
    private val campaignRepository: CampaignRepository
) : ViewModel() {

    /**
     * Containing possible states in which the view can be.
     */
    sealed class SubscribeViewState {
        object Subscribed : SubscribeViewState()
        object SubscriptionFailure : SubscribeViewState()
    }

    private val disposables = CompositeDisposable()
    /**
     * Holds no value until the first subscribe call finishes, so observers see nothing before
     * then.
     */
    private val _viewState = MutableLiveData<SubscribeViewState>()
    val viewState: LiveData<SubscribeViewState>
        get() = _viewState

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun onSubscribeSuccess() {
        _viewState.value = SubscribeViewState.Subscribed
    }

    private fun onSubscribeError(campaignId: Long, throwable: Throwable) {
        _viewState.value = SubscribeViewState.SubscriptionFailure
        Timber.e(throwable, "Subscribe campaign with id $campaignId failed")
    }

    /**
     * Each call adds a separate subscription. With two calls in flight, whichever finishes last
     * sets the state.
     */
    fun subscribe(campaignId: Long, legalTexts: List<Legals>) {
        disposables.add(
            campaignRepository
                .subscribeCampaign(campaignId, legalTexts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onSubscribeSuccess() },
                    { onSubscribeError(campaignId, it) }
                )
        )
    }
}
