/*
 * Stores vehicles in one SQLite table in Gage.db, one row per vehicle, holding an integer id, the
 * three plate parts and the owner name as text. The helper creates the table on first open; on a
 * version change it drops and recreates it, losing every row. Callers supply the id themselves on
 * insert and update. Reads build MobilModel objects by column position, so the column order in
 * CREATE_TABLE_GANJIL_GENAP must match the indexes 0 to 4 used there. deleteData, updatedata and
 * find close the database after use, and the next call reopens it through getWritableDatabase.
 */
package com.alnobex.gage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class DatabaseGG extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Gage.db";

    public DatabaseGG(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_GANJIL_GENAP);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + FeedEntry.TABLE_NAME);
        onCreate(db);
    }

    /**
     * The id goes into the INTEGER PRIMARY KEY column, so an id that already exists makes the
     * insert fail. SQLiteDatabase.insert reports that by returning -1 rather than throwing, and
     * the value is not checked here.
     */
    public void addEntry(int id, String plat_nomor_depan,String plat_nomor_tengah,String plat_nomor_belakang, String nama_pemilik) throws SQLException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FeedEntry.COLUMN_ID, id);
        contentValues.put(FeedEntry.COLUMN_PLAT_NOMOR_DEPAN, plat_nomor_depan);
        contentValues.put(FeedEntry.COLUMN_PLAT_NOMOR_TENGAH, plat_nomor_tengah);
        contentValues.put(FeedEntry.COLUMN_PLAT_NOMOR_BELAKANG, plat_nomor_belakang);
        contentValues.put(FeedEntry.COLUMN_NAMA_PEMILIK, nama_pemilik);

        db.insert(FeedEntry.TABLE_NAME, null, contentValues);
    }

    /**
     * Returns an empty list when the table is empty. Without an ORDER BY, rows come back in
     * whatever order SQLite yields, and CardListAdapter and EditMobil both index into that order
     * by position.
     */
    public List<MobilModel> getAllData() {
        List<MobilModel> mobilModelList = new LinkedList<MobilModel>();

        String query = "SELECT * FROM " + FeedEntry.TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                MobilModel mobilModel = new MobilModel();
                // The id is read as text and then parsed. As an INTEGER PRIMARY KEY it always
                // holds an integer.
                mobilModel.setId(Integer.parseInt(cursor.getString(0)));
                mobilModel.setNomor_plat_depan(cursor.getString(1));
                mobilModel.setNomor_plat_tengah(cursor.getString(2));
                mobilModel.setNomor_plat_belakang(cursor.getString(3));
                mobilModel.setNama_pemilik(cursor.getString(4));

                mobilModelList.add(mobilModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return mobilModelList;
    }

    /**
     * Deletes by id only; the other fields of mm are ignored, and nothing is removed if the id is
     * absent.
     */
    public void deleteData(MobilModel mm){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(
                FeedEntry.TABLE_NAME,
                FeedEntry.COLUMN_ID+ " = ?",
                new String[]{String.valueOf(mm.getId())});
        db.close();
    }

    /**
     * Rewrites all four text columns of the row whose id matches. Returns how many rows changed,
     * which is 0 when no such id exists.
     */
    public int updatedata(int id, String nomor_plat_depan,String plat_nomor_tengah,String plat_nomor_belakang, String nama_pemilik) {

        // updating row
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FeedEntry.COLUMN_ID, id);
        contentValues.put(FeedEntry.COLUMN_PLAT_NOMOR_DEPAN, nomor_plat_depan);
        contentValues.put(FeedEntry.COLUMN_PLAT_NOMOR_TENGAH,plat_nomor_tengah);
        contentValues.put(FeedEntry.COLUMN_PLAT_NOMOR_BELAKANG, plat_nomor_belakang);
        contentValues.put(FeedEntry.COLUMN_NAMA_PEMILIK, nama_pemilik);

        int i = db.update(FeedEntry.TABLE_NAME, contentValues,
                FeedEntry.COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
        db.close();

        return i;
    }

    /**
     * Returns null rather than an empty model when no row has this id.
     */
    public MobilModel find(int id) {
        String query = "Select * FROM " + FeedEntry.TABLE_NAME + " WHERE " + FeedEntry.COLUMN_ID + " =  \"" + id + "\"";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Log.wtf("", "cursor == " + cursor);
        MobilModel mobilModel = new MobilModel();

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            mobilModel = new MobilModel();
            mobilModel.setId(Integer.parseInt(cursor.getString(0)));
            mobilModel.setNomor_plat_depan(cursor.getString(1));
            mobilModel.setNomor_plat_tengah(cursor.getString(2));
            mobilModel.setNomor_plat_belakang(cursor.getString(3));
            mobilModel.setNama_pemilik(cursor.getString(4));
        } else {
            mobilModel = null;
        }
        cursor.close();

        db.close();
        return mobilModel;
    }

    /**
     * Names the table and its columns. The table uses its own id column, not the _ID that
     * BaseColumns supplies.
     */
    public static abstract class FeedEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_PLAT_NOMOR_DEPAN = "depan";
        public static final String COLUMN_PLAT_NOMOR_TENGAH = "tengah";
        public static final String COLUMN_PLAT_NOMOR_BELAKANG = "belakang";
        public static final String COLUMN_NAMA_PEMILIK = "nama_pemilik";
    }

    /**
     * Because id is declared INTEGER PRIMARY KEY, SQLite makes it an alias of the rowid.
     */
    public static final String CREATE_TABLE_GANJIL_GENAP = "CREATE TABLE " + FeedEntry.TABLE_NAME + " ("
            + FeedEntry.COLUMN_ID + " INTEGER PRIMARY KEY,"
            + FeedEntry.COLUMN_PLAT_NOMOR_DEPAN + " TEXT,"
            + FeedEntry.COLUMN_PLAT_NOMOR_TENGAH + " TEXT,"
            + FeedEntry.COLUMN_PLAT_NOMOR_BELAKANG + " TEXT,"
            + FeedEntry.COLUMN_NAMA_PEMILIK + " TEXT"
            + ");";
}
