package com.lorrilix.core.db.greendao;

import org.greenrobot.greendao.database.Database;

/**
 * The DAOs' table statements, built from their parts and run on the database (written from its
 * callers, the app's greenDAO DAOs under business/dao/model: createTable and dropTable). Each pair
 * of names is one statement form.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    /** Runs first + second + third, e.g. "CREATE TABLE " + "IF NOT EXISTS " + the table. */
    public static void executeSql(String first, String second, String third, Database db) {
        db.execSQL(first + second + third);
    }

    public static void execute(String first, String second, String third, Database db) {
        executeSql(first, second, third, db);
    }

    /** Appends first and second to the builder's start, e.g. "DROP TABLE ", and runs the whole. */
    public static void appendAndExecute(StringBuilder builder, String first, String second, Database db) {
        builder.append(first).append(second);
        db.execSQL(builder.toString());
    }

    public static void appendAndExecuteSql(StringBuilder builder, String first, String second, Database db) {
        appendAndExecute(builder, first, second, db);
    }
}
