/*
 * Fills AppclusiveView's picasso field. injectMembers asks the provider for a Picasso instance on
 * each call and passes it to the static injectPicasso, which writes the field directly. create
 * wraps a provider in a new injector.
 */
package de.ralmetra.app.android.promotion.appclusive;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class AppclusiveView_MembersInjector implements MembersInjector<AppclusiveView> {
  private final Provider<Picasso> picassoProvider;

  public AppclusiveView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(AppclusiveView instance) {
    // Whether each call gets the same Picasso instance depends on the provider, not on this class.
    injectPicasso(instance, picassoProvider.get());
  }

  public static MembersInjector<AppclusiveView> create(Provider<Picasso> picassoProvider) {
    return new AppclusiveView_MembersInjector(picassoProvider);
  }

    @InjectedFieldSignature("de.ralmetra.app.android.promotion.appclusive.AppclusiveView.picasso")
    public static void injectPicasso(final AppclusiveView instance, final Picasso picasso) {
        instance.picasso = picasso;
    }
}
