// Stand-in for the device's media store, which does not run under Robolectric: the host registers
// it for the "media" authority so that RingtoneManager has a few internal tones to list and play.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class MediaProvider extends ContentProvider {
    public static final Uri TONES = Uri.parse("content://media/internal/audio/media");

    private static final String[] TITLES = {"Beacon", "Chimes", "Radar"};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Answers the internal audio table, or one row of it, with the columns asked for; every tone
     * is an alarm, a ringtone and a notification sound. A quoted column is a literal.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {"_id", "title"};
        MatrixCursor cursor = new MatrixCursor(columns);
        String path = uri.getPath();
        if (!path.startsWith(TONES.getPath())) {
            return cursor;
        }
        String id = uri.getLastPathSegment();
        for (int i = 0; i < TITLES.length; i++) {
            if (!path.equals(TONES.getPath()) && !id.equals(String.valueOf(i + 1))) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                String column = columns[c];
                if (column.startsWith("\"")) {
                    row[c] = column.substring(1, column.length() - 1);
                } else if (column.equals("_id")) {
                    row[c] = i + 1;
                } else if (column.equals("title") || column.equals("_display_name")) {
                    row[c] = TITLES[i];
                } else if (column.equals("title_key")) {
                    row[c] = TITLES[i].toLowerCase();
                } else if (column.startsWith("is_")) {
                    row[c] = 1;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/ogg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
