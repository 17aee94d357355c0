/*
 * Screen contract the claim-result presenter calls to render its model and the brand logo.
 */
package de.ralmetra.app.android.lottery.result;

interface LotteryClaimResultView {

    void showDisplayModel(LotteryClaimResultDisplayModel displayModel);

    void showBrandLogo(String brandLogoUrl);
}
