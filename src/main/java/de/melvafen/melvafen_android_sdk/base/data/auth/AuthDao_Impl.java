/*
 * Stores and reads user data and QR code data in a Room database through methods that take a
 * Kotlin Continuation. Writes go through insertion adapters or shared DELETE statements inside a
 * transaction, run by CoroutinesRoom.execute with its transaction flag set; reads run a LIMIT 1
 * query and map the first row back to a model, or null when there is none. A user's notification
 * configuration is flattened into one nullable column, and the QR actions list is stored as one
 * text column through the string list converter.
 */
package de.melvafen.melvafen_android_sdk.base.data.auth;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.melvafen.melvafen_android_sdk.base.data.typeconverters.StringListTypeConverter;
import de.melvafen.melvafen_android_sdk.base.models.notification.NewReceiptNotificationConfiguration;
import de.melvafen.melvafen_android_sdk.base.models.notification.NotificationConfiguration;
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser;
import de.melvafen.melvafen_android_sdk.base.models.user.QRCodeData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthDao_Impl implements AuthDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MelvafenUser> __insertionAdapterOfMelvafenUser;

  private final EntityInsertionAdapter<QRCodeData> __insertionAdapterOfQRCodeData;

  /**
   * Converts the QR actions list to and from the single string held in the actions column, used by
   * both the insert binding and getQRData.
   */
  private final StringListTypeConverter __stringListTypeConverter = new StringListTypeConverter();

  /**
   * SharedSQLiteStatement hands out a reusable compiled statement; each acquire must be paired
   * with a release so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserData;

  private final SharedSQLiteStatement __preparedStmtOfClearQRCodeData;

  public AuthDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMelvafenUser = new EntityInsertionAdapter<MelvafenUser>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes a row with a clashing key replace the old one rather than fail;
        // the column order here must match the bind indexes 1 to 5 below.
        return "INSERT OR REPLACE INTO `user_data` (`id`,`email`,`isAnonymous`,`externalId`,`user_notificationuser_notificationisEMailEnabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MelvafenUser entity) {
        // id and email are bound with no null branch, unlike externalId and the notification flag,
        // which become NULL when absent.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEmail());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        final int _tmp = entity.isAnonymous() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getExternalId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExternalId());
        }
        // Only the new-receipt email flag of the configuration is persisted; a null configuration
        // is stored as NULL, which getUserData reads back as a null configuration.
        final NotificationConfiguration _tmpNotificationConfiguration = entity.getNotificationConfiguration();
        if (_tmpNotificationConfiguration != null) {
          final int _tmp_1 = _tmpNotificationConfiguration.getNewReceipt().isEMailEnabled() ? 1 : 0;
          statement.bindLong(5, _tmp_1);
        } else {
          statement.bindNull(5);
        }
      }
    };
    this.__insertionAdapterOfQRCodeData = new EntityInsertionAdapter<QRCodeData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `qr_code_data` (`userId`,`actions`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QRCodeData entity) {
        statement.bindString(1, entity.getUserId());
        // The actions list is turned into one string by the converter before binding, since the
        // column holds text.
        final String _tmp = __stringListTypeConverter.stringsToJson(entity.getActions());
        statement.bindString(2, _tmp);
      }
    };
    this.__preparedStmtOfClearUserData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row of the table, as there is no WHERE clause.
        final String _query = "DELETE FROM user_data";
        return _query;
      }
    };
    this.__preparedStmtOfClearQRCodeData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM qr_code_data";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because no converter has to be supplied by the database builder; the string list
    // converter is created directly in this class.
    return Collections.emptyList();
  }

  /**
   * Returns Object because, under the Kotlin suspend contract, the Unit result is delivered
   * through the continuation or the call suspends.
   */
  @Override
  public Object insertUserData(final MelvafenUser userData, final Continuation<? super Unit> continuation) {
    // The true flag has CoroutinesRoom run the block in a transaction context; the explicit begin
    // and end inside decide whether the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMelvafenUser.insert(userData);
          // If insert throws, this line is skipped, so endTransaction in finally rolls the insert
          // back instead of committing it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertQRCodeData(final QRCodeData qrCodeData, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQRCodeData.insert(qrCodeData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearUserData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserData.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearUserData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearQRCodeData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearQRCodeData.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearQRCodeData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserData(final Continuation<? super MelvafenUser> continuation) {
    // With no ORDER BY, the row LIMIT 1 picks from several stored rows is not specified.
    final String _sql = "SELECT * FROM user_data LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: reads run without a transaction, unlike the writes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MelvafenUser>() {
      @Override
      @Nullable
      public MelvafenUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read, so a missing column
          // throws at once.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
          final int _cursorIndexOfUserExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfUserNotificationuser_notificationisEMailEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "user_notificationuser_notificationisEMailEnabled");
          final MelvafenUser _result;
          // An empty table yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserEMail;
            _tmpUserEMail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpUserIsAnonymous;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserIsAnonymous);
            // Any non-zero stored value reads back as true.
            _tmpUserIsAnonymous = _tmp != 0;
            final String _tmpUserExternalId;
            if (_cursor.isNull(_cursorIndexOfUserExternalId)) {
              _tmpUserExternalId = null;
            } else {
              _tmpUserExternalId = _cursor.getString(_cursorIndexOfUserExternalId);
            }
            final NotificationConfiguration _tmpUserNotificationConfgiration;
            // A NULL flag column means no configuration was stored; otherwise the configuration is
            // rebuilt holding only the new-receipt email flag.
            if (!_cursor.isNull(_cursorIndexOfUserNotificationuser_notificationisEMailEnabled)) {
              final boolean _tmpIsEMailEnabled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfUserNotificationuser_notificationisEMailEnabled);
              _tmpIsEMailEnabled = _tmp_1 != 0;
              final NewReceiptNotificationConfiguration _tmpNewReceipt = new NewReceiptNotificationConfiguration(_tmpIsEMailEnabled);
              _tmpUserNotificationConfgiration = new NotificationConfiguration(_tmpNewReceipt);
            } else {
              _tmpUserNotificationConfgiration = null;
            }
            _result = new MelvafenUser(_tmpId,_tmpUserEMail,_tmpUserIsAnonymous,_tmpUserExternalId,_tmpUserNotificationConfgiration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally returns the pooled query object
          // even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getQRData(final Continuation<? super QRCodeData> continuation) {
    final String _sql = "SELECT * FROM qr_code_data LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QRCodeData>() {
      @Override
      @Nullable
      public QRCodeData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final QRCodeData _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final List<String> _tmpActions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActions);
            // The stored text is turned back into a list by the same converter that wrote it in
            // the insert binding.
            _tmpActions = __stringListTypeConverter.jsonToStrings(_tmp);
            _result = new QRCodeData(_tmpUserId,_tmpActions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
