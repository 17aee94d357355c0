/*
 * Binds the campaign_detail_header_view_item layout, a FrameLayout root with buttons, labels,
 * three image views and three nested sections, to typed fields. The nested sections are not stored
 * as raw views. Each one is found by id and passed straight on to another binding's bind, so this
 * binding holds two CampaignCodeCouponBinding objects and one CampaignProgressBinding. Lookups run
 * in a fixed order, and the first failure, here or inside a nested bind, stops the whole call with
 * an exception.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CampaignDetailHeaderViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Holds a binding rather than a view. Reach the underlying view through that binding's getRoot.
   */
  @NonNull
  public final CampaignCodeCouponBinding codeCouponView;

  @NonNull
  public final TextView completeLabel;

  @NonNull
  public final CampaignCodeCouponBinding completedCoupon;

  @NonNull
  public final TextView finishedLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFallback;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final TextView labelExpired;

  @NonNull
  public final TextView labelType;

  /**
   * Sub-binding over the campaign progress views. Its fields, such as progressView and
   * progressText, are reached through this object rather than directly on the header binding.
   */
  @NonNull
  public final CampaignProgressBinding progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validTo;

  @NonNull
  public final TextView validity;

  private CampaignDetailHeaderViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull CampaignCodeCouponBinding codeCouponView,
      @NonNull TextView completeLabel,
      @NonNull CampaignCodeCouponBinding completedCoupon,
      @NonNull TextView finishedLabel,
      @NonNull ImageView image,
      @NonNull ImageView imageFallback,
      @NonNull ImageView imagePlaceholder,
      @NonNull Button infoButton,
      @NonNull TextView labelExpired,
      @NonNull TextView labelType,
      @NonNull CampaignProgressBinding progress,
      @NonNull TextView title,
      @NonNull TextView validTo,
      @NonNull TextView validity) {
    this.rootView = rootView;
    this.button = button;
    this.codeCouponView = codeCouponView;
    this.completeLabel = completeLabel;
    this.completedCoupon = completedCoupon;
    this.finishedLabel = finishedLabel;
    this.image = image;
    this.imageFallback = imageFallback;
    this.imagePlaceholder = imagePlaceholder;
    this.infoButton = infoButton;
    this.labelExpired = labelExpired;
    this.labelType = labelType;
    this.progress = progress;
    this.title = title;
    this.validTo = validTo;
    this.validity = validity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailHeaderViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailHeaderViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_detail_header_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailHeaderViewItemBinding bind(@NonNull View rootView) {
    // The id is reassigned before each lookup, so the exception names the first missing view in
    // this order: button, code_coupon_view, complete_label, and so on down to validity.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code_coupon_view;
      // Looked up as a plain View, because only its presence is checked before it is handed to the
      // nested binding.
      View codeCouponView = ViewBindings.findChildViewById(rootView, id);
      if (codeCouponView == null) {
        break missingId;
      }
      // Runs the nested bind at once, before the later ids are checked. Any exception it throws
      // ends this call before those ids are tested.
      CampaignCodeCouponBinding binding_codeCouponView = CampaignCodeCouponBinding.bind(codeCouponView);

      id = R.id.complete_label;
      TextView completeLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeLabel == null) {
        break missingId;
      }

      id = R.id.completed_coupon;
      View completedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (completedCoupon == null) {
        break missingId;
      }
      // A second, separate CampaignCodeCouponBinding. codeCouponView and completedCoupon never
      // share an instance, since each bind receives a different found view.
      CampaignCodeCouponBinding binding_completedCoupon = CampaignCodeCouponBinding.bind(completedCoupon);

      id = R.id.finished_label;
      TextView finishedLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishedLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_fallback;
      ImageView imageFallback = ViewBindings.findChildViewById(rootView, id);
      if (imageFallback == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.label_expired;
      TextView labelExpired = ViewBindings.findChildViewById(rootView, id);
      if (labelExpired == null) {
        break missingId;
      }

      id = R.id.label_type;
      TextView labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // CampaignProgressBinding.bind casts the found view to FrameLayout and needs all thirteen of
      // its own ids. For example, if progress_icon is missing, the exception names progress_icon,
      // and title, valid_to and validity are never checked.
      CampaignProgressBinding binding_progress = CampaignProgressBinding.bind(progress);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valid_to;
      TextView validTo = ViewBindings.findChildViewById(rootView, id);
      if (validTo == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of any other type throws ClassCastException after
      // all lookups have succeeded.
      return new CampaignDetailHeaderViewItemBinding((FrameLayout) rootView, button, binding_codeCouponView, completeLabel, binding_completedCoupon, finishedLabel, image, imageFallback, imagePlaceholder, infoButton, labelExpired, labelType, binding_progress, title, validTo, validity);
    }
    // Reached only by a break. The nested binds throw on their own and never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
