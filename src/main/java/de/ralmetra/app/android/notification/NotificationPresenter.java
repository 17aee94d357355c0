package de.ralmetra.app.android.notification;

import android.app.Activity;
import android.view.ViewGroup;

import de.ralmetra.app.dao.model.UserProfile;

/**
 * This is interface for notification presenter.
 * Its implementation should be able to decide <code>if</code> it needs to show notification
 * and implement its own View.
 */
public interface NotificationPresenter {
    void showNotification(Activity activity, ViewGroup container);
    boolean shouldNotify();
    /**
     * Receives each newly loaded profile, which shouldNotify is expected to reflect.
     */
    void setUserProfile(UserProfile profile);
}
