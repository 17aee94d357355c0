/*
 * Holds a list of EANs with the dates during which they are visible and in stores; the constructor
 * fixes all five values, since there are no setters. equals and hashCode both use all five fields,
 * so two instances with the same EANs and dates are equal and hash alike.
 */
package de.ralmetra.app.android.webservices.model.promotion;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class PromotionEanList {

    @NonNull
    private final List<String> eans;

    @NonNull
    private final Date inStoresFrom;

    @NonNull
    private final Date inStoresUntil;

    @NonNull
    private final Date visibleFrom;

    @NonNull
    private final Date visibleUntil;

    /**
     * Parameters come in visible-then-in-stores order, not field order; all four dates share one
     * type, so swapping two still compiles. The references are stored as given, so later changes
     * to the passed list or Dates show through.
     */
    public PromotionEanList(
            @NonNull final Date visibleFrom,
            @NonNull final Date visibleUntil,
            @NonNull final Date inStoresFrom,
            @NonNull final Date inStoresUntil,
            @NonNull final List<String> eans
    ) {
        this.visibleFrom = visibleFrom;
        this.visibleUntil = visibleUntil;
        this.inStoresFrom = inStoresFrom;
        this.inStoresUntil = inStoresUntil;
        this.eans = eans;
    }

    @Override
    public boolean equals( final Object o ) {
        if ( this == o ) {
            return true;
        } else if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        final PromotionEanList that = (PromotionEanList) o;

        if ( !Objects.equals( eans, that.eans ) ) {
            return false;
        }
        if ( !Objects.equals( inStoresFrom, that.inStoresFrom ) ) {
            return false;
        }
        if ( !Objects.equals( inStoresUntil, that.inStoresUntil ) ) {
            return false;
        }
        if ( !Objects.equals( visibleFrom, that.visibleFrom ) ) {
            return false;
        }

        return Objects.equals( visibleUntil, that.visibleUntil );
    }

    /**
     * Returns the EANs, or an empty list if none are set.
     */
    @NotNull
    public List<String> getEans() {
        return ( eans == null ) ? Collections.emptyList() : eans;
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

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31: for field hashes a, b, c, d, e
        // it yields a*31^4 + b*31^3 + c*31^2 + d*31 + e, wrapping on int overflow.
        int result = eans.hashCode();
        result = 31 * result + inStoresFrom.hashCode();
        result = 31 * result + inStoresUntil.hashCode();
        result = 31 * result + visibleFrom.hashCode();
        result = 31 * result + visibleUntil.hashCode();
        return result;
    }
}
