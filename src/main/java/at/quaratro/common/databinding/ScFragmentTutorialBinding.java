/*
 * Binds the sc_fragment_tutorial layout to typed references: inflate builds the view tree, bind
 * looks up the next, page_indicator and view_pager IDs beneath the root, and the private
 * constructor stores what bind found in final fields. Both inflate overloads end in bind, so a
 * layout lacking any of the three IDs fails with a NullPointerException naming that ID rather than
 * producing a half-filled binding.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import at.quaratro.common.R;

public final class ScFragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the view under this ID may be of any view class.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ScFragmentTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull View next, @NonNull View pageIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.next = next;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the
    // inflated root detached; attaching is done below only on request, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sc_fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so after a break the code below knows
    // which ID was absent; the ViewPager assignment also casts, so a view of another class under
    // view_pager throws ClassCastException instead.
    missingId: {
      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      View pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ScFragmentTutorialBinding((ConstraintLayout) rootView, next, pageIndicator, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
