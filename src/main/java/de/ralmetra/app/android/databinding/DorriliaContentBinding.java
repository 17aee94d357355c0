/*
 * Binds the dorrilia_content screen layout, whose root is a FrameLayout. It holds typed references
 * to its app bars, header, logos, points views, list, toolbar and title. Three children are
 * themselves bound as nested bindings, so their fields hold binding objects whose own children are
 * looked up by those classes' bind methods. inflate builds the root and calls bind. bind walks the
 * IDs in a fixed order and throws at the first missing one, whether it is a direct child or a view
 * inside a nested binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaHeaderView;

public final class DorriliaContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding, not a view. The included view's root is reached through
   * collapsedTitle.getRoot(), and its title through collapsedTitle.title.
   */
  @NonNull
  public final DorriliaCollapsedTitleBinding collapsedTitle;

  /**
   * Nested binding for the customer_card_button view, built by CustomerCardFabBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final CustomerCardFabBinding customerCardButton;

  @NonNull
  public final TextView finishedLabel;

  @NonNull
  public final DorriLiaHeaderView header;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView pointsDot;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final ConstraintLayout pointsLayout;

  @NonNull
  public final FrameLayout pointsSliderContainer;

  @NonNull
  public final TextView pointsToNextTier;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for the toolbar_content view. It is created by
   * DorriliaToolbarContentBinding.bind, so its required children must exist for this binding to
   * succeed.
   */
  @NonNull
  public final DorriliaToolbarContentBinding toolbarContent;

  private DorriliaContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull AppBarLayout appBarLayout,
      @NonNull DorriliaCollapsedTitleBinding collapsedTitle,
      @NonNull CustomerCardFabBinding customerCardButton,
      @NonNull TextView finishedLabel,
      @NonNull DorriLiaHeaderView header,
      @NonNull ImageView headerImage,
      @NonNull ImageView logo,
      @NonNull ImageView logoImage,
      @NonNull TextView pointsDot,
      @NonNull TextView pointsLabel,
      @NonNull ConstraintLayout pointsLayout,
      @NonNull FrameLayout pointsSliderContainer,
      @NonNull TextView pointsToNextTier,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView title,
      @NonNull Toolbar toolbar,
      @NonNull DorriliaToolbarContentBinding toolbarContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.collapsedTitle = collapsedTitle;
    this.customerCardButton = customerCardButton;
    this.finishedLabel = finishedLabel;
    this.header = header;
    this.headerImage = headerImage;
    this.logo = logo;
    this.logoImage = logoImage;
    this.pointsDot = pointsDot;
    this.pointsLabel = pointsLabel;
    this.pointsLayout = pointsLayout;
    this.pointsSliderContainer = pointsSliderContainer;
    this.pointsToNextTier = pointsToNextTier;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form. The root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params. Attaching is done by the explicit addView
    // below, which throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dorrilia_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaContentBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its search, so a break reports the exact ID that failed. The order
    // runs from app_bar to toolbar_content. For example, if header_image and toolbar are both
    // missing, only header_image is reported, because the search never gets to toolbar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      // Looked up as a plain View, because only its root is needed here. Its typed children are
      // resolved by the nested bind call just below.
      View collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }
      // This nested bind runs before the remaining outer lookups. If the collapsed title view
      // lacks its own title child, DorriliaCollapsedTitleBinding throws with that ID, and the
      // outer views after this point are never searched.
      DorriliaCollapsedTitleBinding binding_collapsedTitle = DorriliaCollapsedTitleBinding.bind(collapsedTitle);

      id = R.id.customer_card_button;
      View customerCardButton = ViewBindings.findChildViewById(rootView, id);
      if (customerCardButton == null) {
        break missingId;
      }
      // Same nesting pattern as collapsedTitle. Any exception from CustomerCardFabBinding.bind
      // propagates out of this method unchanged.
      CustomerCardFabBinding binding_customerCardButton = CustomerCardFabBinding.bind(customerCardButton);

      id = R.id.finished_label;
      TextView finishedLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishedLabel == null) {
        break missingId;
      }

      id = R.id.header;
      // header is typed as DorriLiaHeaderView, so the view with this ID must be of that class. A
      // view of another type leads to ClassCastException when it is assigned here.
      DorriLiaHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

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

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.points_dot;
      TextView pointsDot = ViewBindings.findChildViewById(rootView, id);
      if (pointsDot == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.points_layout;
      ConstraintLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.points_slider_container;
      FrameLayout pointsSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsSliderContainer == null) {
        break missingId;
      }

      id = R.id.points_to_next_tier;
      TextView pointsToNextTier = ViewBindings.findChildViewById(rootView, id);
      if (pointsToNextTier == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // Last nested binding. It is built only after every plain view above was found, so a failure
      // here means all earlier lookups succeeded.
      DorriliaToolbarContentBinding binding_toolbarContent = DorriliaToolbarContentBinding.bind(toolbarContent);

      // The cast to FrameLayout runs only after all nineteen children and nested bindings exist. A
      // root of another view type throws ClassCastException here.
      return new DorriliaContentBinding((FrameLayout) rootView, appBar, appBarLayout, binding_collapsedTitle, binding_customerCardButton, finishedLabel, header, headerImage, logo, logoImage, pointsDot, pointsLabel, pointsLayout, pointsSliderContainer, pointsToNextTier, recyclerView, title, toolbar, binding_toolbarContent);
    }
    // Reached only by a break from this method's own checks. Failures inside the nested bind calls
    // throw from those classes instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
