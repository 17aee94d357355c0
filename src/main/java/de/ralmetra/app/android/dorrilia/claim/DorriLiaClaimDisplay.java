package de.ralmetra.app.android.dorrilia.claim;

/**
 * View side of the claim screen. DorriLiaClaimActivity implements it and hands itself to
 * DorriLiaClaimPresenter.
 */
public interface DorriLiaClaimDisplay {

    void showResult(DorriLiaClaimDisplayModel displayModel);

    void showLoading(boolean loading);

    void showFallback(DorriLiaClaimFallback fallback);
}
