/*
 * Binds the sc_activity_vouchers layout into eleven typed fields under a ConstraintLayout root.
 * These are two inner ConstraintLayouts, two FrameLayouts, a ProgressBar, an image, a text view,
 * two buttons, a toolbar and a RecyclerView. Construction goes only through bind, either directly
 * on an inflated root or via the inflate overloads. bind either fills every field or throws on the
 * first absent id.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.util.view.IconButton;

public final class ScActivityVouchersBinding implements ViewBinding {
  /**
   * The root passed to bind; avRootLyt is looked up separately among its descendants under its own
   * id, so the two are different views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avContentLyt;

  @NonNull
  public final FrameLayout avEmptyLyt;

  @NonNull
  public final ProgressBar avLoadingPb;

  @NonNull
  public final AppCompatImageView avLogoImg;

  @NonNull
  public final AppCompatTextView avMessageTxt;

  @NonNull
  public final ConstraintLayout avRootLyt;

  @NonNull
  public final IconButton avScannerBtn;

  @NonNull
  public final Toolbar avToolbar;

  @NonNull
  public final AppCompatButton avTryAgainBtn;

  @NonNull
  public final FrameLayout avVoucherScannerContainer;

  @NonNull
  public final RecyclerView avVouchersRv;

  private ScActivityVouchersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout avContentLyt, @NonNull FrameLayout avEmptyLyt, @NonNull ProgressBar avLoadingPb, @NonNull AppCompatImageView avLogoImg, @NonNull AppCompatTextView avMessageTxt, @NonNull ConstraintLayout avRootLyt, @NonNull IconButton avScannerBtn, @NonNull Toolbar avToolbar, @NonNull AppCompatButton avTryAgainBtn, @NonNull FrameLayout avVoucherScannerContainer, @NonNull RecyclerView avVouchersRv) {
    this.rootView = rootView;
    this.avContentLyt = avContentLyt;
    this.avEmptyLyt = avEmptyLyt;
    this.avLoadingPb = avLoadingPb;
    this.avLogoImg = avLogoImg;
    this.avMessageTxt = avMessageTxt;
    this.avRootLyt = avRootLyt;
    this.avScannerBtn = avScannerBtn;
    this.avToolbar = avToolbar;
    this.avTryAgainBtn = avTryAgainBtn;
    this.avVoucherScannerContainer = avVoucherScannerContainer;
    this.avVouchersRv = avVouchersRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching happens below, so the inflater still
    // returns the layout root that bind needs. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.sc_activity_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityVouchersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before every lookup, so it always names the view currently sought. After
      // a break it identifies the first one missing, and later ids such as av_vouchers_rv are
      // never checked.
      id = R.id.av_content_lyt;
      ConstraintLayout avContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (avContentLyt == null) {
        break missingId;
      }

      id = R.id.av_empty_lyt;
      FrameLayout avEmptyLyt = ViewBindings.findChildViewById(rootView, id);
      if (avEmptyLyt == null) {
        break missingId;
      }

      id = R.id.av_loading_pb;
      ProgressBar avLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (avLoadingPb == null) {
        break missingId;
      }

      id = R.id.av_logo_img;
      AppCompatImageView avLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (avLogoImg == null) {
        break missingId;
      }

      id = R.id.av_message_txt;
      AppCompatTextView avMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (avMessageTxt == null) {
        break missingId;
      }

      id = R.id.av_root_lyt;
      ConstraintLayout avRootLyt = ViewBindings.findChildViewById(rootView, id);
      if (avRootLyt == null) {
        break missingId;
      }

      id = R.id.av_scanner_btn;
      IconButton avScannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (avScannerBtn == null) {
        break missingId;
      }

      id = R.id.av_toolbar;
      Toolbar avToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avToolbar == null) {
        break missingId;
      }

      id = R.id.av_try_again_btn;
      AppCompatButton avTryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (avTryAgainBtn == null) {
        break missingId;
      }

      id = R.id.av_voucher_scanner_container;
      FrameLayout avVoucherScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (avVoucherScannerContainer == null) {
        break missingId;
      }

      id = R.id.av_vouchers_rv;
      // The last lookup; reaching the constructor below means all eleven views were found.
      RecyclerView avVouchersRv = ViewBindings.findChildViewById(rootView, id);
      if (avVouchersRv == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the given root is not a
      // ConstraintLayout.
      return new ScActivityVouchersBinding((ConstraintLayout) rootView, avContentLyt, avEmptyLyt, avLoadingPb, avLogoImg, avMessageTxt, avRootLyt, avScannerBtn, avToolbar, avTryAgainBtn, avVoucherScannerContainer, avVouchersRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying a message: the resource name of the missing id appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
