/*
 * Binds an already inflated onboarding view tree by finding five required children, three plain
 * views and two text views, and exposing them as final fields. Bind takes the root from the
 * caller, so it never inflates or attaches anything itself. All lookups run before construction,
 * so callers either get every field populated or an exception naming the first missing ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class CustomerCardOnboardingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View customerCardOnboardingBackdrop;

  @NonNull
  public final View customerCardOnboardingBackground;

  @NonNull
  public final View customerCardOnboardingPulse;

  @NonNull
  public final TextView customerCardOnboardingText;

  @NonNull
  public final TextView customerCardOnboardingTitle;

  /**
   * Assigns the root and five children exactly as resolved by bind; no checks happen here.
   */
  private CustomerCardOnboardingBinding(@NonNull View rootView,
      @NonNull View customerCardOnboardingBackdrop,
      @NonNull View customerCardOnboardingBackground, @NonNull View customerCardOnboardingPulse,
      @NonNull TextView customerCardOnboardingText, @NonNull TextView customerCardOnboardingTitle) {
    this.rootView = rootView;
    this.customerCardOnboardingBackdrop = customerCardOnboardingBackdrop;
    this.customerCardOnboardingBackground = customerCardOnboardingBackground;
    this.customerCardOnboardingPulse = customerCardOnboardingPulse;
    this.customerCardOnboardingText = customerCardOnboardingText;
    this.customerCardOnboardingTitle = customerCardOnboardingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCardOnboardingBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; after a break it still holds the failing one, which
    // the message below reports.
    int id;
    missingId: {
      id = R.id.customerCardOnboardingBackdrop;
      View customerCardOnboardingBackdrop = rootView.findViewById(id);
      if (customerCardOnboardingBackdrop == null) {
        break missingId;
      }

      id = R.id.customerCardOnboardingBackground;
      View customerCardOnboardingBackground = rootView.findViewById(id);
      if (customerCardOnboardingBackground == null) {
        break missingId;
      }

      id = R.id.customerCardOnboardingPulse;
      View customerCardOnboardingPulse = rootView.findViewById(id);
      if (customerCardOnboardingPulse == null) {
        break missingId;
      }

      id = R.id.customerCardOnboardingText;
      // findViewById is generic, so a view with this ID that is not a TextView fails with
      // ClassCastException at this assignment rather than reaching the null check.
      TextView customerCardOnboardingText = rootView.findViewById(id);
      if (customerCardOnboardingText == null) {
        break missingId;
      }

      id = R.id.customerCardOnboardingTitle;
      TextView customerCardOnboardingTitle = rootView.findViewById(id);
      if (customerCardOnboardingTitle == null) {
        break missingId;
      }

      return new CustomerCardOnboardingBinding(rootView, customerCardOnboardingBackdrop,
          customerCardOnboardingBackground, customerCardOnboardingPulse,
          customerCardOnboardingText, customerCardOnboardingTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
