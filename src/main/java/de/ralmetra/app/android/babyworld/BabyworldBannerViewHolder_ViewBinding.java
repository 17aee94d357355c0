/*
 * Wires two click handlers on a banner item, the banner button and the close control, to the view
 * holder's methods, and binds no fields. Both use debouncing listeners, so repeated taps in quick
 * succession do not run the handler twice. Unbind removes both listeners and throws if called a
 * second time.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldBannerViewHolder_ViewBinding implements Unbinder {
  private BabyworldBannerViewHolder target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View bannerButtonView;

  private View bannerCloseView;

  public BabyworldBannerViewHolder_ViewBinding(final BabyworldBannerViewHolder target,
                                               View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.banner_button, "method 'onButtonClicked'");
    bannerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_close, "method 'onCloseClicked'");
    bannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    // No local copy of the target is taken here, because this binding has no target fields to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bannerButtonView.setOnClickListener(null);
    bannerButtonView = null;
    bannerCloseView.setOnClickListener(null);
    bannerCloseView = null;
  }
}
