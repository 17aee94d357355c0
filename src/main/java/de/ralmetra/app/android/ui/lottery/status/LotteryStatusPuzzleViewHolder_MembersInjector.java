/*
 * Gives an existing LotteryStatusPuzzleViewHolder its Picasso image loader, fetched from the
 * provider anew on each injectMembers call. injectPicasso performs the same single assignment for
 * a caller that already holds a Picasso.
 */
package de.ralmetra.app.android.ui.lottery.status;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LotteryStatusPuzzleViewHolder_MembersInjector implements MembersInjector<LotteryStatusPuzzleViewHolder> {
  private final Provider<Picasso> picassoProvider;

  public LotteryStatusPuzzleViewHolder_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(LotteryStatusPuzzleViewHolder instance) {
    injectPicasso(instance, picassoProvider.get());
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusPuzzleViewHolder.picasso")
  public static void injectPicasso(LotteryStatusPuzzleViewHolder instance, Picasso picasso) {
    // Direct field write, so the view holder's picasso field must stay non-private for this to
    // compile.
    instance.picasso = picasso;
  }
}
