/*
 * Binds ErrorActivity's own views after the base binding: the reason code text view, the customer
 * service view whose click calls callCustomerService, and the retry view whose click calls retry.
 * unbind clears these fields and listeners, then calls the base unbind. A second call throws.
 */
package de.ralmetra.app.android.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class ErrorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ErrorActivity target;

  private View customerServiceView;

  private View retryView;

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    // The base class binds first, so the inherited bindings are in place before these fields are
    // set.
    super(target, source);

    this.target = target;

    target.reasonCodeView = Utils.castView(Utils.findRequiredView(source, R.id.reason_code, "field 'reasonCodeView'"), R.id.reason_code, "field 'reasonCodeView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerServiceButton' and method 'callCustomerService'");
    target.customerServiceButton = view;
    customerServiceView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so rapid taps
    // do not start the target action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCustomerService();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonCodeView = null;
    target.customerServiceButton = null;

    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    retryView.setOnClickListener(null);
    retryView = null;

    // The base unbind runs last, after this class has cleared its own references.
    super.unbind();
  }
}
