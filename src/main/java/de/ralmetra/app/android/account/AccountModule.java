/*
 * Declares an empty Dagger module that has no provider methods.
 */
package de.ralmetra.app.android.account;

import dagger.Module;

@Module
public class AccountModule {

}
