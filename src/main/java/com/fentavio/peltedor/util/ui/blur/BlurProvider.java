package com.fentavio.peltedor.util.ui.blur;

/**
 * Marker interface with no methods; implementers provide nothing.
 */
public interface BlurProvider {}
