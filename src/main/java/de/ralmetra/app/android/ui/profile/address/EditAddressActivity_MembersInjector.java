package de.ralmetra.app.android.ui.profile.address;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods, so EditAddressActivity gets no fields assigned through this
 * class.
 */
@DaggerGenerated
@QualifierMetadata
public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
}
