package de.ralmetra.app.android.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Typed to RalmetraApplication, and its QualifierMetadata names no qualifiers.
 */
@QualifierMetadata
@DaggerGenerated
public final class RalmetraApplication_MembersInjector implements MembersInjector<RalmetraApplication> {
}
