package app.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.w0_2;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

import app.nullness.NotNull;
import app.nullness.Nullable2;

/**
 * Closeable, so instances work with try-with-resources; close() may throw IOException.
 */
public interface Database extends Closeable {
    @w0_2(api = 16)
    void enableWriteAheadLogging();

    void beginTransactionWithListener(@NotNull SQLiteTransactionListener listener);

    boolean inTransaction();

    void beginTransactionWithListenerNonExclusive(@NotNull SQLiteTransactionListener listener);

    /**
     * Unlike execSQLWithArgs, bindArgs may be null here and no SQLException is declared.
     */
    void execSQLWithArgsNoThrow(@NotNull String sql, @SuppressLint("ArrayReturn") @Nullable2 Object[] bindArgs);

    boolean yieldIfContendedSafely();

    /**
     * android.database.SQLException is unchecked, so callers are not forced to catch it.
     */
    long insertRow(@NotNull String table, int conflictAlgorithm, @NotNull ContentValues values) throws SQLException;

    void beginTransaction();

    boolean yieldIfContendedSafelyWithDelay(long delayMillis);

    @Nullable2
    String getPath();

    void endTransaction();

    long getMaximumSize();

    long setMaximumSize(long maxSize);

    long getPageSize();

    void setPageSize(long pageSize);

    void setTransactionSuccessful();

    void execSQL(@NotNull String sql) throws SQLException;

    int updateRows(@NotNull String table, int conflictAlgorithm, @NotNull ContentValues values, @Nullable2 String whereClause, @Nullable2 Object[] whereArgs);

    int deleteRows(@NotNull String table, @Nullable2 String whereClause, @Nullable2 Object[] whereArgs);

    @NotNull
    SqlStatement compileStatement(@NotNull String sql);

    void disableWriteAheadLogging();

    boolean isOpen();

    boolean isReadOnly();

    @Nullable2
    List<Pair<String, String>> getAttachedDbs();

    /**
     * Takes no arguments; use rawQueryWithArgs to bind values, which requires a non-null array.
     */
    @NotNull
    Cursor rawQuery(@NotNull String query);

    boolean isDatabaseIntegrityOk();

    int getVersion();

    boolean isDbLockedByCurrentThread();

    void setMaxSqlCacheSize(int cacheSize);

    @w0_2(api = 16)
    void setForeignKeyConstraintsEnabled2(boolean enabled);

    /**
     * bindArgs must not be null even when the query has no placeholders.
     */
    @NotNull
    Cursor rawQueryWithArgs(@NotNull String query, @NotNull Object[] bindArgs);

    void execSQLWithArgs(@NotNull String sql, @NotNull Object[] bindArgs) throws SQLException;

    boolean isWriteAheadLoggingEnabled();

    void setLocale(@NotNull Locale locale);

    void setVersion(int version);

    /**
     * The SqlQuery supplies both the SQL text and its bound arguments.
     */
    @NotNull
    Cursor query(@NotNull SqlQuery query);

    boolean isDbLockedByOtherThreads();

    @w0_2(api = 16)
    boolean isAsyncCheckpointEnabled();

    boolean needUpgrade(int newVersion);

    @w0_2(api = 16)
    @NotNull
    Cursor queryWithCancellation(@NotNull SqlQuery query, @Nullable2 CancellationSignal cancellationSignal);
}
