/*
 * Two states for a cart list: default, or loading.
 */
package com.fentavio.peltedor.storylypresenter.cart.list;

public enum CartListState {
    Default,
    Loading
}
