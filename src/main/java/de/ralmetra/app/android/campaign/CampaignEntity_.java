/*
 * Describes the CampaignEntity schema for ObjectBox: the entity name and id, its 17 properties,
 * its to-many relation to CampaignLegalsMappingEntity, the id getter and the factory for
 * CampaignEntityCursor. Each Property pairs an ordinal, which matches its position in
 * __ALL_PROPERTIES, with a property id. CampaignEntityCursor reads that property id to tag the
 * values it writes. The legalsMappings relation is the reverse side of the campaign to-one on
 * CampaignLegalsMappingEntity, linked through that entity's campaignId property.
 */
package de.ralmetra.app.android.campaign;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class CampaignEntity_ implements EntityInfo<CampaignEntity> {

    public static final CursorFactory<CampaignEntity> __CURSOR_FACTORY = new CampaignEntityCursor.Factory();

    @Internal
    static final CampaignEntityIdGetter __ID_GETTER = new CampaignEntityIdGetter();

    /**
     * Declared above the Property and RelationInfo fields, which all take it as their first
     * argument. Static fields initialise in textual order, so moving it below them would hand them
     * null.
     */
    public final static CampaignEntity_ __INSTANCE = new CampaignEntity_();

    /**
     * Ordinal 0 with property id 1. getIdProperty returns this property, and it is the only one
     * here built with a true flag and a database name.
     */
    public final static Property<CampaignEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stored as an int while the Java field holds a VariantType. The named converter maps between
     * the two, and the cursor uses that same converter class when writing.
     */
    public final static Property<CampaignEntity> variantType = new Property<>(__INSTANCE, 1, 14, int.class, "variantType", false, "variantType", CampaignEntity.VariantTypeConverter.class, CampaignEntity.VariantType.class);

    public final static Property<CampaignEntity> collectionType = new Property<>(__INSTANCE, 2, 15, int.class, "collectionType", false, "collectionType", CampaignEntity.CollectionTypeConverter.class, CampaignEntity.CollectionType.class);

    /**
     * Property ids do not follow ordinal order; isActive has ordinal 3 but id 25. The cursor
     * writes each value under its property id, so changing an id changes which stored property the
     * value goes to.
     */
    public final static Property<CampaignEntity> isActive = new Property<>(__INSTANCE, 3, 25, boolean.class, "isActive");

    public final static Property<CampaignEntity> title = new Property<>(__INSTANCE, 4, 16, String.class, "title");

    public final static Property<CampaignEntity> text = new Property<>(__INSTANCE, 5, 3, String.class, "text");

    public final static Property<CampaignEntity> shipmentText = new Property<>(__INSTANCE, 6, 24, String.class, "shipmentText");

    public final static Property<CampaignEntity> imageUrl = new Property<>(__INSTANCE, 7, 2, String.class, "imageUrl");

    public final static Property<CampaignEntity> validFrom = new Property<>(__INSTANCE, 8, 17, Date.class, "validFrom");

    public final static Property<CampaignEntity> validTo = new Property<>(__INSTANCE, 9, 18, Date.class, "validTo");

    public final static Property<CampaignEntity> isSubscribed = new Property<>(__INSTANCE, 10, 20, boolean.class, "isSubscribed");

    public final static Property<CampaignEntity> threshold = new Property<>(__INSTANCE, 11, 8, String.class, "threshold");

    public final static Property<CampaignEntity> progressProductsSum = new Property<>(__INSTANCE, 12, 21, String.class, "progressProductsSum");

    /**
     * Declared as Integer rather than int, so the value can be null, and the cursor then leaves it
     * out of the record.
     */
    public final static Property<CampaignEntity> progressProductsCount = new Property<>(__INSTANCE, 13, 22, Integer.class, "progressProductsCount");

    public final static Property<CampaignEntity> progressReceiptsSum = new Property<>(__INSTANCE, 14, 23, String.class, "progressReceiptsSum");

    public final static Property<CampaignEntity> couponEan = new Property<>(__INSTANCE, 15, 11, String.class, "couponEan");

    public final static Property<CampaignEntity> promoCode = new Property<>(__INSTANCE, 16, 26, String.class, "promoCode");

    /**
     * Listed in ordinal order, so each property's ordinal equals its index here.
     */
    public final static Property<CampaignEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            variantType,
            collectionType,
            isActive,
            title,
            text,
            shipmentText,
            imageUrl,
            validFrom,
            validTo,
            isSubscribed,
            threshold,
            progressProductsSum,
            progressProductsCount,
            progressReceiptsSum,
            couponEan,
            promoCode
    };

    /**
     * The arguments are the source info, the target info, a getter for this entity's list, the
     * target's campaignId property holding the back-reference, and a getter for the target's
     * to-one. The list is therefore made of the mappings whose campaignId points to this campaign.
     */
    public final static RelationInfo<CampaignEntity, CampaignLegalsMappingEntity> legalsMappings = new RelationInfo<>(__INSTANCE,
            CampaignLegalsMappingEntity_.__INSTANCE,
            new ToManyGetter<CampaignEntity, CampaignLegalsMappingEntity>() {
                @Override
                public List<CampaignLegalsMappingEntity> getToMany(CampaignEntity entity) {
                    return entity.getLegalsMappings();
                }
            },
            CampaignLegalsMappingEntity_.campaignId,
            new ToOneGetter<CampaignLegalsMappingEntity, CampaignEntity>() {
                @Override
                public ToOne<CampaignEntity> getToOne(CampaignLegalsMappingEntity entity) {
                     return entity.campaign;
                }
            });


    @Override
    public Property<CampaignEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<CampaignEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<CampaignEntity> getEntityClass() {
        return CampaignEntity.class;
    }

    @Override
    public Property<CampaignEntity> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<CampaignEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "CampaignEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id within the model; CampaignLegalsMappingEntity_ uses 5.
        return 4;
    }

    @Override
    public String getEntityName() {
        return "CampaignEntity";
    }

    @Internal
    static final class CampaignEntityIdGetter implements IdGetter<CampaignEntity> {
        @Override
        public long getId(CampaignEntity entity) {
            return entity.getId();
        }
    }

}
