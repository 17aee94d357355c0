/*
 * Binds the coupon detail views found under a root view into BaseCouponDetailActivity's fields
 * after the parent binding has run. Clicks on the add-to-wallet button are routed to
 * onAddOrRemoveButton through a debouncing listener. unbind reverses this: it nulls every bound
 * field, detaches the click listener and then lets the parent clear its own bindings. Calling
 * unbind twice throws IllegalStateException.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class BaseCouponDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private BaseCouponDetailActivity target7;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View buttonView;

  @UiThread
  public BaseCouponDetailActivity_ViewBinding(final BaseCouponDetailActivity target,
      final View source) {
    super(target, source);

    this.target7 = target;

    View view;

    // Optional lookup through findViewById, unlike the findRequiredView calls below, so the mascot
    // icon may be absent from the layout.
    target.babyWorldMascotIcon = Utils.castView(source.findViewById(R.id.add_to_wallet_icon), R.id.add_to_wallet_icon, "field 'babyWorldMascotIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_to_wallet_button, "field 'button' and method 'onAddOrRemoveButton'");
    target.button = Utils.castView(view, R.id.add_to_wallet_button, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so one tap triggers
    // onAddOrRemoveButton once.
    view.setOnClickListener(
    new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddOrRemoveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_image, "field 'couponImage'");
    target.couponImage = Utils.castView(view, R.id.coupon_image, "field 'couponImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.description, "field 'description'");
    target.description = Utils.castView(view, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = Utils.castView(view, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = Utils.castView(view, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.rebateExplanation, "field 'rebateExplanation'");
    target.rebateExplanation = Utils.castView(view, R.id.rebateExplanation, "field 'rebateExplanation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_title, "field 'title'");
    target.title = Utils.castView(view, R.id.coupon_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.valid_until_text, "field 'valid'");
    target.valid = Utils.castView(view, R.id.valid_until_text, "field 'valid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_group_for_animation, "field 'viewForAnimation'");
    // Assigned without a cast because the field's type is plain View.
    target.viewForAnimation = view;
  }

  @Override
  public void unbind() {
    BaseCouponDetailActivity target7 = this.target7;
    if (target7 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind hits the check above.
    this.target7 = null;

    target7.babyWorldMascotIcon = null;
    target7.button = null;
    target7.couponImage = null;
    target7.description = null;
    target7.hint = null;
    target7.loadingView = null;
    target7.rebateExplanation = null;
    target7.title = null;
    target7.valid = null;
    target7.viewForAnimation = null;

    // Removes the listener, which still references the activity.
    this.buttonView.setOnClickListener(null);
    this.buttonView = null;

    // The parent is unbound last, after this class's own fields.
    super.unbind();
  }
}
