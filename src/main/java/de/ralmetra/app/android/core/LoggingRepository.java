/*
 * Uploads the log lines stored in the key-value repository as one newline-joined text, acting as a
 * sync component. syncCoupons checks, in order, whether logging is enabled, whether it is
 * suspended and whether the daily count has reached its limit, and it sends only when none of
 * these applies and logs exist. The send's subscribe, error and complete hooks update the shared
 * stored state: the last try time and the daily count at the start, removal of the logs on
 * success, and a one-hour suspension on server errors. checkSyncNeeded reports whether any logs
 * are stored.
 */
package de.ralmetra.app.android.core;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import de.ralmetra.app.android.coupon.SyncComponent;
import de.ralmetra.app.android.coupon.SyncComponentHelper;
import de.ralmetra.app.android.util.AppUtils;
import de.ralmetra.app.android.webservices.LoggingWebService;
import de.ralmetra.app.android.webservices.typeadapters.RalmetraUTCDateAdapter;

import io.reactivex.CompletableObserver;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import timber.log.Timber;

public class LoggingRepository implements SyncComponent,
        CompletableObserver {

    private final KeyValueRepository keyValueRepository;
    private final TimeProvider timeProvider;
    private final LoggingWebService loggingWebService;
    /**
     * Used only to format the suspension end time for the debug message, in UTC and to the second.
     */
    final DateFormat dateFormat;

    public LoggingRepository(@NonNull final Gson gson,
                             @NonNull final KeyValueRepository keyValueRepository,
                             @NonNull final TimeProvider timeProvider,
                             @NonNull final LoggingWebService loggingWebService,
                             @NonNull final AppUtils appUtils) {
        gson.newBuilder().create();
        this.keyValueRepository = keyValueRepository;
        this.timeProvider = timeProvider;
        this.loggingWebService = loggingWebService;

        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        this.dateFormat.setTimeZone(RalmetraUTCDateAdapter.utcTimeZone);
    }

    @Override
    public Maybe<?> syncCoupons(final boolean masterdataOnly) {

        // The default is true, so logging counts as enabled until the flag is stored as false.
        boolean isLoggingDisabled = !keyValueRepository.getBoolean(
                "logging enabled", true, false);

        if (isLoggingDisabled) {
            Timber.d("Logging is not enabled");
        }

        boolean isLoggingSuspended = false;
        if (!isLoggingDisabled) {
            long suspendUntil = keyValueRepository.getLongForAccount(
                    "suspend until", false);
            // Only a stored time later than the current time suspends logging; any earlier time
            // leaves it active.
            isLoggingSuspended = suspendUntil > timeProvider.getCurrentMillis();

            if (isLoggingSuspended) {
                Timber.d("Logging is suspended until %s",
                        dateFormat.format(new Date(suspendUntil)));
            }
        }

        boolean isDailyLogLimitExceeded = false;
        if (!isLoggingDisabled && !isLoggingSuspended) {
            Timber.i("Check whether daily log limit is exceeded");
            final int dailyLogCount = keyValueRepository.getIntForAccount(
                    "daily log count", false);
            // Fewer than 42 recorded sends means the limit is not reached; at 42 or more, the day
            // of the last try decides.
            if (dailyLogCount < 42) {
                Timber.i("Daily log limit is not exceeded");
            } else {
                long lastTryToLog = keyValueRepository.getLongForAccount(
                        "last try to log", false);
                Calendar lastTryCalendar = Calendar.getInstance();
                lastTryCalendar.setTimeInMillis(lastTryToLog);
                int lastTryToLogYear = lastTryCalendar.get(Calendar.YEAR);
                int lastTryToLogDayOfYear = lastTryCalendar.get(Calendar.DAY_OF_YEAR);

                Calendar nowCalendar = Calendar.getInstance();
                int nowYear = nowCalendar.get(Calendar.YEAR);
                int nowDayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR);

                // Example: the last try on day 100 and now day 100 blocks; now day 101 resets the
                // count to 0 and allows sending.
                if (lastTryToLogYear >= nowYear && lastTryToLogDayOfYear >= nowDayOfYear) {
                    isDailyLogLimitExceeded = true;
                    Timber.d("Daily log limit is exceeded, prevent logging");
                } else {
                    Timber.i("Last log try was yesterday or further in the past, reset daily log "
                            + "count and permit logging");
                    // Resetting to 0 here lets onSubscribe count this send as the first of the new
                    // day.
                    keyValueRepository.edit(false)
                            .putInt("daily log count", 0)
                            .apply();
                }
            }
        }

        final Optional<String> payload;
        if (isLoggingDisabled || isLoggingSuspended || isDailyLogLimitExceeded) {
            Timber.d("Cancel payload creation");
            payload = Optional.empty();
        } else {
            final Set<String> logs = keyValueRepository.getStringSet(
                    "logs", false);
            Timber.i("Create payload, %s log(s) stored", logs.size());

            StringBuilder stringBuilder = new StringBuilder();

            // Lines are separated by the platform line separator, with none before the first line
            // or after the last, so two logs a and b give a, separator, b.
            for (final String log : logs) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(System.lineSeparator());
                }
                stringBuilder.append(log);
            }

            final String payloadString = stringBuilder.toString();
            // An empty set, or a set holding only one empty string, gives an empty payload and no
            // request.
            if (payloadString.isEmpty()) {
                Timber.d("Payload is empty (no logs stored), cancel sync");
                payload = Optional.empty();
            } else {
                payload = Optional.of(payloadString);
            }
        }

        if (payload.isPresent()) {
            Timber.d("Start syncing logs");
            // The hooks run around the request: onSubscribe records the try before it is sent,
            // then onError or onComplete updates the state. The error still reaches the
            // subscriber, because doOnError does not consume it.
            return loggingWebService.sendLogs(payload.get())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::onSubscribe)
                    .doOnError(this::onError)
                    .doOnComplete(this::onComplete)
                    .toMaybe();
        } else {
            // An empty Maybe completes at once without emitting, which signals that there is
            // nothing to sync.
            return MaybeEmpty.INSTANCE;
        }
    }

    @Override
    public Maybe<?> syncWithOptions(final boolean force, final boolean considerHint) {
        return SyncComponentHelper.syncWithOptions(this, force, considerHint);
    }

    public void deactivateLogging() {
        // Does nothing here; subclasses may override.
    }

    /**
     * Called through doOnSubscribe, so it runs before each upload attempt. Storing the time lets
     * the daily check compare days, the count feeds the limit, and removing the suspension means a
     * later check is not blocked by an old one.
     */
    @Override
    public void onSubscribe(Disposable d) {
        keyValueRepository.edit(false)
                .putLong("last try to log", timeProvider.getCurrentMillis())
                .apply();
        keyValueRepository.incrementInt("daily log count", false);
        keyValueRepository.remove("suspend until", false);
        Timber.i("Send logs to server");
    }

    @Override
    public void onComplete() {
        Timber.i("Sending logs completed successfully, remove stored logs from device");
        // Stored logs are removed only after the upload completes successfully.
        keyValueRepository.remove("logs", false);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            int statusCode = ((HttpException) e).code();

            // A status below 500, for example 400 or 404, calls deactivateLogging, which does
            // nothing in this class. A status of 500 or above keeps the logs and suspends sending
            // for one hour: a failure at time t stores t plus 3600000 ms.
            if (statusCode < 500) {
                Timber.d("Sending logs was answered with status code %s, deactivate logging",
                        statusCode);
                deactivateLogging();
            } else {
                Timber.d("Sending logs was answered with status code %s, suspend logging for an "
                        + "hour", statusCode);
                // Do not delete logs that failed to be sent on this try
                long suspendUntil = timeProvider.getCurrentMillis()
                        + TimeUnit.HOURS.toMillis(1);
                keyValueRepository.edit(false).putLong("suspend until",
                        suspendUntil).apply();
            }
        } else {
            // Other failures, for example an IOException, are only logged, so the logs and
            // counters stay as they are for the next try.
            Timber.e(e, "An unexpected error occured");
        }
    }

    @Override
    public Single<Boolean> checkSyncNeeded(boolean masterdataOnly) {
        Set<String> stringSetForAccount = keyValueRepository.getStringSet(
                "logs", false);
        // True when at least one log line is stored; masterdataOnly is not consulted.
        return Single.just(!stringSetForAccount.isEmpty());
    }

    public void onSyncNotNeeded() {
        // Does nothing here; subclasses may override.
    }

}
