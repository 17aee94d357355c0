/*
 * Writes CampaignLegalsMappingEntity rows, each linking a campaign to a legal id. put first checks
 * whether the campaign to-one reports that its target still needs storing, and if so writes the
 * target through a CampaignEntity cursor. It then writes the whole row in one collect call flagged
 * both first and complete, taking the campaign id from the to-one rather than from a field.
 * Finally the entity receives the assigned id and a reference to the store.
 */
package de.ralmetra.app.android.campaign;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link CampaignLegalsMappingEntity}; writes entities to the database.
 */
public final class CampaignLegalsMappingEntityCursor extends Cursor<CampaignLegalsMappingEntity> {
    private static final CampaignLegalsMappingEntity_.CampaignLegalsMappingEntityIdGetter ID_GETTER = CampaignLegalsMappingEntity_.__ID_GETTER;

    private static final int __ID_legalId = CampaignLegalsMappingEntity_.legalId.id;
    private static final int __ID_campaignId = CampaignLegalsMappingEntity_.campaignId.id;



    public CampaignLegalsMappingEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CampaignLegalsMappingEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CampaignLegalsMappingEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CampaignLegalsMappingEntity entity) {
        // Store a new campaign target first so the relation gets a valid target id
        ToOne<CampaignEntity> campaign = entity.campaign;
        if (campaign != null && campaign.internalRequiresPutTarget()) {
            // Obtained for CampaignEntity through this cursor and closed in finally, so the cursor
            // is released even if storing the target throws.
            Cursor<CampaignEntity> targetCursor = getRelationTargetCursor(CampaignEntity.class);
            try {
                campaign.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }


        // A single call carries all the data. legalId and the campaign target id go into long
        // slots under their property ids, and every other slot is 0 or null.
        long __assignedId = collect313311(cursor, entity.getId(), Cursor.PUT_FLAG_FIRST | Cursor.PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null, __ID_legalId, entity.getLegalId(), __ID_campaignId, entity.campaign.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // As in CampaignEntityCursor, the returned id is written back so later puts of this object
        // update the same row.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    /** Attaches the entity to this cursor's box store. */
    private void attachEntity(CampaignLegalsMappingEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }


    /** Factory to create {@link CampaignLegalsMappingEntityCursor} whenever a new {@link CampaignLegalsMappingEntity} Cursor is needed. */
    @Internal
    static final class Factory implements CursorFactory<CampaignLegalsMappingEntity> {
        @Override
        public Cursor<CampaignLegalsMappingEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CampaignLegalsMappingEntityCursor(tx, cursor, boxStore);
        }
    }
}
