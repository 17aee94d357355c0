/*
 * Holds what the mail login pages edit: mail address, password, the password visibility flag and
 * an optional deep link Uri. Setting mail or password notifies every registered ChangedListener in
 * list order. The visibility flag and deep link change without notice. Parceler rebuilds instances
 * through the protected no-argument constructor.
 */
package de.ralmetra.app.android.login;

import android.net.Uri;

import de.ralmetra.app.android.ui.shared.ChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class LoginMailViewModel {
    /**
     * Mail and password start empty rather than null, so their getters return an empty string
     * until set. Setters store null unchanged.
     */
    private String mail = "";
    private String password = "";
    private boolean passwordVisible = false;

    private Uri deepLinkData;

    /**
     * Listeners are not written to the parcel, so a restored model starts with none.
     */
    private List<ChangedListener> changedListeners = new ArrayList<>();

    protected LoginMailViewModel() {}

    /**
     * Duplicates are kept: a listener added twice is called twice per change, and
     * removeChangedListener takes out only its first occurrence.
     */
    public void addChangedListener(ChangedListener changedListener) {
        changedListeners.add(changedListener);
    }

    protected void fireChangedListener() {
        // The loop runs over the live list, so adding or removing listeners from inside onChanged
        // makes the iteration throw ConcurrentModificationException.
        for (ChangedListener changedListener : changedListeners) {
            changedListener.onChanged();
        }
    }

    public Uri getDeepLinkData() {
        return deepLinkData;
    }

    public String getMail() {
        return mail;
    }

    public String getPassword() {
        return password;
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public void removeChangedListener(ChangedListener changedListener) {
        changedListeners.remove(changedListener);
    }

    public void setDeepLinkData(Uri deepLinkData) {
        this.deepLinkData = deepLinkData;
    }

    public void setMail(String mail) {
        this.mail = mail;
        fireChangedListener();
    }

    public void setPassword(String password) {
        this.password = password;
        fireChangedListener();
    }

    public void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
    }
}
