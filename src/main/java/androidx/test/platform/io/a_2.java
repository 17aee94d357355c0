/*
 * Packs several small RxJava callbacks into one class, with behavior picked by an int kind. As a
 * Consumer it logs throwables through Timber. As a Function it maps device, coupon and animation
 * values and turns lottery responses and errors into a participation status. That status is
 * SUCCESS, a specific failure, NO_CONNECTION or UNKNOWN_FAILURE, depending on the HTTP code, the
 * validation error field or whether the cause is a network failure.
 */
package androidx.test.platform.io;

import android.text.TextUtils;



import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.business.lottery.ParticipationData;
import de.ralmetra.app.android.models.dorrilia.TierType;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.business.factory.CouponEntityFactoryKt;
import de.ralmetra.app.web.ExceptionsKt;
import de.ralmetra.app.web.HttpErrorResult;
import de.ralmetra.app.web.HttpErrorTransformer;
import de.ralmetra.app.web.coupon.model.CouponDto;
import de.ralmetra.app.web.device.model.DeviceDto;
import de.ralmetra.app.web.lottery.model.AnimationsDto;
import de.ralmetra.app.web.lottery.model.DorriLiaDto;
import de.ralmetra.app.web.lottery.model.ValidationErrorContainer;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.Optional;

import retrofit2.Response;

import timber.log.Timber;

/**
 * The constructor int selects which branch each switch runs; kinds with no matching case fall to
 * that method's default branch.
 */
// The kinds that were callbacks of the libraries (androidx.test's storage factory, WorkManager's
// foreground-info resolver, ExoPlayer's bundle creators, backport casts) are left to those
// libraries, which build their own.
public final class a_2 implements Function, Consumer {
    /**
     * Both accept and apply read this value, so kind 11 logs the wallet-sync message in accept but
     * reaches the network-error default in apply.
     */
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public void accept(Object o) {
        // Kind 11 logs a fixed message; every other kind logs the legal-notes message with the
        // throwable's message filled into %s, and a non-Throwable input fails the cast.
        switch (a) {
            case 11:
                Timber.e((Throwable) o, "Error syncing wallet manager after lottery participation, but ignoring the outcome!", new Object[0]);
                break;
            default:
                Timber.e((Throwable) o, "Error reloading legal notes: %s", new Object[]{((Throwable) o).getMessage()});
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        switch (a) {
            case 5:
                // Reduces the device record to whether registration is allowed, boxed to fit the
                // Object result.
                return Boolean.valueOf(((DeviceDto) o).isRegistrationAllowed());
            case 10: {
                Response response = (Response) o;
                okhttp3.Response rawResponse = response.raw();
                // Any 2xx raw status counts as success before the code is examined.
                if (rawResponse.isSuccessful()) {
                    return LotteryManager.ParticipationStatus.SUCCESS;
                }
                int code = rawResponse.code();
                // 409 Conflict means the user already participates.
                if (code == 409) {
                    return LotteryManager.ParticipationStatus.USER_ALREADY_PARTICIPATING;
                }
                // A 412 is only examined further when it has an error body; otherwise it falls
                // through to UNKNOWN_FAILURE.
                if (code == 412 && response.errorBody() != null) {
                    HttpErrorResult result = HttpErrorTransformer.transformErrorBody(response, ValidationErrorContainer.class);
                    // TextUtils.isEmpty also covers null, so a missing field skips the switch and
                    // yields UNKNOWN_FAILURE.
                    if (!TextUtils.isEmpty(LotteryManager.Companion.getValidationErrorField(result))) {
                        String errorField = LotteryManager.Companion.getValidationErrorField(result);
                        // Example: a 412 whose body names "legalTexts" returns
                        // LEGAL_TEXTS_INVALID, "account" returns ACCOUNT_STATE_NOT_PERMITTED, and
                        // any other field returns UNKNOWN_FAILURE.
                        switch (errorField) {
                            case "1.participationConditions":
                            case "legalTexts":
                            case "1.privacyPolicy":
                            case "1.privacyPolicy.containerId":
                            case "1.participationConditions.containerId":
                                return LotteryManager.ParticipationStatus.LEGAL_TEXTS_INVALID;
                            case "account":
                                return LotteryManager.ParticipationStatus.ACCOUNT_STATE_NOT_PERMITTED;
                            default:
                                return LotteryManager.ParticipationStatus.UNKNOWN_FAILURE;
                        }
                    }
                }
                return LotteryManager.ParticipationStatus.UNKNOWN_FAILURE;
            }
            // Takes the long description of the first HELP tier only. helpDescription stays
            // null when no tier matches or the list is empty.
            case 12:
                DorriLiaDto dorriLiaDto = (DorriLiaDto) o;
                int threshold = dorriLiaDto.getThreshold();
                String helpDescription = null;
                Iterator<DorriLiaDto.Tier> it = dorriLiaDto.getTiers().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    DorriLiaDto.Tier tier = it.next();
                    if (tier.getType() == TierType.HELP.getValue()) {
                        helpDescription = tier.getDescriptionLong();
                        break;
                    }
                }
                dorriLiaDto.getImageUrl();
                // Returns a Single rather than a plain value, so the caller gets a stream to
                // subscribe to.
                return Single.just(new ParticipationData(threshold, helpDescription));
            case 13:
                // Optional.get throws NoSuchElementException on an empty Optional, so empty values
                // must be filtered out upstream.
                return (Coupon) ((Optional) o).get();
            case 14:
                return ((Coupon) o).getCouponId();
            case 15:
                // Kind 15 classifies through the full HTTP error transform, while the default kind
                // asks ExceptionsKt.isNetworkException directly; both map network failures to
                // NO_CONNECTION and everything else to UNKNOWN_FAILURE.
                HttpErrorResult transformError = HttpErrorTransformer.transformError((Throwable) o, ValidationErrorContainer.class);
                return transformError.isNetworkException() ? LotteryManager.ParticipationStatus.NO_CONNECTION : LotteryManager.ParticipationStatus.UNKNOWN_FAILURE;
            case 17:
                // Optional.of throws NullPointerException on a null input.
                return Optional.of((AnimationsDto) o);
            case 18:
                return ((CouponDto) o).getId();
            case 19:
                // Converts the Coupon entity back to its web DTO form.
                return CouponEntityFactoryKt.toDto((Coupon) o);
            default:
                return ExceptionsKt.isNetworkException((Throwable) o) ? LotteryManager.ParticipationStatus.NO_CONNECTION : LotteryManager.ParticipationStatus.UNKNOWN_FAILURE;
        }
    }
}
