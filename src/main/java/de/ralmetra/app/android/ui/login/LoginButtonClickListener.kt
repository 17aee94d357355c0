/*
 * Handles two kinds of click, chosen by the constructor's type. For 0 it checks the mail address
 * entered in a LoginActivityOld through the account API and turns the result into check-mail
 * states. For any other value it closes the activity of a new-password view and opens
 * ForgotPasswordActivity. Each branch casts first and second to the types it needs, so a
 * mismatched pairing throws ClassCastException on click. In the mail branch, states reach the
 * activity through a LiveData that LoginStateHandler observes with type 0, and the subscription is
 * held in the view model's disposables.
 */
package de.ralmetra.app.android.ui.login

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.ChainedResultFunction
import de.ralmetra.app.android.business.account.ValidateMailFailureMapper
import de.ralmetra.app.android.databinding.NewPasswordViewBinding
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.web.account.model.EmailWrapperDto
import de.ralmetra.toolbox.android.content.findActivity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class LoginButtonClickListener(
    val type: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Any type other than 0 falls through to the new-password branch.
        when (type) {
            0 -> {
                val target = first as LoginActivityOld
                val dialog: BottomSheetDialogFragment = second as LoginEmailCheckDialog
                val viewModel = target.viewModel
                val email = viewModel.email

                // The mail check only runs for a valid address, otherwise the illegal arguments state is shown.
                val loginActionLiveData: MutableLiveData<LoginViewModelOld.CheckMailState>
                // The email must be non-null and isEmailValid must hold; otherwise the LiveData
                // starts in IllegalArguments, no request is made, and LoginStateHandler shows a
                // general error.
                if (email != null && viewModel.isEmailValid) {
                    loginActionLiveData =
                        MutableLiveData<LoginViewModelOld.CheckMailState>(LoginViewModelOld.CheckMailState.Waiting)
                    val disposables: CompositeDisposable = viewModel.disposables
                    val accountManager: AccountManager = viewModel.accountManager
                    val single: Single<Response<Unit>> = accountManager.legacyAccountApi.validateMail(EmailWrapperDto(email))
                    // The raw Retrofit response is mapped through ChainedResultFunction before
                    // errors are handled, so a failure in the call or in that mapping both reach
                    // the resume step below.
                    val map = SingleMap(
                        single,
                        ChainedResultFunction(com.urbanairship.automation.limits.storage.a_2(22), 9)
                    )
                    // SingleResumeNext replaces an error with the Single that
                    // ValidateMailFailureMapper yields through ChainedResultFunction, so mapped
                    // failures continue as values instead of ending the stream.
                    val observable: Observable<Any> = SingleResumeNext(
                        map,
                        ChainedResultFunction(ValidateMailFailureMapper(), 10) as Function<Throwable, SingleSource<Any>>
                    ).toObservable()
                    // Each emitted value is flat-mapped through LoginActionHandler with the email
                    // and view model; the work runs on the io scheduler and results arrive on the
                    // main thread, where the LiveData may be set.
                    val mailCheckObservable = ObservableFlatMapSingle(
                        observable,
                        LoginRxCallbackAdapter(LoginActionHandler(0, email, viewModel), 6) as Function<Any, SingleSource<Any>>,
                        false
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    // Values go to StateConsumer with 3 and errors to StateConsumer with 0, and
                    // both write into the same LiveData; completion and subscription events are
                    // ignored.
                    val observer = LambdaObserver<Any>(
                        Consumer { StateConsumer(loginActionLiveData, 3).invoke(it) },
                        Consumer { StateConsumer(loginActionLiveData, 0).invoke(it) },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                    mailCheckObservable.subscribe(observer)
                    // The observer is added to the view model's CompositeDisposable, so clearing
                    // that container cancels a check still in flight.
                    disposables.add(observer)
                } else {
                    loginActionLiveData =
                        MutableLiveData<LoginViewModelOld.CheckMailState>(LoginViewModelOld.CheckMailState.IllegalArguments)
                }

                // Waiting is still shown first even though observing starts after subscribing:
                // LiveData hands its current value to a new observer, and results delivered on the
                // main thread cannot arrive before this click handler returns.
                loginActionLiveData.observe(
                    target,
                    Observer(LoginStateHandler(target, 0))
                )

                // The dialog is dismissed in both branches, after the result has been wired up.
                dialog.dismiss()
            }
            else -> {
                val binding = first as NewPasswordViewBinding
                val buttonView = second as Button
                val context: Context = binding.context
                val activity: Activity? = context.findActivity()
                // finish() returns Unit, so the general error is shown only when no activity is
                // found for the binding's context.
                activity?.finish() ?: ErrorHandler.showGeneralError(context)
                // The forgot-password screen is started in either case, using the button's context
                // and a null second argument.
                buttonView.context.startActivity(ForgotPasswordActivity.createIntent(buttonView.context, null))
            }
        }

    }
}
