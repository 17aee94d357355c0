/*
 * Callbacks the edit-child presenter uses to confirm an unsubscribe, report its result and show
 * status-code errors.
 */
package de.ralmetra.app.android.babyworld.children;

public interface EditChildDisplay extends SaveChildDisplay {

    void showStatusCodeError();

    void onChildUnsubscribed(boolean navigateToProfile);

    void showUnsubscribeConfirm(boolean navigateToOnboarding);

}
