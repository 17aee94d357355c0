/*
 * Extends Child with a numeric child id and a final flag. Equality and hashing add the flag to
 * Child's three fields.
 */
package de.ralmetra.app.android.webservices.model.babyworld;

import com.google.gson.annotations.SerializedName;

public class PersistedChild extends Child {

    private int childId;
    /**
     * Gson reads and writes this field under the JSON key final, which Java does not allow as a
     * field name.
     */
    @SerializedName("final")
    private boolean isFinal;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final PersistedChild that = (PersistedChild) o;

        // childId is not part of equality or hashing, so two records that differ only in id are
        // equal.
        return isFinal == that.isFinal;
    }

    public int getChildId() {
        return childId;
    }

    @Override
    public int hashCode() {
        // Extends Child's hash with the flag as 1 or 0, which keeps it consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (isFinal ? 1 : 0);
        return result;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setChildId(final int childId) {
        this.childId = childId;
    }

    public void setFinal(final boolean isFinal) {
        this.isFinal = isFinal;
    }
}
