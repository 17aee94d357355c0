/*
 * Decides whether to launch the swipe help overlay. It keeps the overlay's item in a map keyed by
 * its displayed key. If the flag stored under that key is not yet true, it starts
 * HelpOverlayActivity with the item wrapped in the intent.
 */
package de.ralmetra.app.android.helpoverlay;

import android.content.Context;
import android.content.Intent;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.KeyValueRepository;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class HelpOverlayController {

    private final Map<String, HelpOverlayItem> items = new HashMap<>();

    private final KeyValueRepository keyValueRepository;

    public HelpOverlayController(KeyValueRepository keyValueRepository) {
        this.keyValueRepository = keyValueRepository;

        items.put("swipeOverlay", new HelpOverlayItem("swipeOverlay",
                R.string.help_overlay_swipe_title, R.string.help_overlay_swipe_text,
                R.drawable.img_ekl_hilfe_swipes));
    }

    /**
     * Returns true when the overlay was launched. The flag is written by HelpOverlayActivity when
     * it closes, not here, so calling this again before the user closes the overlay starts the
     * activity again.
     */
    public boolean showOverlayIfNeeded(Context context) {
        HelpOverlayItem helpOverlayItem = items.get("swipeOverlay");
        // Reached only if the map lacks the key; the constructor always adds it and nothing
        // removes it.
        if (helpOverlayItem == null) {
            return false;
        } else {
            boolean overlayAlreadyDisplayed = keyValueRepository.getBoolean(helpOverlayItem.getDisplayedKey());
            if (!overlayAlreadyDisplayed) {
                int defaultValue = HelpOverlayActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, HelpOverlayActivity.class);
                intent.putExtra("helpOverlayItem", Parcels.wrap(helpOverlayItem));
                context.startActivity(intent);
            }
            return !overlayAlreadyDisplayed;
        }
    }

}
