/*
 * Handles two profile clicks, chosen by kind: kind 0 deletes the account with the entered
 * password, and every other kind asks for confirmation and then logs out. The meaning of
 * onClickData and onClickData2 depends on kind, and each branch casts them, so a mismatched pair
 * throws ClassCastException. For deletion, state flows through a new LiveData on each click: it
 * starts at NoInternetConnection or Waiting, DeleteAccountResultHandler posts the final state, and
 * DeleteAccountStateObserver renders each state on the activity. Network work runs on the io
 * scheduler, results arrive on the main thread, and every subscription joins the view model's
 * CompositeDisposable.
 */
package de.ralmetra.app.android.ui.profile;

import android.text.TextUtils;
import android.view.View;

import de.ralmetra.app.android.ui.babywelt.children.ChildActionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.ui.babywelt.RxFunctionAdapter;
import retrofit2.HttpException;
import de.ralmetra.app.android.databinding.ViewHolderDeleteAccountEnterPasswordBinding;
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

public final class ProfileClickListener implements View.OnClickListener {

    /**
     * 0 selects account deletion; any other value selects logout.
     */
    public final int kind;
    /**
     * Kind 0: the view binding of the password step. Other kinds: the profile footer view holder.
     */
    public final Object onClickData;
    /**
     * Kind 0: the EnterPasswordViewHolder. Other kinds: the RegisteredProfileViewAdapter.
     */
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

                final String password = binding.passwordView.getPassword();
                // An empty password never reaches the server; a general error is shown, and no
                // LiveData or observer is created.
                if (TextUtils.isEmpty(password)) {
                    ErrorHandler.INSTANCE.showGeneralError(holder.getContext());
                    return;
                }

                final DeleteAccountActivity activity = holder.getActivity();
                final DeleteAccountViewModel viewModel = activity.getViewModel();

                final LiveData deleteAccountStateLiveData;
                // When offline, the state is fixed at NoInternetConnection and nothing is
                // subscribed.
                if (!viewModel.getWorld().getConnection().isInternetAvailable()) {
                    deleteAccountStateLiveData = new MutableLiveData<>(DeleteAccountViewModel.DeleteAccountState.NoInternetConnection.INSTANCE);
                } else {
                    // Waiting is the initial value, so the observer attached below receives it at
                    // once.
                    final MutableLiveData stateLiveData = new MutableLiveData<>(DeleteAccountViewModel.DeleteAccountState.Waiting.INSTANCE);
                    final CompositeDisposable disposables = viewModel.getDisposables();
                    final AccountManager accountManager = viewModel.getAccountManager();
                    // The deletion with the password; a refused answer becomes its HttpException.
                    // SUCCESS is emitted only after logout completes.
                    final Single deleteSingle = accountManager.deleteAccount(password)
                            .flatMap(response -> response.isSuccessful()
                                    ? accountManager.logout().andThen(Single.just(AccountManager.DeleteAccountResult.SUCCESS))
                                    : Single.error(new HttpException(response)));
                    // A 401 means a wrong password; any other failure resolves to UNKNOWN_ERROR.
                    final com.urbanairship.automation.limits.storage.a_2 errorFunction = new com.urbanairship.automation.limits.storage.a_2(21);
                    // subscribeOn moves the delete request and the following logout to the io
                    // scheduler; observeOn brings the result back to the main thread before the
                    // handlers run.
                    final Single single = new SingleResumeNext<>(deleteSingle, new RxFunctionAdapter(errorFunction, 8))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    // A success goes to handler kind 0, which maps the result; an error goes to
                    // kind 1, which logs it and posts Error.
                    final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                            result -> new DeleteAccountResultHandler(stateLiveData, 0).invoke(result),
                            error -> new DeleteAccountResultHandler(stateLiveData, 1).invoke(error));
                    single.subscribe(observer);
                    // Clearing or disposing the view model's CompositeDisposable therefore cancels
                    // a pending request.
                    disposables.add(observer);
                    deleteAccountStateLiveData = stateLiveData;
                }

                final DeleteAccountStateObserver mainFragmentState = new DeleteAccountStateObserver(holder, activity);
                // The activity is the lifecycle owner, so states are delivered only while it is at
                // least started, and the observer is removed when the activity is destroyed.
                deleteAccountStateLiveData.observe(activity, state -> mainFragmentState.invoke((DeleteAccountViewModel.DeleteAccountState) state));

                break;
            }
            default: {
                final RegisteredProfileViewAdapter.ProfileFooterViewHolder holder = (RegisteredProfileViewAdapter.ProfileFooterViewHolder) onClickData;
                final RegisteredProfileViewAdapter adapter = (RegisteredProfileViewAdapter) onClickData2;

                // Confirming logs out; the view model's state then turns to Logout (ChildActionRunnable
                // kind 3), which opens the login.
                final ProfileViewModel viewModel = adapter.viewModel;
                // Nothing is logged out until the dialog runs the lambda below.
                Dialogs.INSTANCE.showNegativeButtonDialog(
                        holder.getContext(),
                        null,
                        (Function1) new ProductDetailsMessageMapper(26),
                        (dialog, which) -> {
                            // The logout runs on io and reports on the main thread; a failure
                            // shows a general error on the footer's context, and the subscription
                            // joins the view model's disposables.
                            viewModel.getDisposables().add(viewModel.getAccountManager().logout()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ChildActionRunnable(viewModel, 3),
                                            error -> ErrorHandler.INSTANCE.showGeneralError(holder.getContext())));
                            // Unit is the Kotlin no-value result that this callback has to return.
                            return Unit.INSTANCE;
                        },
                        (Function1) new ProductDetailsMessageMapper(27),
                        null,
                        false,
                        (Function1) new ProductDetailsMessageMapper(28)
                );
                break;
            }
        }
    }
}
