/*
 * Turns the account data and coupon into a tiers payload, optionally refreshing the points first.
 * Without a refresh it emits the given info model. With a refresh it fetches points and lets
 * DorriLiaTiersPointsMapper rebuild the info model.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.models.coupon.Coupon
import io.reactivex.Single

class DorriLiaTiersLoadMapper(
    private val infoModel: DorriLiaTiersInfoModel,
    private val refreshPoints: Boolean,
    private val viewModel: DorriLiaTiersViewModel,
) : Function1<Pair<AccountInfo.Data?, Coupon>, Single<*>> {

    override fun invoke(pair: Pair<AccountInfo.Data?, Coupon>): Single<*> {
        val accountData = pair.component1()
        val coupon = pair.component2()
        val singleResult = Single.just(DorriLiaTiersViewModel.Payload(infoModel, coupon))
        if (!refreshPoints) {
            return singleResult
        }
        // A refresh with null account data fails here with IllegalStateException instead of
        // calling the API; without a refresh, null account data is accepted.
        checkNotNull(accountData) { "Cannot refresh points without account data" }
        val pointsSingle = viewModel.dorriLiaApi.getPoints(accountData.accountHash, accountData.accountId, infoModel.dorriLiaId)
        val pointsMapper = DorriLiaTiersPointsMapper(infoModel, coupon)
        val pointsDelegate = DorriLiaTiersDelegate(pointsMapper, 1)
        return pointsSingle.flatMap(pointsDelegate)
    }
}
