/*
 * Binds a fallback screen whose root is a FrameLayout, wrapping two included sub-layouts as nested
 * bindings. bind requires the toolbar and placeholder views and binds each through its own binding
 * class. The constructor then adds its own lookups for title, logo, description and app_bar. The
 * inflate overloads create the root unattached, attach it when asked, and call bind.
 */
package de.ralmetra.app.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class DorriliaFallbackBinding implements ViewBinding {

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppclusiveOverviewBinding appBar;
    public final FrameLayout root;

    public final PlaceholderViewBinding placeholder;

    /**
     * The constructor also searches root for four more ids and passes the app_bar view to
     * AppclusiveOverviewBinding.bind. That work runs whenever the binding is constructed,
     * including from bind.
     */
    public DorriliaFallbackBinding(final FrameLayout root, final ToolbarBinding toolbar,
            final PlaceholderViewBinding placeholder) {
    this.toolbar = toolbar;
    this.title = ViewBindings.findChildViewById(root, R.id.title);
    this.logo = ViewBindings.findChildViewById(root, R.id.logo);
    this.description = ViewBindings.findChildViewById(root, R.id.description);
    this.appBar = AppclusiveOverviewBinding.bind(ViewBindings.findChildViewById(root, R.id.app_bar));
        this.root = root;
        this.placeholder = placeholder;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static DorriliaFallbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorriliaFallbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dorrilia_fallback, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DorriliaFallbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            // Kept as a plain View because it is the root of an included layout that
            // ToolbarBinding.bind resolves further.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is bound before the placeholder is looked up, so a missing placeholder
            // fails only after ToolbarBinding.bind has already run.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out of this method unchanged.
            PlaceholderViewBinding binding_placeholder = PlaceholderViewBinding.bind(placeholder);

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new DorriliaFallbackBinding((FrameLayout) rootView, binding_toolbar, binding_placeholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
