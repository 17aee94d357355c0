/*
 * Helpers for a tile grid laid out with lego_puzzle_space gaps: slot numbering that repeats every
 * 20 positions, tile width for four columns, and loading a banner image into an ImageView whose
 * height is derived from its width.
 */
package de.ralmetra.app.android.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;

public class LegoUtils {

    /**
     * Maps positions onto slots 1 to 20 in a cycle: 5 gives 5, 20 gives 20, 21 gives 1 and 40
     * gives 20. Position 0 alone stays 0.
     */
    public static int toPuzzleSlot(final int position) {
        if (0 == position) {
            return 0;
        }
        int slot = position % 20;
        if (0 == slot) {
            return 20;
        } else {
            return slot;
        }
    }

    static int getPuzzleSpace(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.lego_puzzle_space);
    }

    /**
     * With a 400 px view and 8 px spacing, the width is (400 - 24) / 4 = 94 px, floored.
     */
    public static int calculateTileWidth(Context context, int viewWidth) {
        // three spaces between 4 square tiles
        return (int) Math.floor((viewWidth - (context.getResources().getDimensionPixelSize(R.dimen.lego_puzzle_space) * 3)) / 4f);
    }

    /**
     * The image view must sit in a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams. Height is width times a fixed factor, about 550 for a width of
     * 1000.
     */
    public static void loadLegoImage(Picasso picasso, ImageView imageView, String image, int width, @DrawableRes int placeHolder) {
        //calculate height
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = (int) (width * 0.5504587155963303);
        imageView.setLayoutParams(layoutParams);

        RequestCreator requestCreator = picasso
                .load(ImageUtils.buildResizedUrl(image, width, 0));
        requestCreator.placeholder(placeHolder);
        // Successful loads fill the view with CENTER_CROP; on error the view switches to
        // FIT_START.
        requestCreator.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            @Override
            public void onError(Exception e) {
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
            }
        });
    }
}
