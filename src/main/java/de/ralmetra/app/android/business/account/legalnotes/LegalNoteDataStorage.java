/*
 * Keeps Policy rows grouped by campaign id in a greenDAO table. The constructor prepares three
 * reusable queries on the Policy DAO: select by campaign and type, select by campaign, and delete
 * by campaign. Each method binds its arguments on a per-thread instance of one of these queries
 * before running it. Storing a campaign's notes replaces all of its rows: delete them, stamp the
 * campaign id on each new Policy, bulk insert, then read the campaign's rows back.
 */
package de.ralmetra.app.android.business.account.legalnotes;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.business.dao.model.PolicyDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class LegalNoteDataStorage {
    private final DaoSession daoSession;

    private final Query<Policy> queryByCampaignAndType;
    private final Query<Policy> queryByCampaign;
    private final DeleteQuery<Policy> deleteByCampaign;

    public LegalNoteDataStorage(@NonNull DaoSession daoSession) {
        super();
        this.daoSession = daoSession;
        AbstractDao<Policy, ?> policyDao = daoSession.getPolicyDao();

        QueryBuilder<Policy> queryByCampaignAndTypeBuilder = policyDao.queryBuilder();
        // The empty strings are placeholders only. Parameter 0 is the campaign id and parameter 1
        // the type, in the order given to where, and both are set before every run.
        queryByCampaignAndTypeBuilder
                .where(PolicyDao.Properties.CampaignId.eq(""),
                        PolicyDao.Properties.Type.eq(""));
        queryByCampaignAndType = queryByCampaignAndTypeBuilder.build();

        QueryBuilder<Policy> queryByCampaignBuilder = policyDao.queryBuilder();
        queryByCampaignBuilder.where(PolicyDao.Properties.CampaignId.eq(""));
        queryByCampaign = queryByCampaignBuilder.build();

        QueryBuilder<Policy> deleteByCampaignBuilder = policyDao.queryBuilder();
        deleteByCampaignBuilder.where(PolicyDao.Properties.CampaignId.eq(""));
        deleteByCampaign = deleteByCampaignBuilder.buildDelete();
    }

    /**
     * A null or empty list returns an empty list and keeps the stored rows. Otherwise all steps
     * run in one transaction, so a failure after the delete rolls the delete back.
     */
    List<Policy> saveLegalNotes(@NonNull String campaignId, List<Policy> legalNotes) {
        if (legalNotes != null && !legalNotes.isEmpty()) {
            return (List<Policy>) daoSession.callInTxNoException(() -> {
                DeleteQuery<Policy> deleteQuery = deleteByCampaign.forCurrentThread();
                deleteQuery.setParameter(0, campaignId);
                deleteQuery.executeDeleteWithoutDetachingEntities();
                for (Policy policy : legalNotes) {
                    // Stamping the campaign id on each Policy is what lets the re-read below find
                    // the rows just inserted.
                    policy.setCampaignId(campaignId);
                }
                daoSession.getPolicyDao().insertInTx(legalNotes);

                Query<Policy> query = queryByCampaign.forCurrentThread();
                query.setParameter(0, campaignId);
                return query.list();
            });
        }
        return Collections.emptyList();
    }

    public static List getPoliciesByCampaign(LegalNoteDataStorage legalNoteDataStorage,
                                             String campaignId) {
        Query<Policy> query = legalNoteDataStorage.queryByCampaign.forCurrentThread();
        query.setParameter(0, campaignId);
        return query.list();
    }

    /**
     * Runs the same steps as saveLegalNotes, but outside a transaction and with no empty check, so
     * an empty list deletes the campaign's rows and returns an empty list.
     */
    public static List replacePolicies(LegalNoteDataStorage legalNoteDataStorage,
                                       String campaignId, List policies) {
        DeleteQuery<Policy> deleteQuery = legalNoteDataStorage.deleteByCampaign.forCurrentThread();
        deleteQuery.setParameter(0, campaignId);
        deleteQuery.executeDeleteWithoutDetachingEntities();
        for (Policy policy : (List<Policy>) policies) {
            policy.setCampaignId(campaignId);
        }
        legalNoteDataStorage.daoSession.getPolicyDao().insertInTx(policies);

        Query<Policy> query = legalNoteDataStorage.queryByCampaign.forCurrentThread();
        query.setParameter(0, campaignId);
        return query.list();
    }

    /**
     * unique gives null when no row matches the campaign and type, and throws greenDAO's
     * DaoException when several rows do.
     */
    public static Policy findPolicy(LegalNoteDataStorage legalNoteDataStorage,
                                    String campaignId, String type) {
        Query<Policy> query = legalNoteDataStorage.queryByCampaignAndType.forCurrentThread();
        query.setParameter(0, campaignId);
        query.setParameter(1, type);
        return query.unique();
    }
}
