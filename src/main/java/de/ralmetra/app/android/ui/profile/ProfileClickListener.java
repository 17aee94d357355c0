package de.ralmetra.app.android.ui.profile;

import android.text.TextUtils;
import android.view.View;

import androidx.compose.foundation.text.selection.q;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.ralmetra.app.android.business.account.AccountCallable;
import de.ralmetra.app.android.business.account.AccountFunction;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.RxFunctionAdapter;
import de.ralmetra.app.android.databinding.ViewHolderDeleteAccountEnterPasswordBinding;
import de.ralmetra.app.android.ui.dorrilia.popup.ConsumerAdapter;
import de.ralmetra.app.android.ui.product.ProductDetailsMessageMapper;
import de.ralmetra.app.android.ui.shared.ErrorHandler;
import de.ralmetra.app.android.ui.shared.view.Dialogs;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;

/**
 * Click listener whose behaviour depends on kind: 0 submits account deletion, and any other value
 * opens the footer dialog. Both data objects must have the types each branch casts to, or the
 * click throws ClassCastException.
 */
public final class ProfileClickListener implements View.OnClickListener {

    public final int kind;
    public final Object onClickData;
    public final Object onClickData2;

    public ProfileClickListener(
            int kind,
            Object onClickData,
            Object onClickData2
    ) {
        this.kind = kind;
        this.onClickData = onClickData;
        this.onClickData2 = onClickData2;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final ViewHolderDeleteAccountEnterPasswordBinding binding =
                        (ViewHolderDeleteAccountEnterPasswordBinding) onClickData;
                final DeleteAccountActivity.Adapter.EnterPasswordViewHolder holder =
                        (DeleteAccountActivity.Adapter.EnterPasswordViewHolder) onClickData2;

                final String password = binding.passwordInput.passwordView.getPassword();
                // An empty or null password stops here, before any network work, and only a
                // generic error is shown.
                if (TextUtils.isEmpty(password)) {
                    ErrorHandler.showGeneralError(holder.getContext());
                    return;
                }

                final DeleteAccountActivity activity = holder.adapter.activity;
                final DeleteAccountViewModel viewModel = (DeleteAccountViewModel) activity.viewModelLazy.getValue();

                final LiveData deleteAccountStateLiveData;
                // When offline, the state is NoInternetConnection at once and no request is
                // started.
                if (!viewModel.connectivity.getState().isConnected()) {
                    deleteAccountStateLiveData = new MutableLiveData<>(DeleteAccountViewModel.DeleteAccountState.NoInternetConnection.INSTANCE);
                } else {
                    // Starts in Waiting so the observer sees a pending state before any result
                    // arrives.
                    final MutableLiveData stateLiveData = new MutableLiveData<>(DeleteAccountViewModel.DeleteAccountState.Waiting.INSTANCE);
                    final CompositeDisposable disposables = viewModel.disposables;
                    final AccountManager accountManager = viewModel.accountManager;
                    final SingleFromCallable passwordSingle = new SingleFromCallable<>(new AccountCallable(password, 0));
                    final CompletableAndThenCompletable logout = accountManager.logout();
                    final Single successSingle = Single.just(AccountManager.DeleteAccountResult.SUCCESS);
                    // SUCCESS is emitted only after logout completes, because the success value
                    // waits on that completable.
                    final SingleDelayWithCompletable delayedSuccess = new SingleDelayWithCompletable<>(successSingle, logout);
                    // Any failure after the deletion step resolves to UNKNOWN_ERROR.
                    final Function unknownErrorFallback = Functions.justFunction(Single.just(AccountManager.DeleteAccountResult.UNKNOWN_ERROR));
                    final SingleResumeNext resultSingle = new SingleResumeNext<>(delayedSuccess, unknownErrorFallback);
                    final AccountFunction deleteFunction = new AccountFunction(accountManager, 1);
                    // Chain order: the password single feeds deleteFunction, and that result is
                    // then flat-mapped to resultSingle.
                    final SingleFlatMap deleteSingle = new SingleFlatMap<>(passwordSingle, new RxFunctionAdapter(deleteFunction, 6));
                    final AccountFunction resultFunction = new AccountFunction(resultSingle, 6);
                    final SingleFlatMap resultAfterDelete = new SingleFlatMap<>(deleteSingle, new RxFunctionAdapter(resultFunction, 7));
                    final com.urbanairship.automation.limits.storage.a_2 errorFunction = new com.urbanairship.automation.limits.storage.a_2(21);
                    final Single single = new SingleResumeNext<>(resultAfterDelete, new RxFunctionAdapter(errorFunction, 8))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    // The first handler maps results (kind 0) and the second handles errors (kind
                    // 1). These kind values must match DeleteAccountResultHandler.
                    final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                            new ConsumerAdapter(new DeleteAccountResultHandler(stateLiveData, 0), 6),
                            new ConsumerAdapter(new DeleteAccountResultHandler(stateLiveData, 1), 7));
                    single.subscribe(observer);
                    disposables.add(observer);
                    deleteAccountStateLiveData = stateLiveData;
                }

                // Each click makes a new LiveData and observer bound to the activity's lifecycle.
                // Updates arrive only while the activity is active, and earlier attempts keep
                // their own LiveData.
                final DeleteAccountStateObserver mainFragmentState = new DeleteAccountStateObserver(holder, activity);
                deleteAccountStateLiveData.observe(activity, new DeleteAccountActivity$sam$androidx_lifecycle_Observer$0(mainFragmentState));

                break;
            }
            default: {
                // Any kind other than 0 expects the footer view holder and its adapter.
                final RegisteredProfileViewAdapter.ProfileFooterViewHolder holder = (RegisteredProfileViewAdapter.ProfileFooterViewHolder) onClickData;
                final RegisteredProfileViewAdapter adapter = (RegisteredProfileViewAdapter) onClickData2;

                Dialogs.showNegativeButtonDialog(
                        holder.getContext(),
                        null,
                        new ProductDetailsMessageMapper(26),
                        new q(adapter, 9),
                        new ProductDetailsMessageMapper(27),
                        null,
                        false,
                        new ProductDetailsMessageMapper(28),
                        226
                );
                break;
            }
        }
    }
}
