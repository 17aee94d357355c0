/*
 * Connects RalmetraToggle to its inflated layout: the constructor finds each required title, frame
 * and text view by id, casts it to the expected type and stores it in the toggle's fields. The
 * three option frames also get DebouncingOnClickListener handlers that call onLeftClick,
 * onCenterClick or onRightClick, which ignore rapid repeat clicks. The frames are kept here so
 * unbind can later detach their listeners. unbind nulls every field and listener and throws if
 * called twice.
 */
package de.ralmetra.app.android.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class RalmetraToggle_ViewBinding implements Unbinder {
    private RalmetraToggle target;

    private View leftFrameView;

    private View centerFrameView;

    private View rightFrameView;

    @UiThread
    public RalmetraToggle_ViewBinding(final RalmetraToggle target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field, if the layout lacks this id; castView throws
        // if the view is not a TextView.
        target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.toggle_title_text_id, "field 'titleView'"), R.id.toggle_title_text_id, "field 'titleView'", TextView.class);
        // Each frame is looked up once and used both as the field and as the click target.
        view = Utils.findRequiredView(source, R.id.toggle_center_frame_id, "field 'toggleCenter' and method 'onCenterClick'");
        // The frame must be a FrameLayout, matching the field type in RalmetraToggle.
        target.toggleCenter = Utils.castView(view, R.id.toggle_center_frame_id, "field 'toggleCenter'", FrameLayout.class);
        centerFrameView = view;
        // Clicks on the center frame go to select(CENTER) through onCenterClick, which notifies
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCenterClick();
            }
        });
        target.toggleCenterText = Utils.castView(Utils.findRequiredView(source, R.id.toggle_center_text_id, "field 'toggleCenterText'"), R.id.toggle_center_text_id, "field 'toggleCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toggle_left_frame_id, "field 'toggleLeft' and method 'onLeftClick'");
        target.toggleLeft = Utils.castView(view, R.id.toggle_left_frame_id, "field 'toggleLeft'", FrameLayout.class);
        leftFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLeftClick();
            }
        });
        target.toggleLeftText = Utils.castView(Utils.findRequiredView(source, R.id.toggle_left_text_id, "field 'toggleLeftText'"), R.id.toggle_left_text_id, "field 'toggleLeftText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toggle_right_frame_id, "field 'toggleRight' and method 'onRightClick'");
        target.toggleRight = Utils.castView(view, R.id.toggle_right_frame_id, "field 'toggleRight'", FrameLayout.class);
        rightFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRightClick();
            }
        });
        target.toggleRightText = Utils.castView(Utils.findRequiredView(source, R.id.toggle_right_text_id, "field 'toggleRightText'"), R.id.toggle_right_text_id, "field 'toggleRightText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RalmetraToggle target = this.target;
        // Clearing target first makes any second call hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the toggle's view fields are null, so calling setState on it again throws
        // NullPointerException.
        target.titleView = null;
        target.toggleCenter = null;
        target.toggleCenterText = null;
        target.toggleLeft = null;
        target.toggleLeftText = null;
        target.toggleRight = null;
        target.toggleRightText = null;

        // Detaching the listeners stops the frames from calling back into the toggle once it is
        // unbound.
        centerFrameView.setOnClickListener(null);
        centerFrameView = null;
        leftFrameView.setOnClickListener(null);
        leftFrameView = null;
        rightFrameView.setOnClickListener(null);
        rightFrameView = null;
    }
}
