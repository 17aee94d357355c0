/*
 * Two composable slot bodies for a text filter, sharing one Function2 and one MutableState that
 * holds the filter text. lambdaId 0 draws a text button, and any other id draws a clear icon. Both
 * take the Composer and change flags from their arguments and branch on composer.p, calling
 * composer.skipToGroupEnd when it returns false. Each builds its click listener around filterState
 * only when composer.y() returns the same object as Composer.Companion.a, and then passes it to
 * composer.q.
 */
package de.ralmetra.app.android.ui.newsletter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import de.ralmetra.android.ui.designsystem.ButtonsKt;
import de.ralmetra.android.ui.designsystem.IconButtonsKt;
import de.ralmetra.android.ui.designsystem.icons.CloseCircleKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Composable lambdas sharing one class; lambdaId selects which one runs.
public final class NewsletterSearchLambda implements Function2 {
    public final int lambdaId;
    /**
     * Holds a String, since invoke casts its value to one; it is handed to both click listeners
     * when they are built.
     */
    public final MutableState filterState;

    public NewsletterSearchLambda(MutableState filterState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int lambdaId = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.a;
        // Passed as the second argument of composer.p only when the low two bits of the change
        // flags equal 2.
        boolean forceExecute = false;
        MutableState filterState = this.filterState;
        switch (lambdaId) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // Example: changed = 2 gives (2 & 3) == 2, so 0 and false are passed; changed
                    // = 3 gives 1 and true, and changed = 0 gives 0 and true.
                    if (composer.p(changed & 1, (changed & 3) != 2 ? true : forceExecute)) {
                        String label = StringResources_androidKt.c(composer, 2132018303);
                        Object onClick = composer.y();
                        // The listener is built only when composer.y() returns the same object as
                        // empty; otherwise the returned object is cast to Function0 and used as it
                        // is.
                        if (onClick == empty) {
                            onClick = new androidx.compose.foundation.text.contextmenu.provider.d(filterState, 3);
                            composer.q(onClick);
                        }
                        ButtonsKt.TextButton(label, (Function0) onClick, null, false, false, null, null, null, null,
                                null, composer, 48, 0, 4092);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (composer.p(changed & 1, (changed & 3) != 2 ? true : forceExecute)) {
                        // The clear icon is shown only while the filter text is not blank.
                        if (!StringsKt.E((String) filterState.getValue())) {
                            // Each branch calls composer.N with its own key and then composer.H,
                            // so the calls stay paired whether or not the icon is shown.
                            composer.N(1130218795);
                            ImageVector icon = CloseCircleKt.getCloseCircle();
                            Object onClick = composer.y();
                            if (onClick == empty) {
                                // Built the same way as in case 0, but with 13 instead of 3 as the
                                // second argument.
                                onClick = new androidx.compose.foundation.text.contextmenu.provider.d(filterState, 13);
                                composer.q(onClick);
                            }
                            // The testTag "clear_text_filter" lets UI tests find this button.
                            IconButtonsKt.IconButton(icon, null, (Function0) onClick,
                                    ModifierExtKt.testTag(Modifier.Companion.a, "clear_text_filter"), false, false,
                                    0.0F, null, composer, 432, 240);
                            composer.H();
                        } else {
                            composer.N(1130461928);
                            composer.H();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
