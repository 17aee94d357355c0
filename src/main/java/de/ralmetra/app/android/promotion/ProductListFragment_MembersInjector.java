package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProductListFragment_MembersInjector
        implements MembersInjector<ProductListFragment> {
}
