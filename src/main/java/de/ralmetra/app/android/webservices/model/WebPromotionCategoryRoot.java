package de.ralmetra.app.android.webservices.model;

import java.util.List;

/**
 * This class represents the root element from the web services,
 * that is a {@link WebPromotionCategory}.
 */
public class WebPromotionCategoryRoot {

    /**
     * No setter exists, so this list is filled only through deserialization and is null until
     * then.
     */
    private List<WebPromotionCategory> category;

    /**
     * Get the list of categories deserialized from the JSON response
     *
     * @return The list of categories deserialized from the JSON response
     */
    public List<WebPromotionCategory> getCategories() {
        // Returns the stored list itself; changes made by callers affect this object.
        return category;
    }
}
