package com.quasavex.symbology;

/**
 *
 *  This is a marker interface, sub-classes provide the property
 *  interface for its corresponding symbology types.
 *
 */
public interface SymbologyProperties {
}
