/*
 * Saves and restores LoginView's two @State flags, showWithoutRegistration and visible, in a
 * Bundle that wraps the parent view state. save stores the super state as the parent and adds the
 * booleans. restore reads the booleans and hands the unwrapped parent state back to super, so both
 * methods must use the same keys.
 */
package de.ralmetra.app.android.login;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginView$$Icepick<T extends LoginView> extends Injector.View<T>
{
  private static final Map<String, Bundler<?>>                BUNDLERS       = new HashMap<>();
  /**
   * BUNDLERS stays empty in the shown code, because only boolean fields are stored.
   */
  private static final Injector.Helper                        H        = new Injector.Helper("de.ralmetra.app.android.login.LoginView$$Icepick.", BUNDLERS);

  @Override
  public Parcelable restore(T paramT, Parcelable paramParcelable)
  {
    Parcelable localParcelable = paramParcelable;
    // The incoming state must be the Bundle produced by save; anything else fails this cast.
    Bundle localBundle = (Bundle)localParcelable;
    paramT.showWithoutRegistration = H.getBoolean(localBundle, "showWithoutRegistration");
    paramT.visible = H.getBoolean(localBundle, "visible");
    Parcelable parentState = H.getParent(localBundle);
    return super.restore(paramT, parentState);
  }

  @Override
  public Parcelable save(T paramT, Parcelable paramParcelable)
  {
    Parcelable parentState = super.save(paramT, paramParcelable);
    // putParent wraps the super state in a Bundle, and the two flags are added to that Bundle.
    Bundle localBundle = H.putParent(parentState);
    boolean showWithoutRegistration = paramT.showWithoutRegistration;
    H.putBoolean(localBundle, "showWithoutRegistration", showWithoutRegistration);
    boolean visible = paramT.visible;
    H.putBoolean(localBundle, "visible", visible);
    return localBundle;
  }
}
