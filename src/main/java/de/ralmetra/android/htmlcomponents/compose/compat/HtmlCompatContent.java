/*
 * Captures every argument of one HtmlCompatView call as final fields, so the call can be replayed
 * later as a Kotlin two-argument function taking a Composer and a flags value. The constructor
 * only stores values. Invoke reads them back unchanged and passes them, with the given Composer
 * and derived flags, to HtmlCompatView in the same order.
 */
package de.ralmetra.android.htmlcomponents.compose.compat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HtmlCompatContent implements Function2 {
   public final String html;
   public final Function0 onLinkClick;
   public final Modifier modifier;
   public final long textColor;
   public final long linkColor;
   public final boolean isSelectable;
   public final long backgroundColor;
   public final long linkBackgroundColor;
   public final TextStyle textStyle;
   /**
    * Flags from the original call. Invoke derives the flags it passes on from this field rather
    * than from its own second argument.
    */
   public final int changedFlags;

   public HtmlCompatContent(String html, Function0 onLinkClick, Modifier modifier, long textColor, long linkColor, boolean isSelectable, long backgroundColor, long linkBackgroundColor, TextStyle textStyle, int changedFlags) {
      this.html = html;
      this.onLinkClick = onLinkClick;
      this.modifier = modifier;
      this.textColor = textColor;
      this.linkColor = linkColor;
      this.isSelectable = isSelectable;
      this.backgroundColor = backgroundColor;
      this.linkBackgroundColor = linkBackgroundColor;
      this.textStyle = textStyle;
      this.changedFlags = changedFlags;
   }

   // Restart lambda: re-invokes the composable with the captured arguments.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument is never read. A first argument that is not a Composer fails this cast
      // with ClassCastException.
      Composer composer = (Composer) composerArg;
      // The lowest bit is set on a local copy, so repeated invocations all start from the same
      // stored flags.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      HtmlCompatViewKt.HtmlCompatView(this.html, this.onLinkClick, this.modifier, this.textColor, this.linkColor, this.isSelectable, this.backgroundColor, this.linkBackgroundColor, this.textStyle, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
