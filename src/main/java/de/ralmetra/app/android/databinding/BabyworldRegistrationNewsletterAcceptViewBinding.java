/*
 * ViewBinding with no fields whose getRoot always throws a NullPointerException, as throw null
 * does.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BabyworldRegistrationNewsletterAcceptViewBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        throw null;
    }
}
