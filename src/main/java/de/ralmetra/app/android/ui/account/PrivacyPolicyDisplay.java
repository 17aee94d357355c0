package de.ralmetra.app.android.ui.account;

import de.ralmetra.app.android.models.legals.Legals;

/**
 * Display contract.
 */
interface PrivacyPolicyDisplay {

    void showEmptyState();

    /**
     * The presenter calls this with true before it starts loading the privacy statement. It does
     * not call it when a document arrives with the intent.
     */
    void setLoading(boolean loading);

    void showLoadError(Throwable error);

    void hideProgress();

    void showPolicyUnavailable();

    /**
     * Display the given legal document.
     * @param headline The headline of the document.
     * @param description The text of the document.
     * @param type The type of the document.
     */
    void showLegalDocument(String headline, String description, Legals.Type type);

    void openLegalDocument(Legals.Type type);

    void showDocumentError(Throwable error);

    void showPolicyContent();


}
