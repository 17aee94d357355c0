package de.ralmetra.app.android.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * The body is empty. The annotations alone make this a Dagger module for Hilt to install.
 */
@dagger.Module
@InstallIn
@OriginatingElement
public final class HiltWrapper_ApiModule {}
