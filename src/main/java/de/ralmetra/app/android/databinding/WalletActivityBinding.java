/*
 * Inflates the wallet activity layout without a parent and exposes its main views as fields.
 * inflate checks twelve ids in a fixed order and throws a NullPointerException naming the first
 * missing one. The app bar is an included layout wrapped in ToolbarBinding. The bottom button
 * container, both horizontal lines and the savings text must be present for inflate to succeed,
 * but no field keeps them. The root must be a LinearLayout.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.wallet.Gallery;

public final class WalletActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the cast to LinearLayout runs only after every id has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activations;

  @NonNull
  public final LinearLayout activationsButtonContainer;

  @NonNull
  public final LinearLayout activationsLayout;

  /**
   * Sub-layout binding wrapped from the view found under appBar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout savingsButtonContainer;

  @NonNull
  public final LinearLayout savingsLayout;

  @NonNull
  public final Gallery walletSlider;

  /**
   * Only assigns fields; all lookups and null checks happen in inflate before this runs.
   */
  private WalletActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView activations,
      @NonNull LinearLayout activationsButtonContainer, @NonNull LinearLayout activationsLayout,
      @NonNull ToolbarBinding appBar, @NonNull LinearLayout bottomButtonsContainer,
      @NonNull View horizontalLine, @NonNull View horizontalLineSavings,
      @NonNull RecyclerView recyclerView, @NonNull TextView savings,
      @NonNull LinearLayout savingsButtonContainer, @NonNull LinearLayout savingsLayout,
      @NonNull Gallery walletSlider) {
    this.rootView = rootView;
    this.activations = activations;
    this.activationsButtonContainer = activationsButtonContainer;
    this.activationsLayout = activationsLayout;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.savingsButtonContainer = savingsButtonContainer;
    this.savingsLayout = savingsLayout;
    this.walletSlider = walletSlider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no parent to
    // resolve against until the caller adds the view.
    View rootView = inflater.inflate(R.layout.wallet_activity, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activations;
      TextView activations = rootView.findViewById(id);
      if (activations == null) {
        break missingId;
      }

      id = R.id.activationsButtonContainer;
      LinearLayout activationsButtonContainer = rootView.findViewById(id);
      if (activationsButtonContainer == null) {
        break missingId;
      }

      id = R.id.activations_layout;
      LinearLayout activationsLayout = rootView.findViewById(id);
      if (activationsLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      // This and the next three checks only enforce presence; the views are passed on but not
      // stored in fields.
      id = R.id.bottomButtonsContainer;
      LinearLayout bottomButtonsContainer = rootView.findViewById(id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.horizontal_line_savings;
      View horizontalLineSavings = rootView.findViewById(id);
      if (horizontalLineSavings == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.savings;
      TextView savings = rootView.findViewById(id);
      if (savings == null) {
        break missingId;
      }

      id = R.id.savingsButtonContainer;
      LinearLayout savingsButtonContainer = rootView.findViewById(id);
      if (savingsButtonContainer == null) {
        break missingId;
      }

      id = R.id.savings_layout;
      LinearLayout savingsLayout = rootView.findViewById(id);
      if (savingsLayout == null) {
        break missingId;
      }

      id = R.id.walletSlider;
      Gallery walletSlider = rootView.findViewById(id);
      if (walletSlider == null) {
        break missingId;
      }

      // Because the cast comes last, a root that is not a LinearLayout throws ClassCastException
      // only once all twelve ids were found.
      return new WalletActivityBinding((LinearLayout) rootView, activations,
          activationsButtonContainer, activationsLayout, binding_appBar, bottomButtonsContainer,
          horizontalLine, horizontalLineSavings, recyclerView, savings, savingsButtonContainer,
          savingsLayout, walletSlider);
    }
    // For example, when recycler_view is absent, the seven earlier checks pass and id still holds
    // R.id.recycler_view, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
