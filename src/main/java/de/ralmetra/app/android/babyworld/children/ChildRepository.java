/*
 * Looks up locally stored child entities through the ChildEntityDao that the given greenDAO
 * session provides.
 */
package de.ralmetra.app.android.babyworld.children;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.dao.model.ChildEntity;
import de.ralmetra.app.android.dao.model.ChildEntityDao;
import de.ralmetra.app.android.dao.model.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChildRepository {

    private final ChildEntityDao childEntityDao;

    public ChildRepository(@NonNull DaoSession daoSession) {
        childEntityDao = daoSession.getChildEntityDao();
    }

    /**
     * Queries by ChildId and returns an empty Optional when no row matches. unique() expects at
     * most one match, so two rows with the same id make the query fail instead of picking one.
     */
    public Optional<ChildEntity> findChild(int childId) {
        QueryBuilder<ChildEntity> queryBuilder = childEntityDao.queryBuilder();
        queryBuilder.where(ChildEntityDao.Properties.ChildId.eq(childId));

        ChildEntity unique = queryBuilder.unique();
        return Optional.ofNullable(unique);
    }
}
