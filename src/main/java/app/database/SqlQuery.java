package app.database;

import app.nullness.NotNull;

/**
 * Passed to Database.query; bindTo writes its values into a StatementBinder.
 */
public interface SqlQuery {
    void bindTo(@NotNull StatementBinder statement);

    int getArgCount();

    @NotNull
    String getSql();
}
