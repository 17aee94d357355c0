/*
 * Connects the banner button in the row's view to the holder's onButtonClicked through a
 * debouncing click listener, and removes that connection again in unbind.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldProfileBannerViewHolder_ViewBinding implements Unbinder {
  private BabyworldProfileBannerViewHolder target;

  private View bannerButton;

  @UiThread
  public BabyworldProfileBannerViewHolder_ViewBinding(
      final BabyworldProfileBannerViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no R.id.banner_button; the description names the
    // method the view is needed for.
    view = Utils.findRequiredView(source, R.id.banner_button, "method 'onButtonClicked'");
    bannerButton = view;
    // The debouncing listener ignores quick repeated taps, so one burst of taps does not start
    // several activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bannerButton.setOnClickListener(null);
    bannerButton = null;
  }
}
