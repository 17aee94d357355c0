/*
 * Reads and replaces Policy rows in the local greenDAO database, keyed by campaign id and policy
 * type. The constructor builds three reusable queries once. Each method takes a copy of one with
 * forCurrentThread, binds its parameters and runs it. replacePolicies swaps a campaign's whole set
 * of policies inside one transaction and returns what is stored afterwards.
 */
package de.ralmetra.app.android.account.legalnotes;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.business.dao.model.PolicyDao;
import de.ralmetra.app.android.util.ListUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class LegalNoteDataStorage {

    private final Query<Policy> campaignAndTypeQuery;
    private final Query<Policy> campaignQuery;
    private final DeleteQuery<Policy> deleteCampaignQuery;
    private final DaoSession daoSession;

    public LegalNoteDataStorage(@NonNull final DaoSession daoSession) {
        this.daoSession = daoSession;
        final PolicyDao policyDao = daoSession.getPolicyDao();

        final QueryBuilder<Policy> typeQueryBuilder = policyDao.queryBuilder();
        // The compared values are bound per call: parameter 0 is the campaign id, parameter 1 the
        // type.
        typeQueryBuilder.where(PolicyDao.Properties.CampaignId.eq(""),
                PolicyDao.Properties.Type.eq(""));
        campaignAndTypeQuery = typeQueryBuilder.build();

        final QueryBuilder<Policy> campaignQueryBuilder = policyDao.queryBuilder();
        campaignQueryBuilder.where(PolicyDao.Properties.CampaignId.eq(""));
        campaignQuery = campaignQueryBuilder.build();

        final QueryBuilder<Policy> deleteQueryBuilder = policyDao.queryBuilder();
        deleteQueryBuilder.where(PolicyDao.Properties.CampaignId.eq(""));
        deleteCampaignQuery = deleteQueryBuilder.buildDelete();
    }

    public Policy findByCampaignAndType(final String campaignId, final String type) {
        // forCurrentThread gives a copy owned by the calling thread, so parameters set here don't
        // clash with other threads using the same query.
        final Query<Policy> query = campaignAndTypeQuery.forCurrentThread();
        query.setParameter(0, campaignId);
        query.setParameter(1, type);
        // unique returns null when no row matches and fails if more than one row does.
        return query.unique();
    }

    public List findByCampaign(final String campaignId) {
        final Query<Policy> query = campaignQuery.forCurrentThread();
        query.setParameter(0, campaignId);
        return query.list();
    }

    List<Policy> replacePolicies(final @NonNull String campaignId,
                                 final List<Policy> policies) {
        List<Policy> result = Collections.emptyList();

        // A null or empty list leaves the stored policies untouched and yields an empty list.
        if (!ListUtils.isNullOrEmpty(policies)) {
            result = daoSession.callInTxNoException(() -> {
                // Delete old Policies for the campaign
                final DeleteQuery<Policy> deleteQuery = deleteCampaignQuery.forCurrentThread();
                deleteQuery.setParameter(0, campaignId);
                // Rows are removed without detaching already loaded entities from the session's
                // identity scope.
                deleteQuery.executeDeleteWithoutDetachingEntities();

                // insert all new policies
                for (Policy p : policies) {
                    // Each inserted row is forced onto the requested campaign, so the re-query
                    // below finds all of them.
                    p.setCampaignId(campaignId);
                }
                daoSession.getPolicyDao().insertInTx(policies);

                // query the inserted policies to return them
                final Query<Policy> retrievalQuery = campaignQuery.forCurrentThread();
                retrievalQuery.setParameter(0, campaignId);
                return retrievalQuery.list();
            });
        }
        return result;
    }
}
