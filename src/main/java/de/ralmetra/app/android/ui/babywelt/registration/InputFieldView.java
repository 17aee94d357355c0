/*
 * Package-private marker interface that declares no methods.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

interface InputFieldView {
}
