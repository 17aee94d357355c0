/*
 * Binds a lottery status ticket bundle item: a FrameLayout root holding a title text and two
 * ViewStub placeholders, one for the state with tickets and one for the state without. inflate
 * creates the tree and bind stores the title and both stubs. Callers then inflate whichever stub
 * fits the state. bind throws if any of the three is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class LotteryStatusItemTicketBundleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the ViewStub itself, not the content it inflates. A ViewStub removes itself from
   * its parent when inflated, so after that this reference no longer points into the visible tree.
   */
  @NonNull
  public final ViewStub noTicketsStub;

  @NonNull
  public final ViewStub ticketsStub;

  @NonNull
  public final TextView titleText;

  private LotteryStatusItemTicketBundleBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub noTicketsStub,
      @NonNull ViewStub ticketsStub,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.noTicketsStub = noTicketsStub;
    this.ticketsStub = ticketsStub;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryStatusItemTicketBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryStatusItemTicketBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under attachToParent's control. A true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lottery_status_item_ticket_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryStatusItemTicketBundleBinding bind(@NonNull View rootView) {
    int id;
    // The stubs can only be found while they are still in the tree, so bind must run before either
    // stub is inflated, or that lookup returns null and bind throws.
    missingId: {
      id = R.id.no_tickets_stub;
      ViewStub noTicketsStub = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsStub == null) {
        break missingId;
      }

      id = R.id.tickets_stub;
      ViewStub ticketsStub = ViewBindings.findChildViewById(rootView, id);
      if (ticketsStub == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LotteryStatusItemTicketBundleBinding((FrameLayout) rootView, noTicketsStub, ticketsStub, titleText);
    }
    // Names the first missing view, for example tickets_stub when the no-tickets stub was found
    // but the tickets stub was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
