/*
 * Binds the claim result activity's views after the base binding. It looks up the content stub,
 * lottery image and won text view by id, type-checks each one, and wires the close button to
 * onCloseClick. unbind clears these references and the listener, then calls the base unbind.
 */
package de.ralmetra.app.android.dorrilia.result;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class DorriLiaClaimResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DorriLiaClaimResultActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View closeButton;

  @UiThread
  public DorriLiaClaimResultActivity_ViewBinding(final DorriLiaClaimResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and castView fails when the found
    // view is not of the named class; the description string goes into those error messages.
    target.contentViewStub = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'contentViewStub'"), R.id.content, "field 'contentViewStub'", ViewStub.class);
    target.lotteryImage = Utils.castView(Utils.findRequiredView(source, R.id.lottery_image, "field 'lotteryImage'"), R.id.lottery_image, "field 'lotteryImage'", ImageView.class);
    target.youHaveWonTextView = Utils.castView(Utils.findRequiredView(source, R.id.you_have_won, "field 'youHaveWonTextView'"), R.id.you_have_won, "field 'youHaveWonTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButton = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous click has been
    // handled, so a quick double tap reaches onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    DorriLiaClaimResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentViewStub = null;
    target.lotteryImage = null;
    target.youHaveWonTextView = null;

    closeButton.setOnClickListener(null);
    closeButton = null;

    // Base references are cleared last, after this class's own.
    super.unbind();
  }
}
