/*
 * Writes CampaignLegalsMapping rows, each joining a legal id to a campaign, through an ObjectBox
 * cursor. put first stores a linked campaign that still needs storing, so the campaign id is
 * known. It then writes legalId, that campaign id and the mapping's own id in one collect call.
 * The returned id is set on the entity and the box store is attached before put returns.
 */
package de.ralmetra.app.android.business.persistence.campaign;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link CampaignLegalsMapping}.
 */
public final class CampaignLegalsMappingCursor extends Cursor<CampaignLegalsMapping> {
    private static final CampaignLegalsMapping_.CampaignLegalsMappingIdGetter idGetter = CampaignLegalsMapping_.idGetter;

    private static final int legalIdId = CampaignLegalsMapping_.legalId.id;
    private static final int campaignIdId = CampaignLegalsMapping_.campaignId.id;

    @Override
    public long getId(CampaignLegalsMapping entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(CampaignLegalsMapping entity) {
        ToOne<CampaignBoxEntity> campaign = entity.campaign;
        // internalRequiresPutTarget marks a ToOne whose target has not been stored yet. Storing
        // the target first lets getTargetId below yield the campaign's assigned id.
        if (campaign != null && campaign.internalRequiresPutTarget()) {
            Cursor<CampaignBoxEntity> targetCursor = getRelationTargetCursor(CampaignBoxEntity.class);
            try {
                campaign.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the extra cursor is released even when storing the campaign
                // throws.
                targetCursor.close();
            }
        }
        long campaignId = entity.campaign.getTargetId();

        // A single call covers the whole row, so flag 3 marks it as both first and last. Only the
        // two long slots are used, and every other slot gets id 0.
        long __id = collect313311(cursor, entity.getId(), 3,
                0, null, 0, null, 0, null, 0, null,
                legalIdId, entity.getLegalId(),
                campaignIdId, campaignId,
                0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0);
        entity.setId(__id);

        attachBoxStore(entity);
        return __id;
    }

    public CampaignLegalsMappingCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CampaignLegalsMapping_.__INSTANCE, boxStore);
    }

    private void attachBoxStore(CampaignLegalsMapping entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<CampaignLegalsMapping> {
        @Override
        public Cursor<CampaignLegalsMapping> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CampaignLegalsMappingCursor(tx, cursor, boxStore);
        }
    }
}
