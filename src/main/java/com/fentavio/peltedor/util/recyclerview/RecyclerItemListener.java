/*
 * Marker interface for recycler item listeners that declares no methods.
 */
package com.fentavio.peltedor.util.recyclerview;

public interface RecyclerItemListener {}
