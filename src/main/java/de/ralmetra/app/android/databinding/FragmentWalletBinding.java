/*
 * Binds the eleven required children of the fragment_wallet layout to public final fields. inflate
 * creates the tree and passes its root to bind. bind checks each child in turn, leaves its
 * labelled block at the first one that is absent, and reports that ID in a NullPointerException.
 * Several children are held only as plain View, ComposeView or RecyclerView, and this class sets
 * no content on any of them.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a caller that needs a subclass's methods must cast it; the same holds
   * for bottomBar and deleteCoupon.
   */
  @NonNull
  public final View activateCoupon;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View deleteCoupon;

  /**
   * The ComposeView fields packageCoupons, walletCamera and walletDigiBonStartButton are only
   * located here; this class sets no composable content on them.
   */
  @NonNull
  public final ComposeView packageCoupons;

  /**
   * The toolbar is taken directly as a MaterialToolbar view; no nested binding is created for it.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ComposeView walletCamera;

  @NonNull
  public final TextView walletCouponsytTitle;

  @NonNull
  public final ComposeView walletDigiBonStartButton;

  /**
   * walletList and gallery are two separate RecyclerView children, told apart only by their IDs
   * wallet_list and gallery.
   */
  @NonNull
  public final RecyclerView walletList;

  @NonNull
  public final RecyclerView gallery;

  private FragmentWalletBinding(@NonNull FrameLayout rootView,
      @NonNull View activateCoupon,
      @NonNull AppBarLayout appBarLayout,
      @NonNull View bottomBar,
      @NonNull View deleteCoupon,
      @NonNull ComposeView packageCoupons,
      @NonNull MaterialToolbar toolbar,
      @NonNull ComposeView walletCamera,
      @NonNull TextView walletCouponsytTitle,
      @NonNull ComposeView walletDigiBonStartButton,
      @NonNull RecyclerView walletList, @NonNull RecyclerView gallery) {
    this.rootView = rootView;
    this.activateCoupon = activateCoupon;
    this.appBarLayout = appBarLayout;
    this.bottomBar = bottomBar;
    this.deleteCoupon = deleteCoupon;
    this.packageCoupons = packageCoupons;
    this.toolbar = toolbar;
    this.walletCamera = walletCamera;
    this.walletCouponsytTitle = walletCouponsytTitle;
    this.walletDigiBonStartButton = walletDigiBonStartButton;
    this.walletList = walletList;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false but the parent still passed, the inflater gives the root layout
    // params from the parent and still returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. When several children are
    // absent, only the earliest one is named in the error, starting with activate_coupon.
    missingId: {
      id = R.id.activate_coupon;
      // findChildViewById is generic, so a child that exists but has a narrower declared type than
      // its real class fails with ClassCastException at the assignment, not on the error path
      // below.
      View activateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (activateCoupon == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.delete_coupon;
      View deleteCoupon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCoupon == null) {
        break missingId;
      }

      id = R.id.package_coupons;
      ComposeView packageCoupons = ViewBindings.findChildViewById(rootView, id);
      if (packageCoupons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallet_camera;
      ComposeView walletCamera = ViewBindings.findChildViewById(rootView, id);
      if (walletCamera == null) {
        break missingId;
      }

      id = R.id.wallet_couponsyt_title;
      TextView walletCouponsytTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletCouponsytTitle == null) {
        break missingId;
      }

      id = R.id.wallet_digi_bon_start_button;
      ComposeView walletDigiBonStartButton = ViewBindings.findChildViewById(rootView, id);
      if (walletDigiBonStartButton == null) {
        break missingId;
      }

      id = R.id.wallet_list;
      RecyclerView walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // All eleven lookups have succeeded at this point; the cast throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new FragmentWalletBinding((FrameLayout) rootView, activateCoupon, appBarLayout, bottomBar, deleteCoupon, packageCoupons, toolbar, walletCamera, walletCouponsytTitle, walletDigiBonStartButton, walletList, gallery);
    }
    // For example, if only the gallery child is missing, id holds R.id.gallery and the message
    // ends in id/gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
