/*
 * Builds a greenDAO PromotionContentDao on a fresh SQLite database and checks that two inserted
 * rows are both stored.
 */
package de.ralmetra.app.android.business.dao.model;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionContentDaoTest {

    @Test
    public void twoNewContentsAreBothInserted() {
        // SQLiteDatabase.create(null) gives an in-memory database, so each run starts empty.
        final StandardDatabase database = new StandardDatabase(SQLiteDatabase.create(null));
        // false means the table is created without IF NOT EXISTS, which is enough on an empty
        // database.
        PromotionContentDao.createTable(database, false);
        final PromotionContentDao dao = new PromotionContentDao(new DaoConfig(database, PromotionContentDao.class));

        dao.insert(new PromotionContent("Pflege", "mild"));
        dao.insert(new PromotionContent("Duft", "frisch"));

        assertEquals(2, dao.count());
    }
}
