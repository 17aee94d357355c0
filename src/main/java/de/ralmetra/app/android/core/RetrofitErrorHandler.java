/*
 * Reacts to HTTP 403 responses from Retrofit and always returns the original error to the caller
 * unchanged. The first 403 in a 30 second window clears the stored account and token and opens the
 * splash screen; later ones inside that window only show a toast.
 */
package de.ralmetra.app.android.core;

import android.content.Context;
import android.widget.Toast;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.splash.SplashScreen;

import java.util.Date;

import javax.inject.Inject;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class RetrofitErrorHandler implements ErrorHandler {

    public static final int STATUS_FORBIDDEN = 403;
    private static final int MIN_TIME_OFFSET = 30 * 1000;
    /**
     * Shared by all instances, guarded by the class lock, and updated only when a 403 starts a new
     * window.
     */
    private static long lastErrorTime = 0L;

    @Inject
    Context context;

    public RetrofitErrorHandler() {
        Injector.inject(this);
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        Response response = cause.getResponse();
        if (response != null && response.getStatus() == STATUS_FORBIDDEN) {
            long currentTimeInMillis = new Date().getTime();
            boolean firstError;
            synchronized (RetrofitErrorHandler.class) {
                // Example: a 403 at 100000 ms starts a window; one at 120000 ms is 20000 apart,
                // not above 30000, so it only toasts; one at 131000 ms is 31000 apart and starts a
                // new window.
                firstError = currentTimeInMillis - lastErrorTime > MIN_TIME_OFFSET;
                if (firstError) {
                    lastErrorTime = currentTimeInMillis;
                }
            }
            if (firstError) {
                Injector.resolve(AccountManager.class).clearAccount();
                Injector.resolve(AuthenticationManager.class).clearToken();

                context.startActivity(SplashScreen.createIntent(context, true));
            } else {
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // Wrapped in an observable subscribed on the Android main thread, so the
                        // toast is created there whatever thread handleError runs on.
                        Toast.makeText(context, R.string.toast_same_error, Toast.LENGTH_LONG).show();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            }
        }
        return cause;
    }

}
