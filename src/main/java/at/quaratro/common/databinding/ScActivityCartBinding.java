/*
 * Inflates the cart layout, or binds an existing view, and looks up nine child views by id,
 * exposing them as final fields. bind checks them in order and throws naming the first absent one;
 * otherwise it builds the binding. The root is stored twice: as the private rootView_ returned by
 * getRoot, and as the public View field rootView.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScActivityCartBinding implements ViewBinding {
  /**
   * The trailing underscore separates this field from the public rootView field; both end up
   * holding the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatButton cartLimitButton;

  @NonNull
  public final FrameLayout cartLimitContainer;

  @NonNull
  public final AppCompatTextView cartLimitTitle;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final FrameLayout cartRootLayout;

  @NonNull
  public final AppCompatTextView cartTitle;

  @NonNull
  public final LinearLayout emptyCartContainer;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Not filled by a child lookup: bind passes the root itself here, so rootView and getRoot()
   * return the same view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private ScActivityCartBinding(@NonNull ConstraintLayout rootView_, @NonNull AppCompatButton cartLimitButton, @NonNull FrameLayout cartLimitContainer, @NonNull AppCompatTextView cartLimitTitle, @NonNull RecyclerView cartRecyclerView, @NonNull FrameLayout cartRootLayout, @NonNull AppCompatTextView cartTitle, @NonNull LinearLayout emptyCartContainer, @NonNull LinearLayout footerContainer, @NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.cartLimitButton = cartLimitButton;
    this.cartLimitContainer = cartLimitContainer;
    this.cartLimitTitle = cartLimitTitle;
    this.cartRecyclerView = cartRecyclerView;
    this.cartRootLayout = cartRootLayout;
    this.cartTitle = cartTitle;
    this.emptyCartContainer = emptyCartContainer;
    this.footerContainer = footerContainer;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ScActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root rather than the parent. The parent
    // only supplies layout params, and addView does the attaching when requested.
    View root = inflater.inflate(R.layout.sc_activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block with id still set to that
    // view's id. The single throw below then names it.
    missingId: {
      id = R.id.cart_limit_button;
      AppCompatButton cartLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (cartLimitButton == null) {
        break missingId;
      }

      id = R.id.cart_limit_container;
      FrameLayout cartLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartLimitContainer == null) {
        break missingId;
      }

      id = R.id.cart_limit_title;
      AppCompatTextView cartLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartLimitTitle == null) {
        break missingId;
      }

      id = R.id.cart_recycler_view;
      RecyclerView cartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartRecyclerView == null) {
        break missingId;
      }

      id = R.id.cart_root_layout;
      FrameLayout cartRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartRootLayout == null) {
        break missingId;
      }

      id = R.id.cart_title;
      AppCompatTextView cartTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartTitle == null) {
        break missingId;
      }

      id = R.id.empty_cart_container;
      LinearLayout emptyCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartContainer == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // toolbar is looked up last, so it is reported only when all eight earlier children were
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice: once cast to ConstraintLayout for rootView_, and once as a plain
      // View for the public field. A root that is not a ConstraintLayout fails the first cast with
      // ClassCastException.
      return new ScActivityCartBinding((ConstraintLayout) rootView, cartLimitButton, cartLimitContainer, cartLimitTitle, cartRecyclerView, cartRootLayout, cartTitle, emptyCartContainer, footerContainer, (View) rootView, toolbar);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
