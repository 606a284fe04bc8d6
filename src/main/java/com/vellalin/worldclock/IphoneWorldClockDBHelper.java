/*
 * Stores the world clocks in one SQLite table, where each row holds a time-zone ID and a
 * display_order giving its place on screen. getAllWorldClock returns the rows sorted by that
 * order. The insert, delete and reorder methods are written so that orders starting as 0..n-1 stay
 * that way: inserts append at the row count, deletes shift later rows down by one, and updateOrder
 * rotates the range between two positions. Callers own the cursors returned by getAllWorldClock
 * and executeQuerySql and must close them.
 */
package com.vellalin.worldclock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class IphoneWorldClockDBHelper extends SQLiteOpenHelper{

	private Context mContext;
	private static final String DBNAME = "timezone.db";
	private static final String TABLE_NAME = "worldclock";
	private static final int DATABASE_VERSION = 7;
	public static final String TAG = "zone";
	
	public String[] columns = {
		    "_id",
			"timezone",
			"display_order"
	};
	
	public IphoneWorldClockDBHelper(Context context) {
		super(context, DBNAME, null, DATABASE_VERSION);
		this.mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The schema does not make display_order unique; only the methods below keep one row per
		// position.
		String sql = "create table "+TABLE_NAME+"( _id integer primary key autoincrement , timezone varchar(20) not null , display_order integer)";		
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	public Cursor getAllWorldClock(){
		
		SQLiteDatabase db = this.getReadableDatabase();
		// Callers treat a row's position in this cursor as its display_order.
		String query = "select * from " +TABLE_NAME + " order by display_order"; 
		return db.rawQuery(query, null);
	}
	
	public long deleteWorldClock(int id){
		// The order is read before the row is deleted, because afterwards the row is gone. An id
		// with no row deletes nothing, and then no row shifts.
		int displayOrder = getDisplayOrderById(id);
		long rst = getWritableDatabase().delete(TABLE_NAME, "_id = " + id, null);
		Cursor c = rst == 0 ? null : executeQuerySql("select _id from " + TABLE_NAME + " where display_order >" + displayOrder);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					int cid = c.getInt(0);
					// Each later row is shifted by its own UPDATE; orders 0,1,2,3 with the row at
					// 1 deleted become 0,1,2.
					updateDisplayOrder(cid);
				} while (c.moveToNext());
			}
			c.close();
		}
		return rst;
	}
	
	private int getDisplayOrderById (int _id) {
		int order = -1;
		Cursor c = executeQuerySql ("select display_order from " + TABLE_NAME + " where _id = " + _id);
		if (c != null) {
			if (c.moveToFirst()) {
				order = c.getInt(0);
			}
			c.close();
		}
		return order;
	}
	
	private void updateDisplayOrder (int _id) {
		String sql = "update " + TABLE_NAME + " set display_order = display_order - 1 where _id = " + _id;
		executeSql(sql);
	}
	
	public long insertWorldClock(String timezone){
		// With n rows ordered 0..n-1, the count n is the next free position; three clocks give the
		// new one order 3.
		int display_order =  getTotalNumber();
		ContentValues cv = new ContentValues();
		cv.put("timezone", timezone);
		cv.put("display_order", display_order);
		return getWritableDatabase().insert(TABLE_NAME, BaseColumns._ID, cv);
	}
	
	public int getTotalNumber(){
		int total = -1;
		Cursor c = executeQuerySql("select count(*) from " + TABLE_NAME);
		if (c != null) {
			if (c.moveToFirst()) {
				// count(*) always yields one row, so -1 remains only if the cursor has no first
				// row.
				total = c.getInt(0);
			}
			c.close();
		}
		return total;
	}
	
    /**
     * Moves the clock at display_order fromPosition to toPosition and
     * shifts the clocks in between by one.
     * @param fromPosition
     * @param toPosition
     */
    public void updateOrder(int fromPosition, int toPosition) {
		String querySql = null;
		if(fromPosition < toPosition) {
			// The lower bound goes first because SQL BETWEEN matches nothing when its low end is
			// greater than its high end.
			querySql = "select _id, display_order from " + TABLE_NAME + " where display_order between " + fromPosition + " and " + toPosition;
		} else {
			querySql = "select _id, display_order from " + TABLE_NAME + " where display_order between " + toPosition + " and " + fromPosition;
		}
		Cursor c = executeQuerySql(querySql);
		if (c != null && c.moveToFirst()) {
			while(!c.isAfterLast()) {
				int _id = c.getInt(0);
				int display_order = c.getInt(1);
				// Moving 1 to 3 sets the row at 1 to 3 and moves rows 2 and 3 down to 1 and 2;
				// moving 3 to 1 sets that row to 1 and moves rows 1 and 2 up to 2 and 3. Equal
				// positions select one row and rewrite its order unchanged.
				if(display_order == fromPosition){
				    display_order = toPosition;
				    String sql = "update " + TABLE_NAME + " set display_order = " + display_order + " where _id = " + _id;
				    executeSql(sql);
				} else if(fromPosition < toPosition) {
                    display_order --;
					String sql = "update " + TABLE_NAME + " set display_order = " + display_order + " where _id = " + _id;
					executeSql(sql);                        
                } else {
					display_order ++;
					String sql = "update " + TABLE_NAME + " set display_order = " + display_order + " where _id = " + _id;
					executeSql(sql);    
                }
				c.moveToNext();
			}
		}
        c.close();
	}

	public Cursor executeQuerySql(String sql) {
		SQLiteDatabase db = getReadableDatabase();
		return db.rawQuery(sql, null);
	}
	
	public void executeSql(String sql) {
		SQLiteDatabase db = getReadableDatabase();
		db.execSQL(sql);
	}
	
	public String findTimeZoneById(int id){
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "select timezone from worldclock where _id = " + id; 
		Cursor c = db.rawQuery(query, null);
		String timeZone = null ;
		if (c != null) {
			if (c.moveToFirst()) {
				// _id is the primary key, so at most one row matches, and null is returned when
				// none does.
				do {
					timeZone = c.getString(c.getColumnIndex("timezone"));
				} while (c.moveToNext());
			}
			c.close();
		}
		return timeZone;
		
	}

}
