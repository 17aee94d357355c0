/*
 * Connects RalmetraSearchView to its inflated layout: the constructor looks up each required view
 * by id, stores it in the view's fields and attaches click listeners for close, clear query and
 * voice that call into the view. Each click listener is a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind reverses all of this and may only be called once.
 */
package de.ralmetra.app.android.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class RalmetraSearchView_ViewBinding implements Unbinder {
    private RalmetraSearchView target;

    private View clearQueryInputIconView;

    private View closeSearchIconView;

    private View voiceIconView;

    @UiThread
    public RalmetraSearchView_ViewBinding(final RalmetraSearchView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field if the id is missing from the
        // layout, and castView fails if the view has the wrong type.
        target.buttonContainer = Utils.castView(Utils.findRequiredView(source, R.id.button_container, "field 'buttonContainer'"), R.id.button_container, "field 'buttonContainer'", ViewGroup.class);
        // The close_search_icon view serves both as the closeIcon field and as the close click
        // target.
        view = Utils.findRequiredView(source, R.id.close_search_icon, "field 'closeIcon' and method 'onCloseClicked'");
        target.closeIcon = view;
        closeSearchIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClicked();
            }
        });
        target.queryInput = Utils.castView(Utils.findRequiredView(source, R.id.search_query_input, "field 'queryInput'"), R.id.search_query_input, "field 'queryInput'", EditText.class);
        target.searchIcon = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon'");
        // The clear and voice views are kept only to detach their click listeners in unbind; no
        // field on the view holds them.
        view = Utils.findRequiredView(source, R.id.clear_query_input_icon, "method 'onClearClicked'");
        clearQueryInputIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClearClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_icon, "method 'startSpeechToText'");
        voiceIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.startSpeechToText();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RalmetraSearchView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonContainer = null;
        target.closeIcon = null;
        target.queryInput = null;
        target.searchIcon = null;

        // Removing the listeners stops them from holding the view after unbinding.
        closeSearchIconView.setOnClickListener(null);
        closeSearchIconView = null;
        clearQueryInputIconView.setOnClickListener(null);
        clearQueryInputIconView = null;
        voiceIconView.setOnClickListener(null);
        voiceIconView = null;
    }
}
