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
 * Handler for add2cart-actions on phone pages.
 *
 * <p>The method {@code openProductlink} opens the configured add2cart target for the article.
 *
 * <p>To react to the add2cart action in your app, extend this class
 * and override the {@code handleAdd2Cart} method. <br> The DEFAULT implementation
 * of this handler logs the action and opens the product link.
 *
 * <p>Example of custom add2cart handler:<br>
 * openInterface is a custom interface:
 * <pre>
 * {@code
 *   Add2CartHandler add2CartHandler = new Add2CartHandler() {
 *      @Override
 *      public void handleAdd2Cart(boolean hasAmount) {
 *        openInterface.addToCart(toString());
 *      }
 *   };}</pre>
 *
 * <p>Implement Parcelable when extending this class.
 */
public abstract class Add2CartHandler implements Parcelable {

    /**
     * Single shared instance: its fields keep whatever was last set on it, so the setters must run
     * before each handleAdd2Cart call that relies on them.
     */
    public static Add2CartHandler DEFAULT = new Add2CartHandler() {

        @Override
        public void handleAdd2Cart(boolean hasAmount) {
            Timber.i("Clicked add2cart-link:\n %s", this.toString());
            openProductlink();
        }
    };

    private String articleNumber;
    /**
     * Not written to the parcel, so a handler rebuilt from a parcel has a null context until
     * setInvokingContext is called again. openProductlink needs it.
     */
    private Context invokingContext;
    private String add2CartTarget;
    private String lastCatalogId;
    private String lastPageId;
    /**
     * A HashMap, so toString lists entries in hash order, not in the order they were added.
     */
    private final Map<String, String> eventData = new HashMap<String, String>();

    public Add2CartHandler() {
    }

    /**
     * Concrete implementations of this class must implement this method.<br> May use method {@code
     * openProductlink} to open the add2cart target.
     */
    public abstract void handleAdd2Cart(boolean hasAmount);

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

    public String getAdd2CartTarget() {
        return add2CartTarget;
    }

    /**
     * The Article number of the product.
     *
     * @return the article number.
     */
    public String getArticleNumber() {
        return this.articleNumber;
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

    /**
     * Opens the configured add2cart target with [PRODUCT_ID] replaced by the article number.
     */
    public void openProductlink() {
        // A null or empty target makes this a no-op and nothing is launched.
        if (add2CartTarget != null && !add2CartTarget.isEmpty()) {
            // The pattern matches the literal text [PRODUCT_ID] and replaces every occurrence. For
            // example, "cart?id=[PRODUCT_ID]" with article number "4711" becomes "cart?id=4711".
            String target = add2CartTarget.replaceAll("\\[PRODUCT_ID]", getArticleNumber());
            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(target));
            getInvokingContext().startActivity(browser);
        }
    }

    public void setAdd2CartTarget(String add2CartTarget) {
        this.add2CartTarget = add2CartTarget;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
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

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("{\n\tAdd2CartHandler {\n");
        if (this.getArticleNumber() != null) {
            result.append("\t\t\"articleNumber\": \"").append(this.getArticleNumber())
                    .append("\",\n");
        }
        if (this.getEventData().size() > 0) {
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
        dest.writeString(this.articleNumber);
        dest.writeString(this.add2CartTarget);
        dest.writeString(this.lastCatalogId);
        dest.writeString(this.lastPageId);
        dest.writeMap(this.eventData);
    }

    public Add2CartHandler(Parcel in) {
        this.articleNumber = in.readString();
        this.add2CartTarget = in.readString();
        this.lastCatalogId = in.readString();
        this.lastPageId = in.readString();
        // eventData is final, so the parcelled entries are copied into the existing map instead of
        // replacing it.
        this.eventData.clear();
        this.eventData.putAll(in.readHashMap(HashMap.class.getClassLoader()));
    }
}
