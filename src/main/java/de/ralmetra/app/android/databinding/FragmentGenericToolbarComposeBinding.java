/*
 * Binds fragment_generic_toolbar_compose: a LinearLayout root with a ComposeView and an included
 * toolbar. The two-argument inflate does the lookups without attaching and wraps the toolbar view
 * in ToolbarBinding. The three-argument overload builds on it and attaches only on request.
 */
package de.ralmetra.app.android.databinding;

import de.ralmetra.app.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGenericToolbarComposeBinding implements ViewBinding {

  /**
   * Refers to the same ToolbarBinding object as toolbar, because the constructor assigns its one
   * toolbar argument to both.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;
    public final ComposeView composeView;
    public final LinearLayout root;
    public final ToolbarBinding toolbar;

    public FragmentGenericToolbarComposeBinding(LinearLayout linearLayout, ComposeView composeView, ToolbarBinding toolbarBinding) {
    this.toolbarLayout = toolbarBinding;
        this.root = linearLayout;
        this.composeView = composeView;
        this.toolbar = toolbarBinding;
    }

    public static FragmentGenericToolbarComposeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_generic_toolbar_compose, viewGroup, false);
        // i holds the ID under test, so the exception names the missing view. That is the compose
        // view if it is absent, otherwise toolbar_view.
        int i = R.id.fragment_generic_toolbar_compose_compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflate, R.id.fragment_generic_toolbar_compose_compose_view);
        if (composeView != null) {
            i = R.id.toolbar_view;
            View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar_view);
            if (toolbarView != null) {
                // The toolbar include is wrapped by ToolbarBinding.bind only after both lookups
                // succeed, and the root is cast to LinearLayout.
                return new FragmentGenericToolbarComposeBinding((LinearLayout) inflate, composeView, ToolbarBinding.bind(toolbarView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentGenericToolbarComposeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached only after all checks pass, so a layout with missing views is never
        // added to parent.
        FragmentGenericToolbarComposeBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
