/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package de.ralmetra.app.android.babyworld.registration;

public interface InputFieldView {

}
