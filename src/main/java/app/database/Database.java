/*
 * Declares the operations of an SQLite-style database handle: transactions with optional
 * SQLiteTransactionListener callbacks, raw and bound SQL execution, row insert, update and delete,
 * and queries that return Android Cursors. It also covers settings such as version, page size,
 * maximum size, locale and write-ahead logging. Queries passed as SqlQuery objects and statements
 * made by compileStatement both take their arguments through StatementBinder methods, so callers
 * never touch a concrete database class. Because the interface extends Closeable, a handle can be
 * released in try-with-resources.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Database extends Closeable {
    @RequiresApi(api = 16)
    void enableWriteAheadLogging();

    void beginTransactionWithListener(@NonNull SQLiteTransactionListener listener);

    boolean inTransaction();

    void beginTransactionWithListenerNonExclusive(@NonNull SQLiteTransactionListener listener);

    /**
     * Unlike execSQLWithArgs, bindArgs may be null here and no SQLException is declared.
     */
    void execSQLWithArgsNoThrow(@NonNull String sql, @SuppressLint("ArrayReturn") @Nullable Object[] bindArgs);

    boolean yieldIfContendedSafely();

    /**
     * The conflictAlgorithm int is passed through unchanged, as in updateRows.
     */
    long insertRow(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values) throws SQLException;

    void beginTransaction();

    boolean yieldIfContendedSafelyWithDelay(long delayMillis);

    @Nullable
    String getPath();

    void endTransaction();

    long getMaximumSize();

    long setMaximumSize(long maxSize);

    long getPageSize();

    void setPageSize(long pageSize);

    void setTransactionSuccessful();

    void execSQL(@NonNull String sql) throws SQLException;

    int updateRows(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values, @Nullable String whereClause, @Nullable Object[] whereArgs);

    int deleteRows(@NonNull String table, @Nullable String whereClause, @Nullable Object[] whereArgs);

    /**
     * The returned SqlStatement is also a StatementBinder, so arguments are bound on it before one
     * of its execute methods is called.
     */
    @NonNull
    SqlStatement compileStatement(@NonNull String sql);

    void disableWriteAheadLogging();

    boolean isOpen();

    boolean isReadOnly();

    @Nullable
    List<Pair<String, String>> getAttachedDbs();

    @NonNull
    Cursor rawQuery(@NonNull String query);

    boolean isDatabaseIntegrityOk();

    int getVersion();

    boolean isDbLockedByCurrentThread();

    void setMaxSqlCacheSize(int cacheSize);

    /**
     * Members marked RequiresApi(16) are for callers running on API level 16 or higher.
     */
    @RequiresApi(api = 16)
    void setForeignKeyConstraintsEnabled2(boolean enabled);

    @NonNull
    Cursor rawQueryWithArgs(@NonNull String query, @NonNull Object[] bindArgs);

    void execSQLWithArgs(@NonNull String sql, @NonNull Object[] bindArgs) throws SQLException;

    boolean isWriteAheadLoggingEnabled();

    void setLocale(@NonNull Locale locale);

    void setVersion(int version);

    /**
     * The SqlQuery supplies both the SQL text and its arguments through bindTo.
     */
    @NonNull
    Cursor query(@NonNull SqlQuery query);

    boolean isDbLockedByOtherThreads();

    @RequiresApi(api = 16)
    boolean isAsyncCheckpointEnabled();

    boolean needUpgrade(int newVersion);

    /**
     * Same as query, but it also takes a CancellationSignal, which may be null.
     */
    @RequiresApi(api = 16)
    @NonNull
    Cursor queryWithCancellation(@NonNull SqlQuery query, @Nullable CancellationSignal cancellationSignal);
}
