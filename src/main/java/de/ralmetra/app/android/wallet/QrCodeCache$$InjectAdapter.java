/*
 * A Dagger binding for QrCodeCache with one dependency, the Picasso instance stored in imageCache.
 * attach requests it from the Linker and must run before get or injectMembers, and getDependencies
 * lists it as a member-injection dependency. get constructs the object and then injects its field.
 */
package de.ralmetra.app.android.wallet;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class QrCodeCache$$InjectAdapter extends Binding<QrCodeCache> implements Provider<QrCodeCache>, MembersInjector<QrCodeCache> {
  private Binding<Picasso> imageCache;

  public QrCodeCache$$InjectAdapter() {
    super("de.ralmetra.app.android.wallet.QrCodeCache", "members/de.ralmetra.app.android.wallet.QrCodeCache", false, QrCodeCache.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    imageCache = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", QrCodeCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(imageCache);
  }

  @Override
  public QrCodeCache get() {
    QrCodeCache result = new QrCodeCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(QrCodeCache object) {
    object.imageCache = imageCache.get();
  }

}
