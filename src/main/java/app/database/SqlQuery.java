/*
 * Supplies SQL text and its argument count, and binds those arguments onto a statement.
 */
package app.database;

import androidx.annotation.NonNull;

public interface SqlQuery {
    void bindTo(@NonNull StatementBinder statement);

    int getArgCount();

    @NonNull
    String getSql();
}
