/*
 * Turns off the fragment's pull-to-refresh while the progress flag is true and turns it back on
 * when the flag is false.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.databinding.FragmentShoppingListBinding;

import java.util.function.Consumer;

/**
 * Comparing focus with false unboxes the Boolean, so a null value throws instead of counting as
 * false.
 */
public final class ShoppingProgressConsumer implements Consumer<Boolean> { public final FragmentShoppingListBinding binding; public ShoppingProgressConsumer(FragmentShoppingListBinding binding) { this.binding = binding; } @Override public final void accept(Boolean value) { Boolean focus = value; ShoppingListFragment.Companion companion = ShoppingListFragment.Companion; binding.refreshLayout.setEnabled(focus == false); }}
