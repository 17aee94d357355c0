/*
 * Decides whether to sync and what to sync, and returns the work as a lazy Completable. The sync
 * call checks the network, the login state and, for background runs, the battery. It then either
 * syncs only logs through the logging repository or chains every registered SyncComponent in
 * registration order. The static helpers compare and record last-sync timestamps in a key-value
 * store.
 */
package de.ralmetra.app.android.core;

import android.content.SharedPreferences;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.coupon.SyncComponent;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class SyncManager {
    public static final int ZERO = 0;

    public static final long SHORT_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(10);
    public static final long LONG_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(12);

    List<SyncComponent> components = new ArrayList<>();

    @Inject
    AccountInfo accountInfo;
    @Inject
    AuthenticationManager authenticationManager;
    @Inject
    BatteryMonitor batteryMonitor;
    @Inject
    NetworkMonitor networkMonitor;

    LoggingRepository loggingRepository;

    public SyncManager(AccountInfo accountInfo, AuthenticationManager authenticationManager,
                       BatteryMonitor batteryMonitor, NetworkMonitor networkMonitor,
                       SharedPreferences preferences,
                       LoggingRepository loggingRepository) {
        this.accountInfo = accountInfo;
        this.authenticationManager = authenticationManager;
        this.batteryMonitor = batteryMonitor;
        this.networkMonitor = networkMonitor;
        this.loggingRepository = loggingRepository;
    }

    /**
     * A sync is due only when strictly more than millis has passed since the stored time. For
     * example, a stored 1,000 with SHORT_INTERVAL_MILLIS of 600,000 becomes due once now exceeds
     * 601,000.
     */
    public static boolean isSyncDue(KeyValueRepository repository, TimeProvider timeProvider, String key, long millis) {
        final long lastSyncMillis = repository.getLong(key);
        return lastSyncMillis + millis < timeProvider.getCurrentMillis();
    }

    /**
     * Records the current time under key, so a later isSyncDue call measures from now.
     */
    public static void saveTimestamp(KeyValueRepository repository, TimeProvider timeProvider, String key) {
        final long now = timeProvider.getCurrentMillis();
        KeyValueRepository.Editor editor = repository.edit(true);
        editor.putLong(key, now);
        editor.apply();
    }

    /**
     * A component added after a sync call is not part of the Completable that call already
     * returned, because the list is read when sync builds the chain.
     */
    public void addComponent(SyncComponent component) {
        components.add(component);
    }

    /**
     * Every guard runs when sync is called, not when the result is subscribed, so network, login
     * and battery are read at build time. Background runs need Wi-Fi, while foreground runs accept
     * any connection. With no connection, an already completed Completable is returned.
     */
    public synchronized Completable sync(boolean background, boolean forceSync) {
        final boolean networkAvailable =
                background ? networkMonitor.isWifiConnected() :
                        networkMonitor.isOnline();
        if (!networkAvailable) {
            Timber.d("No internet connection, cancel sync");
            return CompletableEmpty.INSTANCE;
        }

        if (!accountInfo.hasAccount() || !authenticationManager.isLoggedIn()) {
            Timber.d("No account available, sync only logs");
            Maybe maybe = loggingRepository.checkSyncNeeded(background)
                    .flatMapMaybe(needed -> needed ? (Maybe<Object>) loggingRepository.syncCoupons(background) : Maybe.empty());
            return new MaybeIgnoreElementCompletable<>(maybe);
        }

        // Background syncs only run with enough battery left or while charging
        final boolean batteryOK = !(batteryMonitor.getBatteryLevel() < 0.25f) || batteryMonitor.isCharging();
        if (background && !batteryOK) {
            return CompletableEmpty.INSTANCE;
        }

        Observable<Object> sync = ObservableEmpty.INSTANCE;

        // Observable.concat subscribes each component only after the previous one completes.
        // Components therefore run one at a time, and an error stops the remaining ones.
        for (SyncComponent component : components) {
            sync = Observable.concat(
                    sync,
                    component.checkSyncNeeded(background)
                        .flatMapObservable(needed -> needed ? ((Maybe<Object>) component.syncCoupons(forceSync)).toObservable() : Observable.empty())
            );
        }

        // Emitted items are dropped, and errors are logged but still reach the subscriber.
        return new ObservableIgnoreElementsCompletable<>(sync).doOnError(throwable -> Timber.e(throwable, "Sync failed"));
    }

    public static class SyncCompletedEvent {}
}
