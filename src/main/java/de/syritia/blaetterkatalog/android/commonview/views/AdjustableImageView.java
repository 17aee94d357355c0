/*
 * Measures an image view so that, with adjust-view-bounds on, the image keeps its aspect ratio
 * while filling as much of the offered space as fits. The overridden setter records the flag so
 * onMeasure can read it. With no drawable, the flag off, or both dimensions exact, measuring is
 * left to the superclass.
 */
package de.syritia.blaetterkatalog.android.commonview.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * AppCompatImageView that fixes problems with size determination when {@link #setAdjustViewBounds(boolean)}
 * is {@code true}.
 */
public class AdjustableImageView extends AppCompatImageView {

    private boolean adjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean hasExactDimensions = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
            && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        if (getDrawable() == null || !adjustViewBounds || hasExactDimensions) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int originalWidth = getDrawable().getIntrinsicWidth();
            int originalHeight = getDrawable().getIntrinsicHeight();

            //maximum allowed size
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

            //determine the largest size of the bitmap that fits within the maximum size available
            int imageWidth = divideRoundUp(maxHeight * originalWidth, originalHeight);
            int imageHeight = divideRoundUp(maxWidth * originalHeight, originalWidth);

            setMeasuredDimension(Math.min(imageWidth, maxWidth),
                Math.min(imageHeight, maxHeight));
        }
    }

    /**
     * Rounds the quotient up, e.g. 7 and 2 give 4, so a scaled side is never cut short by integer
     * division.
     */
    private static int divideRoundUp(int x, int y) {
        return (int)Math.ceil(((double)x)/y);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }
}
