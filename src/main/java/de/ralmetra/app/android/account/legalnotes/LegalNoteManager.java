/*
 * Fetches legal notes (Policy objects) from the account web service, stores them per campaign
 * through LegalNoteDataStorage and reads them back as Rx streams. As a SyncComponent it refreshes
 * campaign "374" and writes a sync timestamp. checkSyncNeeded later compares that timestamp
 * against one of two intervals. fetchLegalNoteByType goes straight to the network without touching
 * storage and wraps the outcome in a LoadResult.
 */
package de.ralmetra.app.android.account.legalnotes;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.SyncComponent;
import de.ralmetra.app.android.coupon.SyncComponentHelper;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.util.LoadResult;
import de.ralmetra.app.android.webservices.AccountWebService;
import de.ralmetra.app.android.webservices.model.LegalNoteContainer;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public class LegalNoteManager implements SyncComponent {

    /**
     * Type of the policy that holds the participation conditions of a campaign.
     */
    public static final String TYPE_PARTICIPATION_CONDITIONS = "participationConditions";
    private final AccountWebService accountWebService;
    private final LegalNoteDataStorage dataStorage;
    private KeyValueRepository keyValueRepository;
    private TimeProvider timeProvider;

    public LegalNoteManager(final AccountWebService accountWebService,
                            final LegalNoteDataStorage dataStorage,
                            final KeyValueRepository keyValueRepository,
                            final TimeProvider timeProvider) {
        this.accountWebService = accountWebService;
        this.dataStorage = dataStorage;
        this.keyValueRepository = keyValueRepository;
        this.timeProvider = timeProvider;
    }

    @Override
    public Maybe<List<Policy>> syncCoupons(boolean isCalledFromForceRefresh) {
        // Syncs only campaign "374"; the stored list is turned into a Maybe that emits it.
        return fetchLegalNotes("374").toMaybe();
    }

    public Single<List<Policy>> fetchLegalNotes(@NonNull final String campaignId) {
        // Downloads the notes, unwraps the list, replaces the campaign's stored policies, then
        // records the sync time on success. Errors from the service propagate and nothing is
        // stored.
        return accountWebService.getLegalNotes(campaignId)
                .map(LegalNoteContainer::getLegalNotes)
                .map(policies -> storeLegalNotes(campaignId, policies))
                .doOnSuccess(legalNotes -> {
                    // store last-updated tag for Profile-LegalNotes
                    if (campaignId.equals("374")) {
                        // Only this campaign's timestamp is kept, under the key checkSyncNeeded
                        // reads. It is saved even when an empty list left storage unchanged.
                        SyncManager.saveTimestamp(keyValueRepository, timeProvider, LegalNotesActivity.TIMESTAMP_NAME_LEGAL_NOTES);
                    }
                });
    }

    public Single<LoadResult<Policy>> fetchLegalNoteByType(@NonNull final String campaignId,
                                                           @NonNull final String type) {
        return accountWebService.getLegalNotes(campaignId)
                .map(LegalNoteContainer::getLegalNotes)
                .map(legalNotes -> {
                    // pick the legal note of the requested type
                    for (Policy policy : legalNotes) {
                        // The first policy whose type equals the request wins. type is the
                        // receiver, so policies with a null type are skipped.
                        if (type.equals(policy.getType())) {
                            return policy;
                        }
                    }
                    // No match becomes an error, which onErrorReturn below turns into an error
                    // LoadResult, just like a network failure.
                    throw new NoSuchElementException(type);
                })
                .map(LoadResult::success)
                .onErrorReturn(LoadResult::error);
    }

    @Override
    public Single<Boolean> checkSyncNeeded(boolean isCalledFromForceRefresh) {
        // A forced refresh checks against LONG_INTERVAL_MILLIS and a normal one against
        // SHORT_INTERVAL_MILLIS. The result is computed when this method runs, not on
        // subscription.
        return Single.just(SyncManager.isSyncDue(keyValueRepository, timeProvider,
                LegalNotesActivity.TIMESTAMP_NAME_LEGAL_NOTES,
                isCalledFromForceRefresh ? SyncManager.LONG_INTERVAL_MILLIS : SyncManager.SHORT_INTERVAL_MILLIS));
    }

    @Override
    public Maybe syncWithOptions(boolean isFirstSync, boolean isCalledFromForceRefresh) {
        return SyncComponentHelper.syncWithOptions(this, isFirstSync, isCalledFromForceRefresh);
    }

    // Database
    public List<Policy> storeLegalNotes(String campaignId, List<Policy> policies) {
        return dataStorage.replacePolicies(campaignId, policies);
    }

    public Single<Policy> loadPolicy(String campaignId, String type) {
        final Callable<Policy> callable = () -> dataStorage.findByCampaignAndType(campaignId, type);
        // Runs the lookup on subscription. If findByCampaignAndType returns null, RxJava 2 signals
        // a NullPointerException instead of a value.
        return new SingleFromCallable<>(callable);
    }

    public Single<List<Policy>> loadPolicies(String campaignId) {
        final Callable<List<Policy>> callable = () -> dataStorage.findByCampaign(campaignId);
        return new SingleFromCallable<>(callable);
    }
}
