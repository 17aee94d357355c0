/*
 * ButterKnife binding for the campaigns holder: it looks up the required recycler view by id,
 * casts it, assigns it to the target, and clears it again on unbind.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldMultipleCampaignsViewHolder_ViewBinding implements Unbinder {
  private BabyworldMultipleCampaignsViewHolder target;

  @UiThread
  public BabyworldMultipleCampaignsViewHolder_ViewBinding(
      BabyworldMultipleCampaignsViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not a
    // RecyclerView.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyworldMultipleCampaignsViewHolder target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
