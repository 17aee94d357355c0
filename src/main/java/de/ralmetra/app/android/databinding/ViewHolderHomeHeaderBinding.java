/*
 * Binds the home header layout: header and logo images, a welcome text, a search view with an
 * overlay view, and three buttons that are included layouts with their own
 * HomeHeaderButtonBinding. bind walks the children in a fixed order. For each included button it
 * first finds the container view, then passes it to HomeHeaderButtonBinding.bind, so this binding
 * holds nested bindings rather than the raw views. A child missing here ends construction with an
 * exception naming its ID, and the inflate methods only build the root before delegating to bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.RalmetraSearchView;

public final class ViewHolderHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding built from the view found under R.id.cart_button, not that view
   * itself.
   */
  @NonNull
  public final HomeHeaderButtonBinding cartButton;

  @NonNull
  public final HomeHeaderButtonBinding firstButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RalmetraSearchView searchView;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View searchViewOverlay;

  @NonNull
  public final HomeHeaderButtonBinding secondButton;

  @NonNull
  public final TextView welcomeText;

  private ViewHolderHomeHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull HomeHeaderButtonBinding cartButton,
      @NonNull HomeHeaderButtonBinding firstButton,
      @NonNull ImageView headerImage,
      @NonNull ImageView logo,
      @NonNull RalmetraSearchView searchView,
      @NonNull View searchViewOverlay,
      @NonNull HomeHeaderButtonBinding secondButton,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.firstButton = firstButton;
    this.headerImage = headerImage;
    this.logo = logo;
    this.searchView = searchView;
    this.searchViewOverlay = searchViewOverlay;
    this.secondButton = secondButton;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_button;
      // Fetched as a plain View and then passed to HomeHeaderButtonBinding.bind. The null check
      // comes first, so that call never receives null.
      View cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }
      // Runs before the next lookup, so an exception thrown inside the nested bind leaves this
      // method before first_button is even checked.
      HomeHeaderButtonBinding binding_cartButton = HomeHeaderButtonBinding.bind(cartButton);

      id = R.id.first_button;
      View firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      HomeHeaderButtonBinding binding_firstButton = HomeHeaderButtonBinding.bind(firstButton);

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.search_view;
      RalmetraSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // If search_view_overlay is absent, the cart and first button bindings are already built and
      // id holds R.id.search_view_overlay; both bindings are discarded when the exception is
      // thrown.
      id = R.id.search_view_overlay;
      View searchViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchViewOverlay == null) {
        break missingId;
      }

      id = R.id.second_button;
      View secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      HomeHeaderButtonBinding binding_secondButton = HomeHeaderButtonBinding.bind(secondButton);

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The nested bindings, not the container views, go to the constructor; the containers found
      // above are not kept.
      return new ViewHolderHomeHeaderBinding((FrameLayout) rootView, binding_cartButton, binding_firstButton, headerImage, logo, searchView, searchViewOverlay, binding_secondButton, welcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
