/*
 * Binds the Dorrilia claim layout: ten required views under a FrameLayout root, two of them
 * wrapped in their own bindings. bind looks them up in the order of the fields and turns the
 * loading and placeholder views into DorriliaClaimLoadingBinding and
 * DorriliaClaimPlaceholderBinding as it reaches them. It hands every result to the private
 * constructor. Both inflate overloads go through bind, so each one yields either a complete
 * binding or an exception that names the missing view.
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
import com.airbnb.lottie.LottieAnimationView;
import de.ralmetra.app.android.R;

public final class FragmentDorriliaClaimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView footer;

  /**
   * Typed as plain View, so the header can be any widget or container in the layout.
   */
  @NonNull
  public final View header;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView image;

  /**
   * A nested binding made from the view with R.id.loading, not that view itself.
   */
  @NonNull
  public final DorriliaClaimLoadingBinding loading;

  /**
   * A Lottie animation view. Its type comes from the Lottie library, so the layout must declare
   * that class or a subclass under R.id.lottie_animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * A nested binding made from the view with R.id.placeholder.
   */
  @NonNull
  public final DorriliaClaimPlaceholderBinding placeholder;

  @NonNull
  public final TextView shakeText;

  @NonNull
  public final TextView title;

  private FragmentDorriliaClaimBinding(@NonNull FrameLayout rootView,
      @NonNull Button closeButton,
      @NonNull TextView footer,
      @NonNull View header,
      @NonNull TextView hint,
      @NonNull ImageView image,
      @NonNull DorriliaClaimLoadingBinding loading,
      @NonNull LottieAnimationView lottieAnimation,
      @NonNull DorriliaClaimPlaceholderBinding placeholder,
      @NonNull TextView shakeText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.footer = footer;
    this.header = header;
    this.hint = hint;
    this.image = image;
    this.loading = loading;
    this.lottieAnimation = lottieAnimation;
    this.placeholder = placeholder;
    this.shakeText = shakeText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorriliaClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorriliaClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when requested. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dorrilia_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorriliaClaimBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each of the ten lookups, so after a break it names the view that was
    // not found. For example, if only shake_text is missing, the first eight lookups succeed and
    // id is R.id.shake_text when the block exits.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found. If a later lookup such as
      // lottie_animation fails, this object is simply dropped and the exception still follows.
      DorriliaClaimLoadingBinding binding_loading = DorriliaClaimLoadingBinding.bind(loading);

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The same applies here: the placeholder binding exists before shake_text and title are
      // checked, but it is discarded if either of them is missing.
      DorriliaClaimPlaceholderBinding binding_placeholder = DorriliaClaimPlaceholderBinding.bind(placeholder);

      id = R.id.shake_text;
      TextView shakeText = ViewBindings.findChildViewById(rootView, id);
      if (shakeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several parameters
      // share the type TextView, so a swap would still compile but would wire the wrong views.
      return new FragmentDorriliaClaimBinding((FrameLayout) rootView, closeButton, footer, header, hint, image, binding_loading, lottieAnimation, binding_placeholder, shakeText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
