/*
 * A RelativeLayout that keeps its own width at or below maxWidth pixels. Every constructor reaches
 * init, which reads android:maxWidth from the styled attributes. onMeasure narrows the incoming
 * width spec before RelativeLayout measures the children, then trims the measured width
 * afterwards. Setting maxWidth at runtime starts a new layout pass.
 */
package com.dorsalin.sdk.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.dorsalin.sdk.R

class RelativeLayoutWithMaxWidth : RelativeLayout {

    /**
     * Any negative value means no limit. The value is -1 when the attribute is absent, and the
     * setter requests layout and redraw so a new cap takes effect on the next pass.
     */
    var maxWidth: Int = -1
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RelativeLayoutWithMaxWidth, defStyleAttr, defStyleRes)
        maxWidth = array.getDimensionPixelSize(R.styleable.RelativeLayoutWithMaxWidth_android_maxWidth, -1)
        array.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        if (maxWidth >= 0) {
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            // With maxWidth 500: EXACTLY 800 becomes EXACTLY 500, AT_MOST 300 is left unchanged,
            // and UNSPECIFIED becomes AT_MOST 500, because keeping the UNSPECIFIED mode would let
            // the size be ignored.
            if (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                val newMode = if (mode == MeasureSpec.UNSPECIFIED) MeasureSpec.AT_MOST else mode
                widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, newMode)
            }
        }
        super.onMeasure(widthSpec, heightMeasureSpec)

        // Clamp the measured width to maxWidth when a limit is set
        if (maxWidth >= 0 && this.measuredWidth > maxWidth) {
            // Children were measured against the limited spec; this keeps this view's own width
            // within the limit as well.
            setMeasuredDimension(maxWidth, this.measuredHeight)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    @RequiresApi
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }
}
