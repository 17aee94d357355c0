/*
 * A ViewBinding with no bound views whose getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class OpeningHoursListViewItemBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
