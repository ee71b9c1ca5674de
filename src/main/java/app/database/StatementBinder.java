/*
 * Binds typed values or nulls to statement parameters by index, or clears them all. It extends
 * Closeable, so it can be released after use.
 */
package app.database;

import java.io.Closeable;

import androidx.annotation.NonNull;

public interface StatementBinder extends Closeable {
    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindString(int index, @NonNull String value);

    void bindBlob(int index, @NonNull byte[] value);

    void clearBindings();

    void bindNull(int index);
}
