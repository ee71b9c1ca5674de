/*
 * Compiled statement whose bound arguments are then run through one of its execute or single-value
 * query methods.
 */
package app.database;

import androidx.annotation.Nullable;

public interface SqlStatement extends StatementBinder {
    @Nullable
    String simpleQueryForString();

    int executeUpdateDelete();

    long executeInsert();

    void execute();

    long simpleQueryForLong();
}
