/*
 * Dagger-generated members injector declared for BabyweltFragment; its injectMembers method has an
 * empty body.
 */
package de.ralmetra.app.android.babyworld;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BabyweltFragment_MembersInjector
        implements MembersInjector<BabyweltFragment> {


  @Override
  public void injectMembers(BabyweltFragment instance) {

  }

}
