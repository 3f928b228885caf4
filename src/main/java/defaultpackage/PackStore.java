package defaultpackage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Event packs kept in SQLite until they are sent: table pack(_id, _data, _time, _fail, _extra). */
public class PackStore {

    public static final String DB_NAME = "event_pack.db";

    public final SQLiteOpenHelper helper;

    public PackStore(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE pack (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data BLOB, "
                        + "_time INTEGER, _fail INTEGER DEFAULT 0, _extra TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Stores the batch as one pack and answers it. */
    public ArrayList<PackRecord> parse(JSONObject batch) {
        ArrayList<PackRecord> list = new ArrayList<>();
        if (batch == null) {
            return list;
        }
        PackRecord record = new PackRecord();
        record.body = batch.toString().getBytes(StandardCharsets.UTF_8);
        record.createdAt = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("_data", record.body);
        values.put("_time", record.createdAt);
        values.put("_fail", 0);
        record.id = helper.getWritableDatabase().insert("pack", null, values);
        list.add(record);
        return list;
    }

    /** Every pack stored before this call. */
    public List<PackRecord> getPending() {
        List<PackRecord> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query("pack",
                new String[]{"_id", "_data", "_time", "_fail", "_extra"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                PackRecord record = new PackRecord();
                record.id = cursor.getLong(0);
                record.body = cursor.getBlob(1);
                record.createdAt = cursor.getLong(2);
                record.failCount = cursor.getInt(3);
                record.extra = cursor.getString(4);
                list.add(record);
            }
        }
        return list;
    }

    /** Saves the pack's state: its extra mark, and one more failure when failed is set. */
    public void update(PackRecord record, boolean sent, String extra, boolean failed) {
        if (failed) {
            record.failCount++;
        }
        record.extra = extra;
        ContentValues values = new ContentValues();
        values.put("_fail", record.failCount);
        values.put("_extra", extra);
        helper.getWritableDatabase().update("pack", values, "_id=?", new String[]{String.valueOf(record.id)});
    }

    /** Sets the extra mark of every pack (null clears it). */
    public void reset(String extra) {
        ContentValues values = new ContentValues();
        values.put("_extra", extra);
        helper.getWritableDatabase().update("pack", values, null, null);
    }
}
