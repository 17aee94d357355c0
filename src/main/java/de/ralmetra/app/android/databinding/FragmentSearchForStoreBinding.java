/*
 * Binds the fragment_search_for_store layout: a TextInputEditText, a RalmetraTextInputLayout, and
 * two includes, the location-services store selection and a toolbar. inflate builds the tree and
 * passes its root to bind. bind finds each child from the root in the order listed and wraps the
 * includes in their nested bindings. It constructs the instance only after all four are found, and
 * otherwise throws naming the first missing ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;

public final class FragmentSearchForStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final RalmetraTextInputLayout inputLayout;

  @NonNull
  public final StoreSelectionViaLocationServicesBinding storeSelectionViaLocationServices;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; bind supplies all four arguments after checking each for null.
   */
  private FragmentSearchForStoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText editText,
      @NonNull RalmetraTextInputLayout inputLayout,
      @NonNull StoreSelectionViaLocationServicesBinding storeSelectionViaLocationServices,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.storeSelectionViaLocationServices = storeSelectionViaLocationServices;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchForStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchForStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only influences layout params. Attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_for_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchForStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      // editText and inputLayout are each searched from the root independently, so they may sit at
      // any depth below it.
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RalmetraTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.store_selection_via_location_services;
      // The include is located as a plain View and then wrapped. Its own children are resolved by
      // the nested binding's bind, not here.
      View storeSelectionViaLocationServices = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectionViaLocationServices == null) {
        break missingId;
      }
      StoreSelectionViaLocationServicesBinding binding_storeSelectionViaLocationServices = StoreSelectionViaLocationServicesBinding.bind(storeSelectionViaLocationServices);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include gets the same wrapping. A layout missing both the store selection and
      // the toolbar reports the store selection, because that lookup runs first.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a FrameLayout for this cast.
      return new FragmentSearchForStoreBinding((FrameLayout) rootView, editText, inputLayout, binding_storeSelectionViaLocationServices, binding_toolbar);
    }
    // Reached only through a break; id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
