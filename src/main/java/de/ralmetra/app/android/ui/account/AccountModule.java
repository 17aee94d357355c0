/*
 * Empty Dagger module; most account factories keep an instance only to null-check it.
 */
package de.ralmetra.app.android.ui.account;

import dagger.Module;

@Module
public class AccountModule {
}
