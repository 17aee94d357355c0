/*
 * Wraps an action so each run goes through a Throttler. invoke passes the stored action to
 * throttler.throttle and returns Unit, whatever the id. Whether and when the action then runs is
 * up to the Throttler.
 */
package de.ralmetra.designsystem.core.atom;

import de.ralmetra.toolbox.android.view.Throttler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {

        public final int id;

        public final Throttler throttler;

        public final Function0 action;

        /**
         * Both invoke branches make the same call, so any id gives the same behavior.
         */
        public ThrottledAction(final Throttler throttler, final Function0 action, final int id) {
            this.id = id;
            this.throttler = throttler;
            this.action = action;
        }

        @Override
        public final Object invoke() {
            switch (this.id) {
                case 0:
                    this.throttler.throttle(this.action);
                    break;
                default:
                    this.throttler.throttle(this.action);
            }

            return Unit.INSTANCE;
        }
    }
