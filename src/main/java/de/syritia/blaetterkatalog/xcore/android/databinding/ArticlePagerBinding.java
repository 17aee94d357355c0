/*
 * Binds a FrameLayout root containing a ViewPager with ID pager. The root is exposed both as the
 * private root and as articlePagerFrameLayout. bind casts first and then finds the pager, so the
 * two failures differ: a wrong root type throws ClassCastException before any lookup, and a
 * missing pager throws NullPointerException naming R.id.pager.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class ArticlePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout articlePagerFrameLayout;

  /**
   * This is the androidx.viewpager ViewPager, so the layout element with ID pager must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ViewPager pager;

  private ArticlePagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout articlePagerFrameLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.articlePagerFrameLayout = articlePagerFrameLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlePagerBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, unlike the child lookup, so it needs no id
    // bookkeeping and fails before the pager is searched.
    FrameLayout articlePagerFrameLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ArticlePagerBinding((FrameLayout) rootView, articlePagerFrameLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
