/*
 * Binds ScannerActivity's loading view, list and action button on top of the base bindings, and
 * undoes them in unbind. The constructor calls super first so that the base fields are bound
 * before these. unbind clears this class's fields and the click listener, then hands over to the
 * base unbind.
 */
package de.ralmetra.app.android.scanner;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class ScannerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ScannerActivity target;

    private View actionButton;

    @UiThread
    public ScannerActivity_ViewBinding(ScannerActivity target, View view) {
        super(target, view);
        this.target = target;

        // castView checks the found view against the expected type and fails with the field name
        // if it differs, as findRequiredView does when the id is missing.
        target.loadingView = Utils.castView(Utils.findRequiredView(view, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view2 = Utils.findRequiredView(view, R.id.actionButton, "method 'onAddActionButtonClick'");
        actionButton = view2;
        // The debouncing listener drops clicks that arrive too quickly after one another and
        // forwards the rest to onAddActionButtonClick, which calls requestCameraScan.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddActionButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScannerActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.recyclerView = null;

        // The listener is removed so that the button no longer refers to the activity through it.
        actionButton.setOnClickListener(null);
        actionButton = null;

        super.unbind();
    }
}
