/*
 * Picasso transformation that cuts one cell out of a grid image, picking the cell by position in
 * row-major order.
 */
package de.ralmetra.app.android.ui.lottery;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import de.ralmetra.app.android.R;

public class LegoCropTransformation implements Transformation {
    public final Context context;
    public final int position;

    public LegoCropTransformation(int position, Context context) {
        this.context = context;
        this.position = position;
    }

    @Override
    public final String key() {
        return "square() for position " + this.position;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        int width = bitmap.getWidth();
        Context context = this.context;
        // the source image is a grid of 4 columns and 5 rows separated by a fixed margin
        int floor = (int) Math.floor((width - (context.getResources().getDimensionPixelSize(R.dimen.lego_puzzle_space) * 3)) / 4.0f);
        int floor2 = (int) Math.floor((bitmap.getHeight() - (context.getResources().getDimensionPixelSize(R.dimen.lego_puzzle_space) * 4)) / 5.0f);
        int i = this.position;
        // For position 6 with 100-pixel cells and spacing 10, column 6 % 4 = 2 gives x = 220 and
        // row 6 / 4 = 1 gives y = 110; positions from 20 up fall outside the image and
        // createBitmap throws.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (context.getResources().getDimensionPixelSize(R.dimen.lego_puzzle_space) + floor) * (i % 4), (i / 4) * (context.getResources().getDimensionPixelSize(R.dimen.lego_puzzle_space) + floor2), floor, floor2);
        // Picasso requires the input to be recycled when a different bitmap is returned, but
        // createBitmap can hand back the source itself, which must stay alive.
        if (createBitmap != bitmap) {
            bitmap.recycle();
        }
        return createBitmap;
    }
}
