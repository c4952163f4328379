/*
 * SQLite helper for the events table, created on first open; its schema version comes from the
 * constructor.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The events store: one table of events, each with its backend's name, payload and time.
 */
public final class EventsDatabase extends SQLiteOpenHelper {
    public static final int databaseVersion = 1;

    public EventsDatabase(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column makes SQLite assign row ids automatically.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " payload BLOB, timestamp_ms INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades discard all stored events: the table is dropped and recreated empty, whatever
        // the two versions are.
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
