package androidx.test.platform.io;

import android.graphics.drawable.AnimatedImageDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.test.internal.platform.ServiceLoaderWrapper;

import com.fentavio.peltedor.exoplayer2.common.Bundleable;
import com.fentavio.peltedor.exoplayer2.common.Format;
import com.fentavio.peltedor.exoplayer2.common.HeartRating;
import com.fentavio.peltedor.exoplayer2.common.MediaItem;
import com.fentavio.peltedor.exoplayer2.common.MediaMetadata;
import com.fentavio.peltedor.exoplayer2.common.PercentageRating;
import com.fentavio.peltedor.exoplayer2.common.Rating;
import com.fentavio.peltedor.exoplayer2.common.drm.DrmInitData;
import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;
import com.fentavio.peltedor.exoplayer2.common.util.Assertions;
import com.fentavio.peltedor.exoplayer2.common.util.BundleableUtil;
import com.fentavio.peltedor.exoplayer2.common.util.Util;
import com.fentavio.peltedor.exoplayer2.common.video.ColorInfo;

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

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;

import retrofit2.Response;

import timber.log.Timber;

/**
 * The constructor int selects which branch each switch runs; kinds with no matching case fall to
 * that method's default branch.
 */
public final class a_2 implements ServiceLoaderWrapper.Factory, CallbackToFutureAdapter.Resolver, Function, Consumer, Bundleable.Creator {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    /**
     * Logs the error and swallows it. Kind 11 uses the wallet-sync message, and every other kind
     * uses the legal-notes message.
     */
    @Override
    public void accept(Object o) {
        switch (a) {
            case 11:
                Timber.a.f((Throwable) o, "Error syncing wallet manager after lottery participation, but ignoring the outcome!", new Object[0]);
                break;
            default:
                Timber.a.f((Throwable) o, "Error reloading legal notes: %s", new Object[]{((Throwable) o).getMessage()});
                break;
        }
    }

    /**
     * The input type depends on the kind, and a mismatched input fails with ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        switch (a) {
            case 5:
                return Boolean.valueOf(((DeviceDto) o).isRegistrationAllowed());
            // Checks in a fixed order: the success flag first, then 409, then 412 with a named
            // error field. Every other code ends as UNKNOWN_FAILURE.
            case 10: {
                Response response = (Response) o;
                okhttp3.Response rawResponse = response.rawResponse;
                if (rawResponse.q) {
                    return LotteryManager.ParticipationStatus.SUCCESS;
                }
                int code = rawResponse.d;
                if (code == 409) {
                    return LotteryManager.ParticipationStatus.USER_ALREADY_PARTICIPATING;
                }
                // A 412 is only examined further when response.c is present; otherwise it falls
                // through to UNKNOWN_FAILURE.
                if (code == 412 && response.c != null) {
                    HttpErrorResult result = HttpErrorTransformer.transformErrorBody(response, ValidationErrorContainer.class);
                    if (!TextUtils.isEmpty(LotteryManager.getValidationErrorField(result))) {
                        String errorField = LotteryManager.getValidationErrorField(result);
                        // Field names must match exactly, and any unlisted field gives
                        // UNKNOWN_FAILURE.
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
            // Takes the long description of the first HELP tier only. str stays null when no tier
            // matches or the list is empty.
            case 12:
                DorriLiaDto dorriLiaDto = (DorriLiaDto) o;
                int threshold = dorriLiaDto.getThreshold();
                String str = null;
                Iterator<DorriLiaDto.Tier> it = dorriLiaDto.getTiers().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    DorriLiaDto.Tier next = it.next();
                    if (next.getType() == TierType.HELP.getValue()) {
                        str = next.getDescriptionLong();
                        break;
                    }
                }
                dorriLiaDto.getImageUrl();
                // Unlike the other kinds, this one returns a Single rather than a plain value.
                return Single.e(new ParticipationData(threshold, str));
            // Optional.get throws NoSuchElementException when empty, so only present values may
            // reach this kind.
            case 13:
                return (Coupon) ((Optional) o).get();
            case 14:
                return ((Coupon) o).couponId;
            // Only network failures map to NO_CONNECTION; any other error, HTTP errors included,
            // is UNKNOWN_FAILURE.
            case 15:
                HttpErrorResult transformError = HttpErrorTransformer.transformError((Throwable) o, ValidationErrorContainer.class);
                return transformError.isNetworkException() ? LotteryManager.ParticipationStatus.NO_CONNECTION : LotteryManager.ParticipationStatus.UNKNOWN_FAILURE;
            case 17:
                return Optional.of((AnimationsDto) o);
            case 18:
                return ((CouponDto) o).getId();
            case 19:
                return CouponEntityFactoryKt.toDto((Coupon) o);
            default:
                return ExceptionsKt.isNetworkException((Throwable) o) ? LotteryManager.ParticipationStatus.NO_CONNECTION : LotteryManager.ParticipationStatus.UNKNOWN_FAILURE;
        }
    }

    /**
     * Fails the future at once with no result; the string is only the future's label.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    /**
     * Every call creates a new instance; nothing is shared between callers.
     */
    @Override
    public Object create() {
        return new FileTestStorage();
    }

    public static Path e(Object o) {
        return (Path) o;
    }

    public static Class f() {
        return Path.class;
    }

    /**
     * Keys are field indices written in base 36, so index 10 is "a", 29 is "t" and 1000 is "rs".
     */
    @Override
    public Bundleable b(Bundle bundle) {
        switch (a) {
            case 22: {
                Format defaults = Format.G;
                Format.Builder builder = new Format.Builder();
                // Parcelable fields read below need a class loader that can see their classes.
                if (bundle != null) {
                    ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                    int ignored = Util.a;
                    bundle.setClassLoader(classLoader);
                }
                // A missing string or int falls back to the matching field of the default Format.
                String id = bundle.getString(Integer.toString(0, 36));
                builder.a = id == null ? defaults.a_4 : id;
                String label = bundle.getString(Integer.toString(1, 36));
                builder.b = label == null ? defaults.b : label;
                String language = bundle.getString(Integer.toString(2, 36));
                builder.c = language == null ? defaults.c : language;
                builder.d = bundle.getInt(Integer.toString(3, 36), defaults.d);
                builder.e = bundle.getInt(Integer.toString(4, 36), defaults.e);
                builder.f = bundle.getInt(Integer.toString(5, 36), defaults.f);
                builder.g = bundle.getInt(Integer.toString(6, 36), defaults.g);
                String codecs = bundle.getString(Integer.toString(7, 36));
                builder.h = codecs == null ? defaults.i : codecs;
                Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
                builder.i = metadata == null ? defaults.j : metadata;
                String containerMimeType = bundle.getString(Integer.toString(9, 36));
                builder.j = containerMimeType == null ? defaults.k : containerMimeType;
                String sampleMimeType = bundle.getString(Integer.toString(10, 36));
                builder.k = sampleMimeType == null ? defaults.l : sampleMimeType;
                builder.l = bundle.getInt(Integer.toString(11, 36), defaults.m);
                // Byte arrays are stored under consecutive indexed keys until one is missing.
                ArrayList initializationData = new ArrayList<>();
                int index = 0;
                byte[] entry;
                // Keys run "c_0", "c_1" and so on, with "c_a" for the eleventh entry. The first
                // gap ends the list, and later entries are not read.
                while ((entry = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(index, 36))) != null) {
                    initializationData.add(entry);
                    index++;
                }
                builder.m = initializationData;
                // This field has no default and stays null when the key is absent, as does the
                // byte array under "k".
                builder.n = (DrmInitData) bundle.getParcelable(Integer.toString(13, 36));
                builder.o = bundle.getLong(Integer.toString(14, 36), defaults.p);
                builder.p = bundle.getInt(Integer.toString(15, 36), defaults.q);
                builder.q = bundle.getInt(Integer.toString(16, 36), defaults.r);
                builder.r = bundle.getFloat(Integer.toString(17, 36), defaults.s);
                builder.s = bundle.getInt(Integer.toString(18, 36), defaults.t);
                builder.t = bundle.getFloat(Integer.toString(19, 36), defaults.u);
                builder.u = bundle.getByteArray(Integer.toString(20, 36));
                builder.v = bundle.getInt(Integer.toString(21, 36), defaults.w);
                Bundle colorInfoBundle = bundle.getBundle(Integer.toString(22, 36));
                // ColorInfo is only set when its nested bundle exists; inside it, missing ints
                // read as -1.
                if (colorInfoBundle != null) {
                    builder.w = new ColorInfo(colorInfoBundle.getInt(Integer.toString(0, 36), -1),
                            colorInfoBundle.getInt(Integer.toString(1, 36), -1),
                            colorInfoBundle.getInt(Integer.toString(2, 36), -1),
                            colorInfoBundle.getByteArray(Integer.toString(3, 36)));
                }
                builder.x = bundle.getInt(Integer.toString(23, 36), defaults.y);
                builder.y = bundle.getInt(Integer.toString(24, 36), defaults.z);
                builder.z = bundle.getInt(Integer.toString(25, 36), defaults.A);
                builder.A = bundle.getInt(Integer.toString(26, 36), defaults.B);
                builder.B = bundle.getInt(Integer.toString(27, 36), defaults.C_2);
                builder.C = bundle.getInt(Integer.toString(28, 36), defaults.D);
                builder.D = bundle.getInt(Integer.toString(29, 36), defaults.E);
                return new Format(builder);
            }
            // A missing key "0" reads as -1 and so fails the == 0 comparison. Key "1" separates
            // rated from unrated, and unrated gives the no-argument rating.
            case 23:
                Assertions.b(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                return bundle.getBoolean(Integer.toString(1, 36), false)
                        ? new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new HeartRating();
            // Each missing nested bundle falls back to a shared default instance rather than null,
            // and mediaId defaults to "". The third constructor argument is always null here.
            case 24: {
                a_2 mediaItemCreator = MediaItem.g;
                String mediaId = bundle.getString(Integer.toString(0, 36), "");
                Bundle liveBundle = bundle.getBundle(Integer.toString(1, 36));
                MediaItem.LiveConfiguration liveConfiguration = liveBundle == null ? MediaItem.LiveConfiguration.f
                        : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.g.b(liveBundle);
                Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                MediaMetadata mediaMetadata = metadataBundle == null ? MediaMetadata.G
                        : (MediaMetadata) MediaMetadata.H.b(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                MediaItem.ClippingProperties clippingProperties = clippingBundle == null ? MediaItem.ClippingProperties.g
                        : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.f.b(clippingBundle);
                Bundle requestBundle = bundle.getBundle(Integer.toString(4, 36));
                MediaItem.RequestMetadata requestMetadata = requestBundle == null ? MediaItem.RequestMetadata.c
                        : (MediaItem.RequestMetadata) MediaItem.RequestMetadata.d.b(requestBundle);
                return new MediaItem(mediaId, clippingProperties, null, liveConfiguration, mediaMetadata, requestMetadata);
            }
            // Start defaults to 0 and must be at least 0. End defaults to Long.MIN_VALUE, which
            // passes the check alongside any value of 0 or more.
            case 25: {
                a_2 clippingCreator = MediaItem.ClippingConfiguration.f;
                MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                long startPosition = bundle.getLong(Integer.toString(0, 36), 0L);
                Assertions.b(startPosition >= 0L);
                builder.a = startPosition;
                long endPosition = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                Assertions.b(endPosition == Long.MIN_VALUE || endPosition >= 0L);
                builder.b = endPosition;
                builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
                builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
                builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
                return new MediaItem.ClippingProperties(builder);
            }
            // Missing longs default to -9223372036854775807, which is Long.MIN_VALUE + 1, and
            // missing floats default to -Float.MAX_VALUE.
            case 26:
                return new MediaItem.LiveConfiguration(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        bundle.getFloat(Integer.toString(3, 36), -3.4028235E38F),
                        bundle.getFloat(Integer.toString(4, 36), -3.4028235E38F));
            // Every field may end up null, so an empty bundle yields request metadata with nothing
            // set.
            case 27: {
                MediaItem.RequestMetadata emptyRequestMetadata = MediaItem.RequestMetadata.c;
                MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
                builder.a = (Uri) bundle.getParcelable(Integer.toString(0, 36));
                builder.b = bundle.getString(Integer.toString(1, 36));
                builder.c = bundle.getBundle(Integer.toString(2, 36));
                return new MediaItem.RequestMetadata(builder);
            }
            case 28: {
                MediaMetadata emptyMetadata = MediaMetadata.G;
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                builder.a = bundle.getCharSequence(Integer.toString(0, 36));
                builder.b = bundle.getCharSequence(Integer.toString(1, 36));
                builder.c = bundle.getCharSequence(Integer.toString(2, 36));
                builder.d = bundle.getCharSequence(Integer.toString(3, 36));
                builder.e = bundle.getCharSequence(Integer.toString(4, 36));
                builder.f = bundle.getCharSequence(Integer.toString(5, 36));
                builder.g = bundle.getCharSequence(Integer.toString(6, 36));
                byte[] artworkData = bundle.getByteArray(Integer.toString(10, 36));
                // The artwork type must stay null rather than 0 when absent, hence containsKey
                // before getInt.
                Integer artworkType = bundle.containsKey(Integer.toString(29, 36))
                        ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                // The bytes are cloned so the builder does not share the array held by the bundle.
                builder.j = artworkData != null ? (byte[]) artworkData.clone() : null;
                builder.k = artworkType;
                builder.l = (Uri) bundle.getParcelable(Integer.toString(11, 36));
                builder.w = bundle.getCharSequence(Integer.toString(22, 36));
                builder.x = bundle.getCharSequence(Integer.toString(23, 36));
                builder.y = bundle.getCharSequence(Integer.toString(24, 36));
                builder.B = bundle.getCharSequence(Integer.toString(27, 36));
                builder.C = bundle.getCharSequence(Integer.toString(28, 36));
                builder.D = bundle.getCharSequence(Integer.toString(30, 36));
                builder.E = bundle.getBundle(Integer.toString(1000, 36));
                // A rating key that is present but holds a null bundle leaves that rating unset.
                boolean hasUserRating = bundle.containsKey(Integer.toString(8, 36));
                com.fentavio.peltedor.exoplayer2.common.a_2 ratingCreator = Rating.a;
                if (hasUserRating) {
                    Bundle ratingBundle = bundle.getBundle(Integer.toString(8, 36));
                    if (ratingBundle != null) {
                        builder.h = (Rating) ratingCreator.b(ratingBundle);
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    Bundle ratingBundle = bundle.getBundle(Integer.toString(9, 36));
                    if (ratingBundle != null) {
                        builder.i = (Rating) ratingCreator.b(ratingBundle);
                    }
                }
                // Each int and the boolean are set only when present, because getInt would turn a
                // missing key into 0 and getBoolean into false.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.m = bundle.getInt(Integer.toString(12, 36));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.n = bundle.getInt(Integer.toString(13, 36));
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    builder.o = bundle.getInt(Integer.toString(14, 36));
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.p = bundle.getBoolean(Integer.toString(15, 36));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.q = bundle.getInt(Integer.toString(16, 36));
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    builder.r = bundle.getInt(Integer.toString(17, 36));
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    builder.s = bundle.getInt(Integer.toString(18, 36));
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    builder.t = bundle.getInt(Integer.toString(19, 36));
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    builder.u = bundle.getInt(Integer.toString(20, 36));
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    builder.v = bundle.getInt(Integer.toString(21, 36));
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    builder.z = bundle.getInt(Integer.toString(25, 36));
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    builder.A = bundle.getInt(Integer.toString(26, 36));
                }
                return new MediaMetadata(builder);
            }
            // Key "0" must read 1 here. A percent of -1.0 doubles as the missing value, so a
            // stored -1.0 also gives the unset rating.
            default: {
                Assertions.b(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                return percent == -1.0F ? new PercentageRating() : new PercentageRating(percent);
            }
        }
    }

    public static AnimatedImageDrawable c(Object o) {
        return (AnimatedImageDrawable) o;
    }
}
