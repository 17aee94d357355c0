package de.ralmetra.app.android.ui.shared;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;

import org.jetbrains.annotations.NotNull;

/**
 * A helper class that extracts attributes from the theme.
 */
public final class ThemeAttributeResolver {

    @NotNull
    private final Context context;

    public ThemeAttributeResolver(@NotNull Context context) {
        this.context = context;
    }

    /**
     * Extracts the data from a specific attribute from the theme.
     *
     * @param attributeId the attribute int ref
     * @return the attribute value
     */
    public final int getAttributeData(@AttrRes int attributeId) {
        final TypedValue typedValue = new TypedValue();
        // resolveRefs true follows attribute and resource references down to the final value
        // before data is read.
        context.getTheme().resolveAttribute(attributeId, typedValue, true);
        return typedValue.data;
    }

    /**
     * Whether the resolved attribute data is -1.
     */
    public final boolean isAttributeMissing(@AttrRes int attributeId) {
        // Only -1 counts as missing. Every other value, including 0, is treated as present.
        return getAttributeData(attributeId) == -1;
    }
}
