package app.loader;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A statement that names its SQL and binds its own arguments to a program.
 */
public interface StatementBinder {
    void bindArgs(SupportSQLiteProgram program);

    String getName();
}
