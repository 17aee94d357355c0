/*
 * Binds the fragment_purchases layout to three typed fields: a MaterialToolbar, a TabLayout and a
 * ComposeView. bind finds each child under the root by ID, in that order, and throws naming the
 * first one absent. inflate always routes through bind, so every instance has all three views.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import de.ralmetra.app.android.R;

public final class FragmentPurchasesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout purchasesTabs;

  @NonNull
  public final ComposeView purchasesComposeView;

  /**
   * Private constructor; instances come only from bind, after all three lookups succeed.
   */
  private FragmentPurchasesBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TabLayout purchasesTabs, @NonNull ComposeView purchasesComposeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.purchasesTabs = purchasesTabs;
    this.purchasesComposeView = purchasesComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. Attaching is done
    // explicitly below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is looked up directly as a MaterialToolbar rather than through a nested
      // include binding.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.purchases_tabs;
      TabLayout purchasesTabs = ViewBindings.findChildViewById(rootView, id);
      if (purchasesTabs == null) {
        break missingId;
      }

      id = R.id.purchases_compose_view;
      ComposeView purchasesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesComposeView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout.
      return new FragmentPurchasesBinding((FrameLayout) rootView, toolbar, purchasesTabs, purchasesComposeView);
    }
    // Runs only when a lookup broke out of the block; id then holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
