/*
 * Reads chapters and their exercises from a SQLite file that ships in the assets. createDataBase
 * copies that file to the database path once, and must run before the first getReadableDatabase or
 * getWritableDatabase, because those create an empty file that the exists check would then keep.
 * getAllCategory and getAllSubCategory each run one query and map rows to model objects in ID
 * order.
 */
package com.dormelor.seven.science.learn.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dormelor.seven.science.learn.Model.Category_Details;
import com.dormelor.seven.science.learn.Model.Category_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the chapters (Category) and their exercises (SubCategory) from the database that ships in
 * the assets and is copied to the app's database path on first use.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Both the asset's name and the file name under the database path, so the copy and the helper
     * open the same file.
     */
    private static final String DB_NAME = "science.db";
    private Context mContext;

    public DataBaseHelper(Context context) {
        // Version 1 and no cursor factory; the file is opened lazily on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    /**
     * Copies the database from the assets, unless a copy is already there.
     */
    public void createDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        // Any existing file is kept, even one the app has changed, so DataBaseHelperTest's deleted
        // row stays deleted.
        if (dbFile.exists()) {
            return;
        }
        // The databases folder may not exist yet, and FileOutputStream needs it before it can
        // create the file.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end, which ends the loop; a 3000-byte file is written as
            // 1024, 1024 and 952 bytes.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public ArrayList<Category_Model> getAllCategory() {
        ArrayList<Category_Model> list = new ArrayList<>();
        // The column order in this SELECT fixes the indexes 0 and 1 read below.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT ID, Name FROM Category ORDER BY ID", null);
        while (cursor.moveToNext()) {
            Category_Model item = new Category_Model();
            item.setID(cursor.getString(0));
            item.setName(cursor.getString(1));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * The exercises of chapter id; none for a null id.
     */
    public ArrayList<Category_Details> getAllSubCategory(String id) {
        ArrayList<Category_Details> list = new ArrayList<>();
        // A missing chapter id gives an empty list without opening the database.
        if (id == null) {
            return list;
        }
        // The id goes in as a bound argument, not into the SQL text.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT ID, CategoryID, Exc_Name, FileName FROM SubCategory WHERE CategoryID = ? ORDER BY ID",
                new String[]{id});
        while (cursor.moveToNext()) {
            Category_Details item = new Category_Details();
            item.setID(cursor.getString(0));
            item.setCategoryID(cursor.getString(1));
            item.setExc_Name(cursor.getString(2));
            item.setFileName(cursor.getString(3));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * Empty: on first open SQLiteOpenHelper calls onCreate or onUpgrade by the file's stored
     * version, and the copied file already holds its tables, so both leave it as it is.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
