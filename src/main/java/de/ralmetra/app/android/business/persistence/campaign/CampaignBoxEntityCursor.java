/*
 * Writes CampaignBoxEntity objects into an ObjectBox store through a native cursor. put spreads
 * the entity's properties over four chained collect calls grouped by value kind. Only the last
 * call receives the entity id, and it returns the id the store keeps. That id is written back into
 * the entity before the box store is attached and the legalsMappings list is applied. Property ids
 * are read once from CampaignBoxEntity_ into static fields, and the nested Factory lets the
 * library build a cursor per transaction.
 */
package de.ralmetra.app.android.business.persistence.campaign;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link CampaignBoxEntity}.
 */
public final class CampaignBoxEntityCursor extends Cursor<CampaignBoxEntity> {
    private static final CampaignBoxEntity_.CampaignBoxEntityIdGetter idGetter = CampaignBoxEntity_.idGetter;

    /**
     * Cached property ids from CampaignBoxEntity_. put passes each id next to its value so the
     * store knows which property a value fills.
     */
    private static final int variantTypeId = CampaignBoxEntity_.variantType.id;
    private static final int collectionTypeId = CampaignBoxEntity_.collectionType.id;
    private static final int isActiveId = CampaignBoxEntity_.isActive.id;
    private static final int titleId = CampaignBoxEntity_.title.id;
    private static final int textId = CampaignBoxEntity_.text.id;
    private static final int shipmentTextId = CampaignBoxEntity_.shipmentText.id;
    private static final int imageUrlId = CampaignBoxEntity_.imageUrl.id;
    private static final int validFromId = CampaignBoxEntity_.validFrom.id;
    private static final int validToId = CampaignBoxEntity_.validTo.id;
    private static final int isSubscribedId = CampaignBoxEntity_.isSubscribed.id;
    private static final int thresholdId = CampaignBoxEntity_.threshold.id;
    private static final int progressProductsSumId = CampaignBoxEntity_.progressProductsSum.id;
    private static final int progressProductsCountId = CampaignBoxEntity_.progressProductsCount.id;
    private static final int progressReceiptsSumId = CampaignBoxEntity_.progressReceiptsSum.id;
    private static final int couponEanId = CampaignBoxEntity_.couponEan.id;
    private static final int promoCodeId = CampaignBoxEntity_.promoCode.id;
    private static final int priorityId = CampaignBoxEntity_.priority.id;
    private static final int isHighlightId = CampaignBoxEntity_.isHighlight.id;

    @Override
    public long getId(CampaignBoxEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(CampaignBoxEntity entity) {
        String title = entity.getTitle();
        // A property id of 0 makes the collect call skip that slot, so a null title is simply not
        // written.
        int __id3 = title != null ? titleId : 0;
        String text = entity.getText();
        int __id4 = text != null ? textId : 0;
        String shipmentText = entity.getShipmentText();
        int __id5 = shipmentText != null ? shipmentTextId : 0;
        String imageUrl = entity.getImageUrl();
        int __id6 = imageUrl != null ? imageUrlId : 0;
        // Opens the chained put with flag 1 and an id of 0, because the real id is only passed in
        // the final call; this call carries the four text fields.
        collect400000(cursor, 0, 1, __id3, title, __id4, text,
                __id5, shipmentText, __id6, imageUrl);

        String threshold = entity.getThreshold();
        int __id9 = threshold != null ? thresholdId : 0;
        String progressProductsSum = entity.getProgressProductsSum();
        int __id10 = progressProductsSum != null ? progressProductsSumId : 0;
        String progressReceiptsSum = entity.getProgressReceiptsSum();
        int __id11 = progressReceiptsSum != null ? progressReceiptsSumId : 0;
        String couponEan = entity.getCouponEan();
        int __id12 = couponEan != null ? couponEanId : 0;

        // Middle call with flag 0 carrying the next four nullable strings. Threshold and both
        // progress sums are kept as text, not as numbers.
        collect400000(cursor, 0, 0,
                __id9, threshold, __id10, progressProductsSum, __id11, progressReceiptsSum, __id12, couponEan);


        String promoCode = entity.getPromoCode();
        int __id13 = promoCode != null ? promoCodeId : 0;
        Date validFrom = entity.getValidFrom();
        int __id7 = validFrom != null ? validFromId : 0;
        Date validTo = entity.getValidTo();
        int __id8 = validTo != null ? validToId : 0;
        Integer progressProductsCount = entity.getProgressProductsCount();
        int __id14 = progressProductsCount != null ? progressProductsCountId : 0;

        // Mixed-type call in which promoCode fills the one used string slot and the two dates go
        // in as epoch milliseconds. Variant type, collection type and priority are always written,
        // while progressProductsCount is written only when non-null. getTime runs only when the id
        // is non-zero, so a null validTo gives id 0 and value 0, which is ignored instead of
        // dereferencing null.
        collect313311(cursor, 0, 0,
                __id13, promoCode, 0, null, 0, null, 0, null,
                __id7, __id7 != 0 ? validFrom.getTime() : 0,
                __id8, __id8 != 0 ? validTo.getTime() : 0,
                variantTypeId, entity.getVariantType(),
                collectionTypeId, entity.getCollectionType(),
                __id14, __id14 != 0 ? progressProductsCount : 0,
                priorityId, entity.getPriority(),
                0, 0, 0, 0);


        // Closing call with flag 2 and the entity's current id. It writes the three booleans as 1
        // or 0 and returns the stored id, which is newly assigned for an entity not stored before.
        long __id = collect004000(cursor, entity.getId(), 2,
                isActiveId, entity.isActive() ? 1 : 0,
                isSubscribedId, entity.isSubscribed() ? 1 : 0,
                isHighlightId, entity.isHighlight() ? 1 : 0,
                0, 0);
        // The entity must hold its id before the to-many step below, since mapping rows refer to
        // this campaign by that id.
        entity.setId(__id);

        attachBoxStore(entity);
        // Writes pending changes in legalsMappings as CampaignLegalsMapping rows linked back to
        // this campaign.
        checkApplyToManyToDb(entity.legalsMappings, CampaignLegalsMapping.class);
        return __id;
    }

    public CampaignBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CampaignBoxEntity_.__INSTANCE, boxStore);
    }

    private void attachBoxStore(CampaignBoxEntity entity) {
        // Gives the entity the store through which its relations are resolved when read later.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<CampaignBoxEntity> {
        @Override
        public Cursor<CampaignBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CampaignBoxEntityCursor(tx, cursor, boxStore);
        }
    }
}
