// Stand-in for the ActiveAndroid ORM (not served by any registry): base of objects stored as rows of their @Table.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * An object stored as one row of its class's table. save() inserts the row the first time and
 * updates the same row afterwards; objects read by a Select know their row too.
 */
public abstract class Model {

    private Long rowId;

    public Model() {
    }

    void setRowId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * Writes this object's @Column fields and returns its row id (greater than 0), or -1 when the
     * database refused the write.
     */
    public Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = info.toValues(this);
        if (rowId != null) {
            int updated = db.update(info.getTableName(), values, TableInfo.ID_COLUMN + " = ?",
                    new String[]{String.valueOf(rowId)});
            if (updated > 0) {
                return rowId;
            }
            // The row was deleted meanwhile: it is written again under the same id.
            values.put(TableInfo.ID_COLUMN, rowId);
        }
        long id = db.insert(info.getTableName(), null, values);
        if (id > 0) {
            rowId = id;
        }
        return id;
    }
}
