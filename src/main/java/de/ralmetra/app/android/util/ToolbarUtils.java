/*
 * Static helpers that set up an app toolbar: the logo, a title from a string resource, registering
 * the toolbar as the support action bar, and choosing its navigation icon. `getNavigationIcon`
 * falls back to `getCloseIcon` when no back icon fits the current system UI.
 */
package de.ralmetra.app.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import de.ralmetra.app.android.R;

public class ToolbarUtils {

    public static void applyLogo(Toolbar toolbar) {
        Drawable drawable = AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ralmetra_logo);
        toolbar.setLogo(drawable);
    }

    /**
     * A resource id equal to `StringUtils.NONE` (0) means "no title", so the toolbar gets an empty
     * title instead of a failed resource lookup.
     */
    public static void setTitleFromResource(@NonNull Toolbar toolbar, @StringRes int titleRes) {
        if (titleRes != StringUtils.NONE) {
            toolbar.setTitle(toolbar.getContext().getText(titleRes));
        } else {
            toolbar.setTitle("");
        }
    }

    /**
     * Returns without doing anything when `skipSetup` is set, the toolbar is null, or the activity
     * is not an `AppCompatActivity`.
     */
    public static void setupSupportActionBar(Activity activity, boolean skipSetup, Toolbar toolbar) {
        if (skipSetup) {
        	return;
        }

        if (toolbar != null && activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        }
    }

    public static Drawable getCloseIcon(Context context, boolean darkIcon) {
        Resources resources = context.getResources();
        Drawable icon = resources.getDrawable(R.drawable.ic_close_white, context.getTheme());

        // The white close icon is drawn in the dark font colour with `SRC_ATOP`. Otherwise any
        // filter is cleared, so the icon shows in its own white.
        if (darkIcon) {
            icon.setColorFilter(new PorterDuffColorFilter(resources.getColor(R.color.font_dark), PorterDuff.Mode.SRC_ATOP));
        } else {
            icon.setColorFilter(null);
        }
        return icon;
    }

    /**
     * Picks `backIcon` for light system UI and `backIconDark` for dark system UI, using each only
     * when it is not `NONE`. For example, with `darkSystemUi` true and `backIconDark` 0, the
     * result is the close icon tinted dark.
     */
    public static Drawable getNavigationIcon(Context context, boolean darkSystemUi, @DrawableRes int backIcon, @DrawableRes int backIconDark) {
        Drawable navigationIcon = null;

        if (!darkSystemUi && backIcon != StringUtils.NONE) {
            navigationIcon = context.getResources().getDrawable(backIcon, context.getTheme());
        } else if (darkSystemUi && backIconDark != StringUtils.NONE) {
            navigationIcon = context.getResources().getDrawable(backIconDark, context.getTheme());
        } else {
            navigationIcon = getCloseIcon(context, darkSystemUi);
        }

        return navigationIcon;
    }

}
