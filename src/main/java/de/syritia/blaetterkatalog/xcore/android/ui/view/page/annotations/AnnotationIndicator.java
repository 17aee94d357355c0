/*
 * Toggle button that switches the page between normal mode and annotation mode. init reads the
 * start state and colors from XML attributes and inflates the icon. Clicking the icon calls
 * onAnnotationsCreateClicked or onAnnotationsCancelClicked depending on state. Those fade the
 * bottom bar and menu out or in, and the annotation view the opposite way. initViews must run
 * before the first click, because both handlers dereference xcore, menuView, annotationView and,
 * on create, markerView without null checks.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.SidePanelController;

public class AnnotationIndicator extends LinearLayout {

    /**
     * This is null until init runs. So setState(UNSET) in init still counts as a change and sets
     * the icon drawable.
     */
    private State state;
    private ImageView icon;
    private int iconColor;
    private int iconBackgroundColor;
    private SidePanelController sidePanelController;
    private Application xcore;
    private View annotationView;
    private View bottomBar;
    private ImageView markerView;
    private View menuView;

    public static AnnotationIndicator.State getState(AnnotationIndicator annotationIndicator) {
        return annotationIndicator.state;
    }

    public enum State {
        UNSET(0),
        SET(1);

        private final int id;

        State(int id) {
            this.id = id;
        }

        /**
         * This is a linear search over the two values. An unknown id throws
         * IllegalArgumentException, which escapes init and fails inflation of the view.
         */
        public static State fromId(int id) {
            for (State type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    public AnnotationIndicator(Context context) {
        super(context);
        init(null);
    }

    public AnnotationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AnnotationIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The default is UNSET when there are no attributes or stateAnnotation is missing. Without
        // attributes, both colors keep their field default of 0.
        State state = State.UNSET;
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.AnnotationIndicator, 0, 0);
            try {
                if (a.hasValue(R.styleable.AnnotationIndicator_stateAnnotation)) {
                    int stateAnnoationId = a.getInt(R.styleable.AnnotationIndicator_stateAnnotation, 0);
                    state = State.fromId(stateAnnoationId);
                }
                // A missing icon color falls back to white, and a missing background color to 0.
                iconColor = a.getColor(R.styleable.AnnotationIndicator_iconColorAnnotation, Color.WHITE);
                iconBackgroundColor = a.getColor(R.styleable.AnnotationIndicator_iconBackgroundColorAnnotation, 0);
            } finally {
                // The TypedArray is recycled in finally, so it is released even if fromId throws.
                a.recycle();
            }
        }
        // addIcon must run after the colors are read, because it applies them to the inflated
        // icon.
        addIcon();
        icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_annotation_add));
        setState(state);
    }

    private void addIcon() {
        icon = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.annotation_button, this, false);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getState(AnnotationIndicator.this) == State.SET) {
                    onAnnotationsCancelClicked();
                    setState(State.UNSET);
                } else if (getState(AnnotationIndicator.this) == State.UNSET) {
                    onAnnotationsCreateClicked();
                    setState(State.SET);
                }
            }
        });
        icon.setColorFilter(iconColor);
        // The annotation_button layout must give the ImageView a background, or this throws a
        // NullPointerException.
        icon.getBackground().setTint(iconBackgroundColor);
        addView(icon);
    }

    private void refreshState() {
        if (state == State.UNSET) {
            icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_annotation_add));
        } else if (state == State.SET) {
            icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_annotation_cancel));
        }
    }

    public void setState(State value) {
        // The drawable is only redrawn when the state really changes.
        if (value != state) {
            state = value;
            refreshState();
        }
    }

    /**
     * Only bottomBarView may be null. The handlers check bottomBar but not the other views.
     */
    public void initViews(Application xCore, SidePanelController sidePanelController, View bottomBarView, View menuView, View annotationView, ImageView markerView) {
        this.xcore = xCore;
        this.sidePanelController = sidePanelController;
        this.bottomBar = bottomBarView;
        this.menuView = menuView;
        this.annotationView = annotationView;
        this.markerView = markerView;
    }

    private Animation fadeIn() {
        final Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);
        return animation;
    }

    private Animation fadeOut() {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // The 200 ms start offset plus 200 ms duration make a fade-out finish 400 ms after start,
        // while a fade-in takes 200 ms.
        animation.setStartOffset(200);
        animation.setDuration(200);
        return animation;
    }

    public void onAnnotationsCancelClicked() {
        xcore.cancelDrawAnnotation();
        // The menu is shown in both branches. The bottom bar is shown only when one was supplied.
        if (bottomBar != null) {
            bottomBar.setVisibility(VISIBLE);
            bottomBar.setAnimation(fadeIn());
            bottomBar.getAnimation().start();
            menuView.setVisibility(VISIBLE);
            menuView.setAnimation(fadeIn());
            menuView.getAnimation().start();
        } else {
            menuView.setVisibility(VISIBLE);
            menuView.setAnimation(fadeIn());
            menuView.getAnimation().start();
        }
        annotationView.setAnimation(fadeOut());
        annotationView.getAnimation().start();
        annotationView.setVisibility(GONE);

        // This resets the icon even when the method is called from outside instead of through the
        // click listener.
        setState(State.UNSET);
    }

    public void onAnnotationsCreateClicked() {
        // An open side panel is closed before the page switches to annotation mode.
        if (sidePanelController != null) {
            sidePanelController.closePanel();
        }
        if (bottomBar != null) {
            bottomBar.setAnimation(fadeOut());
            bottomBar.getAnimation().start();
            bottomBar.setVisibility(GONE);
            menuView.setAnimation(fadeOut());
            menuView.getAnimation().start();
            menuView.setVisibility(GONE);
        } else {
            menuView.setAnimation(fadeOut());
            menuView.getAnimation().start();
            menuView.setVisibility(GONE);
        }
        annotationView.setAnimation(fadeIn());
        annotationView.getAnimation().start();
        annotationView.setVisibility(VISIBLE);

        // This triggers the marker view's click listener as if the user had tapped it.
        markerView.callOnClick();
    }
}
