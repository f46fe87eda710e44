/*
 * Wraps SQLiteOpenHelper so that a subclass names one table, and every insert, update, delete and
 * select runs against that table. Reads build a raw SQL string and run it through query, which
 * turns each cursor row into an item using a caller-supplied parser. onUpgrade drops the table and
 * then calls onCreate, which creates nothing here, so the table returns only if a subclass's
 * onCreate creates it. The companion converts Calendar values to and from one shared
 * minute-precision text format.
 */
package com.dalrozo.pixelcolorart.models

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import java.text.SimpleDateFormat
import java.util.Calendar

abstract class BaseDBHelper(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, factory, version) {

    /**
     * The single table that every helper below reads or writes, and the one dropped on upgrade.
     */
    abstract fun getTableName() : String

    override fun onCreate(db: SQLiteDatabase?) {

    }
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Dropping before onCreate discards every existing row on any version change.
        db?.execSQL("DROP TABLE IF EXISTS ${getTableName()}")
        onCreate(db)
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row.
     */
    fun insert(values : ContentValues) : Long = writableDatabase.insert(getTableName(), null, values)
    /**
     * The where text is used as raw SQL with no bound arguments; the result is the number of rows
     * changed.
     */
    fun update(values : ContentValues, where : String) : Int = writableDatabase.update(getTableName(), values, where, null)
    fun delete(where : String) : Int? = writableDatabase.delete(getTableName(), where, null)
    /**
     * An empty where adds no WHERE clause, and etc is appended verbatim: where "type = 1" with etc
     * "ORDER BY idx DESC" gives "select * from T  WHERE type = 1 ORDER BY idx DESC".
     */
    fun<T> select(where : String = "", etc : String = "", parser : (Cursor) -> T) : ArrayList<T>{
        val whereStr = if(where == "") "" else " WHERE $where"
        return query("select * from ${getTableName()} $whereStr $etc", null, parser)
    }
    /**
     * Works like the overload above, but selector replaces "*", for example "count(*)".
     */
    fun<T> select(selector : String = "*", where : String = "", etc : String = "", parser : (Cursor) -> T) : ArrayList<T>{
        val whereStr = if(where == "") "" else " WHERE $where"
        return query("select $selector from ${getTableName()} $whereStr $etc", null, parser)
    }
    /**
     * The parser runs once per row, with the cursor already positioned on that row, so it should
     * read columns and not move the cursor.
     */
    fun<T> query(queryStr: String, selectionArgs : Array<String>?, parser : (Cursor) -> T) : ArrayList<T>{
        val cursor = readableDatabase.rawQuery(queryStr, selectionArgs)
        val list = ArrayList<T>()
        // On an empty result the cursor is already after the last row, so the loop is skipped and
        // an empty list comes back.
        cursor.moveToFirst()
        while (!cursor.isAfterLast){
            list.add(parser(cursor))
            cursor.moveToNext()
        }
        cursor.close()
        return list
    }

    companion object {
        /**
         * Seconds are not kept, so a Calendar that goes through calendarToString and back is
         * truncated to the minute.
         */
        var dateFormat : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        fun calendarToString(calendar : Calendar?) : String {
            // A null argument formats the current time.
            val cal = calendar ?: Calendar.getInstance()
            return dateFormat.format(cal.time)
        }
        fun stringToCalendar(dateStr: String) : Calendar{
            val calendar = Calendar.getInstance()
            // Text that does not match the pattern makes parse throw; if parse returns null, the
            // current time is kept.
            val date = dateFormat.parse(dateStr)
            if(date != null)
                calendar.time = date
            return calendar
        }
    }

}
