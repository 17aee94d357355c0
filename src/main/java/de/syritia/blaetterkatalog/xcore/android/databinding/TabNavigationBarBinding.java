/*
 * Wraps the tab navigation bar layout, giving typed access to ten image tabs, a cart badge text
 * view and the frame layout that holds the cart entry. Unlike the other bindings here, inflate
 * always adds the layout's views into a caller-supplied parent and then binds that parent, so the
 * binding's root is the caller's container. bind searches below the root for each view in a fixed
 * order and fails on the first one it does not find. Callers read the public fields after a
 * successful inflate or bind.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class TabNavigationBarBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created from the layout, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tabNavAdditionalContent;

  @NonNull
  public final ImageView tabNavAnnotations;

  @NonNull
  public final ImageView tabNavArticleview;

  @NonNull
  public final ImageView tabNavBookmarks;

  @NonNull
  public final ImageView tabNavCart;

  @NonNull
  public final TextView tabNavCartBadge;

  @NonNull
  public final FrameLayout tabNavCartLayout;

  @NonNull
  public final ImageView tabNavContents;

  @NonNull
  public final ImageView tabNavOverview;

  @NonNull
  public final ImageView tabNavSearch;

  @NonNull
  public final ImageView tabNavSettings;

  @NonNull
  public final ImageView tabNavShare;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private TabNavigationBarBinding(@NonNull View rootView,
      @NonNull ImageView tabNavAdditionalContent, @NonNull ImageView tabNavAnnotations,
      @NonNull ImageView tabNavArticleview, @NonNull ImageView tabNavBookmarks,
      @NonNull ImageView tabNavCart, @NonNull TextView tabNavCartBadge,
      @NonNull FrameLayout tabNavCartLayout, @NonNull ImageView tabNavContents,
      @NonNull ImageView tabNavOverview, @NonNull ImageView tabNavSearch,
      @NonNull ImageView tabNavSettings, @NonNull ImageView tabNavShare) {
    this.rootView = rootView;
    this.tabNavAdditionalContent = tabNavAdditionalContent;
    this.tabNavAnnotations = tabNavAnnotations;
    this.tabNavArticleview = tabNavArticleview;
    this.tabNavBookmarks = tabNavBookmarks;
    this.tabNavCart = tabNavCart;
    this.tabNavCartBadge = tabNavCartBadge;
    this.tabNavCartLayout = tabNavCartLayout;
    this.tabNavContents = tabNavContents;
    this.tabNavOverview = tabNavOverview;
    this.tabNavSearch = tabNavSearch;
    this.tabNavSettings = tabNavSettings;
    this.tabNavShare = tabNavShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This repeats the @NonNull contract at run time, because this class offers no inflate without
    // a parent and the layout must be added somewhere before bind can search it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is ignored
    // because the lookups that follow search below parent.
    inflater.inflate(R.layout.tab_navigation_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static TabNavigationBarBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id holding the first view that was not found.
    int id;
    // The lookups run in this fixed order, so when several views are absent the message names the
    // earliest one. For example, if both the annotations and share views are missing, the break
    // happens with id set to tab_nav_annotations and share is never looked up.
    missingId: {
      id = R.id.tab_nav_additional_content;
      ImageView tabNavAdditionalContent = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAdditionalContent == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotations;
      ImageView tabNavAnnotations = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotations == null) {
        break missingId;
      }

      id = R.id.tab_nav_articleview;
      ImageView tabNavArticleview = ViewBindings.findChildViewById(rootView, id);
      if (tabNavArticleview == null) {
        break missingId;
      }

      id = R.id.tab_nav_bookmarks;
      ImageView tabNavBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (tabNavBookmarks == null) {
        break missingId;
      }

      id = R.id.tab_nav_cart;
      ImageView tabNavCart = ViewBindings.findChildViewById(rootView, id);
      if (tabNavCart == null) {
        break missingId;
      }

      id = R.id.tab_nav_cart_badge;
      TextView tabNavCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabNavCartBadge == null) {
        break missingId;
      }

      id = R.id.tab_nav_cart_layout;
      FrameLayout tabNavCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabNavCartLayout == null) {
        break missingId;
      }

      id = R.id.tab_nav_contents;
      ImageView tabNavContents = ViewBindings.findChildViewById(rootView, id);
      if (tabNavContents == null) {
        break missingId;
      }

      id = R.id.tab_nav_overview;
      ImageView tabNavOverview = ViewBindings.findChildViewById(rootView, id);
      if (tabNavOverview == null) {
        break missingId;
      }

      id = R.id.tab_nav_search;
      ImageView tabNavSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabNavSearch == null) {
        break missingId;
      }

      id = R.id.tab_nav_settings;
      ImageView tabNavSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabNavSettings == null) {
        break missingId;
      }

      id = R.id.tab_nav_share;
      ImageView tabNavShare = ViewBindings.findChildViewById(rootView, id);
      if (tabNavShare == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null views.
      return new TabNavigationBarBinding(rootView, tabNavAdditionalContent, tabNavAnnotations,
          tabNavArticleview, tabNavBookmarks, tabNavCart, tabNavCartBadge, tabNavCartLayout,
          tabNavContents, tabNavOverview, tabNavSearch, tabNavSettings, tabNavShare);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
