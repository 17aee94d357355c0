package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; getRoot is the only member.
 */
public final class NewsletterActivityBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
