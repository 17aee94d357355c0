/*
 * Dagger member injector for AbstractProductViewHolder: it keeps a Picasso provider, and each
 * injectMembers call takes one Picasso instance from it and writes it to the holder's picasso
 * field.
 */
package de.ralmetra.app.android.ui.promotion;

import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AbstractProductViewHolder_MembersInjector implements MembersInjector<AbstractProductViewHolder> {
  private final Provider<Picasso> picassoProvider;

  public AbstractProductViewHolder_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(AbstractProductViewHolder instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  // Does the same as the constructor; the provider is not read until injectMembers runs.
  public static MembersInjector<AbstractProductViewHolder> create(Provider<Picasso> picassoProvider) {
    return new AbstractProductViewHolder_MembersInjector(picassoProvider);
  }

  // Static setter whose annotation names the field it targets; it assigns the argument as given.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.AbstractProductViewHolder.picasso")
  public static void injectPicasso(AbstractProductViewHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
