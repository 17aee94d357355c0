/*
 * Binds the registration interests layout, whose root is a RegistrationInterestsView holding a
 * newsletter description, four RalmetraSwitch toggles and an included interests layout. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds
 * newsletter_description, offers_switch, family_switch, beauty_switch, photo_switch and
 * interests_include in that order. The include is wrapped by InterestsViewBinding.bind, and the
 * first missing ID ends bind with a NullPointerException naming it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.RegistrationInterestsView;
import de.ralmetra.app.android.core.RalmetraSwitch;

public final class RegistrationInterestsViewBinding implements ViewBinding {
  @NonNull
  private final RegistrationInterestsView rootView;

  @NonNull
  public final RalmetraSwitch beautySwitch;

  @NonNull
  public final RalmetraSwitch familySwitch;

  /**
   * Nested binding built by InterestsViewBinding.bind from the view with ID interests_include; the
   * included layout's own children are reached through it.
   */
  @NonNull
  public final InterestsViewBinding interestsInclude;

  @NonNull
  public final TextView newsletterDescription;

  @NonNull
  public final RalmetraSwitch offersSwitch;

  @NonNull
  public final RalmetraSwitch photoSwitch;

  /**
   * Private, so every instance comes from bind. Parameter order differs from lookup order in bind,
   * so a new view must be added consistently to both.
   */
  private RegistrationInterestsViewBinding(@NonNull RegistrationInterestsView rootView,
      @NonNull RalmetraSwitch beautySwitch,
      @NonNull RalmetraSwitch familySwitch,
      @NonNull InterestsViewBinding interestsInclude,
      @NonNull TextView newsletterDescription,
      @NonNull RalmetraSwitch offersSwitch,
      @NonNull RalmetraSwitch photoSwitch) {
    this.rootView = rootView;
    this.beautySwitch = beautySwitch;
    this.familySwitch = familySwitch;
    this.interestsInclude = interestsInclude;
    this.newsletterDescription = newsletterDescription;
    this.offersSwitch = offersSwitch;
    this.photoSwitch = photoSwitch;
  }

  /**
   * The return type is narrowed to RegistrationInterestsView, so callers get the custom root
   * without a cast.
   */
  @Override
  @NonNull
  public RegistrationInterestsView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationInterestsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationInterestsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned, with parent, when non-null, only
    // shaping its layout params.
    View root = inflater.inflate(R.layout.registration_interests_view, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException. Attaching
    // happens before bind, so the view is already added if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationInterestsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id at the ID that failed; for example, with the description
    // and offers_switch present but family_switch absent, the message names family_switch.
    missingId: {
      id = R.id.newsletter_description;
      TextView newsletterDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsletterDescription == null) {
        break missingId;
      }

      id = R.id.offers_switch;
      RalmetraSwitch offersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offersSwitch == null) {
        break missingId;
      }

      id = R.id.family_switch;
      RalmetraSwitch familySwitch = ViewBindings.findChildViewById(rootView, id);
      if (familySwitch == null) {
        break missingId;
      }

      id = R.id.beauty_switch;
      RalmetraSwitch beautySwitch = ViewBindings.findChildViewById(rootView, id);
      if (beautySwitch == null) {
        break missingId;
      }

      id = R.id.photo_switch;
      RalmetraSwitch photoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (photoSwitch == null) {
        break missingId;
      }

      id = R.id.interests_include;
      View interestsInclude = ViewBindings.findChildViewById(rootView, id);
      if (interestsInclude == null) {
        break missingId;
      }
      // interests_include is looked up last, so InterestsViewBinding.bind runs only after all five
      // other views were found. An exception it throws leaves bind directly rather than through
      // the missing-ID path.
      InterestsViewBinding binding_interestsInclude = InterestsViewBinding.bind(interestsInclude);

      // Throws ClassCastException if the root is not a RegistrationInterestsView.
      return new RegistrationInterestsViewBinding((RegistrationInterestsView) rootView, beautySwitch, familySwitch, binding_interestsInclude, newsletterDescription, offersSwitch, photoSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
