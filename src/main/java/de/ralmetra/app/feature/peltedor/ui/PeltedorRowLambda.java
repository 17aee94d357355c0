package de.ralmetra.app.feature.peltedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

/**
 * Recompose callback for PeltedorRow. It is invoked with a Composer and changed flags, and replays
 * the captured arguments.
 */
public final class PeltedorRowLambda implements Function2 {
  public final int variant;
  public final String text;
  public final ImmutableSet items;
  public final Modifier modifier;
  public final Function1 firstCallback;
  public final Function1 secondCallback;
  public final Function2 content;

  public PeltedorRowLambda(String text,
      ImmutableSet items,
      Modifier modifier,
      Function1 firstCallback,
      Function1 secondCallback,
      Function2 content, int changed, int variant) {
    super();
    // variant only picks a switch branch; every value ends in the same PeltedorRow call.
    this.variant = variant;
    this.text = text;
    this.items = items;
    this.modifier = modifier;
    this.firstCallback = firstCallback;
    this.secondCallback = secondCallback;
    this.content = content;
  }

  @Override
  public final Object invoke(final Object composerObject, final Object changedObject) {
    // Both variants recompose the row with the same arguments.
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        PeltedorRowKt.PeltedorRow(this.text, this.items, this.modifier, this.firstCallback, this.secondCallback, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        break;
      }
      default: {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        PeltedorRowKt.PeltedorRow(this.text, this.items, this.modifier, this.firstCallback, this.secondCallback, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        break;
      }
    }
    // Function2 must return an object, so the Kotlin Unit singleton stands in for no result.
    return Unit.INSTANCE;
  }
}
