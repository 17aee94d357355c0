/*
 * Copies three server-setting preference strings from resources into ServerSettingsFragment's
 * fields. The deprecated View constructor only passes on the view's context. No views or listeners
 * are bound.
 */
package com.lorrilix.core.debug.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.quaratro.common.R;

import butterknife.Unbinder;

public class ServerSettingsFragment_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public ServerSettingsFragment_ViewBinding(ServerSettingsFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public ServerSettingsFragment_ViewBinding(ServerSettingsFragment target, Context context) {
    Resources res = context.getResources();
    target.mServerAddressKey = res.getString(R.string.prefs_server_address_key);
    target.mServerAddressValue = res.getString(R.string.prefs_server_address_value);
    target.mServerAddressListKey = res.getString(R.string.prefs_server_address_list_key);
  }

  /**
   * Nothing to release: only strings were assigned, and no reference to the target is kept.
   */
  @Override
  @CallSuper
  public void unbind() {

  }
}
