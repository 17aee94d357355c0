package de.ralmetra.app.android.ui.promotion;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated injector for AbstractProductViewHolder.picasso. The field must stay non-private
 * for the direct assignment in injectPicasso.
 */
@QualifierMetadata
@DaggerGenerated
public final class AbstractProductViewHolder_MembersInjector implements MembersInjector<AbstractProductViewHolder> {
  private final Provider<Picasso> picassoProvider;

  public AbstractProductViewHolder_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(AbstractProductViewHolder instance) {
    // Reads the provider on every injection; sharing depends on the provider's scope.
    injectPicasso(instance, picassoProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.AbstractProductViewHolder.picasso")
  public static void injectPicasso(AbstractProductViewHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
