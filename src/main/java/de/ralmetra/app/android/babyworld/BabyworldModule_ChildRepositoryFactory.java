/*
 * Dagger-generated factory that makes a new ChildRepository from the DAO session on each get call.
 * The session provider is asked for its value first, and then the module reference is checked for
 * null before construction. No instance is cached here, so any sharing depends on how the
 * component scopes this factory.
 */
package de.ralmetra.app.android.babyworld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.babyworld.children.ChildRepository;
import de.ralmetra.app.android.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class BabyworldModule_ChildRepositoryFactory implements Factory<ChildRepository> {
  private final BabyworldModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public BabyworldModule_ChildRepositoryFactory(BabyworldModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ChildRepository get() {
    DaoSession daoSession = daoSessionProvider.get();
    // Fails with NullPointerException when the factory was built with a null module.
    Objects.requireNonNull(module);
    return new ChildRepository(daoSession);
  }
}
