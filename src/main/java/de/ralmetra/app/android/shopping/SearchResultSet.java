/*
 * Lists the sources of search results and pairs each one with a matching Position.Origin value.
 * That value is fixed at construction and read through getOrigin.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.Position;

public enum SearchResultSet {

    INPUT(Position.Origin.INPUT),
    GROUP_PROPOSALS(Position.Origin.GROUP_PROPOSAL),
    PRODUCT_PROPOSALS(Position.Origin.PRODUCT_PROPOSAL),
    HISTORY(Position.Origin.HISTORY);

    private Position.Origin origin;

    SearchResultSet(@NonNull Position.Origin origin) {
        this.origin = origin;
    }

    public Position.Origin getOrigin() {
        return origin;
    }
}
