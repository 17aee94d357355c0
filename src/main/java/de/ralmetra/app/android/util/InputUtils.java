/*
 * Shows and hides the soft keyboard for a view. Showing is posted to the view's message queue
 * through KeyboardRunnable, so it runs after the current pass, optionally after a delay.
 */
package de.ralmetra.app.android.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputUtils {
	public static void hideKeyboard(View view) {
		// A null view is ignored.
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showKeyboard(View view) {
		view.postDelayed(new KeyboardRunnable(view), 0);
	}

	public static void showKeyboardDelayed(View view, int delayMillis) {
		view.postDelayed(new KeyboardRunnable(view), delayMillis);
	}

	public static class KeyboardRunnable implements Runnable {
		private final View view;

		KeyboardRunnable(View view) {
			this.view = view;
		}

		@Override
		public void run() {
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Without an input method service, nothing is shown.
			if (imm != null) {
				imm.showSoftInput(view, 0);
			}
		}
	}
}
