/*
 * Describes CampaignLegalsMapping to ObjectBox: its name and entity id, the id, legalId and
 * campaignId properties, and the to-one relation from a mapping to its CampaignBoxEntity.
 * CampaignLegalsMappingCursor reads the property ids from here, and CampaignBoxEntity_ reuses
 * campaignId and __INSTANCE to define its to-many link back to these rows. As in the campaign
 * definition, __INSTANCE is declared ahead of the properties built with it.
 */
package de.ralmetra.app.android.business.persistence.campaign;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox property definitions.
 */
public final class CampaignLegalsMapping_ implements EntityInfo<CampaignLegalsMapping> {


    public static final CursorFactory<CampaignLegalsMapping> cursorFactory = new CampaignLegalsMappingCursor.Factory();

    @Internal
    static final CampaignLegalsMappingIdGetter idGetter = new CampaignLegalsMappingIdGetter();

    public static final de.ralmetra.app.android.business.persistence.campaign.CampaignLegalsMapping_ __INSTANCE = new de.ralmetra.app.android.business.persistence.campaign.CampaignLegalsMapping_();

    /**
     * Plain long property filled from getLegalId; property id 2 is what the cursor passes for it.
     */
    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignLegalsMapping> legalId = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "legalId");

    /**
     * Unlike legalId, the cursor fills this property from the campaign ToOne's target id rather
     * than from a getter, and the extra true argument sets it apart from plain properties.
     */
    public static final io.objectbox.Property<de.ralmetra.app.android.business.persistence.campaign.CampaignLegalsMapping> campaignId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "campaignId", true);

    // ToOne: CampaignLegalsMapping.campaign
    public static final RelationInfo<de.ralmetra.app.android.business.persistence.campaign.CampaignLegalsMapping, CampaignBoxEntity> campaignRelation = new RelationInfo<>(__INSTANCE, de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity_.__INSTANCE, campaignId, new ToOneGetter() {
            // Lets the relation reach each mapping's campaign ToOne, whose target id fills
            // campaignId.
            @Override
            public ToOne getToOne(Object entity) {
                return ((CampaignLegalsMapping) entity).campaign;
            }
        });

    /**
     * Each index equals its ordinal, with the id property at index 0 as getIdProperty expects.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<CampaignLegalsMapping>[] properties = new io.objectbox.Property[]{
        new io.objectbox.Property<CampaignLegalsMapping>(__INSTANCE, 0, 1, long.class, "id", true, "id"),
        legalId, campaignId};

    @Override
    public io.objectbox.Property<CampaignLegalsMapping>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<CampaignLegalsMapping> getIdProperty() {
        return properties[0];
    }

    @Internal
    static final class CampaignLegalsMappingIdGetter implements io.objectbox.internal.IdGetter<CampaignLegalsMapping> {
        @Override
        public long getId(CampaignLegalsMapping object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "CampaignLegalsMapping";
    }

    @Override
    public int getEntityId() {
        // Distinct from the 12 used by CampaignBoxEntity_, since each entity in one store needs
        // its own id.
        return 13;
    }

    @Override
    public Class<CampaignLegalsMapping> getEntityClass() {
        return CampaignLegalsMapping.class;
    }

    @Override
    public String getDbName() {
        return "CampaignLegalsMapping";
    }

    @Override
    public CursorFactory<CampaignLegalsMapping> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<CampaignLegalsMapping> getIdGetter() {
        return idGetter;
    }
}
