/*
 * Looks up promotion data for a product by its EAN, combining local promotion storage with the
 * promotion web service. getPromotion reads the stored promotion, then fetches details from the
 * service, saves any result and returns it. It reads storage again when the fetch yields nothing,
 * and falls back to storage when a step fails. findEanPromotion and getPromotionStatus work on
 * in-memory lists and judge each promotion by the current time against its in-store and visibility
 * windows. A failed read of stored data is logged and becomes an empty Optional.
 */
package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.shopping.PromotionStatus;
import de.ralmetra.app.android.business.util.DateTimeUtils;
import de.ralmetra.app.android.webservices.PromotionWebService;
import de.ralmetra.app.android.webservices.model.promotion.PromotionEanList;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class PromotionShoppingDelegate {
    private final PromotionDataStorage promotionDataStorage;
    private final PromotionWebService promotionWebService;
    private final TimeProvider timeProvider;

    PromotionShoppingDelegate(
            final PromotionDataStorage promotionDataStorage,
            final PromotionWebService promotionWebService,
            final TimeProvider timeProvider) {
        this.promotionDataStorage = promotionDataStorage;
        this.promotionWebService = promotionWebService;
        this.timeProvider = timeProvider;
    }

    public Single<Optional<PromotionV2>> getPromotion(final String ean,
                                                      @NonNull final PromotionV2.Origin origin) {
        // A promotion that is fetched and saved is returned; an empty fetch falls back to a
        // storage read; and an error anywhere in the chain, such as a failed fetch or save,
        // resumes with a fresh storage read.
        return loadStoredPromotion(ean)
                       .flatMap(storedOptional -> fetchPromotionDetails(ean, origin, storedOptional))
                       .flatMap(new PromotionShoppingMapper(this, ean))
                       .onErrorResumeNext(new PromotionStatusMapper(this, ean));
    }

    @VisibleForTesting
    Single<Optional<PromotionV2>> loadStoredPromotion(final String ean) {
        // SingleCreate defers the storage read until subscription and runs it again on each
        // subscription.
        return new SingleCreate<>(new StoredPromotionSource(promotionDataStorage, ean))
                       .onErrorResumeNext(OptionalWrapper.INSTANCE);
    }

    public Optional<PromotionEanList> findEanPromotion(@NonNull final String ean,
                                                       final boolean inStoreOnly,
                                                       @NonNull final List<PromotionEanList> promotions) {
        // Returns the first promotion that lists the EAN and fits the requested window, skipping
        // null entries and entries without an EAN list, so list order decides between several
        // matches.
        for (final PromotionEanList promotion : promotions) {
            if (promotion == null || promotion.getEans() == null
                        || !promotion.getEans().contains(ean)) {
                continue;
            }
            final Date now = timeProvider.getCurrentDate();
            final boolean isInStores = DateTimeUtils.isBetween(now, promotion.getInStoresFrom(), promotion.getInStoresUntil());
            final boolean isVisible = DateTimeUtils.isBetween(now, promotion.getVisibleFrom(), promotion.getVisibleUntil());

            // When isInStores is true, only an inStoreOnly request matches. When isInStores is
            // false and isVisible is true, only the other request matches. A promotion that is
            // neither in stores nor visible never matches, and the search moves on.
            if (inStoreOnly && isInStores) {
                return Optional.of(promotion);
            } else if (!inStoreOnly && isVisible && !isInStores) {
                return Optional.of(promotion);
            }
        }
        return Optional.empty();
    }

    @NonNull
    public PromotionStatus getPromotionStatus(@NonNull final String ean,
                                              @NonNull final List<PromotionEanList> promotions) {
        for (final PromotionEanList promotion : promotions) {
            if (promotion == null || promotion.getEans() == null
                        || !promotion.getEans().contains(ean)) {
                continue;
            }
            final Date now = timeProvider.getCurrentDate();
            final boolean isInStores = DateTimeUtils.isBetween(now, promotion.getInStoresFrom(), promotion.getInStoresUntil());
            final boolean isVisible = DateTimeUtils.isBetween(now, promotion.getVisibleFrom(), promotion.getVisibleUntil());
            // In-store status outranks visibility for the same promotion. A matching promotion
            // that is neither in stores nor visible does not end the search, so a later entry can
            // still decide.
            if (isInStores) {
                return PromotionStatus.IN_PROMOTION;
            } else if (isVisible) {
                return PromotionStatus.IN_NEXT_PROMOTION;
            }

        }
        // Also returned for an empty list, or when no entry lists the EAN.
        return PromotionStatus.NOT_IN_PROMOTION;
    }

    public SingleSource fetchPromotionDetails(
            @NonNull final String ean,
            final PromotionV2.Origin origin,
            final Optional storedOptional) {
        final Maybe<PromotionV2> fetchMaybe = promotionWebService.fetchPromotionDetails(ean);

        // A SHOPPING_LIST origin takes the forced fetch; every other origin, including null, takes
        // the plain fetch.
        Maybe<PromotionV2> webServiceMaybe = (PromotionV2.Origin.SHOPPING_LIST).equals(origin)
                ? promotionWebService.fetchPromotionDetailsForced(ean)
                : fetchMaybe;

        // A fetched promotion is saved and returned wrapped, and an empty Maybe becomes an empty
        // Optional, so the result is a Single even when the service returns nothing.
        return webServiceMaybe
                .map(promotionV2 -> storePromotion(origin, promotionV2))
                .switchIfEmpty(new SingleJust<>(Optional.empty()));
    }

    public Optional storePromotion(final PromotionV2.Origin origin,
                                   final PromotionV2 promotionV2) {
        Optional optional = Optional.empty();
        // A null promotion is not saved and gives an empty Optional. Otherwise, the first entry
        // returned by the save is wrapped; the list passed to the save holds only this promotion.
        if (promotionV2 != null) {
            optional = Optional.of((promotionDataStorage.savePromotionsInTx(Collections.singletonList(promotionV2), origin))
                    .get(0));
        }
        return optional;
    }

    /**
     * A fetched promotion is used as it is; without one, the stored promotion is read again.
     */
    static final class PromotionShoppingMapper implements Function<Object, SingleSource<Optional<PromotionV2>>> {
        private final PromotionShoppingDelegate delegate;
        private final String ean;

        PromotionShoppingMapper(PromotionShoppingDelegate delegate, String ean) {
            this.delegate = delegate;
            this.ean = ean;
        }

        @Override
        @SuppressWarnings("unchecked")
        public SingleSource<Optional<PromotionV2>> apply(Object result) {
            // The unchecked cast relies on fetchPromotionDetails emitting an Optional of
            // PromotionV2.
            final Optional<PromotionV2> promotion = (Optional<PromotionV2>) result;
            return promotion.isPresent() ? Single.just(promotion) : delegate.loadStoredPromotion(ean);
        }
    }

    /**
     * A failed fetch is logged and the stored promotion is used instead.
     */
    static final class PromotionStatusMapper implements Function<Throwable, SingleSource<Optional<PromotionV2>>> {
        private final PromotionShoppingDelegate delegate;
        private final String ean;

        PromotionStatusMapper(PromotionShoppingDelegate delegate, String ean) {
            this.delegate = delegate;
            this.ean = ean;
        }

        @Override
        public SingleSource<Optional<PromotionV2>> apply(Throwable throwable) {
            Timber.w(throwable, "Error while fetching promotion detail for %s. Trying to resume with local data.", ean);
            return delegate.loadStoredPromotion(ean);
        }
    }

    static final class StoredPromotionSource implements SingleOnSubscribe<Optional<PromotionV2>> {
        private final PromotionDataStorage storage;
        private final String ean;

        StoredPromotionSource(PromotionDataStorage storage, String ean) {
            this.storage = storage;
            this.ean = ean;
        }

        @Override
        public void subscribe(SingleEmitter<Optional<PromotionV2>> emitter) {
            // Whatever findPromotionByEan returns is emitted unchanged, and the read runs on the
            // subscribing thread.
            emitter.onSuccess(storage.findPromotionByEan(ean));
        }
    }

    /**
     * A failed read of the stored promotion gives an empty Optional.
     */
    static final class OptionalWrapper implements Function<Throwable, SingleSource<Optional<PromotionV2>>> {
        /**
         * Stateless shared instance, used by every loadStoredPromotion call.
         */
        static final OptionalWrapper INSTANCE = new OptionalWrapper();

        @Override
        public SingleSource<Optional<PromotionV2>> apply(Throwable throwable) {
            Timber.e(throwable, "Error while getting local promotion details");
            return Single.just(Optional.<PromotionV2>empty());
        }
    }
}
