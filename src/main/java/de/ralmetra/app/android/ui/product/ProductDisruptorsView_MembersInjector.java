package de.ralmetra.app.android.ui.product;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no inject methods, so no fields of ProductDisruptorsView are set here.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProductDisruptorsView_MembersInjector implements MembersInjector<ProductDisruptorsView> {

}
