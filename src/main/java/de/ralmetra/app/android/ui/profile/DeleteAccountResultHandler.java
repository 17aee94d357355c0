/*
 * Turns the outcome of an account deletion into a DeleteAccountViewModel state and posts it to the
 * LiveData that the delete screen observes. Kind 0 handles a successful emission carrying an
 * AccountManager.DeleteAccountResult; any other kind treats its argument as the Throwable from a
 * failed stream. Each call posts exactly one state and returns Unit.
 */
package de.ralmetra.app.android.ui.profile;

import androidx.lifecycle.MutableLiveData;

import de.ralmetra.app.android.business.account.AccountManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class DeleteAccountResultHandler implements Function1 {

    /**
     * Receives the mapped state; postValue hands the value to the main thread, so invoke may run
     * on any thread.
     */
    public final MutableLiveData<DeleteAccountViewModel.DeleteAccountState> liveData;
    public final int kind;

    public DeleteAccountResultHandler(MutableLiveData<DeleteAccountViewModel.DeleteAccountState> liveData, int type) {
        this.liveData = liveData;
        kind = type;
    }

    @Override
    public Object invoke(Object accountResult) {
        switch (kind) {
            case 0: {
                final DeleteAccountViewModel.DeleteAccountState newState;
                final AccountManager.DeleteAccountResult deleteAccountState = (AccountManager.DeleteAccountResult) accountResult;
                // A null result counts as an error instead of reaching the enum switch, which
                // would throw on null.
                if (deleteAccountState == null) {
                    newState = DeleteAccountViewModel.DeleteAccountState.Error.INSTANCE;
                } else {
                    switch (deleteAccountState) {
                        case SUCCESS:
                            newState = DeleteAccountViewModel.DeleteAccountState.Success.INSTANCE;
                            break;
                        case WRONG_PASSWORD:
                            newState = DeleteAccountViewModel.DeleteAccountState.WrongPassword.INSTANCE;
                            break;
                        case UNKNOWN_ERROR:
                            newState = DeleteAccountViewModel.DeleteAccountState.Error.INSTANCE;
                            break;
                        default:
                            // Reached only if the enum gains a value that has no case here.
                            throw new NoWhenBranchMatchedException();
                    }
                }
                liveData.postValue(newState);
                break;
            }
            default: {
                // The argument must be a Throwable; anything else throws ClassCastException before
                // any state is posted.
                Timber.e((Throwable) accountResult, "Error while delete account");
                liveData.postValue(DeleteAccountViewModel.DeleteAccountState.Error.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
