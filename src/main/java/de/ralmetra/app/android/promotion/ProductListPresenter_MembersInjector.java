package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProductListPresenter_MembersInjector
        implements MembersInjector<ProductListPresenter> {
}
