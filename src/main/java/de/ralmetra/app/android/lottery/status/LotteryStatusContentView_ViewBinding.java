/*
 * Binds the recycler view, refresh container and toolbar of LotteryStatusContentView by id, and
 * clears those fields and the target reference in unbind.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LotteryStatusContentView_ViewBinding implements Unbinder {
  private LotteryStatusContentView target;

  @UiThread
  public LotteryStatusContentView_ViewBinding(LotteryStatusContentView target, View source) {
    this.target = target;

    // Each lookup fails, naming the field in its message, when the id is missing or the view has a
    // different type.
    target.recyclerView = Utils.castView(
        Utils.findRequiredView(source, R.id.lottery_status_list, "field 'recyclerView'"), R.id.lottery_status_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshContainer = Utils.castView(
        Utils.findRequiredView(source, R.id.lottery_list_refresh_container, "field 'refreshContainer'"), R.id.lottery_list_refresh_container, "field 'refreshContainer'", SwipeRefreshLayout.class);
    target.toolbar = Utils.castView(
        Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryStatusContentView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing these fields drops the view references held by the content view.
    target.recyclerView = null;
    target.refreshContainer = null;
    target.toolbar = null;
  }
}
