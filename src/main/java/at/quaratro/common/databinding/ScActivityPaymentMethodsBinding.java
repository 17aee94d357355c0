/*
 * Binds the sc_activity_payment_methods layout to nine typed fields under a ConstraintLayout root:
 * a toolbar, a NestedScrollView, two AppCompatTextViews, a RecyclerView, a FrameLayout, a
 * PageIndicatorView, a ProgressBar and a DiscreteScrollView. inflate builds the tree and forwards
 * its root to bind. bind checks the nine ids one after another and constructs the binding only
 * when every one resolves. A single absent view aborts the whole bind with an exception naming it,
 * so no partly filled binding can exist.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.discrete_scrollview.DiscreteScrollView;
import com.lorrilix.core.views.page_indicator.PageIndicatorView;

public final class ScActivityPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView apmAddPaymentMethodsTxt;

  @NonNull
  public final RecyclerView apmAddablePaymentMethodsRv;

  @NonNull
  public final FrameLayout apmCardLyt;

  @NonNull
  public final PageIndicatorView apmCardPageIndicator;

  @NonNull
  public final ProgressBar apmLoadingPb;

  @NonNull
  public final AppCompatTextView apmPrimaryTxt;

  @NonNull
  public final DiscreteScrollView cardRv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null before
   * this runs.
   */
  private ScActivityPaymentMethodsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView apmAddPaymentMethodsTxt, @NonNull RecyclerView apmAddablePaymentMethodsRv, @NonNull FrameLayout apmCardLyt, @NonNull PageIndicatorView apmCardPageIndicator, @NonNull ProgressBar apmLoadingPb, @NonNull AppCompatTextView apmPrimaryTxt, @NonNull DiscreteScrollView cardRv, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apmAddPaymentMethodsTxt = apmAddPaymentMethodsTxt;
    this.apmAddablePaymentMethodsRv = apmAddablePaymentMethodsRv;
    this.apmCardLyt = apmCardLyt;
    this.apmCardPageIndicator = apmCardPageIndicator;
    this.apmLoadingPb = apmLoadingPb;
    this.apmPrimaryTxt = apmPrimaryTxt;
    this.cardRv = cardRv;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root, which
    // bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.sc_activity_payment_methods, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nine lookups run in declaration order from apm_add_payment_methods_txt to toolbar. For
    // example, if apm_loading_pb and toolbar are both missing, the fifth lookup breaks out first
    // and the message names apm_loading_pb.
    missingId: {
      id = R.id.apm_add_payment_methods_txt;
      AppCompatTextView apmAddPaymentMethodsTxt = ViewBindings.findChildViewById(rootView, id);
      if (apmAddPaymentMethodsTxt == null) {
        break missingId;
      }

      id = R.id.apm_addable_payment_methods_rv;
      RecyclerView apmAddablePaymentMethodsRv = ViewBindings.findChildViewById(rootView, id);
      if (apmAddablePaymentMethodsRv == null) {
        break missingId;
      }

      id = R.id.apm_card_lyt;
      FrameLayout apmCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (apmCardLyt == null) {
        break missingId;
      }

      id = R.id.apm_card_page_indicator;
      PageIndicatorView apmCardPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (apmCardPageIndicator == null) {
        break missingId;
      }

      id = R.id.apm_loading_pb;
      ProgressBar apmLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (apmLoadingPb == null) {
        break missingId;
      }

      id = R.id.apm_primary_txt;
      AppCompatTextView apmPrimaryTxt = ViewBindings.findChildViewById(rootView, id);
      if (apmPrimaryTxt == null) {
        break missingId;
      }

      id = R.id.card_rv;
      // The expected class comes from the declared local type. A view under card_rv that is not a
      // DiscreteScrollView fails with ClassCastException instead of the missing-view message.
      DiscreteScrollView cardRv = ViewBindings.findChildViewById(rootView, id);
      if (cardRv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine references are non-null at this point. The root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ScActivityPaymentMethodsBinding((ConstraintLayout) rootView, apmAddPaymentMethodsTxt, apmAddablePaymentMethodsRv, apmCardLyt, apmCardPageIndicator, apmLoadingPb, apmPrimaryTxt, cardRv, scrollView, toolbar);
    }
    // getResourceName maps the stored id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
