/*
 * Dagger factory for ChildRepository, which receives its ChildDao through the constructor rather
 * than as a field.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.persistence.dao.ChildDao;
import javax.inject.Provider;

@ScopeMetadata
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
public final class ChildRepository_Factory implements Factory<ChildRepository> {
  // Supplies the ChildDao handed to each new repository.
  private final Provider<ChildDao> childDaoProvider;

  public ChildRepository_Factory(Provider<ChildDao> childDaoProvider) {
    this.childDaoProvider = childDaoProvider;
  }

  // Asks the DAO provider on each call and returns a new ChildRepository every time.
  @Override
  public ChildRepository get() {
    return newInstance(childDaoProvider.get());
  }

  public static ChildRepository_Factory create(Provider<ChildDao> childDaoProvider) {
    return new ChildRepository_Factory(childDaoProvider);
  }

  // Static so that a repository can also be built directly from an existing ChildDao, without a
  // provider.
  public static ChildRepository newInstance(ChildDao childDao) {
    return new ChildRepository(childDao);
  }
}
