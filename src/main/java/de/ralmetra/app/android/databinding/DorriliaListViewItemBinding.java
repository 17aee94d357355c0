/*
 * Inflates dorrilia_list_view_item, whose root is a MaterialCardView, into an optional parent and
 * exposes the background, logo, two labels and a participate button. inflate optionally adds the
 * root to the parent, then looks up six child ids in order and throws a NullPointerException
 * naming the first one not found. Only when all are present does it build the binding, so its
 * fields are non-null.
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

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;

public final class DorriliaListViewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView finishedLabel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button lotteryParticipate;

  @NonNull
  public final TextView validityLabel;

  private DorriliaListViewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView background, @NonNull MaterialCardView card,
      @NonNull TextView finishedLabel, @NonNull ImageView logo,
      @NonNull FrameLayout logoContainer, @NonNull Button lotteryParticipate,
      @NonNull TextView validityLabel) {
    this.rootView = rootView;
    this.background = background;
    this.finishedLabel = finishedLabel;
    this.logo = logo;
    this.lotteryParticipate = lotteryParticipate;
    this.validityLabel = validityLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public MaterialCardView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DorriliaListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params for the card even though the inflater itself does not
    // attach, so width and height from the XML are resolved against that parent's type.
    View rootView = inflater.inflate(R.layout.dorrilia_list_view_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // view is added before the lookups, so a later throw leaves it attached.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The root is the card itself, so it is cast rather than looked up; a root of another type
      // throws ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.finishedLabel;
      TextView finishedLabel = rootView.findViewById(id);
      if (finishedLabel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.lottery_participate;
      Button lotteryParticipate = rootView.findViewById(id);
      if (lotteryParticipate == null) {
        break missingId;
      }

      id = R.id.validityLabel;
      TextView validityLabel = rootView.findViewById(id);
      if (validityLabel == null) {
        break missingId;
      }

      return new DorriliaListViewItemBinding(card, background, card,
          finishedLabel, logo, logoContainer, lotteryParticipate, validityLabel);
    }
    // getResourceName maps the failed id to its resource name, so a missing logo yields a message
    // ending in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
