package de.ralmetra.app.android.account;

import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.util.LoadResult;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * When the policy is not stored (loadPolicy fails on a null result), it is fetched from the
 * server by campaign and type. A fetch without a policy ends in an error, which the presenter
 * shows as the policy error.
 */
final class PolicyLoadFunction implements Function<Throwable, SingleSource<Policy>> {
    private final PrivacyPolicyPresenter presenter;
    private final String campaignId;
    private final String type;

    PolicyLoadFunction(PrivacyPolicyPresenter presenter, String campaignId, String type) {
        this.presenter = presenter;
        this.campaignId = campaignId;
        this.type = type;
    }

    @Override
    public SingleSource<Policy> apply(Throwable throwable) {
        return presenter.legalNoteManager.fetchLegalNoteByType(campaignId, type)
                .map(LoadResult::getData);
    }
}
