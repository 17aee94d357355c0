/*
 * Loads the close icon with the context's theme, then either tints it black or clears any color
 * filter, depending on colorize. If the resource lookup yields null, that null is returned
 * unchanged.
 */
package de.ralmetra.app.android.ui.shared;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import de.ralmetra.app.android.R;

public class ToolbarUtils {

	public static Drawable getToolbarIcon(Context context, boolean colorize) {
		final Resources resources = context.getResources();

		final Drawable icon = ResourcesCompat.getDrawable(
				resources, R.drawable.ic_close_white, context.getTheme());

		if (icon != null) {
			if (colorize) {
				// SRC_ATOP keeps the icon's shape and alpha and paints black over its visible
				// pixels.
				icon.setColorFilter(new PorterDuffColorFilter(
						ContextCompat.getColor(context, R.color.black),
						PorterDuff.Mode.SRC_ATOP));
			} else {
				// Passing null removes any color filter already set on the drawable.
				icon.setColorFilter(null);
			}
		}

		return icon;
	}

}
