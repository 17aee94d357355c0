/*
 * Copies four configuration preference keys from resources into SettingsFragment's fields. The
 * deprecated constructor takes the context from the given view. Nothing else is bound, so there is
 * nothing to release.
 */
package com.lorrilix.core.debug.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.quaratro.common.R;

import butterknife.Unbinder;

public class SettingsFragment_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, Context context) {
    Resources res = context.getResources();
    target.mServerConfigurationKey = res.getString(R.string.prefs_server_configuration_key);
    target.mSiteConfigurationKey = res.getString(R.string.prefs_site_configuration_key);
    target.mUIConfigurationKey = res.getString(R.string.prefs_ui_configuration_key);
    target.mPaymentConfigurationKey = res.getString(R.string.prefs_payment_configuration_key);
  }

  /**
   * Empty because only string fields were set and no target reference is stored.
   */
  @Override
  @CallSuper
  public void unbind() {

  }
}
