/*
 * Holds the arguments of one of two composable calls so the call can be run again later, with the
 * id set by whichever constructor was used. invoke reads the composer from its first argument and
 * casts the shared fields back to the types that constructor stored. It then calls the chosen
 * composable and returns Unit.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.ralmetra.app.android.models.orderhistory.Address;
import de.ralmetra.app.android.models.shared.ApiMessage;
import de.ralmetra.designsystem.orderhistory.DeliveryDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

// Recomposes either an ApiMessageText (id 0) or a DeliveryDetails (id 1).
public final class ApiMessageLambda implements Function2 {

        public final int id;

        /**
         * Holds an ApiMessage when id is 0 and an ImmutableList of items when id is 1; invoke
         * casts it according to id.
         */
        public final Object content;

        public final Modifier modifier;

        public final int intArg;

        public final boolean flag;

        public final int extraIntArg;

        /**
         * Holds a TextStyle when id is 0 and an Address when id is 1.
         */
        public final Object detail;

        // variant only tells this constructor apart; its value is not used
        public ApiMessageLambda(ApiMessage message, Modifier modifier, int intArg, boolean flag, int extraIntArg, TextStyle textStyle, int variant) {
            this.id = 0;
            this.content = message;
            this.modifier = modifier;
            this.intArg = intArg;
            this.flag = flag;
            this.extraIntArg = extraIntArg;
            this.detail = textStyle;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            switch (this.id) {
                case 0: {
                    ApiMessage message = (ApiMessage) this.content;
                    TextStyle textStyle = (TextStyle) this.detail;
                    Composer composer = (Composer) o;
                    // Id 0 always passes updateChangedFlags(1), so intArg reaches ApiMessageText
                    // only as an ordinary argument, not as flags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    ApiMessageTextKt.ApiMessageText(message, this.modifier, this.intArg, this.flag, this.extraIntArg, textStyle, composer, changed);
                    break;
                }
                default: {
                    ImmutableList items = (ImmutableList) this.content;
                    Address address = (Address) this.detail;
                    Composer composer = (Composer) o;
                    // Here intArg carries the constructor's changed flags. The lowest bit is set
                    // first, so for example 6 becomes 7, before updateChangedFlags is applied.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                    DeliveryDetailsKt.DeliveryDetails(items, address, this.modifier, this.flag, composer, changed, this.extraIntArg);
                    break;
                }
            }
            return Unit.INSTANCE;
        }

        /**
         * Stores changed in intArg and defaults in extraIntArg; invoke passes defaults as the last
         * argument of DeliveryDetails.
         */
        public ApiMessageLambda(ImmutableList items, Address address, Modifier modifier, boolean flag, int changed, int defaults) {
            this.id = 1;
            this.content = items;
            this.detail = address;
            this.modifier = modifier;
            this.flag = flag;
            this.intArg = changed;
            this.extraIntArg = defaults;
        }
    }
