/*
 * On click, checks the email in the view model's UI state and either starts a password reset
 * request or reports a failure, always exposing the outcome through a fresh MutableLiveData. The
 * view model's disposables hold the request subscription, the success and error callbacks write
 * into that LiveData, and an observer bound to the activity's lifecycle reacts to its values with
 * the binding, the lazy state and extra.
 */
package de.ralmetra.app.android.ui.login;

import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import de.ralmetra.app.android.databinding.ForgotPasswordViewBinding;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Action;
import de.ralmetra.app.web.account.model.EmailWrapperDto;

import kotlin.Lazy;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    @NonNull
    public final Lazy lazyState;
    @NonNull
    public final ForgotPasswordViewModel viewModel;
    @NonNull
    public final ForgotPasswordActivity activity;
    @NonNull
    public final ForgotPasswordViewBinding binding;
    @NonNull
    public final LoginCallbackAdapter extra;

    public ForgotPasswordClickListener(
            @NonNull final ForgotPasswordViewModel viewModel,
            @NonNull final ForgotPasswordActivity activity,
            @NonNull final ForgotPasswordViewBinding binding,
            @NonNull Lazy lazyState,
            @NonNull final LoginCallbackAdapter extra) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.binding = binding;
        this.lazyState = lazyState;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        final MutableLiveData resetPasswordAction;
        final String email = viewModel.getUiState().getEmail();
        if (isValidEmail(email)) {
            // Starts in Waiting so the observer sees a pending state before the request ends;
            // PostResultAction with id 0 later sets Success, and PasswordChangeErrorConsumer with
            // id 0 sets a Failure.
            final MutableLiveData resetPasswordEmailState = new MutableLiveData<>(Action.Waiting.INSTANCE);
            viewModel.getDisposables().add(RxStreamsKt.subscribeCompletable(
                    viewModel.getAccountManager().accountApi.resetPassword(new EmailWrapperDto(email)),
                    new PostResultAction(resetPasswordEmailState, 0),
                    new PasswordChangeErrorConsumer(resetPasswordEmailState, 0)
            ));
            resetPasswordAction = resetPasswordEmailState;
        } else {
            // An invalid address produces a failure value at once, so the same observer handles it
            // without any network call.
            resetPasswordAction = new MutableLiveData<>(new Action.Failure(1, 1));
        }

        final ForgotPasswordViewKt$sam$androidx_lifecycle_Observer$0 observer = new ForgotPasswordViewKt$sam$androidx_lifecycle_Observer$0(
                new androidx.compose.material.g_2(binding, lazyState, extra, 6)
        );
        // Each click creates and observes a new LiveData, so repeated clicks add separate
        // observers, each removed when the activity's lifecycle is destroyed.
        resetPasswordAction.observe(activity, observer);
    }

    private boolean isValidEmail(@Nullable final String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
