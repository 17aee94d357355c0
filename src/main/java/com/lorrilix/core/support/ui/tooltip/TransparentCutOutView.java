package com.lorrilix.core.support.ui.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Dims the whole screen behind a focused tooltip and leaves a transparent rounded rectangle over
 * the anchor, so the anchor stays visible.
 */
class TransparentCutOutView extends View {

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect;
    private float radius;

    TransparentCutOutView(@NonNull Context context) {
        super(context);
        dimPaint.setColor(Color.argb(153, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The cut-out clears pixels of this view's own layer only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    void setRectAndRadius(@NonNull RectF rect, float radius) {
        this.rect = rect;
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (rect != null) {
            canvas.drawRoundRect(rect, radius, radius, clearPaint);
        }
    }
}
