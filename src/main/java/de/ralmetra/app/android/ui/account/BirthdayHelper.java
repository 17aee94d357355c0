package de.ralmetra.app.android.ui.account;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.ralmetra.android.ui.datetime.RsmDateFormat;
import de.ralmetra.android.ui.datetime.RsmDateFormatKt;
import de.ralmetra.app.android.R;
import de.ralmetra.toolbox.datetime.TimeProvider;
import de.ralmetra.toolbox.datetime.TransformersKt;

import java.util.Date;

import kotlin.time.Instant;

/**
 * Renders the correct text styles based on whether there is a birthday value present.
 */
public class BirthdayHelper {

    /**
     * Sets the date text to the target {@link TextView}.
     *
     * @param date the actual date to display
     * @param target the target {@link TextView}
     * @param idPlaceholder the string resource id of the display label
     * @param timeProvider is needed to create the local date
     */
    public static void bindBirthday(@Nullable Date date, @NonNull TextView target,
                                    @StringRes int idPlaceholder, @NonNull TimeProvider timeProvider) {
        // With no date, a plain TextView shows the placeholder in the empty style. An EditText is
        // left untouched, so its text and tag keep their previous values.
        if (date == null) {
            if (!(target instanceof EditText)) {
                target.setTextAppearance(R.style.RSMTextAppearance_ListInputEmpty);
                target.setText(idPlaceholder);
            }
        } else {
            // Only a non-editable target gets the filled style. An EditText keeps its own
            // appearance but still receives the text and tag below.
            if (!(target instanceof EditText)) {
                target.setTextAppearance(R.style.RSMTextAppearance_ListInputFilled);
            }

            Context context = target.getContext();
            // The day comes from the provider's time zone, so the same instant can show a
            // different calendar date in another zone.
            target.setText(RsmDateFormatKt.formatDate(
                    TransformersKt.toLocalDate(Instant.Companion.fromEpochMilliseconds(date.getTime()), timeProvider.getTimeZone()),
                    context, RsmDateFormat.NUMERIC));
            // The unformatted Date stays on the view next to the zone-dependent display string.
            target.setTag(date);
        }
    }

}
