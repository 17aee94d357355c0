package de.ralmetra.app.android.ui.babywelt;

/**
 * For types that hand their ChildInstanceState to callers.
 */
public interface ContainsChildInstanceState {
  ChildInstanceState getChildInstanceState();
}
