package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.webservices.model.Permission;

import g.c.f_2;
import g.c.i_2;
import g.c.t;

import h.aw;

public interface PermissionWebService {

    /**
     * Requests permission.ws/permissions with lastStart, accountId and the caller's account hash
     * under the name Account-Hash.
     */
    @f_2(a = "permission.ws/permissions")
    aw<Permission> getPermissions(
            @t(a = "lastStart") String lastStart,
            @t(a = "accountId") String accountId,
            @i_2(a = "Account-Hash") String accountHash);

}
