/*
 * Fills nothing: injectMembers receives a CustomerServiceAdapter and returns without touching it,
 * so the adapter keeps whatever state its own constructor set.
 */
package de.ralmetra.app.android.ui.customer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CustomerServiceAdapter_MembersInjector implements MembersInjector<CustomerServiceAdapter> {

  @Override
  public void injectMembers(CustomerServiceAdapter instance) {
  }

}
