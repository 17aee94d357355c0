/*
 * Picasso transformation that redraws a bitmap into a same-sized copy with rounded corners of a
 * fixed radius.
 */
package de.ralmetra.app.android.ui.lottery;

import app.compose.ComposeHelpers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class LegoRoundCornersTransformation implements Transformation {
    public final int radius;
    public final int diameter;

    public LegoRoundCornersTransformation(int radius) {
        this.radius = radius;
        this.diameter = radius * 2;
    }

    @Override
    public final String key() {
        // The key feeds Picasso's cache, so it includes radius and diameter; two instances with
        // different radii then never share a cached result.
        StringBuilder builder = new StringBuilder("RoundedTransformation(radius=").append(this.radius)
                .append(", margin=0, diameter=");
        return ComposeHelpers.INSTANCE.appendIntToString(this.diameter, ")", builder);
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        Shader.TileMode tileMode;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // ARGB_8888 keeps an alpha channel, so the area outside the rounded rectangle stays
        // transparent.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP is the same for both axes; the rectangle covers the full bitmap, so edge pixels
        // are never actually repeated.
        tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
        RectF rectF = new RectF(0, 0, width - 0, height - 0);
        int i = this.radius;
        // The same radius is used horizontally and vertically, giving circular corners; a radius
        // of 0 yields square corners.
        canvas.drawRoundRect(rectF, i, i, paint);
        // The source is always recycled because a new bitmap is always created, as Picasso
        // expects.
        bitmap.recycle();
        return createBitmap;
    }
}
