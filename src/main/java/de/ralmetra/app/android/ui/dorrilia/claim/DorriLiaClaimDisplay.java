/*
 * Callbacks the claim screen implements to show loading, a result or a fallback.
 */
package de.ralmetra.app.android.ui.dorrilia.claim;

public interface DorriLiaClaimDisplay {
    void setLoading(boolean loading);

    void showResult(DorriLiaClaimDisplayModel displayModel);

    void showFallback(DorriLiaClaimFallback fallback);
}
