/*
 * Binds InterestGridItem's image and title fields by id from source, and routes clicks on source
 * itself to onViewClick through ButterKnife's debouncing listener, which ignores a repeat click
 * arriving before the first has been handled. unbind nulls both fields and removes that listener.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class InterestGridItem_ViewBinding implements Unbinder {
    private InterestGridItem target;

    private View clickView;

    @UiThread
    public InterestGridItem_ViewBinding(InterestGridItem target, View source) {
        this.target = target;

        target.imageView = Utils.castView(
            Utils.findRequiredView(source, R.id.image, "field 'imageView'"),
            R.id.image, "field 'imageView'", ImageView.class);
        target.titleView = Utils.castView(
            Utils.findRequiredView(source, R.id.title, "field 'titleView'"),
            R.id.title, "field 'titleView'", TextView.class);

        // clickView keeps the source so that unbind can detach the same listener it set here.
        clickView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestGridItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleView = null;

        // Removing the listener stops later clicks from calling onViewClick on a target whose view
        // fields are now null.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
