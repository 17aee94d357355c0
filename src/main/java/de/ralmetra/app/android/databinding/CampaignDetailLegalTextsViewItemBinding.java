/*
 * Binds the campaign_detail_legal_texts_view_item layout to typed fields on a FrameLayout root:
 * two buttons, four text views and two separator views. Callers reach bind either directly or
 * through inflate. Each id is required, so bind returns a complete instance or throws naming the
 * first id it cannot find.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CampaignDetailLegalTextsViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView legalsInfo;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup. The same holds for
   * separator.
   */
  @NonNull
  public final View legalsSeparator;

  @NonNull
  public final TextView legalsTitle;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private CampaignDetailLegalTextsViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull TextView legalsInfo,
      @NonNull View legalsSeparator,
      @NonNull TextView legalsTitle,
      @NonNull Button quitButton,
      @NonNull View separator,
      @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.legalsInfo = legalsInfo;
    this.legalsSeparator = legalsSeparator;
    this.legalsTitle = legalsTitle;
    this.quitButton = quitButton;
    this.separator = separator;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailLegalTextsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailLegalTextsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.campaign_detail_legal_texts_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailLegalTextsViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are missing. For example, with both
    // quit_button and title absent, quit_button is named.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.legals_info;
      TextView legalsInfo = ViewBindings.findChildViewById(rootView, id);
      if (legalsInfo == null) {
        break missingId;
      }

      id = R.id.legals_separator;
      View legalsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (legalsSeparator == null) {
        break missingId;
      }

      id = R.id.legals_title;
      TextView legalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalsTitle == null) {
        break missingId;
      }

      id = R.id.quit_button;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new CampaignDetailLegalTextsViewItemBinding((FrameLayout) rootView, button, legalsInfo, legalsSeparator, legalsTitle, quitButton, separator, text, title);
    }
    // id holds the value assigned just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
