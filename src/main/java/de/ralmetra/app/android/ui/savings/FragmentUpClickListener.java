/*
 * Handles a click by asking the navigation controller hosting the savings fragment to go up one
 * level.
 */
package de.ralmetra.app.android.ui.savings;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import kotlin.reflect.KProperty;

public final class FragmentUpClickListener implements View.OnClickListener {
  public final SavingsFragment fragment;

  public FragmentUpClickListener(SavingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    FragmentKt.findNavController(fragment).navigateUp();
  }
}
