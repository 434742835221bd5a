/*
 * Gives the app one shared SQLite connection, opened through DBHelper, for reading and writing the
 * per-type totals in subject and the per-mode totals in modleTime. Reads run a parameterised
 * query, copy cursor rows into beans and close the cursor in finally. Each write runs in its own
 * transaction, and setTransactionSuccessful is reached only if the statement does not throw. On an
 * exception, endTransaction in finally rolls the write back and the method returns -1 or false.
 * Update methods return the number of rows changed, which is 0 when no row matches the key.
 */
package com.syderen.intelligence.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.syderen.intelligence.bean.Efficiency;
import com.syderen.intelligence.bean.EfficientBean;
import com.syderen.intelligence.util.MyLog;
import com.syderen.intelligence.bean.AllDataBean;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
	/**
	 * Created on the first getInstance call; later calls ignore their context and return this same
	 * instance.
	 */
	private static DBManager _instance = null;
	protected SQLiteDatabase db = null;
	public final static String TABLE_NAME = "subject";
	public final static String TABLE_EFFICTN = "modleTime";
	
	private DBManager(Context context) {
		try {
			db = new DBHelper(context, DBHelper.DB_NAME, DBHelper.DB_VERSION).getWritableDatabase();
		} catch (SQLiteException ex) {
			// Used only when opening for writing throws SQLiteException; the connection is then
			// read-only, so the write methods fail inside their try blocks and return -1 or false.
			db = new DBHelper(context, DBHelper.DB_NAME, DBHelper.DB_VERSION).getReadableDatabase();
		}
	}

	public static DBManager getInstance(Context context) {
		if (_instance == null)
			_instance = new DBManager(context);
		return _instance;
	}

	public int deleteDataByserviceId(String serviceId) {

		int id = -1;
		db.beginTransaction();
		try {
			id = db.delete(TABLE_NAME, "serviceId = ?",
					new String[] { serviceId });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			db.endTransaction();
		}
		return id;
	}
	
	public AllDataBean getDataSpecial(final String type) {
        String sql = "select * from " + TABLE_NAME + " where type = ?";
        Cursor cursor = null;
        // The bean is returned even when no row matches, with its default fields; if several rows
        // share the type, the loop leaves the values of the last one.
        AllDataBean allData = new AllDataBean();
        try {
            cursor = db.rawQuery(sql, new String[] { String.valueOf(type) });

            while (cursor.moveToNext()) {
            	allData.setType(cursor.getString(cursor.getColumnIndex("type")));
            	allData.setErrorData(cursor.getLong(cursor.getColumnIndex("error")));
            	allData.setRightData(cursor.getLong(cursor.getColumnIndex("right")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return allData;
    }

	public List<AllDataBean> getDataList() {
		String sql = "select * from " + TABLE_NAME;
		Cursor cursor = null;
		List<AllDataBean> dataList = new ArrayList<AllDataBean>();
		try {
			// Every subject row becomes its own bean, so a freshly seeded database yields seven
			// entries in insertion order of the scan.
			cursor = db.rawQuery(sql, null);
			AllDataBean allDataBean = null;
			while (cursor.moveToNext()) {
				MyLog.i("=====getDataList========");
				allDataBean = new AllDataBean();
				allDataBean.setType(cursor.getString(cursor.getColumnIndex("type")));
				allDataBean.setErrorData(cursor.getLong(cursor.getColumnIndex("error")));
				allDataBean.setRightData(cursor.getLong(cursor.getColumnIndex("right")));
				dataList.add(allDataBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return dataList;
	}

	public boolean insertData(Context context, AllDataBean serviceData) {

		db.beginTransaction();
		try {
			String sql = "insert into subject(type,right,error) values(?,?,?)";
			// Adds a row without checking whether the type already exists, so a second row for a
			// type is possible; getDataSpecial would then report only the last one.
			Object[] bindArgs = new Object[] {serviceData.getType(), serviceData.getRightData(), serviceData.getErrorData()};
			db.execSQL(sql, bindArgs);
			
			db.setTransactionSuccessful();
			MyLog.i("---insert----------");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}
	
	public int updateSpecialData(AllDataBean serviceData) {
		
		db.beginTransaction();
		int count = -1;
		try {
			ContentValues cv = new ContentValues();
			cv.put("right", serviceData.getRightData());
			cv.put("error", serviceData.getErrorData());
			// Keyed on type alone, so every row with that type is changed; with the seeded data
			// that is one row and count is 1.
			count = db.update(TABLE_NAME, cv, "type=?", new String[] { serviceData.getType() });
			MyLog.i("---再次写死--updateEndServiceData--------" + count);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			db.endTransaction();
		}

		return count;
	}
	
	public synchronized boolean deleteServiceData(AllDataBean serviceData) {
		db.beginTransaction();
		try {
			// The number of deleted rows is not kept, so true is returned even when nothing
			// matched.
			db.delete(TABLE_NAME, "type=?",
					new String[] { serviceData.getType() });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}

	public boolean updateServiceData(AllDataBean serviceData) {
		db.beginTransaction();
		try {
			ContentValues cv = new ContentValues();
			cv.put("sync", 1);
			db.update(TABLE_NAME, cv, "type=?",
					new String[] { serviceData.getType() });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}
	
	// Mode "1" looks up by time (minutes converted to seconds), mode "2" by question count
	public EfficientBean getTimeOrCount(Efficiency serviceData) {
		String sql = "";
		String[] selectionArgs = null;
		// getModle must not be null, since equals is called on it directly.
		if (serviceData.getModle().equals("1")) {
			sql = "select * from " + TABLE_EFFICTN + " where  modle = ? and type = ? and time = ?";
			// The caller passes minutes, which are converted to the stored seconds: "10" becomes
			// "600" and matches the seeded row. parseInt runs before the try block, so a
			// non-numeric time throws NumberFormatException to the caller.
			selectionArgs = new String[] { serviceData.getModle(), String.valueOf(serviceData.getType()), String.valueOf(Integer.parseInt(serviceData.getTime()) * 60) };
		} else if (serviceData.getModle().equals("2")) {
			sql = "select * from " + TABLE_EFFICTN + " where  modle = ? and type = ? and totalNo = ?";
			selectionArgs = new String[] { serviceData.getModle(), String.valueOf(serviceData.getType()), String.valueOf(serviceData.getTotalNo()) };
		}
        
		MyLog.i("==sql===" + sql + "," + serviceData.getModle());
		Cursor cursor = null;
		// Stays null when no row matches; if several match, only the last one is returned.
		EfficientBean effData = null;
		try {
			
			cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				effData = new EfficientBean();
				
				effData.setModle(cursor.getString(cursor.getColumnIndex("modle")));
				effData.setTotalNo(cursor.getInt(cursor.getColumnIndex("totalNo")));
				effData.setTime(cursor.getInt(cursor.getColumnIndex("time")));
				effData.setRight(cursor.getLong(cursor.getColumnIndex("right")));
				effData.setError(cursor.getLong(cursor.getColumnIndex("error")));
				effData.setType(cursor.getString(cursor.getColumnIndex("type")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}  finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return effData;
	}
	
	public synchronized List<EfficientBean> getModleList(Efficiency serviceData) {
		
		// Returns every target row for one mode and type, which is six rows for seeded data,
		// ordered by the table scan.
		String sql = "select * from " + TABLE_EFFICTN + " where  modle = ? and type = ?";
		
		Cursor cursor = null;
		List<EfficientBean> effData = new ArrayList<>();
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(serviceData.getModle()), String.valueOf(serviceData.getType()) });
			EfficientBean itemEff = null;
			while (cursor.moveToNext()) {
				itemEff = new EfficientBean();
				
				itemEff.setModle(cursor.getString(cursor.getColumnIndex("modle")));
				itemEff.setTotalNo(cursor.getInt(cursor.getColumnIndex("totalNo")));
				itemEff.setTime(cursor.getInt(cursor.getColumnIndex("time")));
				itemEff.setRight(cursor.getLong(cursor.getColumnIndex("right")));
				// Unlike getTimeOrCount, the type column is not copied here, so each bean's type
				// keeps its default.
				itemEff.setError(cursor.getLong(cursor.getColumnIndex("error")));
				
				effData.add(itemEff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return effData;
	}
	
	public int updateTimeModle(EfficientBean efficiency) {
		
		db.beginTransaction();
		int count = -1;
		try {
			ContentValues cv = new ContentValues();
			cv.put("time", Long.valueOf(efficiency.getTime()));
			cv.put("totalNo", Long.valueOf(efficiency.getTotalNo()));
			cv.put("right", efficiency.getRight());
			cv.put("error", efficiency.getError());
			
			MyLog.i("============" + efficiency.getTotalNo());
			
			// Rows are found by mode, time and type, with time compared in stored seconds (not
			// minutes as in getTimeOrCount). The time written back is therefore the same value,
			// and only totalNo, right and error really change. A bean read by getTimeOrCount, with
			// time 600, updates that same row.
			count = db.update(TABLE_EFFICTN, cv, "modle=? and time = ? and type=?", new String[] { efficiency.getModle(), efficiency.getTime() + "", efficiency.getType() });
			MyLog.i("---再次写死--updateEndServiceData--------" + count);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			db.endTransaction();
		}

		return count;
	
	}
	
	public int updateTimesCountModle(EfficientBean efficiency) {
		
		db.beginTransaction();
		int count = -1;
		try {
			ContentValues cv = new ContentValues();
			cv.put("time", Long.valueOf(efficiency.getTime()));
			MyLog.i("---再次写死--updateTimesCountModle--------" + efficiency.getTime());
			
			cv.put("totalNo", Long.valueOf(efficiency.getTotalNo()));
			cv.put("right", efficiency.getRight());
			cv.put("error", efficiency.getError());
			
			// Rows are found by mode, totalNo and type, which fits mode "2" rows where totalNo is
			// the target. Here time, right and error are the values that change.
			count = db.update(TABLE_EFFICTN, cv, "modle=? and totalNo=? and type=?", new String[] { efficiency.getModle(), efficiency.getTotalNo() + "", efficiency.getType() });
			MyLog.i("---再次写死--updateTimesCountModle--------" + count);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			db.endTransaction();
		}
		return count;
	}
	
	public boolean insertTimeCountData(Context context, EfficientBean serviceData) {
		db.beginTransaction();
		try {
			String sql = "insert into modleTime(modle,totalNo,time,right,error,type) values(?,?,?,?,?,?)";
			// The type is bound too, so the type-filtered queries in this class find the row.
			Object[] bindArgs = new Object[] {serviceData.getModle(), serviceData.getTotalNo(), serviceData.getTime(), serviceData.getRight(), serviceData.getError(), serviceData.getType()};
			db.execSQL(sql, bindArgs);
			
			db.setTransactionSuccessful();
			MyLog.i("---insert----------");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}
	
}
