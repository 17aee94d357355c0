/*
 * Callbacks the presenter drives on the result screen: show the result, show a coupon by its id,
 * show the tiers, or close.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;

interface DorriLiaClaimResultView {
	void close();

	void showCoupon(String couponId);

	void showTiers(DorriLiaTiersInfoModel tiersInfo, int currentLevel);

	void showResult(DorriLiaClaimResultDisplayModel displayModel);
}
