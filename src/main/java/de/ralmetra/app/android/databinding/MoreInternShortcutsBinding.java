/*
 * Binds the intern shortcuts section, whose root is a LinearLayout, holding two entry views, a
 * purchases section with its button and title, and nothing else typed beyond View or TextView.
 * MoreHeaderBinding binds it from its intern_shortcuts include, and inflate offers a standalone
 * path. bind resolves all five children in order and throws a NullPointerException naming the
 * first one absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class MoreInternShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, bind treats this view as required: if it is absent, bind throws instead of
   * leaving the field null.
   */
  @NonNull
  public final View firstOptionalEntry;

  @NonNull
  public final View purchasesButton;

  /**
   * purchasesSection, purchasesButton and purchasesTitle are each looked up from the root
   * independently, so bind does not check that the button or title sit inside the section.
   */
  @NonNull
  public final View purchasesSection;

  @NonNull
  public final TextView purchasesTitle;

  @NonNull
  public final View secondOptionalEntry;

  private MoreInternShortcutsBinding(@NonNull LinearLayout rootView,
      @NonNull View firstOptionalEntry,
      @NonNull View purchasesButton,
      @NonNull View purchasesSection,
      @NonNull TextView purchasesTitle,
      @NonNull View secondOptionalEntry) {
    this.rootView = rootView;
    this.firstOptionalEntry = firstOptionalEntry;
    this.purchasesButton = purchasesButton;
    this.purchasesSection = purchasesSection;
    this.purchasesTitle = purchasesTitle;
    this.secondOptionalEntry = secondOptionalEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInternShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInternShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.more_intern_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInternShortcutsBinding bind(@NonNull View rootView) {
    int id;
    // Order is first_optional_entry, purchases_button, purchases_section, purchases_title,
    // second_optional_entry. The first null result jumps out with id still naming that view.
    missingId: {
      id = R.id.first_optional_entry;
      View firstOptionalEntry = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionalEntry == null) {
        break missingId;
      }

      id = R.id.purchases_button;
      View purchasesButton = ViewBindings.findChildViewById(rootView, id);
      if (purchasesButton == null) {
        break missingId;
      }

      id = R.id.purchases_section;
      View purchasesSection = ViewBindings.findChildViewById(rootView, id);
      if (purchasesSection == null) {
        break missingId;
      }

      id = R.id.purchases_title;
      TextView purchasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasesTitle == null) {
        break missingId;
      }

      id = R.id.second_optional_entry;
      View secondOptionalEntry = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionalEntry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the FrameLayout roots of the sibling header
      // bindings. Binding a FrameLayout here throws ClassCastException.
      return new MoreInternShortcutsBinding((LinearLayout) rootView, firstOptionalEntry, purchasesButton, purchasesSection, purchasesTitle, secondOptionalEntry);
    }
    // Reports the absent view by name, for example second_optional_entry when the first four were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
