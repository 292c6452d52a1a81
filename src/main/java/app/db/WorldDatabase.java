/*
 * Opens the prebuilt WORLD.db file through SQLiteOpenHelper and keeps the handle in a public
 * field; onCreate and onUpgrade are empty, so its tables must already exist in the file.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WorldDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public WorldDatabase(Context context) {
        super(context, "WORLD.db", null, 1);

        if (database == null)
            database = this.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
