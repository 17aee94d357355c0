/*
 * Contract for overview rows: each item reports its adapter view type.
 */
package de.ralmetra.app.android.babyworld;

public interface BabyworldItemDisplayModel {
    int getViewType();
}
