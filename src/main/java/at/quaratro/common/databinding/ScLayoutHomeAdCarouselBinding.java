/*
 * Binds the home ad carousel layout, whose ConstraintLayout root holds an ad FrameLayout, a
 * PageIndicatorView, a placeholder view, a section title and a ViewPager. Callers either inflate
 * the layout through one of the inflate overloads or pass an existing root to bind. bind checks
 * all five children in declaration order and throws on the first one that is absent, so code that
 * receives an instance can use every field without null checks.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import at.quaratro.common.R;
import com.lorrilix.core.views.page_indicator.PageIndicatorView;

public final class ScLayoutHomeAdCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * placeholder is only required to be some View; bind does not check for a more specific class.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final AppCompatTextView sectionTitleText;

  @NonNull
  public final ViewPager viewPager;

  private ScLayoutHomeAdCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull PageIndicatorView pageIndicator, @NonNull View placeholder, @NonNull AppCompatTextView sectionTitleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.pageIndicator = pageIndicator;
    this.placeholder = placeholder;
    this.sectionTitleText = sectionTitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutHomeAdCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToParent false and added by hand afterwards, so bind
   * receives the inflated root itself and not the parent.
   */
  @NonNull
  public static ScLayoutHomeAdCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_home_ad_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutHomeAdCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is declared outside the block so it is still in scope after a break and can be used to
    // build the error message.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.section_title_text;
      AppCompatTextView sectionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById returns the found view cast to the declared local type. If the
      // view_pager ID belongs to a view that is not a ViewPager, this line fails with a
      // ClassCastException before the null check runs.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ScLayoutHomeAdCarouselBinding((ConstraintLayout) rootView, adContainer, pageIndicator, placeholder, sectionTitleText, viewPager);
    }
    // This point is reached only through a break. A successful run returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
