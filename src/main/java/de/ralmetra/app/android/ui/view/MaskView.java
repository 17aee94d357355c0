/*
 * Draws an alpha mask bitmap filled with a radial gradient, recolored by a fading color, then
 * scaled and centered on a settable point. setMaskId and setGradientColor store their input and
 * rebuild the gradient shader through initLayout, which needs both a mask and a measured width; a
 * one-shot layout listener does the first build. onDraw positions the mask and cancels that
 * transform in the shader, so the gradient stays fixed to the view.
 */
package de.ralmetra.app.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.UiThread;

/**
 * Custom view to draw an image with alpha-mask, background fading color, drawn gradient and other features.
 */
@UiThread
public class MaskView extends View {
    public MaskView(Context context) {
        super(context);
        init();
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getFadingColor() {
        return fadingColor;
    }

    public void setFadingColor(int fadingColor) {
        this.fadingColor = fadingColor;
        // With a multiply of 0, the lighting filter drops the shader's RGB and adds fadingColor's
        // RGB while keeping the gradient's alpha, so the gradient only supplies opacity.
        this.fadingColorFilter = new LightingColorFilter(0, fadingColor);
        invalidate();
    }

    public void setGradientColor(int gradientStartColor, int gradientEndColor) {
        this.gradientStartColor = gradientStartColor;
        this.gradientEndColor = gradientEndColor;
        initLayout();
    }

    public void setMaskId(@DrawableRes int resId) {
        maskBitmap = MaskView.convertToAlphaMask(BitmapFactory.decodeResource(getResources(), resId));
        initLayout();
    }

    public float getMaskScale() {
        return maskScale;
    }

    public void setMaskScale(float scale) {
        this.maskScale = scale;
        invalidate();
    }

    public float getMaskX() {
        return maskX;
    }

    public void setMaskX(float maskX) {
        this.maskX = maskX;
        invalidate();
    }

    public float getMaskY() {
        return maskY;
    }

    public void setMaskY(float maskY) {
        this.maskY = maskY;
        invalidate();
    }

    private static Bitmap convertToAlphaMask(Bitmap source) {
        // ALPHA_8 keeps only the source's alpha channel; drawing such a bitmap later paints its
        // shape with maskPaint's shader.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(source, 0, 0, null);
        return out;
    }

    public static void refreshLayout(MaskView maskView) {
        maskView.initLayout();
    }

    private static Shader createShader(Bitmap bitmap) {
        return new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    private void init() {
        setWillNotDraw(false);

        maskPaint.setAntiAlias(true);
        gradientPaint.setAntiAlias(true);

        fadingColorFilter = new LightingColorFilter(0, fadingColor);

        // Build the gradient shader once, after the first layout pass
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself after the first layout, so later size changes
                // rebuild the gradient only through a setter or refreshLayout.
                refreshLayout(MaskView.this);
                removeOnLayoutChangeListener(this);
            }
        });
    }

    private void initLayout() {
        // Skipped until a mask exists and the view has a width, since a zero-width bitmap cannot
        // be created.
        if (maskBitmap == null || getWidth() == 0) {
            return;
        }

        // Centered on the left edge at mid-height with radius width/1.5, so a 300 px wide view
        // gets a 200 px radius; getHeight() / 2 is integer division.
        RadialGradient radialGradient = new RadialGradient(0, getHeight() / 2, getWidth() / 1.5f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);

        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);

        Bitmap gradientBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas gradientCanvas = new Canvas(gradientBitmap);
        gradientCanvas.drawPaint(gradientPaint);

        Shader maskShader = createShader(gradientBitmap);
        maskPaint.setShader(maskShader);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the size of the mask image, used to center it on (maskX, maskY)
        final float baseX = (float) maskBitmap.getWidth() / 2;
        final float baseY = (float) maskBitmap.getHeight() / 2;

        // For example, a 100x60 mask with maskScale 2 at (200, 150) gives offsets (100, 90), so
        // the scaled 200x120 mask spans 100..300 by 90..210 and is centered on the point.
        final float offsetX = maskX - baseX * maskScale;
        final float offsetY = maskY - baseY * maskScale;

        // The local matrix is the inverse of the canvas transform below, so the gradient stays in
        // view coordinates whatever the mask's position and scale; maskScale must not be 0.
        maskMatrix.setScale(1 / maskScale, 1 / maskScale);
        maskMatrix.preTranslate(-offsetX, -offsetY);
        maskPaint.getShader().setLocalMatrix(maskMatrix);
        maskPaint.setColorFilter(fadingColorFilter);

        canvas.translate(offsetX, offsetY);
        canvas.scale(maskScale, maskScale);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
    }

    public int fadingColor = 0x00000000;
    public int gradientStartColor = 0x00000000;
    public int gradientEndColor = 0xFF000000;

    public float maskScale = 1;
    public float maskX = 0;
    public float maskY = 0;

    public final Paint gradientPaint = new Paint();

    public final Paint maskPaint = new Paint();
    public final Matrix maskMatrix = new Matrix();

    public Bitmap maskBitmap;
    public LightingColorFilter fadingColorFilter;
}
