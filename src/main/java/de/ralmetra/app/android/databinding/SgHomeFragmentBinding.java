/*
 * Gives the sg_home_fragment screen typed access to its eighteen child views: buttons, containers,
 * progress bars, scroll views and text views. inflate creates the tree and delegates to bind. bind
 * resolves each child by ID in the same order as the fields and collects them in locals. Only when
 * all are present does it call the private constructor. Any missing ID aborts binding with an
 * exception naming it. Because of that, every public field of a returned instance is non-null and
 * refers to a descendant of the root that getRoot returns.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class SgHomeFragmentBinding implements ViewBinding {
  /**
   * The root is a FrameLayout; bind casts the incoming view to this type, so any other root class
   * fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final FrameLayout bluetoothDetectionContainer;

  @NonNull
  public final Button buttonHowItWorks;

  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * Two separate ProgressBar fields, resolved from the IDs cart_evaluation_progress_indicator and
   * loading_indicator, so callers can drive each one on its own.
   */
  @NonNull
  public final ProgressBar cartEvaluationProgressIndicator;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView cartTotal;

  @NonNull
  public final FrameLayout cartTotalContainer;

  /**
   * One of two NestedScrollView fields. The other, startContainerScrollView, comes from the
   * start_container_scroll_view ID.
   */
  @NonNull
  public final NestedScrollView detectStoreContainerScrollView;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final TextView legalsText;

  @NonNull
  public final FrameLayout qrCodeContainer;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final NestedScrollView startContainerScrollView;

  @NonNull
  public final TextView storeName;

  /**
   * Typed only as View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View successView;

  @NonNull
  public final TextView testPhaseInfoText;

  @NonNull
  public final FrameLayout wifiDetectionContainer;

  /**
   * Parameters are positional and share several types, such as five FrameLayouts and three
   * Buttons. The argument list in bind must keep exactly this order, or views land in the wrong
   * fields without any compile error.
   */
  private SgHomeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button backButton,
      @NonNull FrameLayout bluetoothDetectionContainer,
      @NonNull Button buttonHowItWorks,
      @NonNull FrameLayout cameraContainer,
      @NonNull ProgressBar cartEvaluationProgressIndicator, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView cartTotal,
      @NonNull FrameLayout cartTotalContainer,
      @NonNull NestedScrollView detectStoreContainerScrollView,
      @NonNull Button helpButton,
      @NonNull TextView legalsText,
      @NonNull FrameLayout qrCodeContainer,
      @NonNull Button retryButton,
      @NonNull NestedScrollView startContainerScrollView,
      @NonNull TextView storeName,
      @NonNull View successView,
      @NonNull TextView testPhaseInfoText,
      @NonNull FrameLayout wifiDetectionContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bluetoothDetectionContainer = bluetoothDetectionContainer;
    this.buttonHowItWorks = buttonHowItWorks;
    this.cameraContainer = cameraContainer;
    this.cartEvaluationProgressIndicator = cartEvaluationProgressIndicator;
    this.loadingIndicator = loadingIndicator;
    this.cartTotal = cartTotal;
    this.cartTotalContainer = cartTotalContainer;
    this.detectStoreContainerScrollView = detectStoreContainerScrollView;
    this.helpButton = helpButton;
    this.legalsText = legalsText;
    this.qrCodeContainer = qrCodeContainer;
    this.retryButton = retryButton;
    this.startContainerScrollView = startContainerScrollView;
    this.storeName = storeName;
    this.successView = successView;
    this.testPhaseInfoText = testPhaseInfoText;
    this.wifiDetectionContainer = wifiDetectionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If several IDs are absent, only the
    // earliest one in this sequence is reported.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bluetooth_detection_container;
      FrameLayout bluetoothDetectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDetectionContainer == null) {
        break missingId;
      }

      id = R.id.button_how_it_works;
      Button buttonHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (buttonHowItWorks == null) {
        break missingId;
      }

      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cart_evaluation_progress_indicator;
      // Assigning to a ProgressBar local casts the result. A view with this ID but of another
      // class throws ClassCastException rather than taking the null branch.
      ProgressBar cartEvaluationProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cartEvaluationProgressIndicator == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.cart_total;
      TextView cartTotal = ViewBindings.findChildViewById(rootView, id);
      if (cartTotal == null) {
        break missingId;
      }

      id = R.id.cart_total_container;
      FrameLayout cartTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalContainer == null) {
        break missingId;
      }

      id = R.id.detect_store_container_scroll_view;
      NestedScrollView detectStoreContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detectStoreContainerScrollView == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.legals_text;
      TextView legalsText = ViewBindings.findChildViewById(rootView, id);
      if (legalsText == null) {
        break missingId;
      }

      id = R.id.qr_code_container;
      FrameLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.start_container_scroll_view;
      NestedScrollView startContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (startContainerScrollView == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.success_view;
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.test_phase_info_text;
      TextView testPhaseInfoText = ViewBindings.findChildViewById(rootView, id);
      if (testPhaseInfoText == null) {
        break missingId;
      }

      id = R.id.wifi_detection_container;
      FrameLayout wifiDetectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetectionContainer == null) {
        break missingId;
      }

      // This is reached only after all eighteen checks passed. The argument order here mirrors the
      // constructor's parameter order one to one.
      return new SgHomeFragmentBinding((FrameLayout) rootView, backButton, bluetoothDetectionContainer, buttonHowItWorks, cameraContainer, cartEvaluationProgressIndicator, loadingIndicator, cartTotal, cartTotalContainer, detectStoreContainerScrollView, helpButton, legalsText, qrCodeContainer, retryButton, startContainerScrollView, storeName, successView, testPhaseInfoText, wifiDetectionContainer);
    }
    // For example, if the layout has back_button but lacks bluetooth_detection_container, id still
    // holds the second ID here, and the message ends with its
    // package:id/bluetooth_detection_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
