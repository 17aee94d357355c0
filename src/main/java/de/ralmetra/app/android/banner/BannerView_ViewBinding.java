/*
 * Connects BannerView to its inflated layout. The constructor looks up each required child by
 * resource id, casts it to the field's type and stores it. It then attaches debounced click
 * listeners that call openCallToActionLink, onCloseClicked and onBannerClicked. The clickable
 * views are kept so unbind can detach their listeners and null every bound field. unbind works
 * once, and a second call throws.
 */
package de.ralmetra.app.android.banner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  private View closeButtonView;

  private View buttonView;

  private View sourceView;

  @UiThread
  public BannerView_ViewBinding(final BannerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has the wrong
    // class. The quoted description is used in those error messages.
    view = Utils.findRequiredView(source, R.id.background_image, "field 'backgroundImageView'");
    target.backgroundImageView = Utils.castView(view, R.id.background_image, "field 'backgroundImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.badge, "field 'badgeView'");
    target.badgeView = Utils.castView(view, R.id.badge, "field 'badgeView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body, "field 'bodyView'");
    target.bodyView = Utils.castView(view, R.id.body, "field 'bodyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'openCallToActionLink'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one fast double tap triggers
    // one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCallToActionLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClicked'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = Utils.castView(view, R.id.title, "field 'titleView'", TextView.class);
    // The root view itself gets a listener, so tapping anywhere on the banner calls
    // onBannerClicked. Taps on the button and close icon reach those views' own listeners instead.
    view = source;
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerView target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.badgeView = null;
    target.bodyView = null;
    target.button = null;
    target.closeButton = null;
    target.titleView = null;

    // Removing the listeners releases the anonymous classes, which each capture target.
    buttonView.setOnClickListener(null);
    buttonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
