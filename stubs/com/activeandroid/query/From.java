// Stand-in for the ActiveAndroid ORM (not served by any registry): the table, conditions and order of a Select or Delete, run on SQLite.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each where() adds a condition; all of them must hold (they are joined with AND). Arguments fill
 * the clause's "?" in order.
 */
public class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        if (args != null) {
            for (Object arg : args) {
                arguments.add(toArgument(arg));
            }
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    private static String toArgument(Object arg) {
        if (arg instanceof Boolean) {
            return (Boolean) arg ? "1" : "0";
        }
        return String.valueOf(arg);
    }

    private String selection() {
        return where.length() > 0 ? where.toString() : null;
    }

    private String[] selectionArgs() {
        return arguments.isEmpty() ? null : arguments.toArray(new String[arguments.size()]);
    }

    /**
     * A Select returns the matching rows as objects, in orderBy order; a Delete removes them and
     * returns an empty list.
     */
    public <T extends Model> List<T> execute() {
        TableInfo info = TableInfo.of(type);
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        List<T> result = new ArrayList<>();
        if (delete) {
            db.delete(info.getTableName(), selection(), selectionArgs());
            return result;
        }
        Cursor cursor = db.query(info.getTableName(), null, selection(), selectionArgs(), null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                result.add(info.<T>fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * The first matching row, or null when none matches.
     */
    public <T extends Model> T executeSingle() {
        TableInfo info = TableInfo.of(type);
        Cursor cursor = ActiveAndroid.getDatabase().query(info.getTableName(), null, selection(),
                selectionArgs(), null, null, orderBy, "1");
        try {
            return cursor.moveToFirst() ? info.<T>fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public int count() {
        TableInfo info = TableInfo.of(type);
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(info.getTableName());
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql.toString(), selectionArgs());
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
