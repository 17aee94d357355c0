/*
 * Hilt entry point installed in FragmentComponent. Through injectFragment, the component fills a
 * WalletFragment's injected fields.
 */
package de.ralmetra.app.android.ui.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WalletFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WalletFragment_GeneratedInjector {
  void injectFragment(WalletFragment fragment);
}
