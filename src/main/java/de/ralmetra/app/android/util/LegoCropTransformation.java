/*
 * Picasso transformation that cuts one tile out of an image laid out as 4 columns by 5 rows,
 * separated by lego_puzzle_space gaps. Position picks the tile row by row, and the source is
 * recycled once a distinct tile bitmap exists.
 */
package de.ralmetra.app.android.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import de.ralmetra.app.android.R;

public class LegoCropTransformation implements Transformation {

    private Context context;
    private int position;

    public LegoCropTransformation(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    @Override
    public Bitmap transform(Bitmap source) {

        int squareWidth = LegoUtils.calculateTileWidth(context, source.getWidth());

        // four spaces between 5 square tiles
        int squareHeight = (int) Math.floor((source.getHeight() - (context.getResources().getDimensionPixelSize(R.dimen.lego_puzzle_space) * 4)) / 5f);

        // Position 6 gives column 2 and row 1, so the tile starts at x = 2 * (tile width + space).
        int squareX = position % 4;
        int squareY = position / 4;
        Bitmap bitmap = Bitmap.createBitmap(source, squareX * (squareWidth + LegoUtils.getPuzzleSpace(context)), squareY * (squareHeight + LegoUtils.getPuzzleSpace(context)), squareWidth, squareHeight);
        if (bitmap != source) {
            source.recycle();
        }
        return bitmap;
    }

    @Override
    public String key() {
        // The key includes the position, so Picasso caches each tile separately.
        return "square() for position " + position;
    }
}
