/*
 * Immutable pair of a permission number and a logout-required flag. Equality and hashing use both
 * values, and only positive numbers count as valid.
 */
package de.ralmetra.app.android.webservices.model;

public class Permission {

    private final int currentPermissionNumber;
    private final boolean logoutRequired;

    public Permission(final int currentPermissionNumber, final boolean logoutRequired) {
        this.currentPermissionNumber = currentPermissionNumber;
        this.logoutRequired = logoutRequired;
    }

    public static Permission emptyPermission() {
        // Uses -1 as the number, which isValidPermission rejects, and does not require logout.
        return new Permission(-1, false);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Permission that = (Permission) o;
        if (currentPermissionNumber != that.currentPermissionNumber) {
            return false;
        }
        return logoutRequired == that.logoutRequired;
    }

    public int getCurrentPermissionNumber() {
        return currentPermissionNumber;
    }

    @Override
    public int hashCode() {
        int result = currentPermissionNumber;
        // Combines both fields with the usual multiplier of 31. For example, number 3 with logout
        // required gives 31 * 3 + 1 = 94.
        result = 31 * result + (logoutRequired ? 1 : 0);
        return result;
    }

    public boolean isLogoutRequired() {
        return logoutRequired;
    }

    public boolean isValidPermission() {
        // Only positive numbers are valid, so both 0 and the -1 from emptyPermission fail.
        return currentPermissionNumber > 0;
    }
}
