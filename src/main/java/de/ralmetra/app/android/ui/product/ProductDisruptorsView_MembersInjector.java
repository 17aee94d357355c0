/*
 * Dagger members injector for ProductDisruptorsView with no injected fields. The static create
 * factory builds a new injector on each call, and injectMembers is an empty method.
 */
package de.ralmetra.app.android.ui.product;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of ProductDisruptorsView.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductDisruptorsView_MembersInjector implements MembersInjector<ProductDisruptorsView> {

  public ProductDisruptorsView_MembersInjector() {
  }

  public static MembersInjector<ProductDisruptorsView> create() {
    return new ProductDisruptorsView_MembersInjector();
  }

  // No fields are set here, so injection leaves the view exactly as it was passed in.
  @Override
  public void injectMembers(ProductDisruptorsView instance) {
  }
}
