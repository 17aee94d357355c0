package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; getRoot is its sole member.
 */
public final class PromotionToolbarBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
