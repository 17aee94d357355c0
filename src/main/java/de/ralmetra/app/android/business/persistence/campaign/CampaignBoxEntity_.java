/*
 * Describes the CampaignBoxEntity type to ObjectBox: its name, its entity id, the id property and
 * eighteen data properties with their ordinals, property ids and Java types, the to-many link to
 * CampaignLegalsMapping, and the factory and id getter the store uses. CampaignBoxEntityCursor
 * reads its property ids from the constants here, and queries can use the same constants to name
 * properties. __INSTANCE must be created before the Property constants because each of them is
 * built with it.
 */
package de.ralmetra.app.android.business.persistence.campaign;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox property definitions.
 */
public final class CampaignBoxEntity_ implements EntityInfo<CampaignBoxEntity> {


    /**
     * Builds cursors for this entity and is what getCursorFactory returns.
     */
    public static final CursorFactory<CampaignBoxEntity> cursorFactory = new CampaignBoxEntityCursor.Factory();

    @Internal
    static final CampaignBoxEntityIdGetter idGetter = new CampaignBoxEntityIdGetter();

    /**
     * Declared above every Property constant because static fields are initialized in textual
     * order and each Property takes this instance. Moving it lower would hand them null.
     */
    public static final de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity_ __INSTANCE = new de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity_();

    /**
     * The arguments are the owning entity, ordinal, property id, Java type and name. Here each id
     * is the ordinal plus one: variantType has ordinal 1 and id 2, and the cursor passes the id.
     */
    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> variantType = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "variantType");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> collectionType = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "collectionType");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> isActive = new io.objectbox.Property<>(__INSTANCE, 3, 4, boolean.class, "isActive");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> title = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "title");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> text = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "text");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> shipmentText = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "shipmentText");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> imageUrl = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "imageUrl");

    /**
     * The cursor stores both dates as epoch milliseconds.
     */
    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> validFrom = new io.objectbox.Property<>(__INSTANCE, 8, 9, java.util.Date.class, "validFrom");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> validTo = new io.objectbox.Property<>(__INSTANCE, 9, 10, java.util.Date.class, "validTo");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> isSubscribed = new io.objectbox.Property<>(__INSTANCE, 10, 11, boolean.class, "isSubscribed");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> threshold = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "threshold");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> progressProductsSum = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "progressProductsSum");

    /**
     * Boxed Integer, so the property may hold no value; the cursor writes it only when non-null.
     */
    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> progressProductsCount = new io.objectbox.Property<>(__INSTANCE, 13, 14, Integer.class, "progressProductsCount");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> progressReceiptsSum = new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "progressReceiptsSum");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> couponEan = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "couponEan");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> promoCode = new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "promoCode");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> priority = new io.objectbox.Property<>(__INSTANCE, 17, 18, int.class, "priority");

    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity> isHighlight = new io.objectbox.Property<>(__INSTANCE, 18, 19, boolean.class, "isHighlight");

    // ToMany: CampaignBoxEntity.legalsMappings

    public final static RelationInfo<CampaignBoxEntity, CampaignLegalsMapping> legalsMappingRelation = new RelationInfo<>(__INSTANCE, CampaignLegalsMapping_.__INSTANCE,
            new ToManyGetter<CampaignBoxEntity, CampaignLegalsMapping>() {
                // Gives the relation access to the campaign's own list of mapping rows.
                @Override
                public java.util.List<CampaignLegalsMapping> getToMany(CampaignBoxEntity entity) {
                    return entity.legalsMappings;
                }
            }, CampaignLegalsMapping_.campaignId, new ToOneGetter() {
                // The back-link is each mapping's campaign ToOne, whose target id is kept in
                // CampaignLegalsMapping_.campaignId; that id is what ties rows to a campaign.
                @Override
                public ToOne getToOne(Object entity) {
                    return ((CampaignLegalsMapping) entity).campaign;
                }
            });
    /**
     * Listed in ordinal order, with the id property at ordinal 0 built inline, so each index
     * equals its ordinal; for example, properties[4] is title.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<CampaignBoxEntity>[] properties = new io.objectbox.Property[]{
        new io.objectbox.Property<CampaignBoxEntity>(__INSTANCE, 0, 1, long.class, "id", true, "id"),
        variantType, collectionType, isActive, title, text, shipmentText, imageUrl, validFrom, validTo, 
        isSubscribed, threshold, progressProductsSum,
        progressProductsCount, progressReceiptsSum,
        couponEan, promoCode, priority, isHighlight};

    @Override
    public io.objectbox.Property<CampaignBoxEntity>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<CampaignBoxEntity> getIdProperty() {
        // Relies on the id property staying at index 0 of properties.
        return properties[0];
    }

    @Internal
    static final class CampaignBoxEntityIdGetter implements io.objectbox.internal.IdGetter<CampaignBoxEntity> {
        @Override
        public long getId(CampaignBoxEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "CampaignBoxEntity";
    }

    @Override
    public int getEntityId() {
        // Must differ from the entity id of every other entity in the same store, such as 13 for
        // CampaignLegalsMapping_.
        return 12;
    }

    @Override
    public Class<CampaignBoxEntity> getEntityClass() {
        return CampaignBoxEntity.class;
    }

    @Override
    public String getDbName() {
        // The same text as getEntityName; it is the name the store keeps this entity under.
        return "CampaignBoxEntity";
    }

    @Override
    public CursorFactory<CampaignBoxEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<CampaignBoxEntity> getIdGetter() {
        return idGetter;
    }
}
