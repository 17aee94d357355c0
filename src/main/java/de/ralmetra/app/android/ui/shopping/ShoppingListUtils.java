/*
 * Shows a letter avatar: the first character of a title, drawn on one of three fallback
 * backgrounds chosen from that character's code.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import de.ralmetra.app.android.R;

public final class ShoppingListUtils {

    /**
     * title must not be null, because isEmpty is called on it; the view is made visible in both
     * branches.
     */
    public static void setAvatarLetter(TextView avatarTextView, String title) {
        avatarTextView.setVisibility(View.VISIBLE);

        final Context context = avatarTextView.getContext();

        // An empty title gets blank text and the first fallback background.
        if (title.isEmpty()) {
            avatarTextView.setText("");
            avatarTextView.setBackground(
                    context.getDrawable(R.drawable.bg_position_image_fallback_0)
            );
        } else {
            avatarTextView.setText(title.substring(0, 1));

            @DrawableRes int drawableRes = R.drawable.bg_position_image_fallback_0;

            // the first letter picks one of three background shapes
            if (!TextUtils.isEmpty(title)) {
                // The character code is taken modulo 3: "A" (65) gives 2 and fallback_2, "B" (66)
                // gives 0 and fallback_0, and "C" (67) gives 1 and fallback_1.
                int i = (int) title.charAt(0) % 3;

                if (i == 1) {
                    drawableRes = R.drawable.bg_position_image_fallback_1;
                } else if (i == 2) {
                    drawableRes = R.drawable.bg_position_image_fallback_2;
                }
            }

            avatarTextView.setBackground(context.getDrawable(drawableRes));
        }
    }
}
