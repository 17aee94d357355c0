/*
 * ViewBinding holding no views; getRoot returns null each time it is called.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BabyworldRegistrationAddressActivityHeaderBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
