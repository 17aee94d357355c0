/*
 * Screen operations that the claim result presenter calls: show the claim, show the tiers with an
 * int points count, show the brand logo, and close.
 */
package de.ralmetra.app.android.dorrilia.result;

import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo;

interface DorriLiaClaimResultView {

  void showTiers(DorriLiaTiersInfo tiersInfo, int points);

  void showClaimResult(DorriLiaClaimResultDisplayModel claimResult);

  void showBrandLogo(String brandLogoUrl);

  void close();
}
