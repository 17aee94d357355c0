/*
 * Runs one of two actions, chosen by kind, when RxJava invokes it as an Action. With FINISH_SYNC,
 * target is cast to a UUID and logged at debug level as the id of a completed sync. With any other
 * kind, target is cast to an AttentiveViewModel and its LiveData state is set to a new NoData. The
 * caller must pair kind with a target of the matching type, or the cast throws ClassCastException.
 */
package de.ralmetra.app.android.business.sync;

import androidx.lifecycle.MutableLiveData;

import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel;

import io.reactivex.functions.Action;

import java.util.UUID;

import timber.log.Timber;

public final class SyncCallbackAction implements Action {

    /**
     * This is the only kind the switch handles by name; any other int falls through to the default
     * branch.
     */
    static final int FINISH_SYNC = 0;
    public final int kind;
    public final Object target;

    public SyncCallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Every kind other than FINISH_SYNC resets the view model's state.
            default:
                AttentiveViewModel viewModel = (AttentiveViewModel) target;
                MutableLiveData state = viewModel.getLiveData();

                Object currentState = state.getValue();
                // Skipping the set when the state is already NoData avoids another dispatch to the
                // LiveData observers.
                if (!(currentState instanceof AttentiveViewModel.ViewState.NoData)) {
                    // LiveData.setValue must run on the main thread, so actions of this kind have
                    // to be run there.
                    state.setValue(new AttentiveViewModel.ViewState.NoData());
                }
                break;
            case FINISH_SYNC:
                UUID syncId = (UUID) target;
                final SyncManager syncManager = SyncManagerKt.getSyncManager();

                Timber.Forest.d(
                    "[Sync ID: %s] Sync process completed.",
                    syncId
                );
                break;
        }
    }
}
