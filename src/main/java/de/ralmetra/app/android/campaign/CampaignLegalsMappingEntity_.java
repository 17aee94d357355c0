/*
 * Schema description for CampaignLegalsMappingEntity: three long properties, a to-one relation to
 * CampaignEntity, the id getter and the cursor factory. The campaign relation is stored through
 * the campaignId property. CampaignEntity_ names the same property for its legalsMappings
 * backlink, so each side can be resolved from the other.
 */
package de.ralmetra.app.android.campaign;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class CampaignLegalsMappingEntity_ implements EntityInfo<CampaignLegalsMappingEntity> {

    public static final CursorFactory<CampaignLegalsMappingEntity> __CURSOR_FACTORY = new CampaignLegalsMappingEntityCursor.Factory();

    @Internal
    static final CampaignLegalsMappingEntityIdGetter __ID_GETTER = new CampaignLegalsMappingEntityIdGetter();

    /**
     * Declared above the Property and RelationInfo fields that take it as their first argument.
     * Static fields initialise in textual order, so moving it lower would give them null.
     */
    public final static CampaignLegalsMappingEntity_ __INSTANCE = new CampaignLegalsMappingEntity_();

    public final static Property<CampaignLegalsMappingEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<CampaignLegalsMappingEntity> legalId = new Property<>(__INSTANCE, 1, 2, long.class, "legalId");

    /**
     * Unlike legalId, it is built with an extra true flag. The cursor fills it from
     * entity.campaign.getTargetId(), not from a field of its own.
     */
    public final static Property<CampaignLegalsMappingEntity> campaignId = new Property<>(__INSTANCE, 2, 3, long.class, "campaignId", true);

    public final static Property<CampaignLegalsMappingEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            legalId,
            campaignId
    };

    /**
     * Links the campaign to-one to CampaignEntity through campaignId. The getter returns the
     * entity's ToOne, so ObjectBox can read and set its target.
     */
    public final static RelationInfo<CampaignLegalsMappingEntity, CampaignEntity> campaign = new RelationInfo<>(__INSTANCE,
            CampaignEntity_.__INSTANCE,
            campaignId,
            new ToOneGetter<CampaignLegalsMappingEntity, CampaignEntity>() {
                @Override
                public ToOne<CampaignEntity> getToOne(CampaignLegalsMappingEntity entity) {
                     return entity.campaign;
                }
            });


    @Override
    public Property<CampaignLegalsMappingEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<CampaignLegalsMappingEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<CampaignLegalsMappingEntity> getEntityClass() {
        return CampaignLegalsMappingEntity.class;
    }

    @Override
    public Property<CampaignLegalsMappingEntity> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<CampaignLegalsMappingEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "CampaignLegalsMappingEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id within the model; CampaignEntity_ uses 4.
        return 5;
    }

    @Override
    public String getEntityName() {
        return "CampaignLegalsMappingEntity";
    }

    @Internal
    static final class CampaignLegalsMappingEntityIdGetter implements IdGetter<CampaignLegalsMappingEntity> {
        @Override
        public long getId(CampaignLegalsMappingEntity entity) {
            return entity.getId();
        }
    }

}
