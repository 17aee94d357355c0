/*
 * Copies a fixed text to the system clipboard when a view is clicked, then shows a short toast to
 * confirm. The index given at construction picks the clip label and the toast message: 0 is the
 * installation id, and any other value is the channel id.
 */
package de.ralmetra.app.android.ui.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;
import de.ralmetra.app.android.R;

public final class CopyToClipboardListener implements View.OnClickListener
{
    public final String text;
    public final int index;
    public final SettingsActivity activity;
    
    public CopyToClipboardListener(final SettingsActivity activity, final String text, final int index) {
        this.index = index;
        this.activity = activity;
        this.text = text;
    }
    
    @Override
    public final void onClick(final View view) {
        // Index 0 is the only special case. Every other value, negative ones included, falls to
        // the default branch and is copied as a channel id.
        switch (this.index) {
            default: {
                final SettingsActivity settingsActivity = this.activity;
                final int defaultIndex = SettingsActivity.defaultIndex;
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
                // ClipboardManager holds.
                final ClipboardManager clipboardManager = (ClipboardManager)settingsActivity.getSystemService("clipboard");
                // Setting the primary clip replaces whatever the clipboard held before. The label
                // only describes the clip; the content copied is this.text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("ChannelId", this.text));
                // Duration 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(settingsActivity, R.string.settings_channel_id_copied, 0).show();
                break;
            }
            case 0: {
                final SettingsActivity settingsActivity = this.activity;
                final int defaultIndex = SettingsActivity.defaultIndex;
                final ClipboardManager clipboardManager2 = (ClipboardManager)settingsActivity.getSystemService("clipboard");
                clipboardManager2.setPrimaryClip(ClipData.newPlainText("FirebaseInstallationId", this.text));
                Toast.makeText(settingsActivity, R.string.settings_installation_id_copied, 0).show();
                break;
            }
        }
    }
}
