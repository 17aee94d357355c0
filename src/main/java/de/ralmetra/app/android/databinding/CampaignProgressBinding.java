/*
 * Binds the campaign_progress layout to typed fields on a FrameLayout root. The fields cover label
 * and value texts, a Compose host, a platform ProgressBar, an icon, a border view and an inner
 * FrameLayout container. Besides inflating on its own, this binding is built by
 * CampaignDetailHeaderViewItemBinding.bind from the view found under its progress id. The found
 * view therefore has to be a FrameLayout that holds all thirteen ids. bind checks the ids in order
 * and throws at the first one missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CampaignProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelProgressDescription;

  @NonNull
  public final TextView labelProgressLabel;

  @NonNull
  public final TextView labelProgressValue;

  /**
   * A ComposeView despite the name progressBar. The platform ProgressBar is progressView.
   */
  @NonNull
  public final ComposeView progressBar;

  /**
   * Typed as plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View progressBorder;

  /**
   * An inner FrameLayout, separate from the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView progressDiffText;

  @NonNull
  public final TextView progressFilling;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressThreshold;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final ProgressBar progressView;

  private CampaignProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView labelProgressDescription,
      @NonNull TextView labelProgressLabel,
      @NonNull TextView labelProgressValue,
      @NonNull ComposeView progressBar,
      @NonNull View progressBorder,
      @NonNull FrameLayout progressContainer,
      @NonNull TextView progressDiffText,
      @NonNull TextView progressFilling,
      @NonNull ImageView progressIcon,
      @NonNull TextView progressText,
      @NonNull TextView progressThreshold,
      @NonNull TextView progressValue,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.labelProgressDescription = labelProgressDescription;
    this.labelProgressLabel = labelProgressLabel;
    this.labelProgressValue = labelProgressValue;
    this.progressBar = progressBar;
    this.progressBorder = progressBorder;
    this.progressContainer = progressContainer;
    this.progressDiffText = progressDiffText;
    this.progressFilling = progressFilling;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
    this.progressThreshold = progressThreshold;
    this.progressValue = progressValue;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding happens below, and when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.campaign_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the catch-all path below can name it. With
    // label_progress_label and progress_view both missing, the message names label_progress_label.
    missingId: {
      id = R.id.label_progress_description;
      TextView labelProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelProgressDescription == null) {
        break missingId;
      }

      id = R.id.label_progress_label;
      TextView labelProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelProgressLabel == null) {
        break missingId;
      }

      id = R.id.label_progress_value;
      TextView labelProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (labelProgressValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById returns whatever type the caller assigns to. If the view under
      // progress_bar is not a ComposeView, this line throws ClassCastException rather than
      // breaking to the missing-id path.
      ComposeView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_border;
      View progressBorder = ViewBindings.findChildViewById(rootView, id);
      if (progressBorder == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_diff_text;
      TextView progressDiffText = ViewBindings.findChildViewById(rootView, id);
      if (progressDiffText == null) {
        break missingId;
      }

      id = R.id.progress_filling;
      TextView progressFilling = ViewBindings.findChildViewById(rootView, id);
      if (progressFilling == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_threshold;
      TextView progressThreshold = ViewBindings.findChildViewById(rootView, id);
      if (progressThreshold == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Must be an android.widget.ProgressBar. A view of another class with this id fails the cast
      // here.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This matters when the header binding passes in its found
      // progress view, because any other root type throws ClassCastException.
      return new CampaignProgressBinding((FrameLayout) rootView, labelProgressDescription, labelProgressLabel, labelProgressValue, progressBar, progressBorder, progressContainer, progressDiffText, progressFilling, progressIcon, progressText, progressThreshold, progressValue, progressView);
    }
    // Reached only through a break, after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
