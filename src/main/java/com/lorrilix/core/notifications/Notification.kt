/*
 * Named notification token; since equals isn't overridden, two instances with the same name are
 * not equal.
 */
package com.lorrilix.core.notifications

class Notification(val name: String) {

}
