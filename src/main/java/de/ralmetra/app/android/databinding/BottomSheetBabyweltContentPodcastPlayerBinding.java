/*
 * Implements ViewBinding with no fields or factories, and its getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetBabyweltContentPodcastPlayerBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
