/*
 * Writes CampaignEntity objects into an ObjectBox store. put gathers every field and passes them
 * to the native cursor in four collect calls. The first call is flagged as the start of a record
 * and the last as its end, and only the last passes the entity id and returns the id the store
 * assigned. Property ids come from CampaignEntity_, and a property id of 0 marks a slot as empty,
 * so a null field is left out of the record. After the write, the entity gets its new id, is
 * attached to the store, and has its legalsMappings list applied.
 */
package de.ralmetra.app.android.campaign;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link CampaignEntity}; writes entities to the database.
 */
public final class CampaignEntityCursor extends Cursor<CampaignEntity> {
    /**
     * Per-cursor converter instances that turn the enum values into the int stored for the
     * variantType and collectionType properties.
     */
    private final CampaignEntity.VariantTypeConverter variantTypeConverter = new CampaignEntity.VariantTypeConverter();
    private final CampaignEntity.CollectionTypeConverter collectionTypeConverter = new CampaignEntity.CollectionTypeConverter();

    /**
     * Shares the id getter instance held by CampaignEntity_.
     */
    private static final CampaignEntity_.CampaignEntityIdGetter ID_GETTER = CampaignEntity_.__ID_GETTER;

    /**
     * Read once when the class loads, so put does not go back to CampaignEntity_ on every write.
     */
    private static final int __ID_variantType = CampaignEntity_.variantType.id;
    private static final int __ID_collectionType = CampaignEntity_.collectionType.id;
    private static final int __ID_isActive = CampaignEntity_.isActive.id;
    private static final int __ID_title = CampaignEntity_.title.id;
    private static final int __ID_text = CampaignEntity_.text.id;
    private static final int __ID_shipmentText = CampaignEntity_.shipmentText.id;
    private static final int __ID_imageUrl = CampaignEntity_.imageUrl.id;
    private static final int __ID_validFrom = CampaignEntity_.validFrom.id;
    private static final int __ID_validTo = CampaignEntity_.validTo.id;
    private static final int __ID_isSubscribed = CampaignEntity_.isSubscribed.id;
    private static final int __ID_threshold = CampaignEntity_.threshold.id;
    private static final int __ID_progressProductsSum = CampaignEntity_.progressProductsSum.id;
    private static final int __ID_progressProductsCount = CampaignEntity_.progressProductsCount.id;
    private static final int __ID_progressReceiptsSum = CampaignEntity_.progressReceiptsSum.id;
    private static final int __ID_couponEan = CampaignEntity_.couponEan.id;
    private static final int __ID_promoCode = CampaignEntity_.promoCode.id;



    public CampaignEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CampaignEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CampaignEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CampaignEntity entity) {
        String title = entity.getTitle();
        // Each nullable value is paired with its property id, or with 0 when null. The 0 tells the
        // collector to skip that slot instead of storing a null.
        int __id_title = title != null ? __ID_title : 0;
        String text = entity.getText();
        int __id_text = text != null ? __ID_text : 0;
        String shipmentText = entity.getShipmentText();
        int __id_shipmentText = shipmentText != null ? __ID_shipmentText : 0;
        String imageUrl = entity.getImageUrl();
        int __id_imageUrl = imageUrl != null ? __ID_imageUrl : 0;

        // First collect call: the key is 0 because the record is not complete yet, and
        // PUT_FLAG_FIRST opens the record.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id_title, title, __id_text, text, __id_shipmentText, shipmentText, __id_imageUrl, imageUrl);

        String threshold = entity.getThreshold();
        int __id_threshold = threshold != null ? __ID_threshold : 0;
        String progressProductsSum = entity.getProgressProductsSum();
        int __id_progressProductsSum = progressProductsSum != null ? __ID_progressProductsSum : 0;
        String progressReceiptsSum = entity.getProgressReceiptsSum();
        int __id_progressReceiptsSum = progressReceiptsSum != null ? __ID_progressReceiptsSum : 0;
        String couponEan = entity.getCouponEan();
        int __id_couponEan = couponEan != null ? __ID_couponEan : 0;

        // Flags of 0 mark a middle call that adds four more strings to the open record.
        collect400000(cursor, 0, 0,
                __id_threshold, threshold, __id_progressProductsSum, progressProductsSum, __id_progressReceiptsSum, progressReceiptsSum, __id_couponEan, couponEan);

        String promoCode = entity.getPromoCode();
        int __id_promoCode = promoCode != null ? __ID_promoCode : 0;
        Date validFrom = entity.getValidFrom();
        int __id_validFrom = validFrom != null ? __ID_validFrom : 0;
        Date validTo = entity.getValidTo();
        int __id_validTo = validTo != null ? __ID_validTo : 0;
        CampaignEntity.VariantType variantType = entity.getVariantType();
        int __id_variantType = variantType != null ? __ID_variantType : 0;
        CampaignEntity.CollectionType collectionType = entity.getCollectionType();
        int __id_collectionType = collectionType != null ? __ID_collectionType : 0;
        Integer progressProductsCount = entity.getProgressProductsCount();
        int __id_progressProductsCount = progressProductsCount != null ? __ID_progressProductsCount : 0;

        // Dates become epoch milliseconds through getTime, and enums go through the converters.
        // The id checks keep those calls from running on null. isActive is always written, since a
        // primitive boolean cannot be null. Slots this entity does not use are passed as id 0 with
        // a null or 0 value.
        collect313311(cursor, 0, 0,
                __id_promoCode, promoCode, 0, null, 0, null, 0, null,
                __id_validFrom, __id_validFrom != 0 ? validFrom.getTime() : 0,
                __id_validTo, __id_validTo != 0 ? validTo.getTime() : 0,
                __id_variantType, __id_variantType != 0 ? variantTypeConverter.convertToDatabaseValue(variantType) : 0,
                __id_collectionType, __id_collectionType != 0 ? collectionTypeConverter.convertToDatabaseValue(collectionType) : 0,
                __id_progressProductsCount, __id_progressProductsCount != 0 ? progressProductsCount : 0,
                __ID_isActive, entity.isActive() ? 1 : 0, 0, 0, 0, 0);
        // Only this call carries the entity id and PUT_FLAG_COMPLETE. It closes the record and
        // returns the id under which the store keeps it; for a new entity with id 0, that is a
        // newly assigned id.
        long __assignedId = collect004000(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE,
                __ID_isSubscribed, entity.isSubscribed() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // The id is set before attaching and before the relation step, so both of those work with
        // the stored id.
        entity.setId(__assignedId);
        attachEntity(entity);
        // Writes pending changes of the legalsMappings list, identified by its target class,
        // through this cursor.
        checkApplyToManyToDb(entity.getLegalsMappings(), CampaignLegalsMappingEntity.class);
        return __assignedId;
    }

    /** Attaches the entity to this cursor's box store. */
    private void attachEntity(CampaignEntity entity) {
        // Gives the entity a reference to the store this cursor writes to.
        entity.set__boxStore(boxStoreForEntities);
    }


    /** Factory to create {@link CampaignEntityCursor} whenever a new {@link CampaignEntity} Cursor is needed. */
    @Internal
    static final class Factory implements CursorFactory<CampaignEntity> {
        @Override
        public Cursor<CampaignEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Returns a fresh cursor for each call, bound to the given transaction and native
            // handle.
            return new CampaignEntityCursor(tx, cursor, boxStore);
        }
    }
}
