// Stand-in for the blueware (OneAPM) agent's SQLite instrumentation: runs the statement as
// SQLiteDatabase does; nothing is measured or sent.
package com.blueware.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }
}
