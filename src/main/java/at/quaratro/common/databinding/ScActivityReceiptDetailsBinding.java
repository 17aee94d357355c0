/*
 * Binds the sc_activity_receipt_details layout, including one child that is itself an included
 * layout with its own binding. bind resolves eight ids under the ConstraintLayout root in order.
 * For receipt_slip it finds the view, passes it to ScLayoutReceiptSlipBinding.bind and keeps that
 * nested binding rather than the raw view. The binding is built only when every lookup succeeds,
 * and the first absent id ends bind with an exception naming it. inflate feeds its root into the
 * same bind path.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.StyleableLoadingButton;

public final class ScActivityReceiptDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ardArrowImg;

  @NonNull
  public final StyleableLoadingButton button;

  @NonNull
  public final FrameLayout promotionLayout;

  /**
   * Holds the result of ScLayoutReceiptSlipBinding.bind on the receipt_slip view, not the view
   * itself.
   */
  @NonNull
  public final ScLayoutReceiptSlipBinding receiptSlip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView totalText;

  private ScActivityReceiptDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ardArrowImg, @NonNull StyleableLoadingButton button, @NonNull FrameLayout promotionLayout, @NonNull ScLayoutReceiptSlipBinding receiptSlip, @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.ardArrowImg = ardArrowImg;
    this.button = button;
    this.promotionLayout = promotionLayout;
    this.receiptSlip = receiptSlip;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so bind receives the layout root; the caller's attach
    // request is carried out by the addView below.
    View root = inflater.inflate(R.layout.sc_activity_receipt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityReceiptDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ard_arrow_img, button, promotion_layout, receipt_slip, recycler,
    // scroll_view, toolbar, total_text. The first null leaves id on that entry and jumps to the
    // error.
    missingId: {
      id = R.id.ard_arrow_img;
      AppCompatImageView ardArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (ardArrowImg == null) {
        break missingId;
      }

      id = R.id.button;
      StyleableLoadingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      FrameLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.receipt_slip;
      // Looked up as plain View because it is passed on to the nested bind rather than stored
      // directly.
      View receiptSlip = ViewBindings.findChildViewById(rootView, id);
      if (receiptSlip == null) {
        break missingId;
      }
      // The nested bind runs before recycler and the later ids are checked, so any exception it
      // throws leaves this method before those lookups happen.
      ScLayoutReceiptSlipBinding binding_receiptSlip = ScLayoutReceiptSlipBinding.bind(receiptSlip);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The nested binding, not the receipt_slip view, is passed to the constructor.
      return new ScActivityReceiptDetailsBinding((ConstraintLayout) rootView, ardArrowImg, button, promotionLayout, binding_receiptSlip, recycler, scrollView, toolbar, totalText);
    }
    // id still holds the id of the lookup that returned null, converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
