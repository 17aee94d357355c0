/*
 * Upgrades the app's greenDAO SQLite database from an older schema version to the current one. The
 * constructor builds the migration list and rejects it if two migrations share a version or one
 * targets a version above 21, so a bad list fails as soon as the helper is created. When the
 * stored version is older, onUpgrade rebuilds the same sorted list and runs, in ascending order,
 * each migration whose version is above the stored one. The nested migration classes share no
 * state: each only issues SQL or greenDAO table calls against the Database it is given.
 */
package com.lorrilix.core.db.migration;

import android.content.Context;
import android.database.SQLException;

import com.lorrilix.core.db.greendao.DaoMaster;
import com.lorrilix.core.db.greendao.EANDao;
import com.lorrilix.core.db.greendao.FallbackProductDao;
import com.lorrilix.core.db.greendao.MajorDao;
import com.lorrilix.core.db.greendao.OrderDao;
import com.lorrilix.core.db.greendao.OrderPositionDao;
import com.lorrilix.core.db.greendao.OrderPromotionDao;
import com.lorrilix.core.db.greendao.PersistedCartItemDao;
import com.lorrilix.core.db.greendao.PersistedVoucherDao;
import com.lorrilix.core.db.greendao.SearchableItemDao;
import com.lorrilix.core.db.greendao.ShippingAddressDao;
import com.lorrilix.core.db.greendao.SiteDao;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import timber.log.Timber;

public class MigrationHelper extends DaoMaster.OpenHelper {
    /**
     * Contract for one schema step: getVersion is the version reached once runMigration has run.
     * Versions must be non-null and unique across the list in getMigrations.
     */
    public interface Migration {
        Integer getVersion();
        void runMigration(Database database);
    }

    public static class MigrationV2 implements Migration {
        @Override
        public Integer getVersion() {
            return 2;
        }

        @Override
        public void runMigration(Database database) {
            // Table names are written out in the SQL, while column names come from the generated
            // DAO properties, so a renamed property changes the column this statement adds.
            database.execSQL("ALTER TABLE ORDERS ADD COLUMN " + OrderDao.Properties.SiteAddress.columnName + " TEXT");
        }

        private MigrationV2() {}
    }

    public static class MigrationV5 implements Migration {
        @Override
        public Integer getVersion() {
            return 5;
        }

        @Override
        public void runMigration(Database database) {
            database.execSQL("ALTER TABLE ORDER_POSITION ADD COLUMN " + OrderPositionDao.Properties.UnityDescription.columnName + " TEXT");
        }

        private MigrationV5() {}
    }

    public static class MigrationV6 implements Migration {
        @Override
        public Integer getVersion() {
            return 6;
        }

        @Override
        public void runMigration(Database database) {
            // The true flag makes greenDAO emit CREATE TABLE IF NOT EXISTS, so this step does
            // nothing if the table is already there.
            OrderPromotionDao.createTable(database, true);
        }

        private MigrationV6() {}
    }

    public static class MigrationV7 implements Migration {
        @Override
        public Integer getVersion() {
            return 7;
        }

        @Override
        public void runMigration(Database database) {
            EANDao.createTable(database, true);
            FallbackProductDao.createTable(database, true);
        }

        private MigrationV7() {}
    }

    public static class MigrationV8 implements Migration {
        @Override
        public Integer getVersion() {
            return 8;
        }

        @Override
        public void runMigration(Database database) {
            MajorDao.createTable(database, true);
            SiteDao.createTable(database, true);
        }

        private MigrationV8() {}
    }

    public static class MigrationV9 implements Migration {
        @Override
        public Integer getVersion() {
            return 9;
        }

        @Override
        public void runMigration(Database database) {
            ShippingAddressDao.createTable(database, true);
        }

        private MigrationV9() {}
    }

    public static class MigrationV10 implements Migration {
        @Override
        public Integer getVersion() {
            return 10;
        }

        @Override
        public void runMigration(Database database) {
            database.execSQL("ALTER TABLE ORDERS ADD COLUMN " + OrderDao.Properties.EarnedLoyaltyPoints.columnName + " INTEGER");
        }

        private MigrationV10() {}
    }

    public static class MigrationV12 implements Migration {
        @Override
        public Integer getVersion() {
            return 12;
        }

        @Override
        public void runMigration(Database database) {
            // From this version on, ALTER statements go through executeSQLWithoutThrowing, so an
            // already existing column is logged and skipped instead of aborting the upgrade.
            executeSQLWithoutThrowing(database, "ALTER TABLE FALLBACK_PRODUCT ADD COLUMN " + FallbackProductDao.Properties.ImageHash.columnName + " TEXT");
        }

        private MigrationV12() {}
    }

    public static class MigrationV13 implements Migration {
        @Override
        public Integer getVersion() {
            return 13;
        }

        @Override
        public void runMigration(Database database) {
            // Both tables are dropped before either is recreated, so their rows are lost and the
            // new tables take the current generated schema rather than being altered column by
            // column.
            SearchableItemDao.dropTable(database, true);
            PersistedCartItemDao.dropTable(database, true);
            SearchableItemDao.createTable(database, true);
            PersistedCartItemDao.createTable(database, true);
        }

        private MigrationV13() {}
    }

    public static class MigrationV14 implements Migration {
        @Override
        public Integer getVersion() {
            return 14;
        }

        @Override
        public void runMigration(Database database) {
            // Same drop and recreate as V13 for one table; V15 repeats it again. Each step only
            // runs for a database whose stored version is below its own.
            SearchableItemDao.dropTable(database, true);
            SearchableItemDao.createTable(database, true);
        }

        private MigrationV14() {}
    }

    public static class MigrationV15 implements Migration {
        @Override
        public Integer getVersion() {
            return 15;
        }

        @Override
        public void runMigration(Database database) {
            SearchableItemDao.dropTable(database, true);
            SearchableItemDao.createTable(database, true);
        }

        private MigrationV15() {}
    }

    public static class MigrationV16 implements Migration {
        @Override
        public Integer getVersion() {
            return 16;
        }

        @Override
        public void runMigration(Database database) {
            executeSQLWithoutThrowing(database, "ALTER TABLE SEARCHABLE_ITEM ADD COLUMN " + SearchableItemDao.Properties.TheftProtectionDeviceString.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE FALLBACK_PRODUCT ADD COLUMN " + FallbackProductDao.Properties.TheftProtectionDeviceString.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_CART_ITEM ADD COLUMN " + PersistedCartItemDao.Properties.TheftProtectionDeviceString.columnName + " TEXT");
        }

        private MigrationV16() {}
    }

    public static class MigrationV17 implements Migration {
        @Override
        public Integer getVersion() {
            return 17;
        }

        @Override
        public void runMigration(Database database) {
            // Cart rows are deleted before the scanned-code columns are added, so no existing cart
            // item is left with empty values in the new columns.
            executeSQLWithoutThrowing(database, "DELETE FROM PERSISTED_CART_ITEM");
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_CART_ITEM ADD COLUMN " + PersistedCartItemDao.Properties.ScannedCodeValue.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_CART_ITEM ADD COLUMN " + PersistedCartItemDao.Properties.ScannedCodeType.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE SEARCHABLE_ITEM ADD COLUMN " + SearchableItemDao.Properties.CanManuallyIncreaseQuantity.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_CART_ITEM ADD COLUMN " + PersistedCartItemDao.Properties.CanManuallyIncreaseQuantity.columnName + " TEXT");
        }

        private MigrationV17() {}
    }

    public static class MigrationV18 implements Migration {
        @Override
        public Integer getVersion() {
            return 18;
        }

        @Override
        public void runMigration(Database database) {
            executeSQLWithoutThrowing(database, "ALTER TABLE SEARCHABLE_ITEM ADD COLUMN " + SearchableItemDao.Properties.IconImageURL.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE SEARCHABLE_ITEM ADD COLUMN " + SearchableItemDao.Properties.ThumbnailImageURL.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE SEARCHABLE_ITEM ADD COLUMN " + SearchableItemDao.Properties.DetailImageURL.columnName + " TEXT");

            executeSQLWithoutThrowing(database, "ALTER TABLE ORDER_POSITION ADD COLUMN " + OrderPositionDao.Properties.IconImageURL.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE ORDER_POSITION ADD COLUMN " + OrderPositionDao.Properties.ThumbnailImageURL.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE ORDER_POSITION ADD COLUMN " + OrderPositionDao.Properties.DetailImageURL.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_CART_ITEM ADD COLUMN " + PersistedCartItemDao.Properties.IconImageURL.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_CART_ITEM ADD COLUMN " + PersistedCartItemDao.Properties.ThumbnailImageURL.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_CART_ITEM ADD COLUMN " + PersistedCartItemDao.Properties.DetailImageURL.columnName + " TEXT");
        }

        private MigrationV18() {}
    }

    public static class MigrationV19 implements Migration {
        @Override
        public Integer getVersion() {
            return 19;
        }

        @Override
        public void runMigration(Database database) {
            PersistedVoucherDao.createTable(database, true);
        }

        private MigrationV19() {}
    }

    public static class MigrationV20 implements Migration {
        @Override
        public Integer getVersion() {
            return 20;
        }

        @Override
        public void runMigration(Database database) {
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_VOUCHER ADD COLUMN " + PersistedVoucherDao.Properties.Subtitle.columnName + " TEXT");
            executeSQLWithoutThrowing(database, "ALTER TABLE PERSISTED_VOUCHER ADD COLUMN " + PersistedVoucherDao.Properties.Thumbnail.columnName + " TEXT");
        }

        private MigrationV20() {}
    }

    public static class MigrationV21 implements Migration {
        @Override
        public Integer getVersion() {
            return 21;
        }

        @Override
        public void runMigration(Database database) {
            // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given. Every
            // existing order row gets 1 in the new column.
            executeSQLWithoutThrowing(database, "ALTER TABLE ORDERS ADD COLUMN " + OrderDao.Properties.HasInvoice.columnName + " INTEGER NOT NULL DEFAULT 1");
        }

        private MigrationV21() {}
    }

    public MigrationHelper(Context context, String name) {
        // The null argument is the cursor factory, so the default one is used. The consistency
        // check runs here, so an invalid migration list throws when the helper is built, before
        // any database is opened.
        super(context, name, null);

        checkMigrationConsistency();
    }

    /**
     * Makes sure no migration targets a version above the current schema version (21).
     */
    private void checkMigrationConsistency() {
        for (Migration migration : getMigrations()) {
            // The limit is written out and must be raised together with the schema version. For
            // example, adding a MigrationV22 while this stays 21 throws IllegalStateException from
            // the constructor.
            if (migration.getVersion() > 21) {
                throw new IllegalStateException("There is a migration for a version higher than the current schema. " +
                        "That probably means you forgot to update the schema version in the MainGenerator.");
            }
        }
    }

    /**
     * Logs a failing statement and carries on, so one column that already exists does not stop the
     * later statements or the rest of the upgrade. Only SQLException is caught; the migrations up
     * to V10 call execSQL directly, so a failure there aborts the upgrade.
     */
    private static void executeSQLWithoutThrowing(Database database, String sql) {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            Timber.e(e);
        }
    }

    /**
     * Builds a new list of new instances on every call; it is called once by the constructor and
     * again by each onUpgrade. The private constructors of the migration classes can be called
     * here because they are nested in this class.
     */
    private List<Migration> getMigrations() {
        List<Migration> migrations = new ArrayList<>();
        migrations.add(new MigrationV2());
        migrations.add(new MigrationV5());
        migrations.add(new MigrationV6());
        migrations.add(new MigrationV7());
        migrations.add(new MigrationV8());
        migrations.add(new MigrationV9());
        migrations.add(new MigrationV10());
        migrations.add(new MigrationV12());
        migrations.add(new MigrationV13());
        migrations.add(new MigrationV14());
        migrations.add(new MigrationV15());
        migrations.add(new MigrationV16());
        migrations.add(new MigrationV17());
        migrations.add(new MigrationV18());
        migrations.add(new MigrationV19());
        migrations.add(new MigrationV20());
        migrations.add(new MigrationV21());

        // Sort by target version so migrations run in ascending order.
        Collections.sort(migrations, MigrationHelper::compareVersions);

        // Sorting first puts equal versions next to each other, so comparing neighbours finds any
        // duplicate. Example: two entries with version 14 end up side by side after the sort and
        // throw IllegalArgumentException.
        for (int i = 0; i < migrations.size() - 1; i++) {
            // getVersion returns a boxed Integer, so Objects.equals compares by value; == would
            // compare object identity.
            if (Objects.equals(migrations.get(i).getVersion(), migrations.get(i + 1).getVersion())) {
                throw new IllegalArgumentException("Cannot have two migrations which target the same version. " +
                        "You probably forgot changing the version when copying a migration, had a merge error, " +
                        "or accidentally added the same migration twice.");
            }
        }

        return migrations;
    }

    private static int compareVersions(Migration a, Migration b) {
        // compareTo on the boxed value sorts numerically; a migration returning null would throw
        // NullPointerException here.
        return a.getVersion().compareTo(b.getVersion());
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        // Runs in ascending order because getMigrations sorts the list. newVersion is not
        // consulted: every listed migration above oldVersion runs, up to the highest one in the
        // list.
        for (Migration migration : getMigrations()) {
            // Strict comparison, so a database already at a version does not repeat that step.
            // Example: oldVersion 12 runs V13 through V21, nine steps; oldVersion 3 runs V5
            // onward, because versions 3, 4 and 11 have no migration.
            if (oldVersion < migration.getVersion()) {
                migration.runMigration(database);
            }
        }
    }
}
