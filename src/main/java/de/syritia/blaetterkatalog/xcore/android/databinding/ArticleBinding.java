/*
 * Binds the article screen layout to typed fields: a CoordinatorLayout root and eighteen views
 * looked up under it. These include an app bar, a collapsing toolbar, a toolbar, a nested scroll
 * view, a progress bar, images and the article text labels. inflate produces the tree from
 * R.layout.article and hands it to bind. bind checks the IDs in the same order the fields are
 * declared and stops at the first absent view. All fields are final and set once in the private
 * constructor, so a binding keeps the views it was built from; a new view tree needs a new bind
 * call.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class ArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout articleViewAppBarLayout;

  @NonNull
  public final TextView articleViewAuthor;

  @NonNull
  public final TextView articleViewCategory;

  @NonNull
  public final LinearLayout articleViewContent;

  /**
   * Same object as rootView, exposed publicly under its own name; it is not looked up by ID.
   */
  @NonNull
  public final CoordinatorLayout articleViewCoordinatorLayout;

  @NonNull
  public final TextView articleViewDate;

  @NonNull
  public final TextView articleViewHeading;

  @NonNull
  public final ProgressBar articleViewProgressBar;

  /**
   * Not the binding's root: this is a LinearLayout found by ID under the CoordinatorLayout, so it
   * is a different object from getRoot().
   */
  @NonNull
  public final LinearLayout articleViewRoot;

  @NonNull
  public final NestedScrollView articleViewScrollView;

  @NonNull
  public final TextView articleViewSection;

  @NonNull
  public final TextView articleViewSubheading;

  @NonNull
  public final TextView articleViewText;

  @NonNull
  public final TextView articleViewTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView picture;

  /**
   * Typed as plain View, so the layout may use any view class for this ID, and only View methods
   * are available on the field.
   */
  @NonNull
  public final View pictureScrim;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar. The layout element must be the
   * appcompat class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which reaches it only after every lookup has
   * returned a view.
   */
  private ArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout articleViewAppBarLayout, @NonNull TextView articleViewAuthor,
      @NonNull TextView articleViewCategory, @NonNull LinearLayout articleViewContent,
      @NonNull CoordinatorLayout articleViewCoordinatorLayout, @NonNull TextView articleViewDate,
      @NonNull TextView articleViewHeading, @NonNull ProgressBar articleViewProgressBar,
      @NonNull LinearLayout articleViewRoot, @NonNull NestedScrollView articleViewScrollView,
      @NonNull TextView articleViewSection, @NonNull TextView articleViewSubheading,
      @NonNull TextView articleViewText, @NonNull TextView articleViewTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView fullscreen,
      @NonNull ImageView picture, @NonNull View pictureScrim, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.articleViewAppBarLayout = articleViewAppBarLayout;
    this.articleViewAuthor = articleViewAuthor;
    this.articleViewCategory = articleViewCategory;
    this.articleViewContent = articleViewContent;
    this.articleViewCoordinatorLayout = articleViewCoordinatorLayout;
    this.articleViewDate = articleViewDate;
    this.articleViewHeading = articleViewHeading;
    this.articleViewProgressBar = articleViewProgressBar;
    this.articleViewRoot = articleViewRoot;
    this.articleViewScrollView = articleViewScrollView;
    this.articleViewSection = articleViewSection;
    this.articleViewSubheading = articleViewSubheading;
    this.articleViewText = articleViewText;
    this.articleViewTitle = articleViewTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.fullscreen = fullscreen;
    this.picture = picture;
    this.pictureScrim = pictureScrim;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, a given parent only supplies layout params. When it is true
    // with a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first and then looks up the view. On null, the break leaves the block
      // with id naming the missing view.
      id = R.id.article_view_app_bar_layout;
      AppBarLayout articleViewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleViewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.article_view_author;
      TextView articleViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleViewAuthor == null) {
        break missingId;
      }

      id = R.id.article_view_category;
      TextView articleViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (articleViewCategory == null) {
        break missingId;
      }

      id = R.id.article_view_content;
      LinearLayout articleViewContent = ViewBindings.findChildViewById(rootView, id);
      if (articleViewContent == null) {
        break missingId;
      }

      // There is no ID lookup and no id update here: the root itself is cast. A root that is not a
      // CoordinatorLayout throws ClassCastException here, but only after the first four lookups
      // succeed, so a missing app bar, author, category or content view is reported first.
      CoordinatorLayout articleViewCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.article_view_date;
      TextView articleViewDate = ViewBindings.findChildViewById(rootView, id);
      if (articleViewDate == null) {
        break missingId;
      }

      id = R.id.article_view_heading;
      TextView articleViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (articleViewHeading == null) {
        break missingId;
      }

      id = R.id.article_view_progress_bar;
      ProgressBar articleViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (articleViewProgressBar == null) {
        break missingId;
      }

      id = R.id.article_view_root;
      LinearLayout articleViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRoot == null) {
        break missingId;
      }

      id = R.id.article_view_scroll_view;
      NestedScrollView articleViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (articleViewScrollView == null) {
        break missingId;
      }

      id = R.id.article_view_section;
      TextView articleViewSection = ViewBindings.findChildViewById(rootView, id);
      if (articleViewSection == null) {
        break missingId;
      }

      id = R.id.article_view_subheading;
      TextView articleViewSubheading = ViewBindings.findChildViewById(rootView, id);
      if (articleViewSubheading == null) {
        break missingId;
      }

      id = R.id.article_view_text;
      TextView articleViewText = ViewBindings.findChildViewById(rootView, id);
      if (articleViewText == null) {
        break missingId;
      }

      id = R.id.article_view_title;
      TextView articleViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleViewTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_scrim;
      View pictureScrim = ViewBindings.findChildViewById(rootView, id);
      if (pictureScrim == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share a
      // type (the TextView runs, and fullscreen and picture), so a swap would still compile and
      // quietly bind the wrong view to a field.
      return new ArticleBinding((CoordinatorLayout) rootView, articleViewAppBarLayout,
          articleViewAuthor, articleViewCategory, articleViewContent, articleViewCoordinatorLayout,
          articleViewDate, articleViewHeading, articleViewProgressBar, articleViewRoot,
          articleViewScrollView, articleViewSection, articleViewSubheading, articleViewText,
          articleViewTitle, collapsingToolbar, fullscreen, picture, pictureScrim, toolbar);
    }
    // Example: with every view present except toolbar, each earlier step passes, id ends as
    // R.id.toolbar, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
