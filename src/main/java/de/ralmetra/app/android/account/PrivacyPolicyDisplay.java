/*
 * Callbacks through which PrivacyPolicyPresenter drives the legal-text screen: content, loading
 * state, and load or accept outcomes.
 */
package de.ralmetra.app.android.account;

import androidx.annotation.NonNull;

interface PrivacyPolicyDisplay {

    void showPolicy(@NonNull String headline, @NonNull String description);

    void showPolicyError();

    void setLoading(boolean shouldShow);

    void showAcceptFailure();

    void finishAccepted();

    void onAcceptError();

    void showAcceptError();
}
