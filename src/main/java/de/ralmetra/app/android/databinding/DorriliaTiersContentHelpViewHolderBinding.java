/*
 * Binds the dorrilia_tiers_content_help_view_holder layout, rooted in a ScrollView, to two
 * TextViews and two nested bindings. inflate creates the tree and then calls bind. For each nested
 * binding, bind finds the included root by id and hands it to that type's own bind:
 * DorriliaTiersAmountBinding for amount, DorriliaFlowBinding for dorriliaFlow. A missing id breaks
 * out and throws with the id's name. Failures inside a nested bind are thrown by that bind itself.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class DorriliaTiersContentHelpViewHolderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding built from the view under R.id.amount; amount.value is the TextView inside
   * it.
   */
  @NonNull
  public final DorriliaTiersAmountBinding amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final DorriliaFlowBinding dorriliaFlow;

  /**
   * Separate from description above; each field comes from its own id, and both must exist.
   */
  @NonNull
  public final TextView dorriliaTiersContentHelpViewHolderDescription;

  private DorriliaTiersContentHelpViewHolderBinding(@NonNull ScrollView rootView,
      @NonNull DorriliaTiersAmountBinding amount,
      @NonNull TextView description,
      @NonNull DorriliaFlowBinding dorriliaFlow,
      @NonNull TextView dorriliaTiersContentHelpViewHolderDescription) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.dorriliaFlow = dorriliaFlow;
    this.dorriliaTiersContentHelpViewHolderDescription = dorriliaTiersContentHelpViewHolderDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaTiersContentHelpViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTiersContentHelpViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the root is returned; a non-null parent still supplies layout params.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dorrilia_tiers_content_help_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTiersContentHelpViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break names the first absent view. For example, a
    // missing dorrilia_flow ends the search before the last description lookup.
    missingId: {
      id = R.id.amount;
      View amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      // Runs as soon as amount is found, before description is checked. A failure inside this
      // nested bind (for example, no R.id.value under amount) is thrown by
      // DorriliaTiersAmountBinding.bind and does not pass through the missingId path here.
      DorriliaTiersAmountBinding binding_amount = DorriliaTiersAmountBinding.bind(amount);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dorrilia_flow;
      View dorriliaFlow = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaFlow == null) {
        break missingId;
      }
      // Any exception from DorriliaFlowBinding.bind propagates unchanged; the missingId path
      // reports only ids looked up directly in this method.
      DorriliaFlowBinding binding_dorriliaFlow = DorriliaFlowBinding.bind(dorriliaFlow);

      id = R.id.dorrilia_tiers_content_help_view_holder_description;
      TextView dorriliaTiersContentHelpViewHolderDescription = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentHelpViewHolderDescription == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new DorriliaTiersContentHelpViewHolderBinding((ScrollView) rootView, binding_amount, description, binding_dorriliaFlow, dorriliaTiersContentHelpViewHolderDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
