/*
 * ButterKnife binding for LotteryParticipationContentView. The constructor looks up each required
 * child view by id and assigns it to the view's fields. It wires the participate button through a
 * debouncing click listener to onParticipateButtonClicked, and the accept checkbox's
 * checked-change listener to onAcceptLegalNotesChecked. The button and the checkbox are kept so
 * that unbind can remove both listeners after clearing the fields. Unbinding a second time throws.
 */
package de.ralmetra.app.android.lottery.participation;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import de.ralmetra.app.android.R;

public class LotteryParticipationContentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LotteryParticipationContentView target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View participateButtonView;

  /**
   * The checkbox is not stored on the target; this reference exists so that unbind can remove its
   * listener.
   */
  private View acceptCheckboxView;

  @UiThread
  public LotteryParticipationContentView_ViewBinding(final LotteryParticipationContentView target,
      View source) {
    this.target = target;

    View view;
    target.appBar = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBar'"), R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.legalNotesScrollView = Utils.castView(Utils.findRequiredView(source, R.id.legal_notes_scroll_view, "field 'legalNotesScrollView'"), R.id.legal_notes_scroll_view, "field 'legalNotesScrollView'", NestedScrollView.class);
    target.legalNotesText = Utils.castView(Utils.findRequiredView(source, R.id.legal_notes_text, "field 'legalNotesText'"), R.id.legal_notes_text, "field 'legalNotesText'", TextView.class);
    // The error text names both the field and the method, because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.participate_button, "field 'participateButton' and method 'onParticipateButtonClicked'");
    target.participateButton = Utils.castView(view, R.id.participate_button, "field 'participateButton'", Button.class);
    participateButtonView = view;
    // ButterKnife's debouncing wrapper passes the click on to onParticipateButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onParticipateButtonClicked(clickedView);
      }
    });
    target.participationAcceptText = Utils.castView(Utils.findRequiredView(source, R.id.participation_accept_text, "field 'participationAcceptText'"), R.id.participation_accept_text, "field 'participationAcceptText'", TextView.class);
    target.participationFooter = Utils.castView(Utils.findRequiredView(source, R.id.participation_footer, "field 'participationFooter'"), R.id.participation_footer, "field 'participationFooter'", LinearLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBackgroundImage = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_background_image, "field 'toolbarBackgroundImage'"), R.id.toolbar_background_image, "field 'toolbarBackgroundImage'", ImageView.class);
    target.toolbarLotteryImage = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_lottery_image, "field 'toolbarLotteryImage'"), R.id.toolbar_lottery_image, "field 'toolbarLotteryImage'", ImageView.class);
    target.toolbarLotteryImageContainer = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_lottery_image_container, "field 'toolbarLotteryImageContainer'"), R.id.toolbar_lottery_image_container, "field 'toolbarLotteryImageContainer'", FrameLayout.class);
    // The view is cast to CompoundButton, so a layout with a non-checkable view under
    // accept_checkbox fails with ClassCastException.
    view = Utils.findRequiredView(source, R.id.accept_checkbox, "method 'onAcceptLegalNotesChecked'");
    acceptCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state goes straight to the content view, which enables or disables the
        // participate button with it.
        target.onAcceptLegalNotesChecked(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryParticipationContentView target = this.target;
    // Guards against a second unbind: target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the view no longer holds child views it received from this
    // binding.
    target.appBar = null;
    target.legalNotesScrollView = null;
    target.legalNotesText = null;
    target.participateButton = null;
    target.participationAcceptText = null;
    target.participationFooter = null;
    target.toolbar = null;
    target.toolbarBackgroundImage = null;
    target.toolbarLotteryImage = null;
    target.toolbarLotteryImageContainer = null;

    // Removing both listeners breaks the references from the child views back to the target
    // through the anonymous listeners.
    participateButtonView.setOnClickListener(null);
    participateButtonView = null;
    ((CompoundButton) acceptCheckboxView).setOnCheckedChangeListener(null);
    acceptCheckboxView = null;
  }
}
