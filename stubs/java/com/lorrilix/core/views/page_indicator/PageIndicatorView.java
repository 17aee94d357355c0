// Stand-in for the PageIndicatorView library (romandanylyk/PageIndicatorView) that the SDK embeds under this package; not served on Maven Central.
package com.lorrilix.core.views.page_indicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrilix.core.views.page_indicator.animation.type.PageIndicatorAnimationType;

/** A row of dots, one per page, with the selected page's dot filled. */
public class PageIndicatorView extends View {

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float padding;
    private int count;
    private int selection;
    private float drawnSelection;
    private PageIndicatorAnimationType animationType = PageIndicatorAnimationType.NONE;
    private ValueAnimator animator;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        // Here the attributes reach only View; the library also reads its own indicator attributes
        // from them, such as count, radius, colours and animation type.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        padding = 8 * density;
        unselectedPaint.setColor(Color.parseColor("#33000000"));
        selectedPaint.setColor(Color.parseColor("#99000000"));
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setAnimationType(PageIndicatorAnimationType type) {
        animationType = type == null ? PageIndicatorAnimationType.NONE : type;
    }

    /** Moves the selection to the page, animated unless the type is NONE. */
    public void setSelection(int position) {
        int target = Math.max(0, Math.min(position, count - 1));
        if (animator != null) {
            animator.cancel();
        }
        if (animationType == PageIndicatorAnimationType.NONE) {
            drawnSelection = target;
            invalidate();
        } else {
            // Every type other than NONE gives this same 200 ms slide of the filled dot here; in
            // the library, each type, such as WORM or SCALE, draws its own animation.
            animator = ValueAnimator.ofFloat(drawnSelection, target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                drawnSelection = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
        selection = target;
    }

    /** Selects the page without animation. */
    public void setSelected(int position) {
        PageIndicatorAnimationType type = animationType;
        animationType = PageIndicatorAnimationType.NONE;
        setSelection(position);
        animationType = type;
    }

    public int getSelection() {
        return selection;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(xOf(i), y, radius, unselectedPaint);
        }
        if (count > 0) {
            canvas.drawCircle(xOf(drawnSelection), y, radius, selectedPaint);
        }
    }

    private float xOf(float index) {
        return getPaddingLeft() + radius + index * (2 * radius + padding);
    }
}
