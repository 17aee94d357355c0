package de.ralmetra.app.android.business.promotion;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.sync.SyncComponent;
import de.ralmetra.app.android.business.sync.SyncSource;
import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.web.promotion.api.PromotionApi;

import io.reactivex.Completable;
import io.reactivex.Single;
import de.ralmetra.app.web.promotion.model.PromotionEanListDto;

import java.util.List;
import io.reactivex.schedulers.Schedulers;

import kotlinx.coroutines.rx2.RxSingleKt;

import timber.log.Timber;

/**
 * Sync component that keeps the promotion EAN lists current, falling back to the stored lists.
 */
public class PromotionManager implements SyncComponent {

    public final PromotionDataStorage dataStorage;

    public final PromotionApi api;
    public final World world;

    @Inject

    public PromotionManager(
            @NonNull PromotionDataStorage dataStorage,
            @NonNull PromotionApi api,
            @NonNull World world
    ) {
        this.dataStorage = dataStorage;
        this.api = api;
        this.world = world;
    }

    /**
     * Always yields a result when the stored lists can be read, whether or not the device is
     * online.
     */
    @NonNull
    public final Single syncPromotions(@NonNull Trigger trigger) {
        // Without a connection the locally stored lists are used instead
        if (!world.getConnection().isInternetAvailable()) {
            Timber.Forest.d("No internet connection, skip syncing and try next time");
            return loadPromotionEanLists();
        }

        // Error recovery sits before the last step, so step 1 runs on fetched and recovered
        // results alike. doOnSuccess sees only the fetched result.
        return api.fetchPromotionEanLists(trigger.getValue())
                  .flatMap((io.reactivex.functions.Function) new PromotionStepFunction(this, 0))
                  .subscribeOn(Schedulers.io())
                  .doOnSuccess(lists -> timber.log.Timber.Forest.d("Promotion EAN lists fetched"))
                  .onErrorResumeNext(new PromotionStepFunction(this, 2))
                  .flatMap(new PromotionStepFunction(this, 1));
    }

    /**
     * Bridges the coroutine that reads the stored lists into a Single.
     */
    public final Single<List<PromotionEanListDto>> loadPromotionEanLists() {
        return PromotionDataStorageKt.rxLoadPromotionEanLists(dataStorage);
    }

    /**
     * Only completion or error reaches the caller. The synced lists are dropped.
     */
    @Override
    public final Completable runSync(boolean force, @NonNull SyncSource trigger) {
        return syncPromotions(trigger).ignoreElement();
    }
}
