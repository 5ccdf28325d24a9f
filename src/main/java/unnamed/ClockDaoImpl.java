/*
 * Room data-access implementation that stores ClockBean objects in clock_table. The constructor
 * builds three statement adapters, for insert, delete and update, all bound to one RoomDatabase.
 * Each write method runs its adapter inside a transaction, while the two read methods bind a time
 * into a SELECT and map every cursor row back into a new ClockBean. The bind order in each adapter
 * must match the placeholder order of its SQL string.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.countdown.db.entity.ClockBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockDaoImpl implements ClockDao {
  // Shared by all three adapters and both queries; every transaction and cursor goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClockBean> __insertionAdapterOfClockBean;

  private final EntityDeletionOrUpdateAdapter<ClockBean> __deletionAdapterOfClockBean;

  private final EntityDeletionOrUpdateAdapter<ClockBean> __updateAdapterOfClockBean;

  public ClockDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its SQL once and calls bind for each bean it inserts.
    this.__insertionAdapterOfClockBean = new EntityInsertionAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean that has no id yet is inserted
        // without one. OR ABORT makes a constraint conflict fail the statement instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `clock_table` (`clock_content`,`is_finish`,`is_tip`,`start_timestamp`,`end_timestamp`,`remind_timestamp`,`remind_str`,`prompting_str`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        if (value.getClockContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClockContent());
        }
        final int _tmp;
        _tmp = value.isFinish() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTip() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getStartTimestamp());
        stmt.bindLong(5, value.getEndTimestamp());
        stmt.bindLong(6, value.getRemindTimestamp());
        if (value.getRemindStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemindStr());
        }
        if (value.getPromptingStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPromptingStr());
        }
        // The ninth placeholder sits inside nullif, so binding 0 here asks for a new id.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__deletionAdapterOfClockBean = new EntityDeletionOrUpdateAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched; every other field of the bean is ignored when deleting.
        return "DELETE FROM `clock_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfClockBean = new EntityDeletionOrUpdateAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is rewritten, and the row is matched by the bean's id. A
        // bean whose id has no row updates nothing.
        return "UPDATE OR ABORT `clock_table` SET `clock_content` = ?,`is_finish` = ?,`is_tip` = ?,`start_timestamp` = ?,`end_timestamp` = ?,`remind_timestamp` = ?,`remind_str` = ?,`prompting_str` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        if (value.getClockContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClockContent());
        }
        final int _tmp;
        _tmp = value.isFinish() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTip() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getStartTimestamp());
        stmt.bindLong(5, value.getEndTimestamp());
        stmt.bindLong(6, value.getRemindTimestamp());
        if (value.getRemindStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemindStr());
        }
        if (value.getPromptingStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPromptingStr());
        }
        // The id is bound twice: once as the new value of the id column and once for the WHERE
        // match.
        stmt.bindLong(9, value.getId());
        stmt.bindLong(10, value.getId());
      }
    };
  }

  // No type converters are needed because every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final ClockBean clockBean) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      __deletionAdapterOfClockBean.handle(clockBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ClockBean clockBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, which is the generated id when the bean's id was
      // 0.
      long _result = __insertionAdapterOfClockBean.insertAndReturnId(clockBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ClockBean> query(long time) {
    // A row matches when it started at or before time and either has not ended (end_timestamp 0)
    // or ends at or after time. With time 500, a row with start 100 and end 0 is returned, while
    // start 100 and end 300 is not. Rows come out in ascending id order.
    final String _sql = "SELECT * FROM clock_table WHERE start_timestamp <= ? and (end_timestamp >= ? or end_timestamp = 0)   ORDER BY id ASC";
    // The statement comes from Room's pool with two arguments and must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    // Reads run outside any explicit transaction; only this same check is made before the query.
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no cursor copy and the null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of reading a wrong field.
      final int _cursorIndexOfClockContent = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_content");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfIsTip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tip");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfRemindTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remind_timestamp");
      final int _cursorIndexOfRemindStr = CursorUtil.getColumnIndexOrThrow(_cursor, "remind_str");
      final int _cursorIndexOfPromptingStr = CursorUtil.getColumnIndexOrThrow(_cursor, "prompting_str");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized by the row count so the list does not grow while rows are added.
      final List<ClockBean> _result = new ArrayList<ClockBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockBean _item;
        final String _tmpClockContent;
        if (_cursor.isNull(_cursorIndexOfClockContent)) {
          _tmpClockContent = null;
        } else {
          _tmpClockContent = _cursor.getString(_cursorIndexOfClockContent);
        }
        final boolean _tmpIsFinish;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinish);
        // Any nonzero stored value reads as true, mirroring the 1/0 written by the adapters.
        _tmpIsFinish = _tmp != 0;
        final boolean _tmpIsTip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTip);
        _tmpIsTip = _tmp_1 != 0;
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        final long _tmpEndTimestamp;
        _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
        final long _tmpRemindTimestamp;
        _tmpRemindTimestamp = _cursor.getLong(_cursorIndexOfRemindTimestamp);
        final String _tmpRemindStr;
        if (_cursor.isNull(_cursorIndexOfRemindStr)) {
          _tmpRemindStr = null;
        } else {
          _tmpRemindStr = _cursor.getString(_cursorIndexOfRemindStr);
        }
        final String _tmpPromptingStr;
        if (_cursor.isNull(_cursorIndexOfPromptingStr)) {
          _tmpPromptingStr = null;
        } else {
          _tmpPromptingStr = _cursor.getString(_cursorIndexOfPromptingStr);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Constructor argument order must match the ClockBean constructor, which differs from the
        // SQL column order only in that id comes last in both.
        _item = new ClockBean(_tmpClockContent,_tmpIsFinish,_tmpIsTip,_tmpStartTimestamp,_tmpEndTimestamp,_tmpRemindTimestamp,_tmpRemindStr,_tmpPromptingStr,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final ClockBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows returned by handle is dropped, so a bean with no matching row
      // passes silently.
      __updateAdapterOfClockBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ClockBean> queryActiveAt(long time) {
    final String _sql = "SELECT * FROM clock_table WHERE start_timestamp <= ? and (end_timestamp >= ? or end_timestamp = 0)  ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockContent = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_content");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfIsTip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tip");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
      final int _cursorIndexOfRemindTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remind_timestamp");
      final int _cursorIndexOfRemindStr = CursorUtil.getColumnIndexOrThrow(_cursor, "remind_str");
      final int _cursorIndexOfPromptingStr = CursorUtil.getColumnIndexOrThrow(_cursor, "prompting_str");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ClockBean> _result = new ArrayList<ClockBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockBean _item;
        final String _tmpClockContent;
        if (_cursor.isNull(_cursorIndexOfClockContent)) {
          _tmpClockContent = null;
        } else {
          _tmpClockContent = _cursor.getString(_cursorIndexOfClockContent);
        }
        final boolean _tmpIsFinish;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinish);
        _tmpIsFinish = _tmp != 0;
        final boolean _tmpIsTip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTip);
        _tmpIsTip = _tmp_1 != 0;
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        final long _tmpEndTimestamp;
        _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
        final long _tmpRemindTimestamp;
        _tmpRemindTimestamp = _cursor.getLong(_cursorIndexOfRemindTimestamp);
        final String _tmpRemindStr;
        if (_cursor.isNull(_cursorIndexOfRemindStr)) {
          _tmpRemindStr = null;
        } else {
          _tmpRemindStr = _cursor.getString(_cursorIndexOfRemindStr);
        }
        final String _tmpPromptingStr;
        if (_cursor.isNull(_cursorIndexOfPromptingStr)) {
          _tmpPromptingStr = null;
        } else {
          _tmpPromptingStr = _cursor.getString(_cursorIndexOfPromptingStr);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ClockBean(_tmpClockContent,_tmpIsFinish,_tmpIsTip,_tmpStartTimestamp,_tmpEndTimestamp,_tmpRemindTimestamp,_tmpRemindStr,_tmpPromptingStr,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
