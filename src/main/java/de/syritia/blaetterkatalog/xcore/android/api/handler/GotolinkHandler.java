package de.syritia.blaetterkatalog.xcore.android.api.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Handler for gotolink-actions on phone pages.
 *
 * <p>To react to the gotolink action in your app, extend this class
 * and override the {@code handleGotolink} method. <br> The DEFAULT implementation
 * of this handler logs the action and opens the url.
 *
 * <p>Example of custom gotolink handler:<br>
 * myOpenInterface is a custom interface:
 * <pre>
 * {@code
 *   GotolinkHandler gotolinkHandler = new GotolinkHandler() {
 *     @Override
 *     public void handleGotolink() {
 *       myOpenInterface.openGotolink(toString());
 *     }
 *   };}</pre>
 *
 * <p>Implement Parcelable when extending this class.
 */
public abstract class GotolinkHandler implements Parcelable {

    /**
     * Single shared instance: url and event data keep whatever was last set on it, so set them
     * before each handleGotolink call.
     */
    public static GotolinkHandler DEFAULT = new GotolinkHandler() {

        @Override
        public void handleGotolink() {
            Timber.i("Clicked goto-link:\n %s", this.toString());
            openGotolink();
        }
    };

    private String url;
    /**
     * Not written to the parcel, so after unparcelling it stays null until setInvokingContext is
     * called. openGotolink needs it.
     */
    private Context invokingContext;
    private String lastCatalogId;
    private String lastPageId;
    /**
     * A HashMap, so toString lists entries in hash order, not insertion order.
     */
    private final Map<String, String> eventData = new HashMap<>();

    public GotolinkHandler() {
    }

    /**
     * Concrete implementations of this class must implement this method.<br> May use method {@code
     * openGotolink} to invoke the destination of the gotolink action.
     */
    public abstract void handleGotolink();

    /**
     * A repeated operation key replaces the earlier detail.
     */
    public void addEventData(String operation, String detail) {
        this.eventData.put(operation, detail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Map<String, String> getEventData() {
        return eventData;
    }

    public Context getInvokingContext() {
        return invokingContext;
    }

    public String getLastCatalogId() {
        return this.lastCatalogId;
    }

    public String getLastPageId() {
        return this.lastPageId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Opens the url of this gotolink action.
     */
    public void openGotolink() {
        // Requires url and invoking context to be set. The url is passed to Uri.parse unchanged
        // and opened by whichever app handles ACTION_VIEW.
        Intent browser = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        getInvokingContext().startActivity(browser);
    }

    public void setInvokingContext(Context invokingContext) {
        this.invokingContext = invokingContext;
    }

    public void setLastCatalogId(String catalogID) {
        this.lastCatalogId = catalogID;
    }

    public void setLastPageId(String pageID) {
        this.lastPageId = pageID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns internal state of gotolink handler.
     * @return string representation.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("{\n\tGotolinkHandler {\n");
        if (this.getUrl() != null) {
            result.append("\t\t\"url\": \"").append(this.getUrl()).append("\",\n");
        }
        if (!this.getEventData().isEmpty()) {
            result.append("\t\t\"data\": [\n");
            for (Map.Entry<String, String> data : this.getEventData().entrySet()) {
                result.append("\t\t\t{ \"key\": \"").append(data.getKey()).append("\", \"value\": \"")
                        .append(data.getValue())
                        .append("\" },\n");
            }
            // Cut the trailing comma of the final entry
            result.deleteCharAt(result.length() - 2);
            result.append("\t\t]\n");
        } else {
            result.append("\t\t\"data\": []\n");
        }
        result.append("\t}\n}");
        return result.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor. The context is not
        // written.
        dest.writeString(this.url);
        dest.writeString(this.lastCatalogId);
        dest.writeString(this.lastPageId);
        dest.writeMap(this.eventData);
    }

    public GotolinkHandler(Parcel in) {
        this.url = in.readString();
        this.lastCatalogId = in.readString();
        this.lastPageId = in.readString();
        // eventData is final, so the parcelled entries are copied into it rather than assigned.
        this.eventData.clear();
        this.eventData.putAll(in.readHashMap(HashMap.class.getClassLoader()));
    }
}
