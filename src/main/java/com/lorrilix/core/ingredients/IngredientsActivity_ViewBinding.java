/*
 * Binds the activity's toolbar and ingredient list to the target's fields from a view tree, and
 * clears them again on unbind(), which throws if called a second time.
 */
package com.lorrilix.core.ingredients;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IngredientsActivity_ViewBinding implements Unbinder {
    private IngredientsActivity target;

    @UiThread
    public IngredientsActivity_ViewBinding(IngredientsActivity target) {
        // With no explicit source, the activity's window decor view is searched, so the activity's
        // content view must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IngredientsActivity_ViewBinding(IngredientsActivity target, View source) {
        this.target = target;

        // Both views are required: a missing id or a view of another class makes the constructor
        // throw rather than leave a field null.
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.af_toolbar, "field 'mToolbar'"), R.id.af_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.af_ingredients_rv, "field 'mRecyclerView'"), R.id.af_ingredients_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IngredientsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
