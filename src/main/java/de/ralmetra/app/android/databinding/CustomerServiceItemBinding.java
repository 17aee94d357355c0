/*
 * Wraps the customer_service_item layout, whose root is a FrameLayout. It keeps typed references
 * to an inner container FrameLayout, an icon ImageView and two TextViews named text and title.
 * Both inflate overloads build the root and finish in bind, which finds the four children by ID in
 * a fixed order and throws at the first missing one.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CustomerServiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private CustomerServiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull ImageView icon,
      @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is created without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here, so parent only supplies layout params. Attaching
    // happens in the explicit addView below, which throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.customer_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is container, icon, text, title. The exception names the earliest missing one.
    // For example, if icon and title are both absent, the message names icon and the search stops
    // there.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only once all four children are found. A root of another view
      // type throws ClassCastException here.
      return new CustomerServiceItemBinding((FrameLayout) rootView, container, icon, text, title);
    }
    // id still holds the ID that failed, because the break skipped every later assignment.
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
