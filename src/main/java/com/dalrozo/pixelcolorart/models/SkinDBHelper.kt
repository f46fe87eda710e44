/*
 * Stores skin records in one SQLite table and converts between its rows and SkinColumns objects.
 * Callers get a shared instance from getInstance. write picks insert or update from the record's
 * idx, and both go through dataToColumns. select builds objects from cursor rows, newest first.
 * Schema version 2 adds category_idx: onCreate creates it directly, and onUpgrade adds it to older
 * databases.
 */
package com.dalrozo.pixelcolorart.models

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

class SkinDBHelper(context: Context): BaseDBHelper(context, DATABASE_NAME, null, 2) {
    companion object {
        var DATABASE_NAME: String = "SKINS.DB"
        var TABLE_NAME: String = "skins"

        private var instance: SkinDBHelper? = null

        /**
         * Creates the helper on the first call and returns that same helper afterwards; the
         * context passed on later calls is not used.
         */
        fun getInstance(context: Context): SkinDBHelper {
            if (instance == null)
                instance = SkinDBHelper(context)

            return instance!!
        }
    }

    override public fun getTableName(): String {
        return SkinDBHelper.TABLE_NAME
    }

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL("CREATE TABLE ${getTableName()} (" +
                "${SkinColumns.IDX} integer primary key AUTOINCREMENT, " +
                "${SkinColumns.CHAR_IMG} text, " +
                "${SkinColumns.COMPLETE} integer, " +
                "${SkinColumns.PROGRESS_IMG} text, " +
                "${SkinColumns.TYPE} integer , " +
                "${SkinColumns.REGISTRATION} text, " +
                "${SkinColumns.CATEGORY_IDX} integer default 0 " +
                ")")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Version 1 tables lack category_idx; the default of 0 gives existing rows category 0, the
        // same as rows in newly created tables.
        if (oldVersion < 2) {
            db?.execSQL("ALTER TABLE ${getTableName()} ADD COLUMN ${SkinColumns.CATEGORY_IDX} integer default 0")
        }
    }

    /**
     * Returns the first matching row, or null when no row has this idx; the return inside forEach
     * exits the whole method.
     */
    fun select(idx: Int): SkinColumns? {
        val arr = select("${SkinColumns.IDX}='${idx}'")

        arr.forEach {
            return it
        }

        return null
    }

    /**
     * An empty where selects every row; the descending order puts the highest idx first, which
     * under AUTOINCREMENT is the latest inserted row.
     */
    fun select(where: String=""): ArrayList<SkinColumns> {
        val orderBy = " ORDER BY ${SkinColumns.IDX} DESC"
        return select(where, orderBy, {
            val data = SkinColumns()
            data.idx = it.getLong(it.getColumnIndex(SkinColumns.IDX))
            data.char_img = it.getString(it.getColumnIndex(SkinColumns.CHAR_IMG))
            data.complete = it.getInt(it.getColumnIndex(SkinColumns.COMPLETE))
            data.registration = it.getString(it.getColumnIndex(SkinColumns.REGISTRATION))
            data.progress_img = it.getString(it.getColumnIndex(SkinColumns.PROGRESS_IMG))
            data.type = it.getInt(it.getColumnIndex(SkinColumns.TYPE))
            data.category_idx = it.getInt(it.getColumnIndex(SkinColumns.CATEGORY_IDX))
            data
        })
    }

    public fun write(skinColumns: SkinColumns) {
        // A null or -1 idx marks a record not yet stored, so it is inserted and the database
        // assigns its idx; any other value updates the row with that idx.
        if (skinColumns.idx == null || skinColumns.idx == -1L)
            insert(skinColumns)
        else
            update(skinColumns)
    }


    public fun insert(skinColumns: SkinColumns): Long {
        return insert(dataToColumns(skinColumns))
    }

    /**
     * IDX is left out, so inserts get a generated key and updates never change a row's key.
     */
    public fun dataToColumns(skinColumns: SkinColumns): ContentValues {
        val values = ContentValues()
        values.put(SkinColumns.CHAR_IMG, skinColumns.char_img)
        values.put(SkinColumns.COMPLETE, skinColumns.complete)
        values.put(SkinColumns.PROGRESS_IMG, skinColumns.progress_img)
        values.put(SkinColumns.REGISTRATION, skinColumns.registration)
        values.put(SkinColumns.TYPE, skinColumns.type)
        values.put(SkinColumns.CATEGORY_IDX, skinColumns.category_idx)
        return values
    }

    public fun update(skinColumns: SkinColumns) {
        update(dataToColumns(skinColumns), "${SkinColumns.IDX}=${skinColumns.idx}")
    }
}
