/*
 * Connects a credit-card entry view to its layout. It looks up each required child by id, stores
 * it in the view's fields and attaches text watchers and click listeners that forward to the
 * view's handler methods. It also reads one color and two pixel sizes from resources. The
 * constructor must run before the view uses any of those fields, and unbind reverses it by nulling
 * the fields and detaching each listener the constructor added. Every watcher and clickable view
 * is kept in a field here so that unbind can remove exactly those listener instances.
 */
package com.lorrilix.core.payment.card;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilix.core.views.InfoMessageLayout;

public class CreditCartView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared only by unbind, which treats null as the sign that the
   * binding is already released.
   */
  private CreditCartView target;

  /**
   * Each view and watcher pair is kept so that unbind can pass the same watcher object to
   * removeTextChangedListener, since a fresh instance would not match the one registered.
   */
  private View cardHolderView;
  private TextWatcher cardHolderTextWatcher;
  private View cardNumberView;
  private TextWatcher cardNumberTextWatcher;
  private View expirationDateView;
  private TextWatcher expirationDateTextWatcher;
  private View cvvView;
  private TextWatcher cvvTextWatcher;
  private View payButtonView;
  private View scanCardButtonView;

  @UiThread
  public CreditCartView_ViewBinding(CreditCartView target) {
    // Using the view as its own source means every id is searched inside the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public CreditCartView_ViewBinding(final CreditCartView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout missing any of these children fails here at bind time rather than later with a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.lccp_holder_name_edt, "field 'mCardHolderEdt' and method 'onCCHolderChanged'");
    // castView throws if the child is not an AppCompatEditText, and that check is what keeps the
    // (TextView) casts below and in unbind valid.
    target.mCardHolderEdt = Utils.castView(view, R.id.lccp_holder_name_edt, "field 'mCardHolderEdt'", AppCompatEditText.class);
    cardHolderView = view;
    cardHolderTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards, so the handler runs once per edit, including
        // programmatic setText, and receives the live Editable.
        target.onCCHolderChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(cardHolderTextWatcher);
    view = Utils.findRequiredView(source, R.id.lccp_card_number_edt, "field 'mCardNumberEdt' and method 'onCCNumberChanged'");
    target.mCardNumberEdt = Utils.castView(view, R.id.lccp_card_number_edt, "field 'mCardNumberEdt'", AppCompatEditText.class);
    cardNumberView = view;
    cardNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCCNumberChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(cardNumberTextWatcher);
    // The card type image has no listener, so no reference to it is kept here and unbind only
    // nulls the view's field.
    target.mCardTypeImg = Utils.castView(Utils.findRequiredView(source, R.id.lccp_card_type_img, "field 'mCardTypeImg'"), R.id.lccp_card_type_img, "field 'mCardTypeImg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.lccp_expiration_date_edt, "field 'mCardExpDateEdt' and method 'onCCExpirationChanged'");
    target.mCardExpDateEdt = Utils.castView(view, R.id.lccp_expiration_date_edt, "field 'mCardExpDateEdt'", AppCompatEditText.class);
    expirationDateView = view;
    expirationDateTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCCExpirationChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(expirationDateTextWatcher);
    view = Utils.findRequiredView(source, R.id.lccp_cvv_edt, "field 'mCardCVVEdt' and method 'onCCCVVChanged'");
    target.mCardCVVEdt = Utils.castView(view, R.id.lccp_cvv_edt, "field 'mCardCVVEdt'", AppCompatEditText.class);
    cvvView = view;
    cvvTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCCCVVChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(cvvTextWatcher);
    view = Utils.findRequiredView(source, R.id.lccp_pay_btn, "field 'mPayBtn' and method 'onPayClick'");
    target.mPayBtn = Utils.castView(view, R.id.lccp_pay_btn, "field 'mPayBtn'", AppCompatButton.class);
    payButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onPayClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    target.mPayLoadingPb = Utils.castView(Utils.findRequiredView(source, R.id.lccp_pay_loading_pb, "field 'mPayLoadingPb'"), R.id.lccp_pay_loading_pb, "field 'mPayLoadingPb'", ProgressBar.class);
    target.mInfoMessageLyt = Utils.castView(Utils.findRequiredView(source, R.id.lccp_info_lyt, "field 'mInfoMessageLyt'"), R.id.lccp_info_lyt, "field 'mInfoMessageLyt'", InfoMessageLayout.class);
    target.mTestCardTxt = Utils.castView(Utils.findRequiredView(source, R.id.lccp_test_card_txt, "field 'mTestCardTxt'"), R.id.lccp_test_card_txt, "field 'mTestCardTxt'", AppCompatTextView.class);
    // The scan button is bound only for its click handler, with no field on the view, though the
    // same object also goes into the form list below.
    view = Utils.findRequiredView(source, R.id.lccp_scan_cc_btn, "method 'onScanCCClick'");
    scanCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCCClick();
      }
    });
    // findRequiredView throws rather than returning null, so listFilteringNull removes nothing and
    // the list always holds these eight views in this order. The scan button, pay button, info
    // layout and test card text are the same objects already bound above.
    target.mCreditCardFormViews = Utils.listFilteringNull(new View[]{
        Utils.findRequiredView(source, R.id.lccp_holder_name_lyt, "field 'mCreditCardFormViews'"), 
        Utils.findRequiredView(source, R.id.lccp_card_number_lyt, "field 'mCreditCardFormViews'"), 
        Utils.findRequiredView(source, R.id.lccp_expiration_date_lyt, "field 'mCreditCardFormViews'"), 
        Utils.findRequiredView(source, R.id.lccp_cvv_lyt, "field 'mCreditCardFormViews'"), 
        Utils.findRequiredView(source, R.id.lccp_scan_cc_btn, "field 'mCreditCardFormViews'"), 
        Utils.findRequiredView(source, R.id.lccp_pay_btn, "field 'mCreditCardFormViews'"), 
        Utils.findRequiredView(source, R.id.lccp_info_lyt, "field 'mCreditCardFormViews'"), 
        Utils.findRequiredView(source, R.id.lccp_test_card_txt, "field 'mCreditCardFormViews'")});
    // Resource values are read once here and copied into fields, so they reflect the source
    // context's resources at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mErrorTextColor = ContextCompat.getColor(context, R.color.sc_payment_label_text_color_error);
    // getDimensionPixelSize yields whole pixels, for example 16dp at density 1.5 gives 24, and a
    // nonzero size never rounds down to 0.
    target.mDefaultPadding = res.getDimensionPixelSize(R.dimen.sc_default_padding);
    target.mFormTranslation = res.getDimensionPixelSize(R.dimen.sc_payment_card_form_translation);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCartView target = this.target;
    // A second unbind throws instead of passing silently, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the view that touches these fields sees null.
    target.mCardHolderEdt = null;
    target.mCardNumberEdt = null;
    target.mCardTypeImg = null;
    target.mCardExpDateEdt = null;
    target.mCardCVVEdt = null;
    target.mPayBtn = null;
    target.mPayLoadingPb = null;
    target.mInfoMessageLyt = null;
    target.mTestCardTxt = null;
    target.mCreditCardFormViews = null;

    ((TextView) cardHolderView).removeTextChangedListener(cardHolderTextWatcher);
    // The watcher is removed before the reference is dropped, so later text edits no longer call
    // into the unbound view.
    cardHolderTextWatcher = null;
    cardHolderView = null;
    ((TextView) cardNumberView).removeTextChangedListener(cardNumberTextWatcher);
    cardNumberTextWatcher = null;
    cardNumberView = null;
    ((TextView) expirationDateView).removeTextChangedListener(expirationDateTextWatcher);
    expirationDateTextWatcher = null;
    expirationDateView = null;
    ((TextView) cvvView).removeTextChangedListener(cvvTextWatcher);
    cvvTextWatcher = null;
    cvvView = null;
    // Clearing the click listener drops the anonymous listener that captured the target view.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    scanCardButtonView.setOnClickListener(null);
    scanCardButtonView = null;
  }
}
