/*
 * Declares read access to a remote config's shopping maintenance setting.
 */
package de.ralmetra.app.android.business;

import org.jetbrains.annotations.NotNull;

public interface IRemoteConfig {
    @NotNull
    RemoteConfig.ShoppingMaintenance getShoppingMaintenance();
}
