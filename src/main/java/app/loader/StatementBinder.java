package app.loader;

import sqlite.SqlProgram;

/**
 * A statement that names its SQL and binds its own arguments to a program.
 */
public interface StatementBinder {
    void bindArgs(SqlProgram program);

    String getName();
}
