/*
 * Serves the single alarms table of a SQLite file through a content provider, creating the table
 * when the file is first opened. Every query, insert, update and delete goes through the same
 * helper, and the Uri alone chooses the rows: a path with an id after alarm narrows to that row,
 * otherwise the whole table. Each write notifies observers of the Uri it was given, and queries
 * register for that Uri, so open cursors learn of changes.
 */
package com.drasazo.deskclock;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The alarms table. content://com.drasazo.deskclock/alarm is every alarm, .../alarm/ID one of
 * them.
 */
public class AlarmProvider extends ContentProvider {
    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new SQLiteOpenHelper(getContext(), "alarms.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY, hour INTEGER, minutes INTEGER, "
                        + "daysofweek INTEGER, alarmtime INTEGER, enabled INTEGER, label TEXT, alert TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * The caller's selection is not used; for .../alarm/5 the segments are alarm and 5, giving
     * _id=? with 5 as its argument, while .../alarm gives null, meaning every row.
     */
    private static String where(Uri uri) {
        return uri.getPathSegments().size() > 1 ? "_id=?" : null;
    }

    private static String[] whereArgs(Uri uri) {
        return uri.getPathSegments().size() > 1 ? new String[] {uri.getLastPathSegment()} : null;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = mOpenHelper.getReadableDatabase().query("alarms", projection, where(uri), whereArgs(uri),
                null, null, sortOrder);
        // Lets observers of this cursor hear the notifyChange sent by a later write to the same
        // Uri.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mOpenHelper.getWritableDatabase().insert("alarms", null, values);
        notifyChange(uri);
        // The new row's id is appended to the given Uri, so inserting at .../alarm yields
        // .../alarm/ID.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mOpenHelper.getWritableDatabase().delete("alarms", where(uri), whereArgs(uri));
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mOpenHelper.getWritableDatabase().update("alarms", values, where(uri), whereArgs(uri));
        notifyChange(uri);
        return count;
    }
}
