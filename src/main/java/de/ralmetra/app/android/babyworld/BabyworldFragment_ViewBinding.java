/*
 * Looks up the eleven views of the baby-world fragment in its root view and assigns them to the
 * fragment's fields, after the base bottom-navigation binding has bound its own. Unbind releases
 * them in reverse layer order: this level's fields first, then the base through super.unbind.
 * Every lookup is required, so a layout missing any id, or holding a view of the wrong class,
 * fails when binding rather than later in the fragment. A second unbind throws because the stored
 * target is already null.
 */
package de.ralmetra.app.android.babyworld;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseBottomNavigationFragment_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class BabyworldFragment_ViewBinding extends BaseBottomNavigationFragment_ViewBinding {
  private BabyworldFragment target;

  public BabyworldFragment_ViewBinding(BabyworldFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fields typed as plain View use findRequiredView, which checks only that the id exists. The
    // others use findRequiredViewAsType, which also checks the view's class.
    target.animationEmil = Utils.findRequiredView(source, R.id.animation_emil, "field 'animationEmil'");
    target.animationFlowers = Utils.findRequiredView(source, R.id.animation_flowers, "field 'animationFlowers'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.babyworldGreeting = Utils.findRequiredViewAsType(source, R.id.babyworld_greeting, "field 'babyworldGreeting'", TextView.class);
    target.babyworldGreetingContainer = Utils.findRequiredView(source, R.id.babyworld_greeting_container, "field 'babyworldGreetingContainer'");
    target.babyworldLastName = Utils.findRequiredViewAsType(source, R.id.babyworld_last_name, "field 'babyworldLastName'", TextView.class);
    target.fallbackScreen = Utils.findRequiredView(source, R.id.babyworld_fallback_screen, "field 'fallbackScreen'");
    target.fallbackTitle = Utils.findRequiredViewAsType(source, R.id.babyworld_welcome_title, "field 'fallbackTitle'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewContainer = Utils.findRequiredView(source, R.id.recycler_view_container, "field 'recyclerViewContainer'");
  }

  @Override
  public final void unbind() {
    // The local copy lets the fields be nulled after the stored reference is cleared.
    BabyworldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationEmil = null;
    target.animationFlowers = null;
    target.appBarLayout = null;
    target.babyworldGreeting = null;
    target.babyworldGreetingContainer = null;
    target.babyworldLastName = null;
    target.fallbackScreen = null;
    target.fallbackTitle = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.recyclerViewContainer = null;

    super.unbind();
  }
}
