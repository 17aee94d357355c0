package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.ralmetra.app.android.business.RemoteConfigRepository
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Action
import de.ralmetra.app.android.ui.shared.controller.lifecycle.BaseViewModel
import io.reactivex.Completable

class RemoteConfigViewModel(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val fetchInterval: Long,
) : BaseViewModel() {

    /**
     * Each call returns a new LiveData that starts at Waiting and becomes Success or Failure when
     * the completable finishes. It stays Waiting until the repository invokes the callback. The
     * subscription goes into disposables, which ties it to this ViewModel.
     */
    fun fetchRemoteConfig(): LiveData<Action> {
        val action: MutableLiveData<Action> = MutableLiveData(Action.Waiting)

        remoteConfigRepository.fetch(fetchInterval) { completable: Completable ->
            disposables.add(
                completable.subscribe(
                    { action.value = Action.Success() },
                    { action.value = Action.Failure() }
                )
            )
        }

        return action
    }
}
