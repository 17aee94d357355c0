/*
 * Marks a finished request by setting a success value on the held LiveData, chosen by id: id 1
 * sets LoginViewModelOld's ForgotPasswordState.MailSent, and any other id sets a new
 * Action.Success.
 */
package de.ralmetra.app.android.ui.login;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Action;

public final class PostResultAction implements Action {
    // Selects which of the merged callback bodies runs.
    public final int id;
    public final MutableLiveData liveData;

    public PostResultAction(MutableLiveData liveData, int id) {
        this.id = id;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    de.ralmetra.app.android.ui.shared.controller.lifecycle.Action.Success success = new de.ralmetra.app.android.ui.shared.controller.lifecycle.Action.Success();
                    this.liveData.setValue(success);
                    return;
                }
            case 1:
                // setValue requires the main thread; LoginActivityOldClickListener, which uses id
                // 1, moves completion there with observeOn.
                this.liveData.setValue(LoginViewModelOld.ForgotPasswordState.MailSent.INSTANCE);
                return;
            default:
                {
                    de.ralmetra.app.android.ui.shared.controller.lifecycle.Action.Success success = new de.ralmetra.app.android.ui.shared.controller.lifecycle.Action.Success();
                    this.liveData.setValue(success);
                    return;
                }
        }
    }
}
