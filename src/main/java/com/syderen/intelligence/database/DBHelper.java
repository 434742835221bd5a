/*
 * Opens the SQLite file and, when it is first created, builds two tables. The subject table keeps
 * a right and error count per type. The modleTime table keeps right and error counts per mode,
 * type and target: totalNo for mode "2", and time in seconds for mode "1". initDatabase runs the
 * create statements and then seeds zeroed rows. onUpgrade reuses it after dropping both tables.
 * DBManager opens this helper with DB_NAME and DB_VERSION.
 */
package com.syderen.intelligence.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{
	
	public static final String DB_NAME = "DB_DICT.db";
	/**
	 * Raising this number makes the helper call onUpgrade on existing installs, which resets every
	 * stored count to zero.
	 */
	public static final int DB_VERSION = 5;
	
    private SQLiteDatabase myDataBase = null;
    
    private final static String TABLE_SQL_CREATE = "CREATE TABLE IF NOT EXISTS `subject` " +
    		"(`type` VARCHAR ,`right` INTEGER,`error` INTEGER )";
	private final static String TABLE_SQL_TIME = 
			"CREATE TABLE IF NOT EXISTS `modleTime` " +
    		"(`modle` INTEGER,`totalNo` INTEGER,`time` INTEGER,`right` INTEGER,`error` INTEGER,`type` VARCHAR)";
    /**
     * initDatabase runs these in this order, and both use IF NOT EXISTS, so running them again on
     * existing tables does nothing.
     */
    private final static String array[] = new String[]{TABLE_SQL_CREATE, TABLE_SQL_TIME};
    /**
     * Seven type keys; each one gets one subject row and twelve modleTime rows, so 7 + 84 rows are
     * seeded in all.
     */
    private final static String typeArray[] = new String[]{"1", "2", "3", "4", "5", "6", "7"};
	
	public DBHelper(Context context, String name, int version)
	{
		super(context, name, null, version);
	}
	
	
	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		initDatabase(db);
	}
	
	// Creates the tables and fills them with zeroed rows for every type
	private void initDatabase(SQLiteDatabase db)
	{
		try {
			for (int i = 0; i < array.length; i++) {
				db.execSQL(array[i]);
			}
			
			for (int i = 0; i < typeArray.length; i++) {
				insertDefaultData(typeArray[i], "0", db);
			}
			
			// count mode: 5, 10, ... 30 questions
			for (int j = 0; j < typeArray.length; j++) {
				for (int k = 0; k < 6; k++) {
					// Example: j=2, k=3 inserts mode "2", totalNo "20", time "0", type "3"; the
					// time loop below with the same j and k inserts time "1200".
					insertDefaultFastData("2", (k + 1) * 5 + "", "0", (j + 1) + "", db);
				}
				
			}
			
			// time mode: 5, 10, ... 30 minutes in seconds
			for (int j = 0; j < typeArray.length; j++) {
				for (int k = 0; k < 6; k++) {
					insertDefaultFastData("1", "0", (k + 1) * 5 * 60 + "", (j + 1) + "", db);
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void insertDefaultData(final String type, final String defaultNum, SQLiteDatabase db) {
		
		String sql = "insert into subject(type,right,error) values(?,?,?)";
		Object[] bindArgs = new Object[] {type, "0", "0"};
		db.execSQL(sql, bindArgs);
	}
	
	private void insertDefaultFastData(String modle, String defaultNum, String defaultTime, String type, SQLiteDatabase db) {
		String sql = "insert into modleTime(modle,totalNo,time,right,error,type) values(?,?,?,?,?,?)";
		Object[] bindArgs = new Object[] {modle, defaultNum, defaultTime, 0, 0, type};
		db.execSQL(sql, bindArgs);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Both tables are dropped before reseeding, so an upgrade keeps none of the user's totals.
		db.execSQL("drop table subject");
		db.execSQL("drop table modleTime");
		initDatabase(db);
	}

	
}
