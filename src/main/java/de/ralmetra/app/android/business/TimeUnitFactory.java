/*
 * Maps each stored content time unit to the model time unit of the same name through a switch. The
 * class is a stateless singleton reached through INSTANCE.
 */
package de.ralmetra.app.android.business;

import de.ralmetra.app.android.models.shared.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Converts time units from {@link de.ralmetra.app.android.business.persistence.content.TimeUnit}
 * to {@link TimeUnit}.
 */
public final class TimeUnitFactory {

    @NotNull
    public static final TimeUnitFactory INSTANCE = new TimeUnitFactory();

    private TimeUnitFactory() {}

    /**
     * Each of the six source constants has its own case, and no conversion or fallback happens
     * between differently named units.
     */
    @NotNull
    public final TimeUnit toModelTimeUnit(@NotNull de.ralmetra.app.android.business.persistence.content.TimeUnit timeUnit) {
        TimeUnit modelTimeUnit;
        switch (timeUnit) {
            case UNKNOWN:
                modelTimeUnit = TimeUnit.UNKNOWN;
                break;
            case SECOND:
                modelTimeUnit = TimeUnit.SECOND;
                break;
            case HOUR:
                modelTimeUnit = TimeUnit.HOUR;
                break;
            case DAY:
                modelTimeUnit = TimeUnit.DAY;
                break;
            case WEEK:
                modelTimeUnit = TimeUnit.WEEK;
                break;
            case MONTH:
                modelTimeUnit = TimeUnit.MONTH;
                break;
            // Unreachable for the six listed constants; a constant added to the source enum
            // without a case here throws NoWhenBranchMatchedException. A null argument fails
            // earlier, in the switch itself, with a NullPointerException.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return modelTimeUnit;
    }
}
