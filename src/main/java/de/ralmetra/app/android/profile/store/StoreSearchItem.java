/*
 * Items that a StoreSearchAdapter shows; isValid decides whether replaceItems keeps an item.
 */
package de.ralmetra.app.android.profile.store;

public interface StoreSearchItem {
  boolean isValid();
}
