/*
 * Inflates the sc_layout_recurring_option layout, or wraps a view already inflated from it, and
 * exposes its ConstraintLayout root plus three children: an image, a DiscreteScrollView and a
 * PageIndicatorView. Both inflate overloads feed bind, which finds the three IDs in order and
 * creates the binding only when all exist.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.discrete_scrollview.DiscreteScrollView;
import com.lorrilix.core.views.page_indicator.PageIndicatorView;

public final class ScLayoutRecurringOptionBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lroAddableCardPageIndicatorImg;

  @NonNull
  public final DiscreteScrollView lroDiscreteScrollView;

  @NonNull
  public final PageIndicatorView lroPageIndicatorView;

  /**
   * Only bind calls this, after all three lookups returned views.
   */
  private ScLayoutRecurringOptionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView lroAddableCardPageIndicatorImg, @NonNull DiscreteScrollView lroDiscreteScrollView, @NonNull PageIndicatorView lroPageIndicatorView) {
    this.rootView = rootView;
    this.lroAddableCardPageIndicatorImg = lroAddableCardPageIndicatorImg;
    this.lroDiscreteScrollView = lroDiscreteScrollView;
    this.lroPageIndicatorView = lroPageIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutRecurringOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails with NullPointerException at addView; with
   * attachToParent false the parent only shapes the root's layout params.
   */
  @NonNull
  public static ScLayoutRecurringOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_recurring_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutRecurringOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run image, scroll view, page indicator; each sets id first, so a break reports
    // exactly the first of them that is missing.
    missingId: {
      id = R.id.lro_addable_card_page_indicator_img;
      AppCompatImageView lroAddableCardPageIndicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (lroAddableCardPageIndicatorImg == null) {
        break missingId;
      }

      id = R.id.lro_discrete_scroll_view;
      // The lookup result is cast to DiscreteScrollView on assignment, so another view class under
      // this ID throws ClassCastException here.
      DiscreteScrollView lroDiscreteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lroDiscreteScrollView == null) {
        break missingId;
      }

      id = R.id.lro_page_indicator_view;
      PageIndicatorView lroPageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (lroPageIndicatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ScLayoutRecurringOptionBinding((ConstraintLayout) rootView, lroAddableCardPageIndicatorImg, lroDiscreteScrollView, lroPageIndicatorView);
    }
    // Example: without lro_page_indicator_view the message ends with a name of the form
    // package:id/lro_page_indicator_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
