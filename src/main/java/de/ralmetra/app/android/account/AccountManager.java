/*
 * Coordinates the account lifecycle: account creation, login, checks of stored credentials, e-mail
 * validation, Baby World registration and session clearing. It combines the web service, the
 * authentication manager and local storage through RxJava streams. The constructor registers
 * clearSession as the interceptor's auth-error action and gives it a logout Completable built from
 * observeLoginStatus. On a successful login the session is cleared before the new account is
 * saved.
 */
package de.ralmetra.app.android.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.babyworld.ChildInstanceState;
import de.ralmetra.app.android.babyworld.registration.AddressDisplayModel;
import de.ralmetra.app.android.core.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.core.tracking.TrackingPopupController;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.device.DeviceManager;
import de.ralmetra.app.android.business.util.HttpErrorResult;
import de.ralmetra.app.android.business.util.HttpErrorTransformer;
import de.ralmetra.app.android.wallet.QrCodeManager;
import de.ralmetra.app.android.webservices.AccountWebService;
import de.ralmetra.app.android.webservices.model.Account;
import de.ralmetra.app.android.webservices.model.AccountHash;
import de.ralmetra.app.android.webservices.model.CreateAAccountRequest;
import de.ralmetra.app.android.webservices.model.LoginRequest;
import de.ralmetra.app.android.webservices.model.LoginResponse;
import de.ralmetra.app.android.webservices.model.babyworld.BabyworldRequest;
import de.ralmetra.app.android.webservices.model.babyworld.BabyworldResponse;
import de.ralmetra.app.android.webservices.model.profile.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromObservable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import retrofit2.Response;
import timber.log.Timber;

public class AccountManager {

    private final AccountInfo accountInfo;
    private final AccountWebService accountWebService;
    private final AuthenticationManager authenticationManager;
    private final DeviceManager deviceManager;
    private final QrCodeManager qrCodeManager;
    private final AccountDataStorage accountDataStorage;
    private final PushManager pushManager;
    private final LegalNoteManager legalNoteManager;
    private final SessionDelegate sessionDelegate;

    /**
     * Outcome type of validateMail; see the status mapping there.
     */
    public enum ValidateMailStatus {
      EXISTS,
      NOT_EXISTS,
      SYNTAX_ERROR,
      UNKNOWN
    }

    /**
     * The static checks below compare these constant names against the profile's account type
     * string.
     */
    public enum AccountType  {
		A,
		B,
		P
	}

    public AccountManager(AccountInfo accountInfo,
                          AccountWebService accountWebService,
                          AuthenticationManager authenticationManager,
                          DeviceManager deviceManager,
                          ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor,
                          QrCodeManager qrCodeManager,
                          AccountDataStorage accountDataStorage,
                          PushManager pushManager,
                          LegalNoteManager legalNoteManager,
                          SessionDelegate sessionDelegate) {
        this.accountInfo = accountInfo;
	    this.accountWebService = accountWebService;
	    this.authenticationManager = authenticationManager;
        this.deviceManager = deviceManager;
        this.qrCodeManager = qrCodeManager;
        this.accountDataStorage = accountDataStorage;
        this.pushManager = pushManager;
        this.legalNoteManager = legalNoteManager;
        this.sessionDelegate = sessionDelegate;
        // The interceptor calls clearSession on auth errors; the method reference keeps this
        // manager reachable for as long as the interceptor holds it.
        errorHandlingRequestInterceptor.setOnAuthErrorAction(this::clearSession);
        Observable<Boolean> loginStatusObservable = observeLoginStatus();
        // The Completable ignores emitted values and completes or errors with the login-status
        // stream. Nothing runs until the interceptor subscribes, and each subscription repeats the
        // whole chain.
        errorHandlingRequestInterceptor.setLogoutCompletable(new CompletableFromObservable<>(loginStatusObservable));
  }

  public static boolean isAnonymousOrAbsent(Optional<UserProfileEntity> userProfile) {
    // An absent profile counts as anonymous here, whereas isBusinessAccount and isPrivateAccount
    // return false when the profile is absent.
    return !userProfile.isPresent() || isAnonymous(userProfile.get());
  }

  public static boolean isAnonymous(@NonNull UserProfileEntity userProfile) {
    final String accountType = userProfile.getAccountType();
    // A null or empty type counts as anonymous, and so does the exact string "A".
    return TextUtils.isEmpty(accountType) || AccountType.A.name().equals(accountType);
  }

  public static boolean isBusinessAccount(Optional<UserProfileEntity> userProfile) {
      if(!userProfile.isPresent()) {
          return false;
      }
      final String accountType = userProfile.get().getAccountType();
      // Empty types are excluded first, so the only type that B's name ends with is exactly "B".
      // For example, "b" or "AB" gives false.
      return !TextUtils.isEmpty(accountType) && AccountType.B.name().endsWith(accountType);
	}

  public static boolean isPrivateAccount(Optional<UserProfileEntity> userProfile) {
      if(!userProfile.isPresent()) {
          return false;
      }
      final String accountType = userProfile.get().getAccountType();
      // Same check against P's name: only the exact string "P" passes.
      return !TextUtils.isEmpty(accountType) && AccountType.P.name().endsWith(accountType);
	}

  /**
   * Deletes the QR code, then wipes the database tables and account key-value entries in one
   * transaction, then sets the push customer number to null. The database wipe runs synchronously
   * on the calling thread.
   */
  void clearSession() {
    qrCodeManager.deleteQrCode();
    accountDataStorage.clearAllDataInTransaction();
    pushManager.updateCustomerNumber(null);
  }

    // region Baby World

    public Single<Response<BabyworldResponse>> registerBabyworld(String cashpointId,
                                                                 ChildInstanceState child,
                                                                 AddressDisplayModel address,
                                                                 boolean createBabyAccount) {
	    // Legal notes are fetched first, subscribed on the io scheduler, and the request is built
	    // from them inside flatMap. If the notes fetch fails, the Single errors and the
	    // registration endpoint is never called.
	    return legalNoteManager.fetchLegalNotes("106")
        .subscribeOn(Schedulers.io())
        .flatMap(notes -> {
          BabyworldRequest request = BabyworldRequest.createBabyworldRequest(child, address, notes);

        return accountWebService.registerBabyworld(
            cashpointId,
            accountInfo.getAccountHash(),
            request,
            createBabyAccount);
      });
    }

    // endregion Baby World

    // region ACC Order

    Single<Boolean> createAccount(@NonNull Policy activePolicy) {
        // The emitted boolean is just the HTTP success flag, so a non-2xx response gives false
        // rather than an error. doOnSuccess runs onAccountCreated before the mapping.
        return accountWebService
                .createAAccount(new CreateAAccountRequest(Collections.singletonList(activePolicy)))
                .doOnSuccess(this::onAccountCreated)
                .map(Response::isSuccessful);
    }

    public void onAccountCreated(Response<Account> response) {
        // Unsuccessful responses are ignored: nothing is saved and no login is recorded.
        if (response.isSuccessful()) {
            saveAccount(response.body());
            sessionDelegate.recordFirstLogin();

            // The new-user tracking flag is set only after a successful creation, through the
            // repository of a newly built TrackingPopupController.
            KeyValueRepository.Editor editor = new TrackingPopupController()
                .getKeyValueRepository()
                .edit(true);
            editor.putBoolean("_tracking_popup_new_user", true);
            editor.apply();
        }
    }

    public LoginRequest createLoginRequest(String password) {
        // Sends the stored anonymous account hash and id along with the password; both are null
        // when no account is stored.
        LoginRequest loginRequest = new LoginRequest();

        loginRequest.setPassword(password);
        loginRequest.setAnonymousAccountHash(accountInfo.getAccountHash());
        loginRequest.setAnonymousAccountId(accountInfo.getAccountId());
        return loginRequest;
  }
	// endregion ACC Order

	// region Login
    public ObservableSource login(String mail, LoginRequest loginRequest) {
        // Returns the raw web-service source; handleLoginResponse interprets its response.
        return accountWebService.login(mail, loginRequest);
    }

    public ObservableSource handleLoginResponse(String mail, String password,
                                                Response<LoginResponse> loginResponse) {
        if (loginResponse.isSuccessful()) {
            LoginResponse response = loginResponse.body();
            // The previous session's tables, QR code and push number are cleared before
            // saveAccount writes the new account's hashes.
            clearSession();
            saveAccount(response);
            return authenticationManager.login(mail, password)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .map(loginSuccessful -> {
                        if (loginSuccessful) {
                            // The profile is written only after authentication succeeds, and
                            // saveLoginResponse wipes the tables again in its own transaction
                            // before saving.
                            UserProfileEntity userProfile = accountDataStorage.saveLoginResponse(response);
                            pushManager.updateCustomerNumber(response.getAccountId());
                            sessionDelegate.recordFirstLogin();
                            return new LoginStatus(LoginStatus.Status.OK, userProfile);
                        } else {
                            return new LoginStatus(LoginStatus.Status.FAILED);
                        }
                    })
                    .onErrorReturn(error -> new LoginStatus(LoginStatus.Status.FAILED));
        } else {
            if (loginResponse.errorBody() != null) {
                HttpErrorResult requestResult = HttpErrorTransformer.fromResponse(loginResponse, UserProfile.class);
                // A 412 that carries a parsed UserProfile body gives USER_NOT_COMPLETE with that
                // profile. Every other failure, including a 412 with no body or no error body at
                // all, gives FAILED.
                if (requestResult.body != null && 412 == requestResult.statusCode) {
                    UserProfile profile = (UserProfile) requestResult.body;
                    UserProfileEntity userProfile = UserProfileEntity.fromWeb(profile);
                    userProfile.setRegularStoreId(-1L);

                    LoginStatus loginStatus = new LoginStatus(LoginStatus.Status.USER_NOT_COMPLETE, userProfile);
                    return new ObservableJust<>(loginStatus);
                }
            }
            LoginStatus loginStatus = new LoginStatus(LoginStatus.Status.FAILED);
            return new ObservableJust<>(loginStatus);
        }
    }

    public ObservableSource onLoginStatusChanged(Boolean loggedIn) {
        // For true, the session is cleared at once on the calling thread, and a Single then reads
        // the stored token and authenticates the client with it. For false, it emits just false.
        if (loggedIn) {
            clearSession();
            return new SingleFromCallable<>(() -> AuthenticationManager.getStoredToken(authenticationManager))
                .flatMap(authenticationManager::authenticateClient)
                .toObservable();
        } else {
            return Observable.just(false);
        }
    }

    public Observable<Boolean> observeLoginStatus() {
        // Reads the stored token, revokes it, and passes the revoke result to
        // onLoginStatusChanged. flatMap does not delay errors and has unbounded concurrency, and
        // the whole chain is subscribed on the io scheduler.
        return new SingleFromCallable<>(() -> AuthenticationManager.getStoredToken(authenticationManager))
                        .flatMap(authenticationManager::revokeStoredToken)
                        .toObservable()
                        .flatMap(loggedIn -> onLoginStatusChanged((Boolean) loggedIn), false, Integer.MAX_VALUE)
                        .subscribeOn(Schedulers.io());
    }

    public Single<RalmetraWebResult> resendVerificationMail() {
      AccountHash accountHash = new AccountHash();
      accountHash.setAccountHash(accountInfo.getAccountHash());

       // Completion of resendMail becomes a successful RalmetraWebResult; errors are logged and
       // passed on unchanged.
       return accountWebService.resendMail(accountInfo.getAccountId(), accountHash)
              .toSingleDefault(new RalmetraWebResult(true))
              .doOnError(error -> Timber.w(error, "Could not resend verification mail"));
    }

    public Completable resetPassword(String mail) {
        return accountWebService.resetPassword(mail);
    }

	// endregion Login

	synchronized void saveAccount(Account account) {
        accountDataStorage.replaceAccount(account);

        if (account != null) {
            pushManager.updateCustomerNumber(account.getAccountId());
        }
	}

	//region Validate Account existance
  public Single<ValidateAccountStatus> validateAccount() {
    // A stored id and hash return SUCCESS at once, without asking the device manager.
    if (accountInfo.hasAccount()) {
      return new SingleJust<>(ValidateAccountStatus.SUCCESS);
    }

    // With no stored account, the result is SUCCESS only when anonymous accounts are allowed, and
    // NO_ACCOUNT_FOUND otherwise.
    return deviceManager
        .observeAnonymousAccountAllowed()
        .flatMap(isAllowed -> isAllowed
            ? new SingleJust<ValidateAccountStatus>(ValidateAccountStatus.SUCCESS)
            : new SingleJust<ValidateAccountStatus>(ValidateAccountStatus.NO_ACCOUNT_FOUND));
  }

    //region Validate Mail
	public Observable<ValidateMailStatus> validateMail(String email) {
      // Example mapping: a successful response gives NOT_EXISTS, 412 gives EXISTS, 417 gives
      // SYNTAX_ERROR and 500 gives UNKNOWN. Transport errors are logged and also become UNKNOWN,
      // so the Observable emits exactly one value and completes.
      return accountWebService
          .validateMail(email)
          .map(response -> {
              if (response.isSuccessful()) {
                  return ValidateMailStatus.NOT_EXISTS;
              } else {
                  HttpErrorResult httpErrorResult = HttpErrorTransformer.fromResponse(response, null);
                  if (httpErrorResult.statusCode == 412) {
                      return ValidateMailStatus.EXISTS;
                  } else if (httpErrorResult.statusCode == 417) {
                      return ValidateMailStatus.SYNTAX_ERROR;
                  } else {
                      return ValidateMailStatus.UNKNOWN;
                  }
              }
          })
          .onErrorResumeNext(e -> {
              Timber.e(e, "Error validating mail");
              return new SingleJust<>(ValidateMailStatus.UNKNOWN);
          })
          .toObservable();
	}

}
