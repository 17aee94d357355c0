/*
 * Picasso transformation that paints the source through a clamped BitmapShader into a same-size
 * ARGB bitmap, filling only a rounded rectangle inset by the margin. Corners and margin stay
 * transparent, and the source is always recycled.
 */
package de.ralmetra.app.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class LegoRoundCornersTransformation implements Transformation {
	private int radius;
	private int diameter;
	private int margin;

	public LegoRoundCornersTransformation(final int radius, final int margin) {
		this.radius = radius;
		this.diameter = radius * 2;
		this.margin = margin;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

		// On a 100x100 source with margin 4, the rectangle spans 4 to 96. The image is not shifted
		// or scaled; pixels in the margin are simply left unpainted.
		RectF rect = new RectF(margin, margin, width - margin, height - margin);
		canvas.drawRoundRect(rect, radius, radius, paint);

		source.recycle();

		return output;
	}

	@Override
	public String key() {
		// The key encodes radius and margin, so each setting gets its own cache entry.
		return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", diameter=" + diameter + ")";
	}
}
