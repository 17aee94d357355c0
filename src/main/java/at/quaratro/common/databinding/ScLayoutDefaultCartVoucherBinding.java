/*
 * Binds the sc_layout_default_cart_voucher layout, a ConstraintLayout root with a remove image
 * button, a thumbnail image and title and subtitle text views. Both inflate overloads inflate the
 * layout without attaching, optionally add it to parent, and pass that root to bind. bind looks up
 * the four required ids in a fixed order and either returns a complete binding or throws an
 * exception that names the first id it did not find.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutDefaultCartVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton lcviRemoveBtn;

  @NonNull
  public final AppCompatTextView lcviSubtitleTxt;

  @NonNull
  public final AppCompatImageView lcviThumbnailImg;

  @NonNull
  public final AppCompatTextView lcviTitleTxt;

  private ScLayoutDefaultCartVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton lcviRemoveBtn, @NonNull AppCompatTextView lcviSubtitleTxt, @NonNull AppCompatImageView lcviThumbnailImg, @NonNull AppCompatTextView lcviTitleTxt) {
    this.rootView = rootView;
    this.lcviRemoveBtn = lcviRemoveBtn;
    this.lcviSubtitleTxt = lcviSubtitleTxt;
    this.lcviThumbnailImg = lcviThumbnailImg;
    this.lcviTitleTxt = lcviTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutDefaultCartVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutDefaultCartVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the voucher layout's own root is returned; with true, the
    // inflater would return parent and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.sc_layout_default_cart_voucher, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutDefaultCartVoucherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If lcvi_thumbnail_img is missing, the remove button and subtitle have already been found, id
    // equals R.id.lcvi_thumbnail_img at the break, and lcvi_title_txt is never searched.
    missingId: {
      id = R.id.lcvi_remove_btn;
      AppCompatImageButton lcviRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (lcviRemoveBtn == null) {
        break missingId;
      }

      id = R.id.lcvi_subtitle_txt;
      AppCompatTextView lcviSubtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lcviSubtitleTxt == null) {
        break missingId;
      }

      id = R.id.lcvi_thumbnail_img;
      AppCompatImageView lcviThumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (lcviThumbnailImg == null) {
        break missingId;
      }

      id = R.id.lcvi_title_txt;
      AppCompatTextView lcviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lcviTitleTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is called on a root of
      // another type, after all four lookups have succeeded.
      return new ScLayoutDefaultCartVoucherBinding((ConstraintLayout) rootView, lcviRemoveBtn, lcviSubtitleTxt, lcviThumbnailImg, lcviTitleTxt);
    }
    // getResourceName resolves the stored id to its resource name, so the exception text
    // identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
