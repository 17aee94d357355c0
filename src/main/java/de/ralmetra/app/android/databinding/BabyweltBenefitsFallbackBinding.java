package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding type for the Babywelt benefits fallback layout.
 */
public final class BabyweltBenefitsFallbackBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        throw null;
    }
}
