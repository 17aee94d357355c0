package de.ralmetra.app.android.ui.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only returns Unit. The VIEW_TYPE value it reads is never used.
 */
public final class ShoppingHolderInitFunction implements Function0 { @Override public final Object invoke() { int viewType = ShoppingListViewHolder.VIEW_TYPE; return Unit.INSTANCE; }}
