/*
 * Binds the fullscreen gallery layout: a ViewPager2, a plain scrim view, a Material TabLayout and
 * an AppCompat Toolbar under a FrameLayout root. bind looks the four views up by ID in that order
 * and passes them to the private constructor. A missing view stops it with an exception that names
 * the ID. The class holds references only and sets no adapters or listeners.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFullscreenGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ViewPager2, so R.id.pager must name that class in the layout or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Typed as plain View, so any widget can fill the scrim slot.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFullscreenGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 pager,
      @NonNull View scrim,
      @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.scrim = scrim;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached. When attachToParent is true it is added afterwards, so a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_fullscreen_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so the throw after the block reports the first
    // missing view. For example, with tabs and toolbar both absent, only tabs is named.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFullscreenGalleryBinding((FrameLayout) rootView, pager, scrim, tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
