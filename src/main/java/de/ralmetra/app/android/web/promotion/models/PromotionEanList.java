/*
 * Holds a list of EANs together with two date windows, one for visibility and one for in-store
 * availability, and defines value equality over all five fields. Every field is final and is set
 * once in the constructor. The list is stored as passed, not copied, so later changes made through
 * the caller's reference show through getEans and change the results of equals and hashCode.
 */
package de.ralmetra.app.android.web.promotion.models;

import androidx.annotation.NonNull;

import java.util.Objects;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PromotionEanList {

    private final Date visibleFrom;

    private final Date visibleUntil;

    private final Date inStoresFrom;

    private final Date inStoresUntil;

    private final List<String> eans;

    public PromotionEanList(@NonNull Date visibleFrom,
                            @NonNull Date visibleUntil,
                            @NonNull Date inStoresFrom,
                            @NonNull Date inStoresUntil,
                            @NonNull List<String> eans
    ) {
        this.visibleFrom = visibleFrom;
        this.visibleUntil = visibleUntil;
        this.inStoresFrom = inStoresFrom;
        this.inStoresUntil = inStoresUntil;
        this.eans = eans;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromotionEanList that = (PromotionEanList) o;
        return Objects.equals(eans, that.eans) &&
               Objects.equals(inStoresFrom, that.inStoresFrom) &&
               Objects.equals(inStoresUntil, that.inStoresUntil) &&
               Objects.equals(visibleFrom, that.visibleFrom) &&
               Objects.equals(visibleUntil, that.visibleUntil);
    }

    /**
     * Combines the five field hashes with the factor 31, in the same order that equals compares
     * the fields. For example, hashes e, a, b, c and d give (((e*31+a)*31+b)*31+c)*31+d. Each
     * field's hashCode is called directly, so every constructor argument must be non-null.
     */
    @Override
    public int hashCode() {
        int result = eans.hashCode();
        result = 31 * result + inStoresFrom.hashCode();
        result = 31 * result + inStoresUntil.hashCode();
        result = 31 * result + visibleFrom.hashCode();
        result = 31 * result + visibleUntil.hashCode();
        return result;
    }

    @NotNull
    public List<String> getEans() {
        return eans == null ? Collections.emptyList() : eans;
    }

    public Date getInStoresFrom() {
        return inStoresFrom;
    }

    public Date getInStoresUntil() {
        return inStoresUntil;
    }

    public Date getVisibleFrom() {
        return visibleFrom;
    }

    public Date getVisibleUntil() {
        return visibleUntil;
    }
}
