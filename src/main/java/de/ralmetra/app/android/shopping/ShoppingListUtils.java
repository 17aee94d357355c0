/*
 * Chooses and applies the coloured placeholder for a shopping row that has no picture.
 * getFallbackDrawable maps a title to one of three backgrounds by its first character, and
 * bindPlaceholder makes the given TextView visible with that background and the title's first
 * letter.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.util.StringUtils;

public final class ShoppingListUtils {

	private ShoppingListUtils() {
		// utility class
	}

	@DrawableRes
	/* default */ static int getFallbackDrawable(String title) {
		if (StringUtils.isNullOrEmpty(title)) {
			return R.drawable.bg_position_image_fallback_0;
		}

		// The character code modulo 3 picks the background: for "Apfel", 'A' is 65 and 65 % 3 = 2,
		// giving fallback 2, while 'B' (66) gives fallback 0.
		int i = (int) title.charAt(0) % 3;

		if (i == 1) {
			return R.drawable.bg_position_image_fallback_1;
		} else if (i == 2) {
			return R.drawable.bg_position_image_fallback_2;
		} else {
			return R.drawable.bg_position_image_fallback_0;
		}
	}

	/* default */ static void bindPlaceholder(@NonNull TextView textView, @NonNull String title) {
		// Keep the placeholder visible; callers fade it in when no image is shown.
		textView.setVisibility(View.VISIBLE);

		Context context = textView.getContext();

		if (!title.isEmpty()) {
			textView.setText(title.substring(0, 1));
			textView.setBackground(
					context.getDrawable(getFallbackDrawable(title)));
		} else {
			textView.setText("");
			textView.setBackground(
					context.getDrawable(R.drawable.bg_position_image_fallback_0));
		}
	}
}
