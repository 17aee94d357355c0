/*
 * Implements ViewBinding with no fields, no lookups and no factory method; getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectionBottomSheetItemBinding implements ViewBinding {
    @Override @NonNull
    public View getRoot() {
        return null;
    }
}
