package de.ralmetra.app.android.wallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivatedCouponsFragment_MembersInjector implements MembersInjector<ActivatedCouponsFragment> {}
