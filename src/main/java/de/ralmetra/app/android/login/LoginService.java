/*
 * Runs the login screen as a one-way loop: callers dispatch LoginAction objects, handleAction
 * turns each into a stream of results, and those results feed reducerSubject. From there, state
 * updates are folded onto a default state, duplicates are dropped, and the result is published
 * through stateSubject, while effects go to effectSubject. Views read getStates and getEffects.
 * All wiring happens in the constructor, so the pipelines exist before any action can be
 * dispatched.
 */
package de.ralmetra.app.android.login;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.device.DeviceManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableScanSeed;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import timber.log.Timber;

@LoginScope
public class LoginService {
  private final AccountManager accountManager;
  /**
   * A PublishSubject keeps no history, so only actions sent after the constructor's subscription
   * are handled; every dispatch call falls after it.
   */
  private final PublishSubject<LoginAction> actionSubject = PublishSubject.create();
  private final DeviceManager deviceManager;
  private final PublishSubject<LoginViewEffect> effectSubject;
  /**
   * A BehaviorSubject keeps the latest state and replays it to each new subscriber, so a view that
   * attaches late still gets the current state.
   */
  private final BehaviorSubject<LoginViewState> stateSubject;

  @Inject
  LoginService(
      AccountManager accountManager,
      DeviceManager deviceManager
  ) {
    this.accountManager = accountManager;
    this.deviceManager = deviceManager;
    effectSubject = PublishSubject.create();
    stateSubject = BehaviorSubject.create();

    final PublishSubject<Object> reducerSubject = PublishSubject.create();
    // flatMap with delayErrors false and unbounded concurrency lets each action's results
    // interleave with those of actions still running; an exception from handleAction ends this
    // flatMap's output.
    actionSubject
        .flatMap(action -> handleAction(this, action), false, Integer.MAX_VALUE)
        .l(ActionResultUnwrapper.INSTANCE)
        .a(reducerSubject);

    // reducerSubject is passed to C with the LoginViewStateUpdate class and then to m with
    // StateUpdateMapper; the effect pipeline below does the same with the LoginViewEffect class.
    final Observable stateUpdates = reducerSubject
        .C(LoginViewStateUpdate.class)
        .m(StateUpdateMapper.INSTANCE);

    // Reduces every update onto the previous state, starting from the default state.
    final ObservableScanSeed reducedStates = new ObservableScanSeed<>(
        stateUpdates, Functions.justCallable(buildDefaultState()), StateReducer.INSTANCE);
    // Consecutive states that are equal by equals are dropped, so an update that reduces to an
    // unchanged state is not emitted and triggers no render.
    final Observable distinctStates = new ObservableDistinctUntilChanged<>(
        reducedStates, Functions.identity(), ObjectHelper.equalsPredicate());

    // Errors and completion are forwarded as well, so a failed pipeline terminates stateSubject,
    // and its subscribers receive the error.
    final Consumer<LoginViewState> stateConsumer = stateSubject::onNext;
    final Consumer<Throwable> stateErrorConsumer = stateSubject::onError;
    distinctStates
        .m(ValidationMapper.INSTANCE)
        .l(ViewStateMapper.INSTANCE)
        .subscribe(stateConsumer, stateErrorConsumer,
            stateSubject::onComplete, Functions.emptyConsumer());

    final Consumer<LoginViewEffect> effectConsumer = effectSubject::onNext;
    final Consumer<Throwable> effectErrorConsumer = effectSubject::onError;
    // Effects are not deduplicated or replayed; an effect emitted while effectSubject has no
    // subscriber is lost.
    reducerSubject
        .C(LoginViewEffect.class)
        .subscribe(effectConsumer, effectErrorConsumer,
            effectSubject::onComplete, Functions.emptyConsumer());
  }

  /**
   * Seed of the state fold: email entry, not loading, empty email and password, nothing checked or
   * shown, and no splash data. It is built once, when the constructor wraps it in justCallable.
   */
  private static LoginViewState buildDefaultState() {
    final AutoValue_LoginViewState.Builder builder = new AutoValue_LoginViewState.Builder();
    builder.setInputForm(LoginViewState.InputForm.EMAIL_ENTRY);
    builder.setLoading(false);
    builder.setEmailCheckShown(false);
    builder.setEmailValidation(LoginValidation.EmailValidation.create(false));
    builder.setPasswordValidation(LoginValidation.PasswordValidation.create(true, false));
    builder.setPasswordVisible(false);
    final AutoValue_LoginViewState_LoginData.Builder loginDataBuilder =
        new AutoValue_LoginViewState_LoginData.Builder();
    loginDataBuilder.setPassword("");
    loginDataBuilder.setEmail("");
    builder.setLoginData(loginDataBuilder.build());
    builder.setPasswordChecked(false);
    builder.setSplashData(null);
    builder.setPasswordReset(false);
    builder.setEmailChecked(false);
    return builder.build();
  }

  /**
   * Chooses how to execute an action by its runtime type, and the first matching branch wins. Only
   * PerformLogin and ValidateEmailWithServer receive dependencies; every other action is executed
   * with no arguments.
   */
  public static Observable handleAction(LoginService loginService, LoginAction action) {
    Timber.d("Performing action of type: " + action.getClass().getSimpleName() + ".");

    final Observable updates;
    if (action instanceof LoginAction.PerformLogin) {
      final LoginAction.PerformLogin.Dependencies dependencies =
          new LoginAction.PerformLogin.Dependencies(
              loginService.accountManager);
      updates = ((LoginAction.PerformLogin) action).execute(dependencies);
    } else if (action instanceof LoginAction.AttachIntentData) {
      updates = ((LoginAction.AttachIntentData) action).execute();
    } else if (action instanceof LoginAction.ResetPassword) {
      updates = ((LoginAction.ResetPassword) action).execute();
    } else if (action instanceof LoginAction.RestoreInstance) {
      updates = ((LoginAction.RestoreInstance) action).execute();
    } else if (action instanceof LoginAction.ShowForm) {
      updates = ((LoginAction.ShowForm) action).execute();
    } else if (action instanceof LoginAction.ShowPassword) {
      updates = ((LoginAction.ShowPassword) action).execute();
    } else if (action instanceof LoginAction.ValidateEmail) {
      updates = ((LoginAction.ValidateEmail) action).execute();
    } else if (action instanceof LoginAction.ValidateEmailWithServer) {
      final LoginAction.ValidateEmailWithServer.Dependencies dependencies =
          new LoginAction.ValidateEmailWithServer.Dependencies(
              loginService.accountManager,
              loginService.deviceManager);
      updates = ((LoginAction.ValidateEmailWithServer) action).execute(dependencies);
    } else if (action instanceof LoginAction.ValidatePassword) {
      updates = ((LoginAction.ValidatePassword) action).execute();
    } else if (action instanceof LoginAction.ResetNetworkError) {
      updates = ((LoginAction.ResetNetworkError) action).execute();
    } else if (action instanceof LoginAction.ValidateAndShowEmailCheck) {
      updates = ((LoginAction.ValidateAndShowEmailCheck) action).execute();
    } else {
      // An unlisted action type throws; inside the flatMap this becomes an error that ends the
      // action pipeline, so each new LoginAction subclass needs a branch here.
      throw new IllegalStateException("Action handling is not specified for action of type " +
          action.getClass().getSimpleName() + ".");
    }
    return updates;
  }

  // region Input
  public synchronized void dispatch(@NonNull LoginAction action) {
    // synchronized serialises callers, because a PublishSubject must not receive onNext from two
    // threads at once.
    actionSubject.onNext(action);
  }

  // endregion

  // region Output
  public Observable<LoginViewEffect> getEffects() {
    // ObservableHide wraps the subject, so subscribers cannot cast it back and push items into it;
    // the wrapped stream is then passed to K with Schedulers.a().
    return new ObservableHide<>(effectSubject).K(Schedulers.a());
  }

  public Observable<LoginViewState> getStates() {
    // Same wrapping as getEffects, over the state subject, so callers can only read states.
    return new ObservableHide<>(stateSubject).K(Schedulers.a());
  }
  // endregion
}
