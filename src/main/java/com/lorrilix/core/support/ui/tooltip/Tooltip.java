/*
 * Builds and shows one floating tooltip as a full-window overlay added to a window's decor view: a
 * content box plus an arrow pointing at an anchor view. Builder collects the options, the
 * constructor copies them, and init() creates the view tree at once, reading the anchor's
 * on-screen rectangle for the optional cut-out backdrop. show() first dismisses any earlier
 * tooltip in the same window and tags the overlay with this object and a shared view ID. It leaves
 * placement to TooltipPreDrawListener, which calls adjustToAnchor once sizes are known and sets
 * showTimestamp. Touch dismissal and dismissTooltip act only while showTimestamp is non-zero, and
 * dismissal fades the overlay out, detaches it and nulls mTooltipLayout.
 */
package com.lorrilix.core.support.ui.tooltip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;

import com.lorrilix.core.R;
import com.lorrilix.core.support.ui.helper.DpConverter;
import com.lorrilix.util.image.LorrilixImage;
import com.lorrilix.util.image.LorrilixImageProviderKt;

public class Tooltip {

    public enum Color {
        WHITE, PROMINENT
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public enum Position {
        ABOVE, BELOW
    }

    /**
     * Passing this as showDuration turns off auto-dismissal, because the pre-draw listener
     * schedules it only for durations above zero, so 0 behaves the same way.
     */
    public static final long INFINITE = -1L;

    /**
     * One ID is shared by every tooltip. hidePreviousIfExists finds the current overlay in a
     * window by this ID, then gives the old overlay a fresh ID so later lookups reach only the
     * newest one.
     */
    private static final int TOOLTIP_VIEW_ID = View.generateViewId();

    /**
     * ALL_TOUCHES dismisses on any touch that reaches the overlay, OUTSIDE only on touches outside
     * the content box, and NEVER is ignored by processTooltipOnTouch. Both dismissing modes still
     * wait for minimumShowDuration.
     */
    public enum TouchDismissalMode {
        ALL_TOUCHES, OUTSIDE, NEVER
    }

    /**
     * Defaults are white, above the anchor, dismiss on any touch, 2000 ms auto-dismiss, no minimum
     * duration, and no hover or cut-out. margin, padding and focusedBackgroundPadding are pixel
     * sizes read from dimension resources.
     */
    public static class Builder {
        private CharSequence text = "";
        private final Activity context;
        private View anchorView;
        private Window window;
        private View contentView;
        private int margin;
        private int padding;
        private int focusedBackgroundPadding;
        private int arrowOffset;
        private long minimumShowDuration;
        private long showDuration;
        private boolean useFocusedBackground;
        private boolean hover;
        private Color color;
        private Position position;
        private TouchDismissalMode touchDismissalMode;
        private DismissCallback callback;

        public Builder(@NonNull Activity context) {
            this.text = "";

            // This is 8 dp. It stays in dp here and is converted to pixels by the Tooltip
            // constructor.
            this.arrowOffset = 32 / 4;
            this.minimumShowDuration = 0;
            this.showDuration = 2000L;
            this.useFocusedBackground = false;
            this.hover = false;

            this.color = Color.WHITE;
            this.position = Position.ABOVE;
            this.touchDismissalMode = TouchDismissalMode.ALL_TOUCHES;

            this.context = context;
            this.margin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            this.padding = context.getResources().getDimensionPixelSize(R.dimen.default_padding);
            this.focusedBackgroundPadding = context.getResources().getDimensionPixelSize(R.dimen.tooltip_cutout_padding);
        }

        @NonNull
        public Tooltip build() {
            return new Tooltip(this);
        }

        @NonNull
        public Builder touchDismissalMode(@NonNull TouchDismissalMode mode) {
            touchDismissalMode = mode;
            return this;
        }

        /**
         * The callback fires only from touch dismissal in processTooltipOnTouch. It does not fire
         * when dismissTooltip is called directly, on auto-dismissal, or on a touch inside the
         * cut-out hole.
         */
        @NonNull
        public Builder touchDismissalMode(@NonNull TouchDismissalMode mode, @Nullable DismissCallback callback) {
            this.touchDismissalMode = mode;
            this.callback = callback;
            return this;
        }

        @NonNull
        public Builder anchorView(@NonNull View anchor) {
            this.anchorView = anchor;
            return this;
        }

        @NonNull
        public Builder arrowOffset(int arrowOffset) {
            this.arrowOffset = arrowOffset;
            return this;
        }

        @NonNull
        public Builder color(@NonNull Color color) {
            this.color = color;
            return this;
        }

        /**
         * This view replaces the default text view, and init() overwrites its padding with the
         * padding value.
         */
        @NonNull
        public Builder contentView(@NonNull View contentView) {
            this.contentView = contentView;
            return this;
        }

        @NonNull
        public Builder focusedBackgroundPadding(int padding) {
            this.focusedBackgroundPadding = padding;
            return this;
        }

        @NonNull
        public Builder hover(boolean hover) {
            this.hover = hover;
            return this;
        }

        @NonNull
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        @NonNull
        public Builder minimumShowDuration(long duration) {
            this.minimumShowDuration = duration;
            return this;
        }

        @NonNull
        public Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        @NonNull
        public Builder position(@NonNull Position position) {
            this.position = position;
            return this;
        }

        @NonNull
        public Builder showDuration(long duration) {
            this.showDuration = duration;
            return this;
        }

        /**
         * The text is used only when no contentView is set.
         */
        @NonNull
        public Builder text(@NonNull CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * When this is on, the anchor must already be laid out when build() runs, because init
         * reads the anchor's position at that moment to cut the hole.
         */
        @NonNull
        public Builder useFocusedBackground(boolean usePopup) {
            this.useFocusedBackground = usePopup;
            return this;
        }

        @NonNull
        public Builder window(@NonNull Window targetWindow) {
            window = targetWindow;
            return this;
        }
    }

    private AppCompatImageView mArrowView;
    FrameLayout mPopupLayout;
    private FrameLayout mContentLayout;
    FrameLayout mTooltipLayout;
    final Activity mActivity;
    private final CharSequence mMessage;
    private final int mPadding;
    private final int mMargin;
    private final Color mColor;
    final Position mPosition;
    private final TouchDismissalMode mTouchDismissalMode;
    private final DismissCallback mDismissCallback;
    private final Window mWindow;
    private final int mArrowOffset;
    private final long mMinimumShowDuration;
    final long mShowDuration;
    private final View mContentView;
    private final View mAnchorView;
    private final boolean mUseFocusedBackground;
    private final int mFocusedBackgroundPadding;
    long showTimestamp;
    final boolean mHover;


    /**
     * The constructor calls init() at once, so the whole view tree, including the cut-out
     * rectangle, is built from the anchor's position at build() time.
     */
    public Tooltip(Builder builder) {
        this.mActivity = builder.context;
        this.mContentView = builder.contentView;
        this.mAnchorView = builder.anchorView;
        this.mWindow = builder.window;
        this.mMessage = builder.text;
        this.mPosition = builder.position;
        this.mTouchDismissalMode = builder.touchDismissalMode;
        this.mDismissCallback = builder.callback;
        this.mColor = builder.color;
        this.mMargin = builder.margin;
        this.mPadding = builder.padding;
        this.mArrowOffset = DpConverter.convertDpToPx(builder.arrowOffset, mActivity);
        this.mMinimumShowDuration = builder.minimumShowDuration;
        this.mShowDuration = builder.showDuration;
        this.mUseFocusedBackground = builder.useFocusedBackground;
        this.mHover = builder.hover;
        this.mFocusedBackgroundPadding = builder.focusedBackgroundPadding;

        init();
    }

    /**
     * Places the arrow and the content from the anchor's global visible rectangle and clamps each
     * so it stays inside decorViewWidth minus the margins. It needs measured sizes, so the
     * pre-draw listener calls it. Example with width 1080, margin 48, arrowOffset 24, arrow width
     * 48, content width 600 and anchor centre 1060: 1060+24+24+48=1156 exceeds 1080, so the arrow
     * goes to 1080-48-48-24=960; 1060+300 exceeds 1080, so the content goes to 1080-600-48=432.
     */
    final void adjustToAnchor(int decorViewWidth) {
        Rect anchorRect = new Rect();
        mAnchorView.getGlobalVisibleRect(anchorRect);

        // adjust to anchor width
        if (decorViewWidth < anchorRect.centerX() + mArrowView.getWidth() / 2 + mMargin + mArrowOffset) {
            // if anchor is right outside of the screen, align at the right edge
            mArrowView.setX(decorViewWidth - mArrowView.getWidth() - mMargin - mArrowOffset);
        } else if (anchorRect.centerX() - mArrowView.getWidth() / 2 - mMargin - mArrowOffset < 0) {
            // if anchor is left outside of the screen, align at the left edge
            mArrowView.setX(mMargin + mArrowOffset);
        } else {
            // The arrow is centred on the anchor's centre. Integer division drops half a pixel
            // when the arrow width is odd.
            mArrowView.setX(anchorRect.centerX() - (mArrowView.getWidth() / 2));
        }

        // The content is clamped separately from the arrow, so near a screen edge the arrow stays
        // on the anchor while the box shifts inward.
        if (anchorRect.centerX() - (mContentLayout.getWidth() / 2) < 0) {
            mContentLayout.setX(mMargin);
        } else if (anchorRect.centerX() + mContentLayout.getWidth() / 2 > decorViewWidth) {
            mContentLayout.setX(decorViewWidth - mContentLayout.getWidth() - mMargin);
        } else {
            mContentLayout.setX(anchorRect.centerX() - (mContentLayout.getWidth() / 2));
        }

        // With the cut-out backdrop the gap between anchor and arrow doubles; for example, padding
        // 16 gives a 32 px gap.
        float margin = mUseFocusedBackground ? mPadding * 2 : mPadding;

        // The content overlaps the arrow by one pixel on the side facing it (+1 when above, -1
        // when below), which closes any gap between the two.
        if (mPosition == Position.ABOVE) {
            mArrowView.setY(anchorRect.top - mArrowView.getHeight() - margin);
            mContentLayout.setY(mArrowView.getY() - mContentLayout.getHeight() + 1);
        } else {
            mArrowView.setY(anchorRect.bottom + margin);
            mContentLayout.setY(mArrowView.getY() + mArrowView.getHeight() - 1);
        }

        // Putting the pivot at the anchor centre makes the 0.1-to-1 scale-in in
        // TooltipPreDrawListener grow out of the anchor.
        mPopupLayout.setPivotX(anchorRect.centerX());
        mPopupLayout.setPivotY(anchorRect.centerY());
    }

    /**
     * This overload uses only the activity's own window. A tooltip shown into a separate Window is
     * found only through the Window overload.
     */
    public static void hidePreviousIfExists(@NonNull final Activity activity) {
        final Window window = activity.getWindow();
        hidePreviousIfExists(window);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        mTooltipLayout = new FrameLayout(mActivity);
        mTooltipLayout.setClipChildren(false);
        mTooltipLayout.setClipToPadding(false);
        // The overlay fills the decor view. Returning false leaves the touch unconsumed, so the
        // gesture still reaches the views beneath while the tooltip decides whether to dismiss.
        mTooltipLayout.setOnTouchListener((v, event) -> {
            processTooltipOnTouch(event);
            return false;
        });

        if (mUseFocusedBackground) {
            Rect anchorRect = new Rect();
            mAnchorView.getGlobalVisibleRect(anchorRect);
            int padding = mFocusedBackgroundPadding;
            // The hole is the anchor's rectangle at this moment, grown by the cut-out padding on
            // every side. It does not follow the anchor if the anchor moves later.
            final RectF focusedRect = new RectF(anchorRect.left - padding, anchorRect.top - padding, anchorRect.right + padding, anchorRect.bottom + padding);
            TransparentCutOutView cutOutView = new TransparentCutOutView(mActivity);
            // A touch inside the hole calls dismissTooltip directly, which skips the mode, the
            // minimum duration and the callback, and returns false so the touch is not consumed.
            // Touches elsewhere follow the normal rules and are consumed, which blocks the views
            // beneath.
            cutOutView.setOnTouchListener((view, motionEvent) -> {
                if (focusedRect.contains(motionEvent.getX(), motionEvent.getY())) {
                    dismissTooltip();
                } else {
                    processTooltipOnTouch(motionEvent);
                    return true;
                }
                return false;
            });
            cutOutView.setRectAndRadius(focusedRect, DpConverter.convertDpToPx(4, mActivity));
            mTooltipLayout.addView(cutOutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // mPopupLayout holds the content and the arrow together, so the scale and hover animations
        // move them as one.
        mPopupLayout = new FrameLayout(mActivity);
        mPopupLayout.setClipChildren(false);
        mPopupLayout.setClipToPadding(false);
        mTooltipLayout.addView(mPopupLayout);

        mContentLayout = new FrameLayout(mActivity);
        mContentLayout.setElevation(DpConverter.convertDpToPx(4, mActivity));

        if (mColor == Color.WHITE) {
            mContentLayout.setBackgroundResource(R.drawable.tooltip_content_bg);

        } else {
            mContentLayout.setBackgroundResource(R.drawable.colored_tooltip_content_bg);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mMargin, 0, mMargin, 0);
        mPopupLayout.addView(mContentLayout, layoutParams);

        if (mContentView != null) {
            // This overwrites any padding the caller set on its own view.
            mContentView.setPadding(mPadding, mPadding, mPadding, mPadding);
            mContentLayout.addView(mContentView, FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // The view is inflated with no parent, so its layout params come from the addView call
            // below.
            AppCompatTextView contentTextView = (AppCompatTextView)LayoutInflater.from(mActivity).inflate(R.layout.tooltip_textview, null);
            if (mColor == Color.WHITE) {
                contentTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.roboto_color));
            } else {
                contentTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.tooltip_white));
            }
            contentTextView.setText(mMessage);
            contentTextView.setPadding(mPadding, mPadding, mPadding, mPadding);
            mContentLayout.addView(contentTextView, FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        mArrowView = new AppCompatImageView(mActivity, null);
        mArrowView.setScaleType(ImageView.ScaleType.FIT_XY);
        mArrowView.setElevation(DpConverter.convertDpToPx(4, mActivity));
        // The arrow points toward the anchor: down when the box sits above it, up when the box
        // sits below it.
        if (mPosition == Position.ABOVE) {
            LorrilixImageProviderKt.setLorrilixImage(mArrowView, LorrilixImage.TOOLTIP_ARROW_DOWN);
        } else {
            LorrilixImageProviderKt.setLorrilixImage(mArrowView, LorrilixImage.TOOLTIP_ARROW_UP);
        }

        if (mColor == Color.WHITE) {
            ImageViewCompat.setImageTintList(mArrowView, ResourcesCompat.getColorStateList(mActivity.getResources(), R.color.tooltip_background_end, mActivity.getTheme()));
        } else {
            ImageViewCompat.setImageTintList(mArrowView, ResourcesCompat.getColorStateList(mActivity.getResources(), R.color.tooltip_background_start, mActivity.getTheme()));
        }
        // The arrow is added after the content, so at equal elevation it draws over the content's
        // edge where the two overlap.
        mPopupLayout.addView(mArrowView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    private boolean isPartOfContentArea(int x, int y) {
        Rect contentRect = new Rect();
        mContentLayout.getGlobalVisibleRect(contentRect);
        return contentRect.contains(x, y);
    }

    /**
     * A touch dismisses only after the first pre-draw, when showTimestamp is set, and only once
     * strictly more than minimumShowDuration has passed. Earlier touches are dropped, not
     * deferred. Example: with a 500 ms minimum, shown at 1000 and touched at 1400, the elapsed
     * time is 400, which is not above 500, so nothing happens. The callback runs before the fade
     * starts.
     */
    private void processTooltipOnTouch(MotionEvent event) {
        if (mTouchDismissalMode == TouchDismissalMode.ALL_TOUCHES || (mTouchDismissalMode == TouchDismissalMode.OUTSIDE && !isPartOfContentArea((int) event.getX(), (int) event.getY()))) {
            if (showTimestamp > 0 && mMinimumShowDuration < System.currentTimeMillis() - showTimestamp) {
                if (mDismissCallback != null) {
                    mDismissCallback.onDismiss();
                }

                dismissTooltip();
            }
        }
    }

    public void dismissTooltip() {
        // Zeroing showTimestamp first turns repeat calls into no-ops, such as the delayed
        // auto-dismiss after a touch dismissal. The overlay is removed only when the 300 ms fade
        // ends, so isShown stays true during the fade.
        if (mTooltipLayout != null && mTooltipLayout.getParent() != null && showTimestamp > 0) {
            showTimestamp = 0L;
            new AdditiveAnimator(300L)
                    .target(mTooltipLayout)
                    .alpha(0f)
                    .addEndAction(wasCancelled -> Tooltip.dismissTooltipInternal(Tooltip.this, wasCancelled))
                    .start();
        }
    }

    /**
     * Call this once per Tooltip. The overlay is attached here but placed only at its first
     * pre-draw, because the arrow and content sizes are zero until they are measured.
     */
    public void show() {
        if (mWindow != null) {
            hidePreviousIfExists(mWindow);
        } else {
            hidePreviousIfExists(mActivity);
        }

        // The tag lets hidePreviousIfExists recover this Tooltip from its view.
        mTooltipLayout.setTag(this);
        mTooltipLayout.setId(TOOLTIP_VIEW_ID);
        final ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ViewGroup decorView = mWindow != null ? (ViewGroup) mWindow.getDecorView() :
                (ViewGroup) mActivity.getWindow().getDecorView();
        decorView.addView(mTooltipLayout, layoutParams);

        mTooltipLayout.getViewTreeObserver().addOnPreDrawListener(new TooltipPreDrawListener(this, decorView));
    }

    /**
     * Detaches the overlay if it is still attached and drops the reference, which is the state
     * isShown reports.
     */
    private static void dismissTooltipInternal(Tooltip tooltip, boolean fullDismiss) {
        ViewGroup parent = (ViewGroup) tooltip.mTooltipLayout.getParent();
        if (parent != null) {
            parent.removeView(tooltip.mTooltipLayout);
        }

        tooltip.mTooltipLayout = null;
    }

    /**
     * Starts the earlier tooltip's fade and renames its view at once. A tooltip added right after
     * is then the only view with the shared ID, even while the old one is still fading.
     */
    public static void hidePreviousIfExists(@NonNull final Window window) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View tooltipView = decorView.findViewById(TOOLTIP_VIEW_ID);
        if (tooltipView != null && tooltipView.getTag() instanceof Tooltip) {
            Tooltip tooltip = (Tooltip) tooltipView.getTag();
            tooltip.dismissTooltip();
            tooltipView.setId(View.generateViewId());
        }
    }

    public boolean isShown() {
        return mTooltipLayout != null;
    }
}
