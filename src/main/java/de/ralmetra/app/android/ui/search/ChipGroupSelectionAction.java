/*
 * Packs four unrelated no-argument actions into one function object: reading a tab's query,
 * starting a coupon search, loading the next product page and building a view-model factory. The
 * constructor only stores the target and the case. invoke casts the target to the type its case
 * expects, so a mismatched pair fails with ClassCastException only when it runs. The result type
 * depends on the case: a String, Unit, an EndlessScroller.AfterLoadStarted value or a new factory.
 */
package de.ralmetra.app.android.ui.search;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import arrow.core.Either;

import de.ralmetra.app.android.ui.coupon.CouponSearchActor;
import de.ralmetra.app.android.ui.shared.EndlessScroller;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Several small search screen callbacks in one class; {@link #caseId} selects the one
 * that runs on {@link #target}.
 */
public final class ChipGroupSelectionAction implements Function0 {
  /**
   * Picks the branch in invoke: 0, 1 or 2, and every other value falls to the default branch.
   */
  public final int caseId;
  public final Object target;

  public ChipGroupSelectionAction(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (caseId) {
      case 0: {
        // the tab's query argument, or an empty string
        Fragment fragment = (BaseSearchResultTabFragment) target;
        BaseBundle arguments = fragment.getArguments();
        if (arguments != null) {
          String query = arguments.getString("query");
          if (query != null) {
            return query;
          }
        }
        return "";
      }
      case 1: {
        CouponSearchResultTabFragment fragment = (CouponSearchResultTabFragment) target;
        CouponSearchActor actor = fragment.getCouponSearchActor();
        // Without a coupon search actor nothing is searched, but Unit is still returned.
        if (actor != null) {
          actor.search();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        // loads the next product page and tells the endless scroller how to go on
        ProductSearchResultViewModel model = (ProductSearchResultViewModel) target;
        Either either = model.pagination.loadNextPage();
        EndlessScroller.AfterLoadStarted started;
        // Left maps to IMMEDIATE_UNPAUSE, Right(false) to END_REACHED and Right(true) to PAUSE.
        if (either instanceof Either.Left) {
          started = EndlessScroller.AfterLoadStarted.IMMEDIATE_UNPAUSE;
        } else {
          if (!(either instanceof Either.Right)) {
            // Either has only the Left and Right subtypes, so this throw guards the exhaustive
            // match and is not reached with them.
            throw new NoWhenBranchMatchedException();
          }
          started = !((Boolean) ((Either.Right) either).getValue()).booleanValue()
              ? EndlessScroller.AfterLoadStarted.END_REACHED : EndlessScroller.AfterLoadStarted.PAUSE;
        }
        return started;
      }
      default: {
        // Any case id outside 0 to 2 builds a new inner factory bound to this fragment.
        SearchResultFragment fragment = (SearchResultFragment) target;
        return fragment.new SearchResultViewModelFactory();
      }
    }
  }
}
