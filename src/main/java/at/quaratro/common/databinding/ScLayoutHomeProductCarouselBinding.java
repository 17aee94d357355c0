/*
 * Inflates the sc_layout_home_product_carousel layout into a required parent and binds against
 * that parent. getRoot returns the parent, and productCarouselList and carouselTitleTextView are
 * found among its children.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutHomeProductCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView productCarouselList;

  @NonNull
  public final AppCompatTextView carouselTitleTextView;

  private ScLayoutHomeProductCarouselBinding(@NonNull View rootView, @NonNull RecyclerView productCarouselList, @NonNull AppCompatTextView carouselTitleTextView) {
    this.rootView = rootView;
    this.productCarouselList = productCarouselList;
    this.carouselTitleTextView = carouselTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutHomeProductCarouselBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with a named NullPointerException before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes this overload attach the views to it. bind then searches
    // parent's children in order, so an earlier child with the same id would win.
    inflater.inflate(R.layout.sc_layout_home_product_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutHomeProductCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // product_carousel_list is checked before carousel_title_text_view, so it is named when both
      // are missing.
      id = R.id.product_carousel_list;
      // A non-RecyclerView under this id throws ClassCastException.
      RecyclerView productCarouselList = ViewBindings.findChildViewById(rootView, id);
      if (productCarouselList == null) {
        break missingId;
      }

      id = R.id.carousel_title_text_view;
      AppCompatTextView carouselTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (carouselTitleTextView == null) {
        break missingId;
      }

      // rootView is kept as the plain View that was passed, with no cast.
      return new ScLayoutHomeProductCarouselBinding(rootView, productCarouselList, carouselTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
