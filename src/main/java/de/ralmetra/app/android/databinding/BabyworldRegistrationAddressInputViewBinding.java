package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding type for the Babyworld address input view layout.
 */
public final class BabyworldRegistrationAddressInputViewBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        throw null;
    }
}
