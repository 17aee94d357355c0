/*
 * ViewBinding that declares no views; each call to getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BabyworldRegistrationChildFragmentHeaderBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
