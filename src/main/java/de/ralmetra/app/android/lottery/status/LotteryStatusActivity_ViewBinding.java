/*
 * Binds LotteryStatusActivity's two view stubs and its loading view on top of the superclass
 * binding, and clears them again in unbind.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class LotteryStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LotteryStatusActivity target;

  @UiThread
  public LotteryStatusActivity_ViewBinding(LotteryStatusActivity target, View source) {
    // The superclass binding is set up before this class's fields are bound.
    super(target, source);
    this.target = target;

    target.contentStub = Utils.castView(
        Utils.findRequiredView(source, R.id.content_stub, "field 'contentStub'"), R.id.content_stub, "field 'contentStub'", ViewStub.class);
    target.fallbackViewStub = Utils.castView(
        Utils.findRequiredView(source, R.id.fallback_stub, "field 'fallbackViewStub'"), R.id.fallback_stub, "field 'fallbackViewStub'", ViewStub.class);
    target.loadingView = Utils.castView(
        Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    LotteryStatusActivity target = this.target;
    // unbind can run only once; a null target marks bindings that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contentStub = null;
    target.fallbackViewStub = null;
    target.loadingView = null;

    // The superclass is unbound last, after this class's fields have been cleared.
    super.unbind();
  }
}
