/*
 * Inspects each HTTP response after it arrives and reacts to a few status codes with app-wide
 * navigation, then returns the same response unchanged. Responses for the /log.ws/log path are
 * returned before any handling. A 403, or a 404 on a GET of the current account's own resource,
 * goes through handleErrorResponse, which notifies the logging repository, runs the two optional
 * callbacks and opens the splash screen. A 426 runs an optional logout on an io thread and then
 * opens the no-permission screen on the main thread. A 503 opens the maintenance screen only while
 * the shared static flag on MaintainingActivity is still false.
 */
package de.ralmetra.app.android.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import dagger.Lazy;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.main.MaintainingActivity;
import de.ralmetra.app.android.splash.SplashScreen;
import de.ralmetra.app.android.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Interceptor for handling responses from the whole webservice.
 */
public class ErrorHandlingRequestInterceptor implements Interceptor {

    /**
     * Set by the four-argument constructor; the no-argument constructor leaves all of them null.
     */
    private Context context;
    private SharedPreferences preferences;
    private AccountInfo accountInfo;
    /**
     * Optional callbacks. handleErrorResponse runs each only when it is non-null and catches
     * anything it throws, so a failing callback does not stop the splash screen from opening.
     */
    private Action onErrorAction, onAuthErrorAction;
    private Lazy<LoggingRepository> loggingRepository;
    /**
     * Optional logout step for forced updates; when it is unset, forceLogoutIfRequired uses an
     * empty Completable that completes at once.
     */
    private Completable logoutCompletable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @VisibleForTesting
    public ErrorHandlingRequestInterceptor(){}

    public ErrorHandlingRequestInterceptor(@NonNull Context context,
                                           @NonNull SharedPreferences preferences,
                                           AccountInfo accountInfo,
                                           @NonNull Lazy<LoggingRepository> loggingRepository) {
        super();
        this.context = context;
        this.preferences = preferences;
        this.accountInfo = accountInfo;
        this.loggingRepository = loggingRepository;
    }

    public void setOnAuthErrorAction(Action a) {
        onAuthErrorAction = a;
    }

    public void setOnErrorAction(Action a) {
        onErrorAction = a;
    }

    public void setLogoutCompletable(Completable completable) {
        logoutCompletable = completable;
    }

    @Override
    public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first so the checks below see the real status code; every path
        // returns this same response object.
        Response response = chain.proceed(request);

        String path = request.url().encodedPath();
        int statusCode = response.code();

        // Uploads of the log itself skip all handling, so they never trigger callbacks or
        // navigation.
        if (path.equals("/log.ws/log")) {
            return response;
        }

        switch (statusCode) {
            case 403:
                handleErrorResponse(request, statusCode);
                break;

            case 426:
                // Boolean.parseBoolean gives false for a missing header, so only the value true,
                // in any case, forces a logout. For example, Logout-Required: TRUE yields true,
                // while an absent header yields false.
                boolean forceLogout = Boolean.parseBoolean(
                        response.header("Logout-Required"));
                // forceLogoutIfRequired turns logout errors into completion, so
                // showNoPermissionScreen still runs after a failed logout; only errors outside
                // that step reach Timber::e.
                Disposable disposable = Single.just(forceLogout)
                        .flatMap(this::forceLogoutIfRequired)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showNoPermissionScreen,
                                Timber::e);

                disposables.add(disposable);
                break;

            case 503:
                // Locking on the activity class makes the check and set of the static flag one
                // step, so parallel 503 responses start the maintenance screen only once while the
                // flag stays true.
                synchronized (MaintainingActivity.class) {
                    if (!MaintainingActivity.isMaintaining) {
                        MaintainingActivity.isMaintaining = true;
                        Intent mainIntent = BaseActivity.createIntent(
                                context, "de.ralmetra.app.android.main.maintaining");
                        // NEW_TASK lets the activity start from a non-activity context, and
                        // CLEAR_TASK removes the existing back stack.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(mainIntent);
                    }
                }
                break;

            default:
                break;
        }

        // Runs after the switch and independently of it. It matches only a GET on exactly the
        // current account's path, so for account id 7 the path must equal /account.ws/accounts/7;
        // a 404 with another path or method passes through untouched.
        if (path.equals("/account.ws/accounts/" + accountInfo.getAccountId())
                && statusCode == 404 && request.method().equals("GET")) {
            handleErrorResponse(request, statusCode);
        }
        return response;
    }

    /**
     * Maps the header flag to the value given to showNoPermissionScreen. False passes straight
     * through. True runs the logout and still emits true whether it completes or fails, because
     * the error is logged and then turned into completion. The preference is written only on a
     * successful logout, since doOnComplete comes before onErrorComplete.
     */
    public SingleSource<Boolean> forceLogoutIfRequired(Boolean forceLogout) {
        Single<Boolean> single;
        if (forceLogout) {
            Completable completable = logoutCompletable;
            if (completable == null) {
                completable = CompletableEmpty.INSTANCE;
            }
            single = completable
                    .doOnComplete(() -> {
                        // Remember that a new login is required after the forced update.
                        preferences.edit()
                                .putBoolean("loginRequiredAfterForcedUpdated", true).apply();
                    })
                    .doOnError(Timber::e)
                    .onErrorComplete()
                    .toSingleDefault(true);
        } else {
            single = Single.just(false);
        }
        return single;
    }

    public void showNoPermissionScreen(Boolean walletRequired) {
        Intent mainIntent = BaseActivity.createIntent(
                context, "de.ralmetra.app.android.main.no_permission");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extra is the inverse of the argument: after a forced logout (true) the screen gets
        // show wallet false, otherwise true.
        mainIntent.putExtra("show wallet", !walletRequired);
        context.startActivity(mainIntent);
    }

    private void handleErrorResponse(Request request, int statusCode) {
        if (statusCode == 404 || statusCode == 403) {
            String correlationId = request.header("x-correlation-id");
            Map<String, Object> logPayload = new HashMap<>();
            logPayload.put("path", request.url().toString());
            logPayload.put("code", statusCode);
            logPayload.put("accountId", accountInfo.getAccountId());
            // The correlation id goes into the map only when the header is neither null nor empty.
            if (StringUtils.isNotNullOrEmpty(correlationId)) {
                logPayload.put("correlationId", correlationId);
            }

            // For 403 and 404 the logging repository is told through onSyncNotNeeded, which does
            // nothing in the base LoggingRepository.
            loggingRepository.get().onSyncNotNeeded();
        }

        // Each callback is wrapped on its own, so an exception from the auth callback still lets
        // the general callback run and the splash screen start.
        if (onAuthErrorAction != null) {
            try {
                onAuthErrorAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (onErrorAction != null) {
            try {
                onErrorAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Started for both a 403 and the account 404; the intent comes from SplashScreen.Intents
        // and gets no flags here.
        context.startActivity(SplashScreen.Intents.newIntent(context));
    }
}
