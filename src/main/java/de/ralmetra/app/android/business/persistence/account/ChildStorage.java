/*
 * Storage of ChildEntity records that adds a nullable lookup by childId rather than by storage id.
 */
package de.ralmetra.app.android.business.persistence.account;

import de.ralmetra.app.android.business.persistence.Storage;

import org.jetbrains.annotations.Nullable;

public interface ChildStorage extends Storage<ChildEntity> {

    @Nullable
    ChildEntity findByChildId(int childId);
}
