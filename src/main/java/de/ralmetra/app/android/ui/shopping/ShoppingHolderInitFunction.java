package de.ralmetra.app.android.ui.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only returns Unit (the image loader's start callback).
 */
public final class ShoppingHolderInitFunction implements Function0 { @Override public final Object invoke() { return Unit.INSTANCE; }}
