/*
 * Builds the tiers payload from freshly fetched points, putting dto.value into the info model via
 * withPoints and passing the coupon through unchanged. The result is a Single so it can serve as a
 * flatMap step.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.web.lottery.model.DorriLiaPointsDto
import io.reactivex.Single

class DorriLiaTiersPointsMapper(
    private val infoModel: DorriLiaTiersInfoModel,
    private val coupon: Coupon,
) : Function1<DorriLiaPointsDto, Single<out DorriLiaTiersViewModel.Payload>> {

    override fun invoke(dto: DorriLiaPointsDto): Single<out DorriLiaTiersViewModel.Payload> {
        val value = dto.value
        val updated = DorriLiaTiersInfoModel.withPoints(infoModel, value)
        return Single.just(DorriLiaTiersViewModel.Payload(updated, coupon))
    }
}
