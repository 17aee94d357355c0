/*
 * Butter Knife view binding for BabyweltFragment. The constructor looks up each annotated view by
 * id in the given root and writes it straight into the fragment's package-visible fields. unbind
 * clears those fields again, and it may run only once per binding.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.ui.view.LoadingView;

public class BabyweltFragment_ViewBinding implements Unbinder {
  private BabyweltFragment target;

  @UiThread
  public BabyweltFragment_ViewBinding(BabyweltFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is not in the layout, and castView fails when the view is
    // not of the field's type. Both error messages name the field being bound.
    target.benefitsFallbackViewStub = Utils.castView(Utils.findRequiredView(source, R.id.babyworld_benefits_fallback_stub, "field 'benefitsFallbackViewStub'"), R.id.babyworld_benefits_fallback_stub, "field 'benefitsFallbackViewStub'", ViewStub.class);
    target.customerCardFab = Utils.castView(Utils.findRequiredView(source, R.id.customer_card_fab, "field 'customerCardFab'"), R.id.customer_card_fab, "field 'customerCardFab'", CustomerCardFloatingActionButton.class);
    // fallbackScreen is declared as a plain View, so it needs no cast.
    target.fallbackScreen = Utils.findRequiredView(source, R.id.babyworld_fallback_screen, "field 'fallbackScreen'");
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyweltFragment target = this.target;
    // A second unbind call throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // fragment once this method returns.
    this.target = null;

    target.benefitsFallbackViewStub = null;
    target.customerCardFab = null;
    target.fallbackScreen = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
