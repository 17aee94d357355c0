/*
 * Ties a login button to the view model: clicks trigger a login whose states are routed through a
 * fresh handler while the lifecycle owner is active.
 */
package de.ralmetra.app.android.ui.login;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each click starts a login run and passes every state it emits to a new LoginInputStateHandler built
 * from the input view, time provider and both callbacks.
 */
public final class LoginButtonListener implements View.OnClickListener {

    public final LoginViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;
    public final LoginInputView inputView;
    public final TimeProvider timeProvider;
    public final Function2 onSubmit;
    public final Function1 onError;

    public LoginButtonListener(
            LoginViewModel viewModel,
            LifecycleOwner lifecycleOwner,
            LoginInputView inputView,
            TimeProvider timeProvider,
            Function2 onSubmit,
            Function1 onError
    ) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.inputView = inputView;
        this.timeProvider = timeProvider;
        this.onSubmit = onSubmit;
        this.onError = onError;
    }

    @Override
    public final void onClick(View view) {
        // A new handler per click means no handler state carries over from one attempt to the
        // next.
        LoginInputStateHandler handler = new LoginInputStateHandler(inputView, timeProvider, onSubmit, onError);
        // Each click calls login() again and adds another observer; LiveData delivers to it only
        // while lifecycleOwner is at least started and drops it when the owner is destroyed.
        viewModel.login().observe(lifecycleOwner, handler::invoke);
    }
}
