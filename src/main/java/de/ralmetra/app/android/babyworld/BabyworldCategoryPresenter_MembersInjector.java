package de.ralmetra.app.android.babyworld;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated MembersInjector type for BabyworldCategoryPresenter, implementing injectMembers
 * for that presenter class.
 */
@DaggerGenerated
public final class BabyworldCategoryPresenter_MembersInjector implements MembersInjector<BabyworldCategoryPresenter> {

  @Override
  public void injectMembers(BabyworldCategoryPresenter instance) {

  }

}
