package app.database;

import app.nullness.Nullable2;

public interface SqlStatement extends StatementBinder {
    /**
     * May return null, unlike simpleQueryForLong, which returns a primitive.
     */
    @Nullable2
    String simpleQueryForString();

    int executeUpdateDelete();

    long executeInsert();

    void execute();

    long simpleQueryForLong();
}
