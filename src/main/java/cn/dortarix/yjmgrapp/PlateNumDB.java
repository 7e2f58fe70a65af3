/*
 * A SQLiteOpenHelper whose onCreate creates no tables. Its onUpgrade adds a nullable phone column
 * to a person table when the version passed to the constructor is higher than the stored one.
 */
package cn.dortarix.yjmgrapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlateNumDB extends SQLiteOpenHelper {
    public PlateNumDB(
        Context context, String name,
        SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {  
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {  
	    String sql = "ALTER TABLE person ADD phone Varchar(12) NULL";  
	    db.execSQL(sql);  
	}
}
