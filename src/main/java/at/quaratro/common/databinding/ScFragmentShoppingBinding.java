/*
 * Binds sc_fragment_shopping, whose root is a LinearLayout rather than a ConstraintLayout. bind
 * looks up eight child views by id and stops at the first missing one with a NullPointerException
 * naming it. The remaining two public fields, rootLayout and rootView, are filled with the root
 * object itself without any lookup. Because a public field already carries the name rootView, the
 * root returned by getRoot is held in rootView_.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScFragmentShoppingBinding implements ViewBinding {
  /**
   * Same object as rootLayout and rootView. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageButton addButton;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatTextView itemCountText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up: bind passes the root itself, so this field is identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Also the root itself, typed only as View. It shares its name with bind's parameter, not with a
   * looked-up child.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private ScFragmentShoppingBinding(@NonNull LinearLayout rootView_, @NonNull AppCompatImageButton addButton, @NonNull ConstraintLayout contentView, @NonNull AppCompatImageButton deleteButton, @NonNull AppCompatImageView emptyImage, @NonNull LinearLayout emptyView, @NonNull AppCompatTextView itemCountText, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout, @NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.addButton = addButton;
    this.contentView = contentView;
    this.deleteButton = deleteButton;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.itemCountText = itemCountText;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ScFragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new root as the result passed to bind. Passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.sc_fragment_shopping, parent, false);
    if (attachToParent) {
      // attachToParent true needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentShoppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Only eight ids are checked, so the two fields that alias the root can never cause a
      // missing-view failure.
      id = R.id.add_button;
      AppCompatImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.item_count_text;
      AppCompatTextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same rootView is passed three times: cast to LinearLayout for rootView_ and
      // rootLayout, and as View for rootView. A root that is not a LinearLayout throws
      // ClassCastException at the first cast.
      return new ScFragmentShoppingBinding((LinearLayout) rootView, addButton, contentView, deleteButton, emptyImage, emptyView, itemCountText, recyclerView, (LinearLayout) rootView, (View) rootView, toolbar);
    }
    // For example, if recycler_view is absent, id holds R.id.recycler_view when the block exits.
    // toolbar is never searched for, and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
