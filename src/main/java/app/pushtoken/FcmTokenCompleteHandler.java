/*
 * Serves two roles depending on how it is built, and source and emitter are cast differently in
 * each. As an RxJava Function it takes a WalletManager and a Trigger and returns the wallet fetch,
 * subscribed on the io scheduler. As a Play services task listener it takes a DeviceManager and a
 * SingleEmitter and turns the token task's outcome into a single string. When overwriteToken is
 * set, it also stores that string and sets it as the Firebase-Token request header.
 */
package app.pushtoken;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.business.device.DeviceManager;
import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.web.interceptor.RequestHeadersInterceptor;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public final class FcmTokenCompleteHandler implements OnCompleteListener, Function {
    /**
     * A Trigger for apply, a SingleEmitter for onComplete; using an instance in the other role
     * fails with ClassCastException.
     */
    public final Object emitter;
    public final boolean overwriteToken;
    public final Object source;

    public FcmTokenCompleteHandler(Object source, boolean overwriteToken, Object emitter) {
        this.source = source;
        this.overwriteToken = overwriteToken;
        this.emitter = emitter;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        WalletManager walletManager = (WalletManager) this.source;
        Trigger trigger = (Trigger) this.emitter;
        List list = (List) obj;
        Timber.d("Fetching wallet", new Object[0]);
        // overwriteToken selects "no-cache" instead of null as the third argument to fetchWallet.
        return walletManager.legacyCouponApi.fetchWallet(walletManager.accountInfo.getAccountId(), walletManager.accountInfo.getAccountHash(), this.overwriteToken ? "no-cache" : null, trigger).subscribeOn(Schedulers.io());
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        String token;
        DeviceManager deviceManager = (DeviceManager) this.source;
        RequestHeadersInterceptor requestHeadersInterceptor = deviceManager.requestHeadersInterceptor;
        SharedPreferences sharedPreferences = deviceManager.preferences;
        SingleEmitter singleEmitter = (SingleEmitter) this.emitter;
        // A failed task, like an empty result below, yields the placeholder "unknown", so
        // subscribers receive a value through onSuccess, never an error.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Timber.e(exception, "getInstanceId failed. Exception: %s", exception != null ? exception.getMessage() : null);
            if (this.overwriteToken) {
                sharedPreferences.edit().putString("fcm_token_key", "unknown").apply();
                requestHeadersInterceptor.setHeader("Firebase-Token", old -> "unknown");
            }
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onSuccess("unknown");
                return;
            }
            return;
        }
        task.getResult();
        // TextUtils.isEmpty is true for null as well as "", so a null token also takes the else
        // branch.
        if (!TextUtils.isEmpty((CharSequence) task.getResult())) {
            token = (String) task.getResult();
            Timber.d("Get Fcm Token success", new Object[0]);
            // The preference and header are written before the disposed check, so they change even
            // when nobody is listening any more.
            if (this.overwriteToken) {
                sharedPreferences.edit().putString("fcm_token_key", token).apply();
                final String header = token;
                requestHeadersInterceptor.setHeader("Firebase-Token", old -> header);
            }
            if (singleEmitter.isDisposed()) {
                return;
            }
        } else {
            Timber.w("getInstanceId failed. Task is not successful", new Object[0]);
            if (this.overwriteToken) {
                sharedPreferences.edit().putString("fcm_token_key", "unknown").apply();
                requestHeadersInterceptor.setHeader("Firebase-Token", old -> "unknown");
            }
            if (singleEmitter.isDisposed()) {
                return;
            } else {
                token = "unknown";
            }
        }
        singleEmitter.onSuccess(token);
    }
}
