/*
 * Binds ChildrenActivity's list screen views into the activity's fields: the add-child floating
 * button, the children RecyclerView, the coordinator layout, the fallback view, the loading view
 * and the toolbar. The constructor lets the base binding run first. It then resolves each required
 * id, and ButterKnife throws if a view is missing or of another type. Only the add button gets a
 * click listener, so only its view is kept for unbind to detach.
 */
package de.ralmetra.app.android.babyworld.children;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class ChildrenActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind, so this field also marks whether the bindings are still live.
   */
  private ChildrenActivity target;

  private View addChildButtonView;

  public ChildrenActivity_ViewBinding(final ChildrenActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_child_fab, "field 'button' and method 'onAddChildButtonClicked'");
    target.button = Utils.castView(view, R.id.add_child_fab, "field 'button'", FloatingActionButton.class);
    addChildButtonView = view;
    // The description names onAddChildButtonClicked as the handler behind this listener.
    view.setOnClickListener(new AddChildButtonClickListener(this, target));
    target.childrenList = Utils.findRequiredViewAsType(source, R.id.children_list, "field 'childrenList'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.fallbackView = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallbackView'", FallbackView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_babyworld_registration, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    ChildrenActivity target = this.target;
    // Calling unbind twice fails here rather than touching views that the first call released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.button = null;
    target.childrenList = null;
    target.coordinatorLayout = null;
    target.fallbackView = null;
    target.loadingView = null;
    target.toolbar = null;

    // The target's button field is already null at this point, but this separate field still holds
    // the same view, so the listener can be detached before the reference is dropped.
    addChildButtonView.setOnClickListener(null);
    addChildButtonView = null;

    super.unbind();
  }
}
