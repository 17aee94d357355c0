/*
 * ViewBinding with no fields whose getRoot always throws a NullPointerException, because throw
 * null raises one.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AmountPickerBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        throw null;
    }
}
