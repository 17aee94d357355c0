/*
 * Binds the campaign_subscribe_dialog_fragment layout to typed fields on a FrameLayout root: two
 * checkboxes, two text views and a subscribe button. inflate hands the inflated root to bind,
 * which looks up each of the five ids and builds the instance only when all are found. A missing
 * id ends in a NullPointerException that carries that id's resource name.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CampaignSubscribeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of two CheckBox fields. acceptCheckbox and checkbox are separate views with different ids.
   */
  @NonNull
  public final CheckBox acceptCheckbox;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView legalsText;

  @NonNull
  public final TextView linksText;

  @NonNull
  public final Button subscribeButton;

  private CampaignSubscribeDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox acceptCheckbox,
      @NonNull CheckBox checkbox,
      @NonNull TextView legalsText,
      @NonNull TextView linksText,
      @NonNull Button subscribeButton) {
    this.rootView = rootView;
    this.acceptCheckbox = acceptCheckbox;
    this.checkbox = checkbox;
    this.legalsText = legalsText;
    this.linksText = linksText;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignSubscribeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignSubscribeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the parent, when given, only provides layout
    // parameters. Setting attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.campaign_subscribe_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignSubscribeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order, so with accept_checkbox missing, the remaining four ids are
    // never looked up and accept_checkbox is reported.
    missingId: {
      id = R.id.accept_checkbox;
      CheckBox acceptCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckbox == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.legals_text;
      TextView legalsText = ViewBindings.findChildViewById(rootView, id);
      if (legalsText == null) {
        break missingId;
      }

      id = R.id.links_text;
      TextView linksText = ViewBindings.findChildViewById(rootView, id);
      if (linksText == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new CampaignSubscribeDialogFragmentBinding((FrameLayout) rootView, acceptCheckbox, checkbox, legalsText, linksText, subscribeButton);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
