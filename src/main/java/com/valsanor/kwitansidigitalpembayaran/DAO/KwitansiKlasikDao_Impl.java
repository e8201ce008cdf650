/*
 * Stores, changes, removes and reads KwitansiKlasikEntity records as rows of the kwitansi_klasik
 * table through the Room library. The constructor builds four statement holders on the one
 * RoomDatabase it is given. Each write method checks it is not inside a suspending transaction,
 * then runs its statement inside a transaction that it begins and ends on that database. The read
 * methods run a query, copy each cursor row into a new entity field by field, and always close the
 * cursor and release the query. Every call blocks the calling thread until the database work is
 * done.
 */
package com.valsanor.kwitansidigitalpembayaran.DAO;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.KwitansiKlasikEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KwitansiKlasikDao_Impl implements KwitansiKlasikDao {
  // Every adapter, statement and method below works through this database, and each transaction is
  // begun and ended on it.
  private final RoomDatabase __db;

  // Writes all fourteen columns of an entity for insert; see createQuery below for how an id of 0
  // is handled.
  private final EntityInsertionAdapter<KwitansiKlasikEntity> __insertionAdapterOfKwitansiKlasikEntity;

  // Deletes a row by the entity's id alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<KwitansiKlasikEntity> __deletionAdapterOfKwitansiKlasikEntity;

  // Rewrites all fourteen columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<KwitansiKlasikEntity> __updateAdapterOfKwitansiKlasikEntity;

  // A single compiled delete-by-id statement that deleteById borrows with acquire and hands back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public KwitansiKlasikDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKwitansiKlasikEntity = new EntityInsertionAdapter<KwitansiKlasikEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so an entity with id 0 lets the database
        // pick the id, while an entity with id 5 is written with id 5. Under OR REPLACE, a
        // uniqueness conflict with an existing row removes that row before the new one goes in,
        // rather than failing.
        return "INSERT OR REPLACE INTO `kwitansi_klasik` (`id`,`nomor`,`dari`,`nominal`,`terbilang`,`untuk1`,`untuk2`,`untuk3`,`lokasiTanggal`,`namaPembuat`,`signaturePath`,`templateResId`,`imagePath`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KwitansiKlasikEntity value) {
        // The placeholders are numbered in the column order of the query above, so adding or
        // reordering a column means renumbering every bind call here.
        stmt.bindLong(1, value.id);
        // Android's bindString rejects a null value, so each nullable String field is bound with
        // bindNull when it is null.
        if (value.nomor == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nomor);
        }
        if (value.dari == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dari);
        }
        if (value.nominal == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nominal);
        }
        if (value.terbilang == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.terbilang);
        }
        if (value.untuk1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.untuk1);
        }
        if (value.untuk2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.untuk2);
        }
        if (value.untuk3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.untuk3);
        }
        if (value.lokasiTanggal == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lokasiTanggal);
        }
        if (value.namaPembuat == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.namaPembuat);
        }
        if (value.signaturePath == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.signaturePath);
        }
        // templateResId and timestamp are primitives and cannot be null, so they are bound
        // directly with no null check.
        stmt.bindLong(12, value.templateResId);
        if (value.imagePath == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imagePath);
        }
        stmt.bindLong(14, value.timestamp);
      }
    };
    this.__deletionAdapterOfKwitansiKlasikEntity = new EntityDeletionOrUpdateAdapter<KwitansiKlasikEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `kwitansi_klasik` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KwitansiKlasikEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfKwitansiKlasikEntity = new EntityDeletionOrUpdateAdapter<KwitansiKlasikEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its change. The
        // fifteenth placeholder is the WHERE id, so a row is matched by the entity's current id.
        return "UPDATE OR ABORT `kwitansi_klasik` SET `id` = ?,`nomor` = ?,`dari` = ?,`nominal` = ?,`terbilang` = ?,`untuk1` = ?,`untuk2` = ?,`untuk3` = ?,`lokasiTanggal` = ?,`namaPembuat` = ?,`signaturePath` = ?,`templateResId` = ?,`imagePath` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final KwitansiKlasikEntity value) {
        stmt.bindLong(1, value.id);
        if (value.nomor == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nomor);
        }
        if (value.dari == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dari);
        }
        if (value.nominal == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nominal);
        }
        if (value.terbilang == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.terbilang);
        }
        if (value.untuk1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.untuk1);
        }
        if (value.untuk2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.untuk2);
        }
        if (value.untuk3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.untuk3);
        }
        if (value.lokasiTanggal == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lokasiTanggal);
        }
        if (value.namaPembuat == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.namaPembuat);
        }
        if (value.signaturePath == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.signaturePath);
        }
        stmt.bindLong(12, value.templateResId);
        if (value.imagePath == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imagePath);
        }
        stmt.bindLong(14, value.timestamp);
        // The same id fills both the SET id and the WHERE id placeholders, so an update never
        // moves a row to a new id. An entity whose id matches no row changes nothing and does not
        // raise an error.
        stmt.bindLong(15, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Needs only the id, so callers can delete a row without building an entity first.
        final String _query = "DELETE FROM kwitansi_klasik WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the new row, which is the assigned id
  // when the entity's id was 0.
  @Override
  public long insert(final KwitansiKlasikEntity kwitansi) {
    // Blocking calls are refused here while a suspending transaction is open, so this cannot run
    // inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfKwitansiKlasikEntity.insertAndReturnId(kwitansi);
      // If the insert throws, this line is skipped and endTransaction rolls the transaction back,
      // so nothing is committed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final KwitansiKlasikEntity kwitansi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but the count is dropped here; deleting an
      // entity whose id is not stored is silently a no-op.
      __deletionAdapterOfKwitansiKlasikEntity.handle(kwitansi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final KwitansiKlasikEntity kwitansi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an entity whose id matches no row leaves the table unchanged without any
      // error.
      __updateAdapterOfKwitansiKlasikEntity.handle(kwitansi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed and the id is bound before the transaction opens; index 1
    // is the only placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the borrowed statement goes back even when
      // beginTransaction or the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<KwitansiKlasikEntity> getAll() {
    // Orders rows newest first by timestamp; rows with equal timestamps have no defined order
    // relative to each other.
    final String _sql = "SELECT * FROM kwitansi_klasik ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction that this method opens, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up every column index before reading any row means a missing column fails at once
      // with an exception, before a partial list is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNomor = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor");
      final int _cursorIndexOfDari = CursorUtil.getColumnIndexOrThrow(_cursor, "dari");
      final int _cursorIndexOfNominal = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal");
      final int _cursorIndexOfTerbilang = CursorUtil.getColumnIndexOrThrow(_cursor, "terbilang");
      final int _cursorIndexOfUntuk1 = CursorUtil.getColumnIndexOrThrow(_cursor, "untuk1");
      final int _cursorIndexOfUntuk2 = CursorUtil.getColumnIndexOrThrow(_cursor, "untuk2");
      final int _cursorIndexOfUntuk3 = CursorUtil.getColumnIndexOrThrow(_cursor, "untuk3");
      final int _cursorIndexOfLokasiTanggal = CursorUtil.getColumnIndexOrThrow(_cursor, "lokasiTanggal");
      final int _cursorIndexOfNamaPembuat = CursorUtil.getColumnIndexOrThrow(_cursor, "namaPembuat");
      final int _cursorIndexOfSignaturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturePath");
      final int _cursorIndexOfTemplateResId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateResId");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<KwitansiKlasikEntity> _result = new ArrayList<KwitansiKlasikEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KwitansiKlasikEntity _item;
        _item = new KwitansiKlasikEntity();
        // Each nullable String column is checked with isNull first, so a NULL cell becomes a null
        // field rather than whatever getString would return for it.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfNomor)) {
          _item.nomor = null;
        } else {
          _item.nomor = _cursor.getString(_cursorIndexOfNomor);
        }
        if (_cursor.isNull(_cursorIndexOfDari)) {
          _item.dari = null;
        } else {
          _item.dari = _cursor.getString(_cursorIndexOfDari);
        }
        if (_cursor.isNull(_cursorIndexOfNominal)) {
          _item.nominal = null;
        } else {
          _item.nominal = _cursor.getString(_cursorIndexOfNominal);
        }
        if (_cursor.isNull(_cursorIndexOfTerbilang)) {
          _item.terbilang = null;
        } else {
          _item.terbilang = _cursor.getString(_cursorIndexOfTerbilang);
        }
        if (_cursor.isNull(_cursorIndexOfUntuk1)) {
          _item.untuk1 = null;
        } else {
          _item.untuk1 = _cursor.getString(_cursorIndexOfUntuk1);
        }
        if (_cursor.isNull(_cursorIndexOfUntuk2)) {
          _item.untuk2 = null;
        } else {
          _item.untuk2 = _cursor.getString(_cursorIndexOfUntuk2);
        }
        if (_cursor.isNull(_cursorIndexOfUntuk3)) {
          _item.untuk3 = null;
        } else {
          _item.untuk3 = _cursor.getString(_cursorIndexOfUntuk3);
        }
        if (_cursor.isNull(_cursorIndexOfLokasiTanggal)) {
          _item.lokasiTanggal = null;
        } else {
          _item.lokasiTanggal = _cursor.getString(_cursorIndexOfLokasiTanggal);
        }
        if (_cursor.isNull(_cursorIndexOfNamaPembuat)) {
          _item.namaPembuat = null;
        } else {
          _item.namaPembuat = _cursor.getString(_cursorIndexOfNamaPembuat);
        }
        if (_cursor.isNull(_cursorIndexOfSignaturePath)) {
          _item.signaturePath = null;
        } else {
          _item.signaturePath = _cursor.getString(_cursorIndexOfSignaturePath);
        }
        // The value bound with bindLong is read back here with getInt.
        _item.templateResId = _cursor.getInt(_cursorIndexOfTemplateResId);
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _item.imagePath = null;
        } else {
          _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws; release hands
      // the query object back so a later acquire can reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KwitansiKlasikEntity getById(final long id) {
    // LIMIT 1 stops after the first match, since at most one row is expected for a given id.
    final String _sql = "SELECT * FROM kwitansi_klasik WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to the single placeholder before the query runs.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNomor = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor");
      final int _cursorIndexOfDari = CursorUtil.getColumnIndexOrThrow(_cursor, "dari");
      final int _cursorIndexOfNominal = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal");
      final int _cursorIndexOfTerbilang = CursorUtil.getColumnIndexOrThrow(_cursor, "terbilang");
      final int _cursorIndexOfUntuk1 = CursorUtil.getColumnIndexOrThrow(_cursor, "untuk1");
      final int _cursorIndexOfUntuk2 = CursorUtil.getColumnIndexOrThrow(_cursor, "untuk2");
      final int _cursorIndexOfUntuk3 = CursorUtil.getColumnIndexOrThrow(_cursor, "untuk3");
      final int _cursorIndexOfLokasiTanggal = CursorUtil.getColumnIndexOrThrow(_cursor, "lokasiTanggal");
      final int _cursorIndexOfNamaPembuat = CursorUtil.getColumnIndexOrThrow(_cursor, "namaPembuat");
      final int _cursorIndexOfSignaturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturePath");
      final int _cursorIndexOfTemplateResId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateResId");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final KwitansiKlasikEntity _result;
      // No row with this id gives null, so callers must check for null before using the result.
      if (_cursor.moveToFirst()) {
        _result = new KwitansiKlasikEntity();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfNomor)) {
          _result.nomor = null;
        } else {
          _result.nomor = _cursor.getString(_cursorIndexOfNomor);
        }
        if (_cursor.isNull(_cursorIndexOfDari)) {
          _result.dari = null;
        } else {
          _result.dari = _cursor.getString(_cursorIndexOfDari);
        }
        if (_cursor.isNull(_cursorIndexOfNominal)) {
          _result.nominal = null;
        } else {
          _result.nominal = _cursor.getString(_cursorIndexOfNominal);
        }
        if (_cursor.isNull(_cursorIndexOfTerbilang)) {
          _result.terbilang = null;
        } else {
          _result.terbilang = _cursor.getString(_cursorIndexOfTerbilang);
        }
        if (_cursor.isNull(_cursorIndexOfUntuk1)) {
          _result.untuk1 = null;
        } else {
          _result.untuk1 = _cursor.getString(_cursorIndexOfUntuk1);
        }
        if (_cursor.isNull(_cursorIndexOfUntuk2)) {
          _result.untuk2 = null;
        } else {
          _result.untuk2 = _cursor.getString(_cursorIndexOfUntuk2);
        }
        if (_cursor.isNull(_cursorIndexOfUntuk3)) {
          _result.untuk3 = null;
        } else {
          _result.untuk3 = _cursor.getString(_cursorIndexOfUntuk3);
        }
        if (_cursor.isNull(_cursorIndexOfLokasiTanggal)) {
          _result.lokasiTanggal = null;
        } else {
          _result.lokasiTanggal = _cursor.getString(_cursorIndexOfLokasiTanggal);
        }
        if (_cursor.isNull(_cursorIndexOfNamaPembuat)) {
          _result.namaPembuat = null;
        } else {
          _result.namaPembuat = _cursor.getString(_cursorIndexOfNamaPembuat);
        }
        if (_cursor.isNull(_cursorIndexOfSignaturePath)) {
          _result.signaturePath = null;
        } else {
          _result.signaturePath = _cursor.getString(_cursorIndexOfSignaturePath);
        }
        _result.templateResId = _cursor.getInt(_cursorIndexOfTemplateResId);
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _result.imagePath = null;
        } else {
          _result.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLastNomor() {
    // Reads only the nomor of the row with the newest timestamp.
    final String _sql = "SELECT nomor FROM kwitansi_klasik ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The result is null both when the table is empty and when that newest row's nomor is NULL,
      // so a caller cannot tell these two cases apart.
      if (_cursor.moveToFirst()) {
        // Index 0 is used because the query selects a single column.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO uses no type converters: every field maps directly to a
  // String, int or long column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
