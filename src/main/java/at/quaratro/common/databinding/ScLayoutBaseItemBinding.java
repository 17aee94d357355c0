/*
 * Holds typed references to the four views of the sc_layout_base_item layout, each found by id
 * under one root view. The static inflate puts that layout's views straight into a required parent
 * and then calls bind on that parent, so the parent itself becomes the binding's root. bind can
 * also be called alone on any view that already holds those ids. It either returns an instance
 * with every field set or throws, and since the constructor is private and reached only from bind,
 * no public field is ever null.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutBaseItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View inflate;

  @NonNull
  public final AppCompatImageView lbiIconImg;

  @NonNull
  public final AppCompatTextView lbiSubtitleTxt;

  @NonNull
  public final AppCompatTextView lbiTitleTxt;

  private ScLayoutBaseItemBinding(@NonNull View rootView, @NonNull View inflate, @NonNull AppCompatImageView lbiIconImg, @NonNull AppCompatTextView lbiSubtitleTxt, @NonNull AppCompatTextView lbiTitleTxt) {
    this.rootView = rootView;
    this.inflate = inflate;
    this.lbiIconImg = lbiIconImg;
    this.lbiSubtitleTxt = lbiSubtitleTxt;
    this.lbiTitleTxt = lbiTitleTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutBaseItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, because this
    // overload always attaches and has no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated views to parent, which is why the ids can be
    // found under parent in the bind call below and why getRoot later returns parent.
    inflater.inflate(R.layout.sc_layout_base_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutBaseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view; for example, if lbi_icon_img is absent, id equals R.id.lbi_icon_img at the break and
    // lbi_subtitle_txt and lbi_title_txt are never searched.
    missingId: {
      id = R.id.inflate;
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }

      id = R.id.lbi_icon_img;
      AppCompatImageView lbiIconImg = ViewBindings.findChildViewById(rootView, id);
      if (lbiIconImg == null) {
        break missingId;
      }

      id = R.id.lbi_subtitle_txt;
      AppCompatTextView lbiSubtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lbiSubtitleTxt == null) {
        break missingId;
      }

      id = R.id.lbi_title_txt;
      AppCompatTextView lbiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lbiTitleTxt == null) {
        break missingId;
      }

      return new ScLayoutBaseItemBinding(rootView, inflate, lbiIconImg, lbiSubtitleTxt, lbiTitleTxt);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // names the missing layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
