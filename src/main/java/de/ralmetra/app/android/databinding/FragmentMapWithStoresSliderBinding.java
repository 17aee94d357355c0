/*
 * Binds the map screen with a store slider: map container and overlays, a consent button and legal
 * text, a loading view, search fields, two RecyclerView fields, a ComposeView and an included
 * toolbar. Callers get it from inflate or bind. bind looks up each child by id in field order,
 * wraps the toolbar include in a ToolbarBinding, and throws naming the first id it cannot find.
 * Two pairs of fields are filled from the same id, so each pair refers to one view rather than
 * two.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class FragmentMapWithStoresSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button consentButton;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button locateButton;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final View mapPlaceholder;

  @NonNull
  public final ImageView mapPlaceholderImage;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility to the views it
   * references, so hiding it hides that whole set.
   */
  @NonNull
  public final Group mapUnavailableGroup;

  @NonNull
  public final TextInputEditText searchEditText;

  /**
   * Filled from R.id.search_edit_text, the same id as searchEditText, so both fields hold the one
   * view and text set through either shows in both.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final ComposeView sliderCompose;

  /**
   * Filled from R.id.stores_list, as storesList is, so storeSlider and storesList are the same
   * RecyclerView, and an adapter or scroll set through either affects both.
   */
  @NonNull
  public final RecyclerView storeSlider;

  @NonNull
  public final RecyclerView storesList;

  /**
   * Nested binding over the included toolbar layout, not the raw include view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentMapWithStoresSliderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheet,
      @NonNull Button consentButton,
      @NonNull TextView legalText,
      @NonNull LoadingView loadingView,
      @NonNull Button locateButton,
      @NonNull FrameLayout mapContainer,
      @NonNull View mapOverlay,
      @NonNull View mapPlaceholder,
      @NonNull ImageView mapPlaceholderImage,
      @NonNull Group mapUnavailableGroup,
      @NonNull TextInputEditText searchEditText,
      @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputLayout,
      @NonNull ComposeView sliderCompose,
      @NonNull RecyclerView storeSlider,
      @NonNull RecyclerView storesList,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.consentButton = consentButton;
    this.legalText = legalText;
    this.loadingView = loadingView;
    this.locateButton = locateButton;
    this.mapContainer = mapContainer;
    this.mapOverlay = mapOverlay;
    this.mapPlaceholder = mapPlaceholder;
    this.mapPlaceholderImage = mapPlaceholderImage;
    this.mapUnavailableGroup = mapUnavailableGroup;
    this.searchEditText = searchEditText;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.sliderCompose = sliderCompose;
    this.storeSlider = storeSlider;
    this.storesList = storesList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapWithStoresSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapWithStoresSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_map_with_stores_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapWithStoresSliderBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so after a break it holds the first id that was not
    // found.
    missingId: {
      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.consent_button;
      Button consentButton = ViewBindings.findChildViewById(rootView, id);
      if (consentButton == null) {
        break missingId;
      }

      id = R.id.legal_text;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.locate_button;
      Button locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.map_placeholder;
      View mapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceholder == null) {
        break missingId;
      }

      id = R.id.map_placeholder_image;
      ImageView mapPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.map_unavailable_group;
      Group mapUnavailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapUnavailableGroup == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The search field that searchEditText names (its editor action reads searchInput's text).
      id = R.id.search_edit_text;
      // This repeats the lookup above with the same id on the same tree, so it returns the same
      // view and cannot fail once the first one passed.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.slider_compose;
      ComposeView sliderCompose = ViewBindings.findChildViewById(rootView, id);
      if (sliderCompose == null) {
        break missingId;
      }

      // The slider list that storesList names (the fragment scrolls the list that holds its adapter).
      id = R.id.stores_list;
      RecyclerView storeSlider = ViewBindings.findChildViewById(rootView, id);
      if (storeSlider == null) {
        break missingId;
      }

      id = R.id.stores_list;
      // Repeats the stores_list lookup, so this yields the same view already held in storeSlider.
      RecyclerView storesList = ViewBindings.findChildViewById(rootView, id);
      if (storesList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include's root is null-checked and then passed to ToolbarBinding.bind, so
      // toolbarLayout exposes the toolbar layout's views as a nested binding.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Argument order matters because neighbours share types: searchEditText and searchInput are
      // both TextInputEditText, and storeSlider and storesList are both RecyclerView, so a swap
      // would still compile.
      return new FragmentMapWithStoresSliderBinding((FrameLayout) rootView, bottomSheet, consentButton, legalText, loadingView, locateButton, mapContainer, mapOverlay, mapPlaceholder, mapPlaceholderImage, mapUnavailableGroup, searchEditText, searchInput, searchInputLayout, sliderCompose, storeSlider, storesList, binding_toolbarLayout);
    }
    // Example: if every view through map_overlay is found but map_placeholder is missing, id is
    // R.id.map_placeholder and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
