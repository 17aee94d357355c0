/*
 * Gives the preselected store search screen typed access to its widgets so callers do not repeat
 * ID lookups. Either inflate overload builds the layout and hands the root to bind. bind checks
 * fifteen child IDs in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. When every check passes, bind calls the constructor, which stores some of the found
 * views directly and fills the other fields by searching the root layout for their own IDs. It
 * wraps the toolbar and the location-services section in their own bindings, and every field is
 * final and set once.
 */
package de.ralmetra.app.android.databinding;

import android.widget.ImageView;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;
import de.ralmetra.app.android.ui.stores.views.StoreOpeningDaysView;

/**
 * Every field is final, so a binding always describes the view tree it was created with.
 */
public final class FragmentSearchForStorePreselectedBinding implements ViewBinding {

  /**
   * Built from the child with ID toolbar and wrapped in its own binding, so the toolbar's inner
   * views stay reachable.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Wraps the child with ID store_selection_via_location_services the same way as toolbar.
   */
  @NonNull
  public final StoreSelectionViaLocationServicesBinding storeSelectionViaLocationServices;

  @NonNull
  public final RalmetraTextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView privacyStatementText;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final TextView streetTextView;

  @NonNull
  public final TextView storeSubtitleTextView;

  @NonNull
  public final TextView pickupTextView;

  /**
   * Declared as a plain View, so whatever view carries the map_preview_fragment ID is accepted
   * without a narrower type.
   */
  @NonNull
  public final View mapPreviewFragment;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final FrameLayout mapContainer;
    /**
     * The constructor's first argument, returned unchanged by getRoot.
     */
    public final ConstraintLayout root;

    /**
     * Holds the view that bind found under content_layout.
     */
    public final ConstraintLayout contentLayout;

    public final View divider;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final StoreOpeningDaysView openingDaysView;

    /**
     * Stores rootLayout, innerLayout, dividerView, scrollView and openingDaysView as given; every
     * other field is filled by searching rootLayout for its own ID.
     */
    public FragmentSearchForStorePreselectedBinding(final ConstraintLayout rootLayout, final Group group,
        final TextView firstTextView, final StoreSelectionViaLocationServicesBinding locationServicesBinding,
        final ConstraintLayout innerLayout, final FragmentContainerView fragmentContainer,
        final View dividerView, final Button button, final NestedScrollView scrollView,
        final TextView secondTextView, final StoreOpeningDaysView openingDaysView,
        final TextView thirdTextView, final TextView fourthTextView, final ToolbarBinding toolbarBinding,
        final TextInputEditText searchInput, final RalmetraTextInputLayout searchInputLayout) {
    this.toolbar = ToolbarBinding.bind(ViewBindings.findChildViewById(rootLayout, R.id.toolbar));
    this.storeSelectionViaLocationServices = StoreSelectionViaLocationServicesBinding.bind(ViewBindings.findChildViewById(rootLayout, R.id.store_selection_via_location_services));
    // findChildViewById searches the descendants of rootLayout and casts the match to the field
    // type, so a view of another class under this ID fails with ClassCastException.
    this.inputLayout = ViewBindings.findChildViewById(rootLayout, R.id.input_layout);
    this.editText = ViewBindings.findChildViewById(rootLayout, R.id.edit_text);
    this.privacyStatementText = ViewBindings.findChildViewById(rootLayout, R.id.privacy_statement_text);
    this.enableButton = ViewBindings.findChildViewById(rootLayout, R.id.enable_button);
    this.streetTextView = ViewBindings.findChildViewById(rootLayout, R.id.street_text_view);
    this.storeSubtitleTextView = ViewBindings.findChildViewById(rootLayout, R.id.store_subtitle_text_view);
    this.pickupTextView = ViewBindings.findChildViewById(rootLayout, R.id.pickup_text_view);
    this.mapPreviewFragment = ViewBindings.findChildViewById(rootLayout, R.id.map_preview_fragment);
    this.imagePlaceholder = ViewBindings.findChildViewById(rootLayout, R.id.image_placeholder);
    this.mapContainer = ViewBindings.findChildViewById(rootLayout, R.id.map_container);
        // These assignments take arguments that bind already verified, with no second lookup.
        this.openingDaysView = openingDaysView;
        this.scrollView = scrollView;
        root = rootLayout;
        contentLayout = innerLayout;
        divider = dividerView;
    }

    @Override
    public View getRoot() {
        // Returns the top-level ConstraintLayout that was inflated or passed to bind.
        return root;
    }

    @NonNull
    public static FragmentSearchForStorePreselectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchForStorePreselectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the parent only supplies layout params; attaching happens in
        // the next step.
        View root = inflater.inflate(R.layout.fragment_search_for_store_preselected, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchForStorePreselectedBinding bind(@NonNull View rootView) {
        // Set before every lookup, so when a check fails it still holds the ID that was missing.
        int id;
        // Any break leaves this labeled block and skips the return, landing at the error below;
        // passing all fifteen checks returns the binding.
        missingId: {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.location_services_binding;
            View locationServicesBinding = ViewBindings.findChildViewById(rootView, id);
            if (locationServicesBinding == null) {
                break missingId;
            }
            // The included layout is wrapped in its own binding as soon as its root is found,
            // before the remaining IDs are checked.
            StoreSelectionViaLocationServicesBinding binding_locationServicesBinding = StoreSelectionViaLocationServicesBinding.bind(locationServicesBinding);

            id = R.id.content_layout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.opening_days_view;
            StoreOpeningDaysView openingDaysView = ViewBindings.findChildViewById(rootView, id);
            if (openingDaysView == null) {
                break missingId;
            }

            id = R.id.third_text_view;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.fourth_text_view;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = R.id.toolbar_binding;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // Same wrapping step for the included toolbar layout.
            ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

            // search_input_layout is checked before search_input, although the constructor takes
            // them in the opposite order.
            id = R.id.search_input_layout;
            RalmetraTextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchInputLayout == null) {
                break missingId;
            }

            id = R.id.search_input;
            TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a root of another type fails with
            // ClassCastException even after all fifteen children were found.
            return new FragmentSearchForStorePreselectedBinding((ConstraintLayout) rootView, group, firstTextView, binding_locationServicesBinding, innerLayout, fragmentContainer, dividerView, button, scrollView, secondTextView, openingDaysView, thirdTextView, fourthTextView, binding_toolbarBinding, searchInput, searchInputLayout);
        }
        // getResourceName returns the full package:type/entry form, so a missing divider produces
        // a message ending in :id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
