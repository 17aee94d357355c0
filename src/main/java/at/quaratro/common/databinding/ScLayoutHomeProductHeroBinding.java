/*
 * Binds the home product hero layout, a ConstraintLayout root holding seven children: two plain
 * views (content and price), two image views and three text views for section title, title and
 * subtitle. inflate(inflater) calls the full overload with a null parent and no attachment, and
 * that overload inflates the layout and calls bind. bind resolves the children one by one and
 * stops at the first absent ID, so a returned instance always has every field set.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutHomeProductHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * content and price are held as plain Views. bind accepts any view class for these two IDs,
   * unlike the image and text fields, whose types are checked when they are assigned.
   */
  @NonNull
  public final View content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView lhphPictureImg;

  @NonNull
  public final View price;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Eight references, the root plus seven children, are stored as given; no lookup happens here.
   */
  private ScLayoutHomeProductHeroBinding(@NonNull ConstraintLayout rootView, @NonNull View content, @NonNull AppCompatImageView image, @NonNull AppCompatImageView lhphPictureImg, @NonNull View price, @NonNull AppCompatTextView sectionTitle, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.lhphPictureImg = lhphPictureImg;
    this.price = price;
    this.sectionTitle = sectionTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutHomeProductHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutHomeProductHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the tree is attached by the explicit
    // addView below, and only when asked.
    View root = inflater.inflate(R.layout.sc_layout_home_product_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutHomeProductHeroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in declaration order: content, image, lhph_picture_img, price,
    // section_title, subtitle, title. The first null ends the block, and id names that view.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lhph_picture_img;
      AppCompatImageView lhphPictureImg = ViewBindings.findChildViewById(rootView, id);
      if (lhphPictureImg == null) {
        break missingId;
      }

      id = R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.section_title;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // By this line every local is non-null, which matches the @NonNull contract on each
      // constructor parameter.
      return new ScLayoutHomeProductHeroBinding((ConstraintLayout) rootView, content, image, lhphPictureImg, price, sectionTitle, subtitle, title);
    }
    // Building the message by resource name means a layout missing, say, section_title reports
    // that name instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
