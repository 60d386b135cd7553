/*
 * Wraps the message-status table in one process-wide instance: callers call open to get a writable
 * database, then insert, query, update or delete rows by UUID, and finally close. loadAllMessages
 * and restoreMessages round-trip every row through a map from UUID to "status|time" text, so the
 * table can be saved elsewhere and rebuilt. Apart from loadAllMessages, which opens and closes by
 * itself, each method uses the db field from the last open.
 */
package com.pelvania.c2u.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.pelvania.c2u.PushApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MessageStatusDbAdapter {
	static final String TAG = "DBAdapter";
	public static final String STATUS_COLUMN = "msg_status";
	/**
	 * Times are milliseconds, matching the seven-day cutoff of 604800000 ms in
	 * deleteExpiredMessages.
	 */
	public static final String TIME_COLUMN = "msg_time";// 添加时间，过一个星期不再处理
	private static final String UUID_COLUMN = "msg_uuid";
	private static final String[] COLUMNS = { UUID_COLUMN, STATUS_COLUMN,
			TIME_COLUMN };

	public static final int STATUS_DELIVERED = 1;
	public static final int STATUS_PENDING = 0;

	private static MessageStatusDbAdapter instance = null;

	private MessageDatabaseHelper helper;
	private SQLiteDatabase db;
	private final Object lock = new Object();

	private MessageStatusDbAdapter() {
		helper = new MessageDatabaseHelper(PushApplication.appContext);
	}

	/**
	 * Created on first use; PushApplication.appContext must be set before then because the helper
	 * is built from it.
	 */
	public static MessageStatusDbAdapter getInstance() {
		if (instance == null)
			instance = new MessageStatusDbAdapter();
		return instance;
	}

	// ---opens the database---
	public MessageStatusDbAdapter open() throws SQLException {
		// getWritableDatabase creates the table on first use; this must run before the row
		// methods, or db is still null.
		db = helper.getWritableDatabase();
		return this;
	}

	// ---closes the database---
	public void close() {
		helper.close();
	}

	/**
	 * Always stores STATUS_DELIVERED; insert returns the new row id, or -1 when the row cannot be
	 * added, e.g. a repeated UUID.
	 */
	public long insertMessage(String msgUuid, long date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(UUID_COLUMN, msgUuid);
		initialValues.put(STATUS_COLUMN, STATUS_DELIVERED);
		initialValues.put(TIME_COLUMN, date);
		return db.insert(MessageDatabaseHelper.TABLE_NAME, null, initialValues);
	}

	public long insertMessageWithStatus(String msgUuid, int status, long date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(UUID_COLUMN, msgUuid);
		initialValues.put(STATUS_COLUMN, status);
		initialValues.put(TIME_COLUMN, date);
		return db.insert(MessageDatabaseHelper.TABLE_NAME, null, initialValues);
	}

	// ---deletes a particular message---
	public boolean deleteMessage(String msgUuid) {
		return db.delete(MessageDatabaseHelper.TABLE_NAME, UUID_COLUMN + "=?",
				new String[] { String.valueOf(msgUuid) }) > 0;
	}

	public Cursor queryAllMessages() {
		return db.query(MessageDatabaseHelper.TABLE_NAME, COLUMNS, null, null,
				null, null, null);
	}

	public Cursor queryMessage(String msgUuid) {
		Cursor mCursor = db.query(MessageDatabaseHelper.TABLE_NAME,
				COLUMNS, UUID_COLUMN + "=?",
				new String[] { String.valueOf(msgUuid) }, null, null,
				null, null);
		// A new cursor sits before the first row, so moving it lets callers read columns at once;
		// for an unknown UUID the cursor is empty and moveToFirst returns false.
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public boolean resetMessageStatus(String msgUuid) {
		ContentValues args = new ContentValues();
		args.put(STATUS_COLUMN, STATUS_PENDING);
		int num = db.update(MessageDatabaseHelper.TABLE_NAME, args, UUID_COLUMN
				+ "=?", new String[] { String.valueOf(msgUuid) });
		return num > 0;
	}

	public void deleteExpiredMessages() {
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		// SQLite evaluates the condition as text: msg_time < now - 604800000, i.e. older than
		// seven days; with now = 1000000000, rows with a time below 395200000 match.
		Cursor cursor = db.query(MessageDatabaseHelper.TABLE_NAME, COLUMNS,
				TIME_COLUMN + " < " + date.getTime() + "- 604800000", null,
				null, null, null);
		// Matching rows are removed one at a time by UUID while the query cursor is walked.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				db.delete(MessageDatabaseHelper.TABLE_NAME, UUID_COLUMN + "=?",
						new String[] { String.valueOf(cursor.getString(cursor
								.getColumnIndex(UUID_COLUMN))) });
			} while (cursor.moveToNext());
		}
		cursor.close();

	}

	public HashMap<String, String> loadAllMessages() {
		HashMap<String, String> map = new HashMap<String, String>();
		open();
		Cursor cursor = db.query(MessageDatabaseHelper.TABLE_NAME, COLUMNS,
				null, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				String uuid = cursor.getString(cursor
						.getColumnIndex(UUID_COLUMN));
				int status = cursor.getInt(cursor
						.getColumnIndex(STATUS_COLUMN));
				long lastTime = cursor.getLong(cursor
						.getColumnIndex(TIME_COLUMN));
				StringBuilder builder = new StringBuilder();
				// E.g. status 1 and time 5000 become "1|5000", the form restoreMessages splits
				// back apart.
				builder.append(status).append("|").append(lastTime);
				map.put(uuid, builder.toString());
			} while (cursor.moveToNext());
		}
		cursor.close();
		close();
		return map;
	}

	public void restoreMessages(HashMap<String, String> map) {
		// A null or empty map does nothing; values that do not split into exactly two parts are
		// skipped, and non-numeric parts throw NumberFormatException. Inserts need a prior open.
		if (map == null || map.size() <= 0) {
			return;
		}
		for (String item : map.keySet()) {
			String info = map.get(item);
			// The bar is escaped because split takes a regular expression, in which a bare | means
			// alternation.
			String[] infoArray = info.split("\\|");
			if (infoArray == null || infoArray.length != 2) {
				continue;
			}
			insertMessageWithStatus(item, Integer.parseInt(infoArray[0]),
					Long.parseLong(infoArray[1]));
		}
	}

}
