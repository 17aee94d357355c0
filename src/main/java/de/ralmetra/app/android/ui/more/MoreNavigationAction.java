/*
 * Runs one of four More-menu navigations, picked by the final id. Each branch first sends a
 * tracking event through the fragment's Tracking, with a null second argument to buildEvent. It
 * then calls NavigationExtKt.navigateSafely on the NavController found from composeView. Ids 0, 1
 * and 2 go to babywelt, the deal webview tab and profile. Any other id goes to purchases.
 */
package de.ralmetra.app.android.ui.more;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.ViewKt;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;
import de.ralmetra.tracking.event.FirebaseEventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreNavigationAction implements Function0<Unit> {
  public final int id;

  public final MoreFragment fragment;

  public final ComposeView composeView;

  public MoreNavigationAction(MoreFragment fragment, ComposeView composeView, int id) {
    this.id = id;
    this.fragment = fragment;
    this.composeView = composeView;
  }

  @Override
  public final Unit invoke() {
    int id = this.id;
    MoreFragment fragment = this.fragment;
    ComposeView composeView = this.composeView;
    // For example, id 2 logs more_profileOpened and opens ToProfile; id 5 or -1 falls to default
    // and opens ToPurchases.
    switch (id) {
      case 0:
        fragment.getTracking().track(FirebaseEventKt.buildEvent("more_babyweltOpened", null));
        NavigationExtKt.navigateSafely(ViewKt.findNavController(composeView), new MoreFragmentDirections.ToBabywelt(), null);
        break;
      case 1:
        fragment.getTracking().track(FirebaseEventKt.buildEvent("more_aktionenOpened", null));
        // Unlike the other branches, this one targets a bare action id via ActionOnlyNavDirections
        // instead of a MoreFragmentDirections class.
        NavigationExtKt.navigateSafely(ViewKt.findNavController(composeView), new ActionOnlyNavDirections(R.id.to_webview_tab_deal), null);
        break;
      case 2:
        fragment.getTracking().track(FirebaseEventKt.buildEvent("more_profileOpened", null));
        NavigationExtKt.navigateSafely(ViewKt.findNavController(composeView), new MoreFragmentDirections.ToProfile(), null);
        break;
      default:
        fragment.getTracking().track(FirebaseEventKt.buildEvent("more_orderHistoryOpened", null));
        NavigationExtKt.navigateSafely(ViewKt.findNavController(composeView), new MoreFragmentDirections.ToPurchases(), null);
        break;
    }
    // Every branch ends here, returning Unit to satisfy Function0<Unit>.
    return Unit.INSTANCE;
  }
}
