/*
 * Both helpers fetch InputMethodManager from the view's context. Hiding is keyed by the view's
 * window token, while showing targets the view itself and is packaged as a Runnable.
 */
package de.ralmetra.toolbox.android.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hide open keyboard or open the keyboard.
 */
public class InputUtils {
  /**
   * Hide open keyboard.
   *
   * @param view Any view.
   */
  @SuppressWarnings("WeakerAccess")
  public static void hideSoftInput(View view) {
    // A null view makes this return without any effect.
    if (view == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) view.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flags 0 asks for no special hide behaviour.
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static class KeyboardRunnable implements Runnable {
    public final View view;

    @SuppressWarnings("WeakerAccess")
    public KeyboardRunnable(View view) {
      this.view = view;
    }

    @Override
    public final void run() {
      InputMethodManager inputManager =
          (InputMethodManager) view.getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE);
      // If the service lookup returns null, showSoftInput is skipped and nothing happens.
      if (inputManager != null) {
        inputManager.showSoftInput(view, 0);
      }
    }
  }
}
