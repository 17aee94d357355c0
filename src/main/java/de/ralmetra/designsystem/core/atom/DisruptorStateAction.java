/*
 * Binds a callback to a CouponDisruptorState so it can be run later as a no-argument action.
 * invoke calls the callback with the stored state, whatever the id, and returns Unit.
 */
package de.ralmetra.designsystem.core.atom;

import de.ralmetra.app.android.models.coupon.CouponDisruptorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisruptorStateAction implements Function0 {

        public final int id;

        public final Function1 callback;

        public final CouponDisruptorState state;

        /**
         * The id is stored, but both switch branches in invoke make the same call, so any id gives
         * the same behavior.
         */
        public DisruptorStateAction(final Function1 callback, final CouponDisruptorState state, final int id) {
            this.id = id;
            this.callback = callback;
            this.state = state;
        }

        @Override
        public final Object invoke() {
            switch (this.id) {
                case 0:
                    this.callback.invoke(this.state);
                    break;
                default:
                    this.callback.invoke(this.state);
            }

            return Unit.INSTANCE;
        }
    }
