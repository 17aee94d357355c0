package de.ralmetra.app.android.ui.lottery.status;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LotteryStatusPuzzleViewHolder_MembersInjector implements MembersInjector<LotteryStatusPuzzleViewHolder> {
  /**
   * Writes picasso directly, so the view holder field must stay reachable from this package.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusPuzzleViewHolder.picasso")
  public static void injectPicasso(LotteryStatusPuzzleViewHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
