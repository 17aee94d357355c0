/*
 * Fills a payment-success view's fields with its child views and layout sizes. Each id is looked
 * up and, where a specific type is needed, checked with castView; then seven dimensions are read
 * as whole-pixel values. The constructor must run before the view uses these fields. Unbind nulls
 * every view field and the list once, and leaves the dimension fields as they are.
 */
package com.lorrilix.core.payment.success;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilix.core.user.feedback.RatingView;

import nl.dionsegijn.konfetti.KonfettiView;

public class PaymentSuccessView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the binding as released.
   */
  private PaymentSuccessView target;

  @UiThread
  public PaymentSuccessView_ViewBinding(PaymentSuccessView target) {
    this(target, target);
  }

  @UiThread
  public PaymentSuccessView_ViewBinding(PaymentSuccessView target, View source) {
    this.target = target;

    // The background, badge and done header are stored as plain View with no castView, so any view
    // type in the layout satisfies them.
    target.mBackground = Utils.findRequiredView(source, R.id.lpsv_background, "field 'mBackground'");
    target.mCardAndBadgeContainer = Utils.castView(Utils.findRequiredView(source, R.id.lpsv_content_container, "field 'mCardAndBadgeContainer'"), R.id.lpsv_content_container, "field 'mCardAndBadgeContainer'", ViewGroup.class);
    target.mCardAndDoneButtonContainer = Utils.castView(Utils.findRequiredView(source, R.id.lpsv_card_and_done_button_container, "field 'mCardAndDoneButtonContainer'"), R.id.lpsv_card_and_done_button_container, "field 'mCardAndDoneButtonContainer'", ViewGroup.class);
    target.mPaymentSuccessBadge = Utils.findRequiredView(source, R.id.lpsv_payment_success_badge, "field 'mPaymentSuccessBadge'");
    target.mPaymentSuccessCardView = Utils.castView(Utils.findRequiredView(source, R.id.lpsv_payment_success_card, "field 'mPaymentSuccessCardView'"), R.id.lpsv_payment_success_card, "field 'mPaymentSuccessCardView'", ViewGroup.class);
    // The same header view is bound twice, here and in the one-element list below, so both
    // references point to one object.
    target.mPaymentDoneHeader = Utils.findRequiredView(source, R.id.lpsc_payment_done_txt, "field 'mPaymentDoneHeader'");
    target.mDoneButton = Utils.castView(Utils.findRequiredView(source, R.id.lpsv_done_button, "field 'mDoneButton'"), R.id.lpsv_done_button, "field 'mDoneButton'", AppCompatButton.class);
    target.mCardContentLayout = Utils.castView(Utils.findRequiredView(source, R.id.lpsc_card_content_lyt, "field 'mCardContentLayout'"), R.id.lpsc_card_content_lyt, "field 'mCardContentLayout'", ConstraintLayout.class);
    target.mTutorialMessageTxt = Utils.castView(Utils.findRequiredView(source, R.id.lpsc_tutorial_message_txt, "field 'mTutorialMessageTxt'"), R.id.lpsc_tutorial_message_txt, "field 'mTutorialMessageTxt'", AppCompatTextView.class);
    target.mRatingView = Utils.castView(Utils.findRequiredView(source, R.id.lpsv_rate_view, "field 'mRatingView'"), R.id.lpsv_rate_view, "field 'mRatingView'", RatingView.class);
    target.mKonfettiView = Utils.castView(Utils.findRequiredView(source, R.id.lpsv_konfetti_view, "field 'mKonfettiView'"), R.id.lpsv_konfetti_view, "field 'mKonfettiView'", KonfettiView.class);
    // The list always holds exactly that one view, because findRequiredView throws on a missing id
    // instead of returning null for listFilteringNull to drop.
    target.mViewsWithReducedTopMarginsOnSmallScreens = Utils.listFilteringNull(new View[]{
        Utils.findRequiredView(source, R.id.lpsc_payment_done_txt, "field 'mViewsWithReducedTopMarginsOnSmallScreens'")});
    Resources res = source.getContext().getResources();
    // Sizes come out in pixels, so a 100dp width at density 2.0 gives 200, rounded to a whole
    // pixel.
    target.mBarcodeWidth = res.getDimensionPixelSize(R.dimen.sc_payment_success_card_barcode_width);
    target.mBarcodeHeight = res.getDimensionPixelSize(R.dimen.sc_payment_success_card_barcode_height);
    // The vertical spacing is read from the double-margin dimension rather than from a resource of
    // its own.
    target.mVerticalSpacing = res.getDimensionPixelSize(R.dimen.sc_double_default_margin);
    target.mDefaultMargin = res.getDimensionPixelSize(R.dimen.sc_default_margin);
    target.mDefaultPadding = res.getDimensionPixelSize(R.dimen.sc_default_padding);
    target.mMinPadding = res.getDimensionPixelSize(R.dimen.sc_min_padding);
    target.mTranslation = res.getDimensionPixelSize(R.dimen.sc_payment_success_form_translation);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessView target = this.target;
    // A second call throws, so callers must unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the child views while the target may live on, and any later use of
    // them in the view sees null.
    target.mBackground = null;
    target.mCardAndBadgeContainer = null;
    target.mCardAndDoneButtonContainer = null;
    target.mPaymentSuccessBadge = null;
    target.mPaymentSuccessCardView = null;
    target.mPaymentDoneHeader = null;
    target.mDoneButton = null;
    target.mCardContentLayout = null;
    target.mTutorialMessageTxt = null;
    target.mRatingView = null;
    target.mKonfettiView = null;
    target.mViewsWithReducedTopMarginsOnSmallScreens = null;
  }
}
