/*
 * Creates and versions the SQLite database that stores one table of message records keyed by UUID,
 * with an integer status and a time. SQLiteOpenHelper calls onCreate on first open and onUpgrade
 * when DB_VERSION rises; an upgrade drops the table and recreates it, so every stored row is lost.
 */
package com.pelvania.c2u.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class MessageDatabaseHelper extends SQLiteOpenHelper {
	static final String DB_NAME = "hudee";
	static final String TABLE_NAME = "message_status";
	/**
	 * msg_uuid as primary key makes an insert with an existing UUID fail instead of adding a
	 * second row.
	 */
	static final String CREATE_TABLE_SQL = "create table " + TABLE_NAME
			+ "(msg_uuid text primary key," + "msg_status integer not null,"
			+ "msg_time integer" + ");";

	static final int DB_VERSION = 1;
	private static final String TAG = "DatabaseHelper";

	MessageDatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	// Called when the DB is created
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
		db.setLockingEnabled(false);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}
}
