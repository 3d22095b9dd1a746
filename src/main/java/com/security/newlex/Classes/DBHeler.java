/*
 * Keeps the app's local SQLite store: one row per device in TABLE_NAME, per-device child tables
 * (zones, remotes, admins, timers, reports, status history, two control tables and two title
 * tables), a single-row settings table and a languages table. SQLiteOpenHelper opens the file
 * lazily, calls onCreate when no schema exists and onUpgrade, which drops and recreates every
 * table, when the stored version is below 7. Update methods only change rows that already exist,
 * so a device's slot rows must first be seeded by the matching insert method (insertZones,
 * insertRemotes, insertAdmins, insertTimers, insertControl_first and so on), or an update changes
 * nothing and returns 0. Child rows are found by a device id plus a slot number, and methods that
 * return a Cursor hand it to the caller still open.
 */
package com.security.newlex.Classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Calendar;

/**
 * Each read and write method calls getWritableDatabase itself; SQLiteOpenHelper keeps the opened
 * database and hands the same one back, so no connection field is held here and no method closes
 * the database.
 */
public class DBHeler extends SQLiteOpenHelper {
    /**
     * File name passed to SQLiteOpenHelper; changing it makes the helper open a new, empty
     * database instead of migrating the existing one.
     */
    public static final String DATABASE_NAME = "NewLexDB";
    /**
     * Device table, one row per device; ID is an INTEGER PRIMARY KEY that SQLite assigns in
     * insertData, getDeviceid reads the highest one, and the device lookups and deleteDevice match
     * on it.
     */
    public static final String TABLE_NAME = "telestarTABLE";
    /**
     * App settings; insertSetting always writes ID 1, so the table holds at most one row and a
     * second insertSetting fails on the key.
     */
    public static final String TABLE_SETTING = "TABLE_SETTING";
    /**
     * Control rows, seven per device from insertControl_first, found by Control_DEVICE_ID together
     * with Control_ID.
     */
    public static final String TABLE_CONTROL = "TABLE_CONTROL";
    /**
     * Second control table with its own column names and an extra Control_VisBisim column;
     * insertControl_bisim_first adds 21 rows per call.
     */
    public static final String TABLE_CONTROLBISIM = "TABLE_controlbisim";
    /**
     * Status history: the three insertStatus methods each add a row, and getStatus returns the
     * device's row with the highest ID.
     */
    public static final String TABLE_STATUS = "TABLE_STATUS";
    /**
     * Zones, eight rows per device; ID is not a key here, so zone numbers repeat across devices
     * and only ZONE_DEVICE_ID plus ID pick one row.
     */
    public static final String TABLE_ZONES = "TABLE_ZONES";
    /**
     * Remotes, twenty rows per device, picked by DEVICE_ID plus ID.
     */
    public static final String TABLE_REMOTES = "TABLE_REMOTES";
    /**
     * Admins, twenty rows per device, picked by DEVICE_ID plus ID.
     */
    public static final String TABLE_ADMINS = "TABLE_ADMINS";
    /**
     * Timers, ten rows per device, picked by ID plus DEVICE_ID.
     */
    public static final String TABLE_TIMERS = "TABLE_TIMERS";
    /**
     * Reports; the table has no declared key, insertReport adds a row on every call and
     * updateReport rewrites every row of a device.
     */
    public static final String TABLE_REPORTS = "TABLE_REPORTS";
    /**
     * Languages; getLanguage reads LANG_NAME from whichever row SQLite returns first.
     */
    public static final String TABLE_LANGUAGES = "TABLE_LANGUAGES";
    /**
     * Title table with ten rows per device from insertBisimTitle; BI_ID is left for SQLite to
     * assign.
     */
    public static final String TABLE_BI_VORODI_KHOROJI_TITLE = "TABLE_BI_VORODI_KHOROJI_TITLE";
    /**
     * Title table with eight rows per device from insertBasimTitle; BA_ID is left for SQLite to
     * assign.
     */
    public static final String TABLE_BA_VORODI_KHOROJI_TITLE = "TABLE_BA_VORODI_KHOROJI_TITLE";

    //    my device tabel
    public static final String ID = "ID";
    /**
     * Device-id column name shared by the status, remotes, admins and timers tables; zones,
     * reports, the control tables and the title tables use their own device column names.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    /**
     * Written only by updateDevice_Time and read back through getDevice_Update_Time; NULL for a
     * device until then.
     */
    public static final String DEVICE_UPDATE_TIME = "DEVICE_UPDATE_TIME";
    /**
     * NOT NULL in the device table, as are the password, date and phone columns, so insertData
     * with any of them null returns false.
     */
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String DEVICE_PASSWORD = "DEVICE_PASSWORD";
    public static final String DATE_ADDED = "DATE_ADDED";
    public static final String DEVICE_PHONE_NUMBER = "DEVICE_PHONE_NUMBER";
    /**
     * DEVICE_AGIR and the two volume columns are not set by insertData, so they are NULL until
     * updateAgir, updateMainSettingsData, updateAgirVolume or updateAgirTime writes them.
     */
    public static final String DEVICE_AGIR = "DEVICE_AGIR";
    public static final String DEVICE_AGIR_Valume = "DEVICE_AGIR_Valume";
    public static final String DEVICE_AGIR_TAK_Valume = "DEVICE_AGIR_TAK_Valume";
    /**
     * Not set by insertData; only updateActive_Deactive writes it, so a new device reads NULL
     * here.
     */
    public static final String DEVICE_ACTIVE_DEACTIVE = "DEVICE_ACTIVE_DEACTIVE";
    /**
     * Set at insertData from an int and later by updateData_SimCardSlot from a String; the INTEGER
     * column stores a numeric string such as "2" as the number 2.
     */
    public static final String DEVICE_SIMCARD_SLOT = "DEVICE_SIMCARD_SLOT";
    /**
     * Set by insertData and update_language; getDeviceLanguage returns the whole device row that
     * holds it.
     */
    public static final String DEVICE_LANGUAGE = "DEVICE_LANGUAGE";


    //    app ssetings tabel
    public static final String APP_PASSWORD = "APP_PASSWORD";
    /**
     * Declared NOT NULL, so insertSetting with a null confirmation makes the insert fail and
     * return false.
     */
    public static final String CONFIRMATION = "CONFIRMATION";
    public static final String PASSWORD_QUESTION = "PASSWORD_QUESTION";
    //    control tabel
    public static final String IDCC = "IDCon";
    /**
     * Slot number within one device, 1 to 7 from insertControl_first; not unique on its own, the
     * key is IDCon.
     */
    public static final String control_ID = "Control_ID";
    public static final String control_DEVICE_ID = "Control_DEVICE_ID";
    /**
     * Slot number within one device, 0 to 20 from insertControl_bisim_first.
     */
    public static final String control_IDBISIM = "Control_IDbisim";
    /**
     * Seeded as 0 by insertControl_bisim_first; sits at cursor index 2, which shifts the later
     * bisim columns one place right of their counterparts in TABLE_CONTROL.
     */
    public static final String control_VISBISIM = "Control_VisBisim";
    public static final String control_DEVICE_IDBISIM = "Control_DEVICE_IDbisim";
    public static final String control_STATUS = "Control_STATUS";
    public static final String control_STATUSBISIM = "Control_STATUSbisim";
    /**
     * Cursor index 4 in TABLE_CONTROL; getControlState1 returns it and updateControl_State writes
     * it.
     */
    public static final String control_STATE = "Control_ST_STATE";
    /**
     * Cursor index 5 in TABLE_CONTROLBISIM; getControlState1Bisim returns it and
     * updateControl_State_bisim writes it.
     */
    public static final String control_STATEBISIM = "Control_ST_STATEbisim";
    /**
     * Cursor index 5 in TABLE_CONTROL; getControlTitle and Get_text_Device_Control return it and
     * updateControl_title_text writes it.
     */
    public static final String control_DEVICE_name = "Control_DEVICE_NAME";
    /**
     * Cursor index 6 in TABLE_CONTROLBISIM; getControlTitleBisim and Get_text_Device_Control_bisim
     * return it and updateControl_title_text_bisim writes it.
     */
    public static final String control_DEVICE_nameBISIM = "Control_DEVICE_NAMEbisim";
    /**
     * AUTOINCREMENT key of TABLE_CONTROLBISIM at cursor index 0, so repeated seeding adds rows
     * instead of clashing.
     */
    public static final String IDCCBISIM = "IDConbisim";

    //    status tabel
    public static final String STATUS = "STATUS";

    //    zons tabel

    public static final String ZONE_DEVICE_ID = "ZONE_DEVICE_ID";
    /**
     * Seeded as an empty string; written by updateZone, updateZoneANY and updateZoneNames.
     */
    public static final String ZONE_NAME = "ZONE_NAME";
    /**
     * Seeded as 1, while every other flag in the zone row starts at 0.
     */
    public static final String ZONE_STATUS = "ZONE_STATUS";
    public static final String ZONE_DINGDONG = "ZONE_DINGDONG";
    public static final String ZONE_24H = "ZONE_24H";
    public static final String ZONE_NIMSTATUS = "ZONE_NIMSTATUS";
    public static final String ZONE_AGIRNIMSTATUS = "ZONE_AGIRNIMSTATUS";
    public static final String ZONE_DELAY = "ZONE_DELAY";
    /**
     * The only nullable zone column; seeded as 10, written per zone by updateZone and for all of a
     * device's zones by updateZoneDelayTime.
     */
    public static final String ZONE_DELAY_TIME = "ZONE_DELAY_TIME";
    public static final String ZONE_CLOPEN = "ZONE_CLOPEN";
    public static final String ZONE_ANY = "ZONE_ANY";
    /**
     * ZONE_DELAY_IN and ZONE_DELAY_OUT start at 0; updateZoneDelayInOut sets them for one zone,
     * updateMainSettingsZoneDelayTime_InOut for every zone of a device.
     */
    public static final String ZONE_DELAY_IN = "ZONE_DELAY_IN";
    public static final String ZONE_DELAY_OUT = "ZONE_DELAY_OUT";

    //    remotes tabel
    public static final String REMOTE_NAME = "REMOTE_NAME";
    /**
     * Seeded as 1 by insertRemotes, with REMOTE_VALUME 55 and REMOTE_ANY 15.
     */
    public static final String REMOTE_STATUS = "REMOTE_STATUS";
    public static final String REMOTE_VALUME = "REMOTE_VALUME";
    public static final String REMOTE_ANY = "REMOTE_ANY";

    //    admins tabel
    public static final String ADMIN_PHONE = "ADMIN_PHONE";
    /**
     * ADMIN_CALL, ADMIN_SMS, ADMIN_REPORT and ADMIN_MASTER are seeded as 0 and always written
     * together by updateAdminPhones or updateAdmin.
     */
    public static final String ADMIN_CALL = "ADMIN_CALL";
    public static final String ADMIN_SMS = "ADMIN_SMS";
    public static final String ADMIN_REPORT = "ADMIN_REPORT";
    public static final String ADMIN_MASTER = "ADMIN_MASTER";

    //    timers tabel
    public static final String SATARDAY = "SATARDAY";
    /**
     * The seven day columns are seeded as 0 by insertTimers and all rewritten together by
     * updateTimer.
     */
    public static final String SUNDAY = "SUNDAY";
    public static final String MONDAY = "MONDAY";
    public static final String THUESDAY = "THUESDAY";
    public static final String WENDSDAY = "WENDSDAY";
    public static final String THURSDAY = "THURSDAY";
    public static final String FRIDAY = "FRIDAY";
    /**
     * Seeded as an empty string, while TIMER_STATUS is left NULL until updateTimer runs.
     */
    public static final String TIMER_DATE = "TIMER_DATE";
    public static final String TIMER_STATUS = "TIMER_STATUS";

    //Lang
    public static final String LANG_NAME = "LANG_NAME";


    ///repotrs
    public static final String REPORT_SMS_MESSAGES = "REPORT_SMS_MESSAGES";
    public static final String REPORT_ANY = "REPORT_ANY";
    public static final String REPORT_DEVICE_ID = "REPORT_DEVICE_ID";
    public static final String BI_ID = "BI_ID";
    public static final String BI_TITLENAME = "BI_TITLENAME";
    public static final String BI_TITLE_VOR_KHOR_TYPE = "BI_TITLE_VOR_KHOR_TYPE";
    /**
     * TEXT column, so the integer slot number from insertBisimTitle is stored as text such as "3",
     * which the bound string in lookups then matches.
     */
    public static final String BI_TITLE_VOR_KHOR_ID = "BI_TITLE_VOR_KHOR_ID";
    public static final String BI_TITLE_DEVICE_ID = "BI_device_id";
    public static final String BA_ID = "BA_ID";
    public static final String BA_TITLENAME = "BA_TITLENAME";
    public static final String BA_TITLE_VOR_KHOR_TYPE = "BA_TITLE_VOR_KHOR_TYPE";
    /**
     * TEXT column like BI_TITLE_VOR_KHOR_ID, filled with 0 to 7 by insertBasimTitle.
     */
    public static final String BA_TITLE_VOR_KHOR_ID = "BA_TITLE_VOR_KHOR_ID";
    public static final String BA_TITLE_DEVICE_ID = "BA_device_id";

    /**
     * Passes version 7 and a null cursor factory; nothing is opened here, the first
     * getWritableDatabase call opens the file and runs onCreate or onUpgrade if needed.
     */
    public DBHeler(Context context) {
        super(context, DATABASE_NAME, null, 7);

    }

    /**
     * Runs once, inside SQLiteOpenHelper's transaction, on a database with no schema; creates the
     * thirteen tables with no seed rows, which the insert methods add per device.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is INTEGER PRIMARY KEY, so an insert that omits it gets the next rowid; with an empty
        // table the first device gets 1.
        db.execSQL(" CREATE TABLE " + TABLE_NAME + " (" + ID + " INTEGER PRIMARY KEY, " +
                DEVICE_NAME + " TEXT NOT NULL, " +
                DEVICE_PASSWORD + " TEXT NOT NULL, " +
                DATE_ADDED + " TEXT NOT NULL, " +
                DEVICE_PHONE_NUMBER + " TEXT NOT NULL, " +
                DEVICE_AGIR + " INTEGER, " +
                DEVICE_AGIR_Valume + " INTEGER, " +
                DEVICE_AGIR_TAK_Valume + " INTEGER, " +
                DEVICE_UPDATE_TIME + " TEXT, " +

                DEVICE_ACTIVE_DEACTIVE + " INTEGER, " +
                DEVICE_SIMCARD_SLOT + " INTEGER, " +
                DEVICE_LANGUAGE + " TEXT" +
                ");");
        // The settings row's ID is supplied by insertSetting rather than assigned, which keeps the
        // table to one row.
        db.execSQL(" CREATE TABLE " + TABLE_SETTING + " (" + ID + " INTEGER PRIMARY KEY, " +
                APP_PASSWORD + " TEXT NOT NULL, " +
                CONFIRMATION + " INTEGER NOT NULL, " +
                PASSWORD_QUESTION + " TEXT NOT NULL" +
                ");");
        // DATE_ADDED is nullable here, which lets insertStatus_first add a row without a date.
        db.execSQL(" CREATE TABLE " + TABLE_STATUS + " (" + ID + " INTEGER PRIMARY KEY, " +
                STATUS + " TEXT NOT NULL, " +
                DEVICE_ID + " INTEGER NOT NULL, " +
                DATE_ADDED + " TEXT" +
                ");");
        // Column order fixes the indices the string getters read: IDCon 0, Control_ID 1, device 2,
        // status 3, state 4, name 5; AUTOINCREMENT keeps IDCon values from being reused.
        db.execSQL(" CREATE TABLE " + TABLE_CONTROL + " (" + IDCC + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                control_ID + " INTEGER NOT NULL, " +
                control_DEVICE_ID + " INTEGER NOT NULL, " +
                control_STATUS + " TEXT NOT NULL, " +
                control_STATE + " TEXT NOT NULL, " +
                control_DEVICE_name + " TEXT" +
                ");");
        // Column order fixes the indices: key 0, Control_IDbisim 1, vis 2, device 3, status 4,
        // state 5, name 6, one place further than in TABLE_CONTROL from the device column on.
        db.execSQL(" CREATE TABLE " + TABLE_CONTROLBISIM + " (" + IDCCBISIM + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                control_IDBISIM + " INTEGER NOT NULL, " +
                control_VISBISIM + " INTEGER NOT NULL, " +
                control_DEVICE_IDBISIM + " INTEGER NOT NULL, " +
                control_STATUSBISIM + " TEXT NOT NULL, " +
                control_STATEBISIM + " TEXT NOT NULL, " +
                control_DEVICE_nameBISIM + " TEXT" +
                ");");

        // Indices: BI_ID 0, title 1, type 2, slot 3, device 4; getBisimTitleText reads index 1.
        db.execSQL(" CREATE TABLE " + TABLE_BI_VORODI_KHOROJI_TITLE + " (" + BI_ID + " INTEGER PRIMARY KEY, " +
                BI_TITLENAME + " TEXT NOT NULL, " +
                BI_TITLE_VOR_KHOR_TYPE + " TEXT NOT NULL, " +
                BI_TITLE_VOR_KHOR_ID + " TEXT NOT NULL, " +
                BI_TITLE_DEVICE_ID + " INTEGER NOT NULL" +
                ");");
        // Same layout as the BI table with its own names; getBasimTitle returns the cursor so the
        // caller picks the column.
        db.execSQL(" CREATE TABLE " + TABLE_BA_VORODI_KHOROJI_TITLE + " (" + BA_ID + " INTEGER PRIMARY KEY, " +
                BA_TITLENAME + " TEXT NOT NULL, " +
                BA_TITLE_VOR_KHOR_TYPE + " TEXT NOT NULL, " +
                BA_TITLE_VOR_KHOR_ID + " TEXT NOT NULL, " +
                BA_TITLE_DEVICE_ID + " INTEGER NOT NULL" +
                ");");

        // ZONE_DEVICE_ID is TEXT, so the Integer device id from insertZones is stored as text and
        // matches the String arguments that zone updates bind.
        db.execSQL(" CREATE TABLE " + TABLE_ZONES + " (" + ID + " INTEGER NOT NULL, " +
                ZONE_NAME + " TEXT NOT NULL, " +
                ZONE_DEVICE_ID + " TEXT NOT NULL, " +
                ZONE_STATUS + " INTEGER NOT NULL, " +
                ZONE_DINGDONG + " INTEGER NOT NULL, " +
                ZONE_24H + " INTEGER NOT NULL, " +
                ZONE_CLOPEN + " INTEGER NOT NULL, " +
                ZONE_NIMSTATUS + " INTEGER NOT NULL, " +
                ZONE_AGIRNIMSTATUS + " INTEGER NOT NULL, " +
                ZONE_DELAY_TIME + " INTEGER, " +
                ZONE_DELAY + " INTEGER NOT NULL, " +
                ZONE_ANY + " INTEGER NOT NULL, " +
                ZONE_DELAY_IN + " INTEGER NOT NULL, " +
                ZONE_DELAY_OUT + " INTEGER NOT NULL" +
                ");");

        // ID is NOT NULL but not a key, so the same slot numbers appear once per seeded device and
        // again if a device is seeded twice.
        db.execSQL(" CREATE TABLE " + TABLE_REMOTES + " (" + ID + " INTEGER NOT NULL, " +
                REMOTE_NAME + " TEXT NOT NULL, " +
                REMOTE_STATUS + " INTEGER NOT NULL, " +
                REMOTE_VALUME + " INTEGER, " +
                REMOTE_ANY + " INTEGER, " +
                DEVICE_ID + " INTEGER NOT NULL" +
                ");");

        // ADMIN_PHONE is nullable, unlike most text columns here; insertAdmins seeds it with an
        // empty string.
        db.execSQL(" CREATE TABLE " + TABLE_ADMINS + " (" + ID + " INTEGER NOT NULL, " +
                ADMIN_PHONE + " TEXT, " +
                ADMIN_CALL + " INTEGER, " +
                ADMIN_SMS + " INTEGER, " +
                ADMIN_REPORT + " INTEGER, " +
                ADMIN_MASTER + " INTEGER, " +
                DEVICE_ID + " INTEGER NOT NULL" +
                ");");

        // Only ID and DEVICE_ID are NOT NULL, so TIMER_STATUS may stay NULL after seeding.
        db.execSQL(" CREATE TABLE " + TABLE_TIMERS + " (" + ID + " INTEGER NOT NULL, " +
                SATARDAY + " INTEGER, " +
                SUNDAY + " INTEGER, " +
                MONDAY + " INTEGER, " +
                THURSDAY + " INTEGER, " +
                WENDSDAY + " INTEGER, " +
                THUESDAY + " INTEGER, " +
                FRIDAY + " INTEGER, " +
                TIMER_DATE + " TEXT, " +
                TIMER_STATUS + " INTEGER, " +
                DEVICE_ID + " INTEGER NOT NULL" +
                ");");

        // INTEGER PRIMARY KEY, so insertLang gets an assigned ID and updateLang can target it.
        db.execSQL(" CREATE TABLE " + TABLE_LANGUAGES + " (" + ID + " INTEGER PRIMARY KEY, " +
                LANG_NAME + " TEXT" +
                ");");

        // No key column is declared; SQLite still keeps a hidden rowid, but none of the report
        // methods use it.
        db.execSQL(" CREATE TABLE " + TABLE_REPORTS + " (" +
                REPORT_DEVICE_ID + " INTEGER NOT NULL, " +
                REPORT_ANY + " INTEGER NOT NULL, " +
                REPORT_SMS_MESSAGES + " INTEGER NOT NULL" +
                ");");
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below 7; it keeps no data, so any
     * schema change shipped with a version bump wipes every device and setting.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops each table that onCreate makes; IF EXISTS lets this run on databases from versions
        // that lacked some of them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATUS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTROL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ZONES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REMOTES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TIMERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADMINS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LANGUAGES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BI_VORODI_KHOROJI_TITLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BA_VORODI_KHOROJI_TITLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTROL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTROLBISIM);
        // Recreates empty tables; seeded slot rows are gone too, so updates return 0 until the
        // insert methods run again for each device.
        onCreate(db);
    }


    /**
     * Returns whether SQLite assigned a row; the new device's ID is not returned, getDeviceid
     * reads the highest one afterwards.
     */
    public boolean insertData(String deviceName, String devicePassword, String dateAdded,
                              String devicePhoneNumber, String deviceLanguage, int deviceSimcardSlot) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_NAME, deviceName);
        contentValues.put(DEVICE_PASSWORD, devicePassword);
        contentValues.put(DATE_ADDED, dateAdded);
        contentValues.put(DEVICE_PHONE_NUMBER, devicePhoneNumber);
        contentValues.put(DEVICE_SIMCARD_SLOT, deviceSimcardSlot);
        contentValues.put(DEVICE_LANGUAGE, deviceLanguage);
        // insert returns -1 instead of throwing when a NOT NULL column gets null, e.g. a null
        // deviceName, which maps to false here.
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Returns the number of rows changed: 1 when a device has that ID, 0 otherwise, since ID is
     * the primary key.
     */
    public int updateData(String id, String deviceName, String devicePassword, String devicePhoneNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_NAME, deviceName);
        contentValues.put(DEVICE_PASSWORD, devicePassword);
        contentValues.put(DEVICE_PHONE_NUMBER, devicePhoneNumber);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    /**
     * Binds the slot as a String; the INTEGER column stores "1" as 1, so later numeric reads see a
     * number.
     */
    public int updateData_SimCardSlot(String id, String deviceSimcardSlot) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_SIMCARD_SLOT, deviceSimcardSlot);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    /**
     * Writes the same three columns as updateAgir but from Strings, which the INTEGER columns
     * convert when numeric.
     */
    public int updateMainSettingsData(String id, String deviceAgir,
                                      String deviceAgirValume, String deviceAgirTakValume) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_AGIR, deviceAgir);
        contentValues.put(DEVICE_AGIR_Valume, deviceAgirValume);
        contentValues.put(DEVICE_AGIR_TAK_Valume, deviceAgirTakValume);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    /**
     * Takes id before deviceid, but the where-clause lists ZONE_DEVICE_ID first, so the argument
     * array is {deviceid, id} to match the placeholders.
     */
    public int updateMainSettingsZoneANY(String id, String deviceid, Integer STATUS, Integer DINGDONG, Integer ANY) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_STATUS, STATUS);
        contentValues.put(ZONE_DINGDONG, DINGDONG);
        contentValues.put(ZONE_ANY, ANY);
        int result = db.update(TABLE_ZONES, contentValues, ZONE_DEVICE_ID + "= ?" +
                "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * No zone number in the where-clause, so every zone row of the device changes; after
     * insertZones that is eight rows and the result is 8.
     */
    public int updateMainSettingsZoneDelayTime_InOut(String deviceid, String zonedelayIn, String zonedelayOut) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_DELAY_IN, zonedelayIn);
        contentValues.put(ZONE_DELAY_OUT, zonedelayOut);
        int result = db.update(TABLE_ZONES, contentValues, ZONE_DEVICE_ID + "= ? ", new String[]{deviceid});

        return result;
    }


    /**
     * ID is fixed at 1, so the first call returns true and any later call hits the primary key and
     * returns false, leaving the first row unchanged.
     */
    public boolean insertSetting(String appPassword, Integer confirmation, String passwordQuestion) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(APP_PASSWORD, appPassword);
        contentvalues.put(CONFIRMATION, confirmation);
        contentvalues.put(ID, 1);
        contentvalues.put(PASSWORD_QUESTION, passwordQuestion);
        long result = db.insert(TABLE_SETTING, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;
    }

    //    Timers Tabel
    public void insertTimers(Integer deviceid) {
        // Seeds timer slots 0 to 9 for one device with all day flags 0 and an empty date; there is
        // no unique key, so seeding the same device twice gives two rows per slot and updateTimer
        // then returns 2.
        SQLiteDatabase db = getWritableDatabase();
        Integer i2 = 0;
        // Stops at the first failed insert and returns without a result, keeping the rows already
        // added.
        for (int i = 0; i < 10; i++) {
            ContentValues values = new ContentValues();
            values.put(ID, i);
            values.put(SATARDAY, i2);
            values.put(SUNDAY, i2);
            values.put(MONDAY, i2);
            values.put(THURSDAY, i2);
            values.put(WENDSDAY, i2);
            values.put(THUESDAY, i2);
            values.put(FRIDAY, i2);
            values.put(TIMER_DATE, "");
            values.put(DEVICE_ID, deviceid);
            Long id = db.insert(TABLE_TIMERS, null, values);
            Log.d("taggggg", String.valueOf(id));
            if (id == -1) {
                return;
            }
        }
    }

    /**
     * Rewrites every column of one timer slot except its key; returns 0 if the device was never
     * seeded by insertTimers.
     */
    public int updateTimer(String deviceid, String id, Integer satarday, Integer sunday,
                           Integer monday, Integer thursday, Integer wendsday, Integer thuesday,
                           Integer friday, String timerDate, Integer timerStatus) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SATARDAY, satarday);
        contentValues.put(SUNDAY, sunday);
        contentValues.put(MONDAY, monday);
        contentValues.put(THURSDAY, thursday);
        contentValues.put(WENDSDAY, wendsday);
        contentValues.put(THUESDAY, thuesday);
        contentValues.put(FRIDAY, friday);
        contentValues.put(TIMER_DATE, timerDate);
        contentValues.put(TIMER_STATUS, timerStatus);
        // Argument order {id, deviceid} follows the placeholders, ID first and DEVICE_ID second.
        int result = db.update(TABLE_TIMERS, contentValues, ID + " = ? and " +
                DEVICE_ID + " = ? ", new String[]{id, deviceid});

        return result;
    }

    /**
     * Returns every timer row of the device with the cursor before the first row; the caller moves
     * and closes it.
     */
    public Cursor getAllTimers(String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_TIMERS
                + " WHERE " + DEVICE_ID + " = ?", new String[]{deviceid});
        return res;
    }

    /**
     * Returns how many timer rows were removed, 10 for a device seeded once.
     */
    public int deleteTimers(String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_TIMERS, DEVICE_ID + " = ?", new String[]{deviceid});
    }


    //    Admin Tabel TABLE_ADMINS
    public void insertAdmins(Integer deviceid) {

        // Seeds admin slots 0 to 19 for one device with an empty phone and all flags 0, stopping
        // at the first failed insert.
        SQLiteDatabase db = getWritableDatabase();
        Integer i2 = 0;

        for (int i = 0; i < 20; i++) {
            ContentValues values = new ContentValues();
            // The slot goes in as a String, but the INTEGER column stores "5" as 5, so lookups
            // binding "5" still match.
            values.put(ID, String.valueOf(i));
            values.put(ADMIN_PHONE, "");
            values.put(ADMIN_CALL, i2);
            values.put(DEVICE_ID, deviceid);
            values.put(ADMIN_SMS, i2);
            values.put(ADMIN_REPORT, i2);
            values.put(ADMIN_MASTER, i2);
            Long id = db.insert(TABLE_ADMINS, null, values);
            Log.d("taggggg", String.valueOf(id));
            if (id == -1) {
                return;
            }
        }
    }

    /**
     * Replaces the phone and all four flags of one admin slot, matched by device and slot; returns
     * the number of rows changed.
     */
    public int updateAdminPhones(String deviceid, String id, String PHONE, int CALL, int SMS, int REPORT, int MASTER) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ADMIN_PHONE, PHONE);
        contentValues.put(ADMIN_CALL, CALL);
        contentValues.put(ADMIN_SMS, SMS);
        contentValues.put(ADMIN_REPORT, REPORT);
        contentValues.put(ADMIN_MASTER, MASTER);
        int result = db.update(TABLE_ADMINS, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * Runs the same update as updateAdminPhones with the same arguments and result.
     */
    public int updateAdmin(String deviceid, String id, String PHONE, int CALL, int SMS, int REPORT, int MASTER) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ADMIN_PHONE, PHONE);
        contentValues.put(ADMIN_CALL, CALL);
        contentValues.put(ADMIN_SMS, SMS);
        contentValues.put(ADMIN_REPORT, REPORT);
        contentValues.put(ADMIN_MASTER, MASTER);
        int result = db.update(TABLE_ADMINS, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * Returns the device's admin rows, positioned before the first row and open for the caller to
     * close.
     */
    public Cursor getAllAdmins(String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_ADMINS +
                " WHERE " + DEVICE_ID + " = ?", new String[]{deviceid});
        return res;
    }

    /**
     * Returns how many admin rows were removed for the device.
     */
    public int deleteAdmins(String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_ADMINS, DEVICE_ID + " = ?", new String[]{deviceid});
    }

    //    Remotes Tabel TABLE_REMOTES
    public void insertRemotes(Integer deviceid) {

        // Seeds remote slots 0 to 19 for one device with an empty name, status 1, REMOTE_VALUME 55
        // and REMOTE_ANY 15.
        SQLiteDatabase db = getWritableDatabase();

        // Stops at the first failed insert and returns, leaving the earlier slots in place.
        for (int i = 0; i < 20; i++) {
            ContentValues values = new ContentValues();
            values.put(ID, String.valueOf(i));
            values.put(REMOTE_NAME, "");
            values.put(REMOTE_STATUS, 1);
            values.put(DEVICE_ID, deviceid);
            values.put(REMOTE_VALUME, 55);
            values.put(REMOTE_ANY, 15);
            Long id = db.insert(TABLE_REMOTES, null, values);
            Log.d("taggggg", String.valueOf(id));
            if (id == -1) {
                return;
            }
        }
    }

    /**
     * Changes the name of one slot of one device, with the same where-clause as updateRemote_name.
     */
    public int updateAllRemote_nameByDeviceId(String deviceid, String id, String NAME) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_NAME, NAME);
        int result = db.update(TABLE_REMOTES, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    public int updateRemote_name(String deviceid, String id, String NAME) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_NAME, NAME);
        // Keyed by device and slot, so only this device's remote changes.
        int result = db.update(TABLE_REMOTES, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * Writes status and REMOTE_ANY together for one slot; updateRemote_status_adapter writes only
     * the status.
     */
    public int updateRemote_status(String deviceid, String id, Integer STATUS, Integer ANY) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_STATUS, STATUS);
        contentValues.put(REMOTE_ANY, ANY);
        Log.d("REMOTE_STATUS_TAG", "updateRemote_status: " + id + " ||  " + STATUS);
        int result = db.update(TABLE_REMOTES, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * Takes id before deviceid, unlike the other remote updates, yet binds {deviceid, id} in
     * placeholder order.
     */
    public int updateRemote_Any_name_Status(String id, String deviceid, Integer STATUS, Integer ANY, String NAME) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_STATUS, STATUS);
        contentValues.put(REMOTE_ANY, ANY);
        contentValues.put(REMOTE_NAME, NAME);
        Log.d("REMOTE_STATUS_TAG", "updateRemote_status: " + id + " ||  " + STATUS + " ||  " + ANY + " ||  " + NAME);
        int result = db.update(TABLE_REMOTES, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    public int updateRemoteValume(String deviceid, String id, Integer VALUME) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_VALUME, VALUME);
        // Keyed by device and slot, so only this device's remote changes.
        int result = db.update(TABLE_REMOTES, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    public int updateRemote_status_adapter(String deviceid, String id, Integer STATUS) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_STATUS, STATUS);
        Log.d("REMOTE_STATUS_TAG", "updateRemote_status: " + id + " ||  " + STATUS);
        // Keyed by device and slot, so only this device's remote changes.
        int result = db.update(TABLE_REMOTES, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    public int updateRemoteAny(String deviceid, String id, Integer ANY) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_ANY, ANY);
        // Keyed by device and slot, so only this device's remote changes.
        int result = db.update(TABLE_REMOTES, contentValues,
                DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * Returns the device's remote rows, positioned before the first row; the caller closes it.
     */
    public Cursor getAllRemotes(String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_REMOTES +
                " WHERE " + DEVICE_ID + " = ?", new String[]{deviceid});
        return res;
    }


    /**
     * Filters on ID only, so it returns that slot for every device; with two seeded devices, id 3
     * gives two rows.
     */
    public Cursor getRemote_Status(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_REMOTES +
                " WHERE " + ID + " = ?", new String[]{String.valueOf(id)});
        return res;
    }

    /**
     * Returns how many remote rows were removed for the device.
     */
    public int deleteRemotes(String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_REMOTES, DEVICE_ID + " = ?", new String[]{deviceid});
    }

    //    reports Tabel TABLE_REPORTS
    public void insertReport(Integer deviceid, Integer any, Integer sms) {

        // Adds a report row on every call without looking for an existing one; the insert result
        // is only logged, so a failure is not reported to the caller.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(REPORT_SMS_MESSAGES, sms);
        values.put(REPORT_ANY, any);
        values.put(REPORT_DEVICE_ID, deviceid);
        Long id = db.insert(TABLE_REPORTS, null, values);
        Log.d("insertReport", String.valueOf(id));
        Log.d("confirm_report", " INSERT --> device_id = " + deviceid + "Any  =  " + any + "SMs " + sms);

    }

    /**
     * Rewrites every report row carrying that device id; returns 0 if insertReport never ran for
     * it.
     */
    public int updateReport(String deviceid, Integer any, Integer sms) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REPORT_SMS_MESSAGES, sms);
        contentValues.put(REPORT_ANY, any);
        Log.d("updateReport", "DB  updateReport: device_id  " + deviceid + "  Any_  "
                + any + "  Sms_Msg  " + sms);
        int result = db.update(TABLE_REPORTS, contentValues, REPORT_DEVICE_ID + " = ?", new String[]{deviceid});

        return result;
    }

    /**
     * The device id is spliced into the SQL text; all matching rows share the same
     * REPORT_DEVICE_ID, so the ORDER BY leaves the choice of row to SQLite, and with no row the
     * cursor's getters throw.
     */
    public Cursor getDeviceReports(Integer deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_REPORTS + " WHERE " + REPORT_DEVICE_ID + "=" + deviceid + " ORDER BY " + REPORT_DEVICE_ID + " DESC LIMIT 1;", null);
        res.moveToFirst();

        return res;
    }

    /**
     * Returns all report rows of all devices, already moved to the first row if any.
     */
    public Cursor getAllDeviceReports() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_REPORTS, null);
        res.moveToFirst();
        return res;
    }

    public void insertZones(Integer deviceid) {

        // Seeds zones 0 to 7 for one device: empty name, status 1, delay time 10 and every other
        // flag 0.
        SQLiteDatabase db = getWritableDatabase();
        Integer i2 = 0;

        // Stops at the first failed insert and returns, keeping the zones already added.
        for (int i = 0; i < 8; i++) {
            ContentValues values = new ContentValues();
            values.put(ID, String.valueOf(i));
            values.put(ZONE_NAME, "");
            values.put(ZONE_STATUS, 1);
            values.put(ZONE_DELAY, i2);
            values.put(ZONE_DELAY_TIME, 10);
            values.put(ZONE_24H, i2);
            values.put(ZONE_AGIRNIMSTATUS, i2);
            values.put(ZONE_CLOPEN, i2);
            values.put(ZONE_DINGDONG, i2);
            values.put(ZONE_NIMSTATUS, i2);
            values.put(ZONE_DEVICE_ID, deviceid);
            values.put(ZONE_ANY, i2);
            values.put(ZONE_DELAY_IN, i2);
            values.put(ZONE_DELAY_OUT, i2);
            long id = db.insert(TABLE_ZONES, null, values);
            Log.d("insertZones", String.valueOf(id));
            if (id == -1) {
                return;
            }
        }
    }

    /**
     * Rewrites the name, status and flag columns of one zone but leaves ZONE_DELAY_IN and
     * ZONE_DELAY_OUT as they are.
     */
    public int updateZone(String deviceid, String id, String NAME, Integer STATUS, Integer DELAY,
                          Integer TWENTYFOURH, Integer AGIRNIMSTATUS, Integer NIMSTATUS,
                          Integer DINGDONG, Integer CLOPEN, Integer DELAY_TIME, Integer ANY) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NAME, NAME);
        contentValues.put(ZONE_STATUS, STATUS);
        contentValues.put(ZONE_DELAY, DELAY);
        contentValues.put(ZONE_DINGDONG, DINGDONG);
        contentValues.put(ZONE_24H, TWENTYFOURH);
        contentValues.put(ZONE_AGIRNIMSTATUS, AGIRNIMSTATUS);
        contentValues.put(ZONE_NIMSTATUS, NIMSTATUS);
        contentValues.put(ZONE_CLOPEN, CLOPEN);
        contentValues.put(ZONE_DELAY_TIME, DELAY_TIME);
        contentValues.put(ZONE_ANY, ANY);
        Log.d("DBupdateZone", "DB  updateZone: id  " + id +
                "  name  " + NAME + "  status  " + STATUS + "  delay  " + DELAY + "  twentyfourh  " +
                TWENTYFOURH + "  agirnimstatus  " + AGIRNIMSTATUS + "  nimstatus  " +
                NIMSTATUS + "  dingdong  " + DINGDONG + " clopen   " + CLOPEN +
                "  delay_tim  " + DELAY_TIME + "  zone_any  " + ANY);
        // Keyed by device and zone number, so only this device's zone changes.
        int result = db.update(TABLE_ZONES, contentValues,
                ZONE_DEVICE_ID + " = ?  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * Also writes ZONE_DEVICE_ID, but with the value it filters on, so the row stays with the same
     * device.
     */
    public int updateZoneANY(String id, String deviceid, String NAME, Integer STATUS, Integer DINGDONG,
                             Integer ANY) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NAME, NAME);
        contentValues.put(ZONE_DEVICE_ID, deviceid);
        contentValues.put(ZONE_STATUS, STATUS);
        contentValues.put(ZONE_DINGDONG, DINGDONG);
        contentValues.put(ZONE_ANY, ANY);

        Log.d("DBupdateZone", "DB  updateZone: dev id  " + deviceid + " ID Zone  "
                + id + "  name  " + NAME +
                "  dingdong  " + DINGDONG + " EN " + STATUS + " zone_any  " + ANY);

        int result = db.update(TABLE_ZONES, contentValues,
                ZONE_DEVICE_ID + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * Writes both status flags of one zone together, matched by device and zone number.
     */
    public int updateZoneNimStatus(String deviceid, String id, Integer NIMSTATUS, Integer AGIRNIMSTATUS) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NIMSTATUS, NIMSTATUS);
        contentValues.put(ZONE_AGIRNIMSTATUS, AGIRNIMSTATUS);
        Log.d("updateZoneNimStatus", String.valueOf(NIMSTATUS));

        int result = db.update(TABLE_ZONES, contentValues, ZONE_DEVICE_ID
                + "= ?" + "  and  " + ID + " = ?", new String[]{deviceid, id});

        return result;
    }

    /**
     * Changes only the zone name; returns 0 if the zone was never seeded.
     */
    public int updateZoneNames(String deviceid, String id, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NAME, name);
        int result = db.update(TABLE_ZONES, contentValues, ZONE_DEVICE_ID
                + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * No zone filter, so every zone of the device gets the same delay time.
     */
    public int updateZoneDelayTime(String deviceid, Integer delay_time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_DELAY_TIME, delay_time);
        int result = db.update(TABLE_ZONES, contentValues, ZONE_DEVICE_ID
                + "= ?", new String[]{deviceid});

        return result;
    }

    /**
     * Per-zone variant of updateMainSettingsZoneDelayTime_InOut, matched by device and zone
     * number.
     */
    public int updateZoneDelayInOut(String deviceid, String id, Integer delay_in, Integer delay_out) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_DELAY_IN, delay_in);
        contentValues.put(ZONE_DELAY_OUT, delay_out);
        int result = db.update(TABLE_ZONES, contentValues, ZONE_DEVICE_ID
                + "= ?" + "  and  " + ID + " = ? ", new String[]{deviceid, id});

        return result;
    }

    /**
     * Returns the device's zones positioned before the first row; the caller closes it.
     */
    public Cursor getAllZones(String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_ZONES + " WHERE " + ZONE_DEVICE_ID + " = ?", new String[]{deviceid});

        return res;
    }

    /**
     * Returns the zones of all devices; getCount runs the query once to log the total before the
     * caller reads.
     */
    public Cursor getAllZonesTWO() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_ZONES, null);
        Log.d("getAllZones", "getAllZones  Counts: " + res.getCount());

        return res;
    }

    /**
     * Returns how many zone rows were removed for the device.
     */
    public int deleteZones(String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_ZONES, ZONE_DEVICE_ID + " = ?", new String[]{deviceid});
    }

    /**
     * Writes all three columns that insertData leaves NULL; returns 1 for an existing device ID,
     * else 0.
     */
    public int updateAgir(String id, Integer status, Integer Agir_Valume, Integer Agir_Tak_Valume) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_AGIR, status);
        contentValues.put(DEVICE_AGIR_Valume, Agir_Valume);
        contentValues.put(DEVICE_AGIR_TAK_Valume, Agir_Tak_Valume);
        Log.d("updateAgir", "updateAgir: " + status + Agir_Valume + Agir_Tak_Valume);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    /**
     * Changes only the volume column, leaving the other two as they were.
     */
    public int updateAgirVolume(String id, Integer Agir_Valume) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_AGIR_Valume, Agir_Valume);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    public int updateAgirTime(String id, Integer Agir) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_AGIR, Agir);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    /**
     * The only writer of DEVICE_ACTIVE_DEACTIVE, which stays NULL for a device until this runs.
     */
    public int updateActive_Deactive(String id, Integer activeDeactive) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_ACTIVE_DEACTIVE, activeDeactive);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    public int update_language(String id, String deviceLanguage) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_LANGUAGE, deviceLanguage);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    /**
     * Returns the whole device row, not just the language, already moved to it; since ID is
     * unique, LIMIT 1 never drops a row, and an unknown ID leaves an empty cursor whose getters
     * throw.
     */
    public Cursor getDeviceLanguage(Integer device_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " WHERE " + ID + "=" + device_id + " ORDER BY "
                + ID + " DESC LIMIT 1;", null);
        res.moveToFirst();

        return res;

    }

    /**
     * Same query as getDeviceLanguage; the caller reads DEVICE_SIMCARD_SLOT from the returned row.
     */
    public Cursor getDeviceSimCardNumber(Integer device_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " WHERE " +
                ID + "=" + device_id + " ORDER BY " + ID + " DESC LIMIT 1;", null);
        res.moveToFirst();

        return res;

    }

    /**
     * Same query again, returning the full device row for reading its settings columns.
     */
    public Cursor getDeviceSettings(Integer device_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " WHERE " + ID + "=" + device_id + " ORDER BY "
                + ID + " DESC LIMIT 1;", null);
        res.moveToFirst();

        return res;

    }

    /**
     * Returns all devices already moved to the first row, unlike getAllDevices, which leaves the
     * cursor before it.
     */
    public Cursor getAllDevice() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);
        res.moveToFirst();
        return res;
    }

    /**
     * Adds control slots 0 to 20 for one device; it checks no insert result, so every call adds 21
     * more rows, the AUTOINCREMENT key allowing duplicates.
     */
    public void insertControl_bisim_first(Integer device_id) {
        Log.d("insertControlBBB", "insertControlFirst ");
        SQLiteDatabase db = getWritableDatabase();

        for (int i = 0; i < 21; i++) {
            Log.d("insertControlBBB", "insertControlFirst ");
            ContentValues values = new ContentValues();
            values.put(control_IDBISIM, i);
            values.put(control_DEVICE_IDBISIM, device_id);
            // The String "0" becomes 0 in the INTEGER vis column, while status and state are TEXT
            // columns and keep "0" as text.
            values.put(control_VISBISIM, "0");
            values.put(control_STATUSBISIM, "0");
            values.put(control_STATEBISIM, "0");
            values.put(control_DEVICE_nameBISIM, "");


            long id = db.insert(TABLE_CONTROLBISIM, null, values);
            Log.d("insertControlBBB", "insertControlFirst " + id);
            Log.d("insertControlBBB", "control_ID  " + i);

        }
    }

    /**
     * Returns the device's bisim control rows before the first row; the caller closes it.
     */
    public Cursor getDevice_Control_bisim(String device_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_CONTROLBISIM +
                " WHERE " + control_DEVICE_IDBISIM + " = ?", new String[]{device_id});
        return res;
    }

    /**
     * Returns every bisim control row of every device, already moved to the first.
     */
    public Cursor getALLDevice_Control_bisim() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_CONTROLBISIM + ";", null);
        res.moveToFirst();
        return res;
    }

    /**
     * Returns index 6, the name column, of the first matching row, or an empty string if none; in
     * this table indices 1 to 5 are slot, vis, device, status and state.
     */
    public String Get_text_Device_Control_bisim(Integer device_id, String Control_ID) {
        String titleText = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * from " + " " + TABLE_CONTROLBISIM + " " +
                " where " + control_DEVICE_IDBISIM + " = " + device_id + " and " + control_IDBISIM + "=?";
        Cursor cursor = db.rawQuery(Query, new String[]{Control_ID});
        Log.d("Get_text_Device_Control", "Get_text_Device_Control: " + Query);
        // moveToFirst is false for a device or slot with no row, which keeps the empty-string
        // default.
        if (cursor != null && cursor.moveToFirst()) {

            titleText = cursor.getString(6);
            Log.d("getControlState1", "control_ID: " + cursor.getString(1));
            Log.d("getControlState1", "control_DEVICE_ID: " + cursor.getString(2));
            Log.d("getControlState1", "control_STATUS: " + cursor.getString(3));
            Log.d("getControlState1", "control_STATE: " + cursor.getString(4));
            Log.d("getControlState1", "control_DEVICE_name: " + cursor.getString(5));

        }
        // The cursor is closed here because only the extracted String leaves the method.
        cursor.close();

        return titleText;


    }

    /**
     * The update's row count is dropped, so a missing device or slot changes nothing and goes
     * unreported.
     */
    public void updateControl_title_text_bisim(int id, String Title, String Control_IDx) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(control_DEVICE_nameBISIM, Title);
        Log.d("insertZones", String.valueOf(Title));

        db.update(TABLE_CONTROLBISIM, values,
                control_DEVICE_IDBISIM + " = ? " + " and " + control_IDBISIM + "= ?", new String[]{String.valueOf(id), Control_IDx});
    }

    /**
     * Writes only the state column for one slot of one device; the result is not returned.
     */
    public void updateControl_State_bisim(String id, String STATE, String ControlID) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(control_STATEBISIM, STATE);
        Log.d("insertZones", "Devid = " + id);
        Log.d("insertZones", "State = " + STATE);
        Log.d("insertZones", "ControlID = " + ControlID);

        db.update(TABLE_CONTROLBISIM, values,
                control_DEVICE_IDBISIM + " = ? " + " and " + control_IDBISIM + "= ?", new String[]{id, ControlID});
    }

    /**
     * Binds both the device id and slot as arguments, where Get_text_Device_Control_bisim splices
     * the device id into the SQL text.
     */
    public String getControlState1Bisim(String id, String Control_ID) {
        String titleText = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * from " + " " + TABLE_CONTROLBISIM + " " +
                " where " + control_DEVICE_IDBISIM + " = ? and " + control_IDBISIM + "=?";
        Cursor cursor = db.rawQuery(Query, new String[]{id, Control_ID});
        Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + Query);
        // Index 5 is Control_ST_STATEbisim; index 4 is its status. With no row the result stays "".
        if (cursor.moveToFirst()) {
            titleText = cursor.getString(5);
            Log.d("getControlState1", "_ID: " + cursor.getString(0));
            Log.d("getControlState1", "control_ID: " + cursor.getString(1));
            Log.d("getControlState1", "control_DEVICE_ID: " + cursor.getString(2));
            Log.d("getControlState1", "control_STATUS: " + cursor.getString(3));
            Log.d("getControlState1", "control_STATE: " + cursor.getString(4));
            Log.d("getControlState1", "control_DEVICE_name: " + cursor.getString(5));
            Log.d("getControlState1", "control_DEVICE_name: " + cursor.getString(6));
        }
        cursor.moveToFirst();

        cursor.close();

        return titleText;


    }

    /**
     * Returns index 6, the name, or an empty string when the device or slot has no row.
     */
    public String getControlTitleBisim(String id, String Control_ID) {
        String result_text_BA = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * from " + " " + TABLE_CONTROLBISIM + " " +
                " where " + control_DEVICE_IDBISIM + " = ? and " + control_IDBISIM + "=?";
        Cursor cursor = db.rawQuery(Query, new String[]{id, Control_ID});
        Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + Query);

        if (cursor.moveToFirst()) {
            result_text_BA = cursor.getString(6);
            Log.d("getControlTitle", "_ID: " + cursor.getString(0));
            Log.d("getControlTitle", "control_ID: " + cursor.getString(1));
            Log.d("getControlTitle", "control_VIS: " + cursor.getString(2));
            Log.d("getControlTitle", "control_DEVICE_ID: " + cursor.getString(3));
            Log.d("getControlTitle", "control_STATUS: " + cursor.getString(4));
            Log.d("getControlTitle", "control_STATE: " + cursor.getString(5));
            Log.d("getControlTitle", "control_DEVICE_name: " + cursor.getString(6));
        }

        cursor.close();

        return result_text_BA;


    }

    /**
     * Seeds control slots 1 to 7, not 0, with the caller's status and state and an empty name,
     * stopping at the first failed insert.
     */
    public void insertControl_first(String CONTROLSTATUS, String CONTROLSTATE, Integer device_id) {
        SQLiteDatabase db = getWritableDatabase();

        // Starts at 1 and stops before 8, which gives seven rows.
        for (int i = 1; i < 8; i++) {
            ContentValues values = new ContentValues();
            values.put(control_ID, i);
            values.put(control_DEVICE_ID, device_id);
            values.put(control_STATUS, CONTROLSTATUS);
            values.put(control_STATE, CONTROLSTATE);
            values.put(control_DEVICE_name, "");

            long id = db.insert(TABLE_CONTROL, null, values);
            Log.d("insertControlFirst", "insertControlFirst " + id);
            Log.d("insertControlFirst", "control_ID  " + i);
            if (id == -1) {
                return;
            }
        }
    }


    /**
     * Returns the device's control rows before the first row; the caller closes it.
     */
    public Cursor getDevice_Control(String device_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_CONTROL +
                " WHERE " + control_DEVICE_ID + " = ?", new String[]{device_id});
        return res;
    }

    /**
     * Returns every control row of every device, already moved to the first.
     */
    public Cursor getALLDevice_Control() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_CONTROL + ";", null);
        res.moveToFirst();
        return res;
    }

    /**
     * Returns index 5, the name column of TABLE_CONTROL, or an empty string when there is no
     * match.
     */
    public String Get_text_Device_Control(Integer device_id, String Control_ID) {
        String titleText = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * from " + " " + TABLE_CONTROL + " " +
                " where " + control_DEVICE_ID + " = " + device_id + " and " + control_ID + "=?";
        Cursor cursor = db.rawQuery(Query, new String[]{Control_ID});
        Log.d("Get_text_Device_Control", "Get_text_Device_Control: " + Query);
        if (cursor != null && cursor.moveToFirst()) {

            titleText = cursor.getString(5);
            Log.d("getControlState1", "control_ID: " + cursor.getString(1));
            Log.d("getControlState1", "control_DEVICE_ID: " + cursor.getString(2));
            Log.d("getControlState1", "control_STATUS: " + cursor.getString(3));
            Log.d("getControlState1", "control_STATE: " + cursor.getString(4));
            Log.d("getControlState1", "control_DEVICE_name: " + cursor.getString(5));

        }
        cursor.close();

        return titleText;

    }

    /**
     * Writes the name of one slot; the update count is dropped, so a missing row goes unnoticed.
     */
    public void updateControl_title_text(int id, String Title, String Control_IDx) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(control_DEVICE_name, Title);
        Log.d("insertZones", String.valueOf(Title));

        db.update(TABLE_CONTROL, values,
                control_DEVICE_ID + " = ? " + " and " + control_ID + "= ?", new String[]{String.valueOf(id), Control_IDx});
    }

    /**
     * Writes the state of one slot, the value getControlState1 reads back from index 4.
     */
    public void updateControl_State(String id, String STATE, String ControlID) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(control_STATE, STATE);
        Log.d("insertZones", "Devid = " + id);
        Log.d("insertZones", "State = " + STATE);
        Log.d("insertZones", "ControlID = " + ControlID);

        db.update(TABLE_CONTROL, values,
                control_DEVICE_ID + " = ? " + " and " + control_ID + "= ?", new String[]{id, ControlID});
    }

    /**
     * Appends a status row with the caller's date string; ID is assigned, so getStatus will see it
     * as the latest.
     */
    public boolean insertStatus(String status, Integer device_id, String date_added) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentvalues = new ContentValues();
        contentvalues.put(STATUS, status);
        contentvalues.put(DATE_ADDED, date_added);
        contentvalues.put(DEVICE_ID, device_id);
        long result = db.insert(TABLE_STATUS, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;

    }

    /**
     * Same as insertStatus but leaves DATE_ADDED NULL, which the status table allows.
     */
    public boolean insertStatus_first(String status, Integer device_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentvalues = new ContentValues();
        contentvalues.put(STATUS, status);
        contentvalues.put(DEVICE_ID, device_id);
        long result = db.insert(TABLE_STATUS, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;

    }

    /**
     * Stamps the row with Date.toString of the current time, so DATE_ADDED is not in a sortable
     * format.
     */
    public boolean insertStatusTwo(String status, Integer device_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentvalues = new ContentValues();
        contentvalues.put(STATUS, status);
        contentvalues.put(DATE_ADDED, Calendar.getInstance().getTime().toString());
        contentvalues.put(DEVICE_ID, device_id);
        long result = db.insert(TABLE_STATUS, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;

    }

    /**
     * Overwrites STATUS in every history row of the device, not only the latest.
     */
    public int UpdateStatus(String device_id, String currentStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(STATUS, currentStatus);
        int result = db.update(TABLE_STATUS, contentValues, DEVICE_ID + " = ?", new String[]{device_id});

        return result;
    }


    /**
     * Returns index 4, the state column, or an empty string when the slot is missing.
     */
    public String getControlState1(String id, String ControlID) {
        String result_text_BA = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * from " + " " + TABLE_CONTROL + " " +
                " where " + control_DEVICE_ID + " = ? and " + control_ID + "=?";
        Cursor cursor = db.rawQuery(Query, new String[]{id, ControlID});
        Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + Query);
        if (cursor != null && cursor.moveToFirst()) {
            result_text_BA = cursor.getString(4);
            Log.d("getControlState1", "control_ID: " + cursor.getString(1));
            Log.d("getControlState1", "control_DEVICE_ID: " + cursor.getString(2));
            Log.d("getControlState1", "control_STATUS: " + cursor.getString(3));
            Log.d("getControlState1", "control_STATE: " + cursor.getString(4));
            Log.d("getControlState1", "control_DEVICE_name: " + cursor.getString(5));
        }
        cursor.close();
        return result_text_BA;
    }

    /**
     * Returns index 5, the name column; the same result as Get_text_Device_Control, but with both
     * values bound.
     */
    public String getControlTitle(String id, String ControlID) {
        String result_text_BA = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * from " + " " + TABLE_CONTROL + " " +
                " where " + control_DEVICE_ID + " = ? and " + control_ID + "=?";
        Cursor cursor = db.rawQuery(Query, new String[]{id, ControlID});
        Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + Query);
        if (cursor != null && cursor.moveToFirst()) {
            result_text_BA = cursor.getString(5);
            Log.d("getControlState1", "control_ID: " + cursor.getString(1));
            Log.d("getControlState1", "control_DEVICE_ID: " + cursor.getString(2));
            Log.d("getControlState1", "control_STATUS: " + cursor.getString(3));
            Log.d("getControlState1", "control_STATE: " + cursor.getString(4));
            Log.d("getControlState1", "control_DEVICE_name: " + cursor.getString(5));
        }
        cursor.close();
        return result_text_BA;


    }

    /**
     * Returns the device's most recently inserted status row, by highest assigned ID, already
     * moved to it; with no row its getters throw.
     */
    public Cursor getStatus(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_STATUS + " WHERE " + DEVICE_ID + "=" + id + " ORDER BY " + ID + " DESC LIMIT 1;", null);

        res.moveToFirst();

        return res;

    }

    /**
     * Removes the device's whole status history and returns the number of rows deleted.
     */
    public int deleteStatus(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_STATUS, DEVICE_ID + " = ?", new String[]{id});
    }

    /**
     * Returns all device rows with the cursor before the first one.
     */
    public Cursor getAllDevices() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);

        return res;
    }

    /**
     * Returns the settings row, already moved to it; before insertSetting the cursor is empty.
     */
    public Cursor getSetting() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_SETTING + " ORDER BY " + ID + " DESC LIMIT 1;", null);

        res.moveToFirst();

        return res;
    }

    /**
     * Removes only the device row; its zones, remotes, admins, timers, status and other child rows
     * stay until their own delete methods run.
     */
    public int deleteDevice(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_NAME, ID + " = ?", new String[]{id});
    }

    /**
     * Returns the highest device ID, or 0 for an empty table; since SQLite numbers the first row
     * 1, 0 means there is no device.
     */
    public int getDeviceid() {
        String countQuery = "SELECT " + ID + " from " + TABLE_NAME + " order by " + ID + " DESC limit 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int cout = 0;

        if (cursor != null && cursor.moveToFirst()) {
            cout = cursor.getInt(0);
        }

        return cout;
    }


    /**
     * Adds a new row on every call; getLanguage then reads whichever row SQLite returns first.
     */
    public boolean insertLang(String langName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(LANG_NAME, langName);
        long result = db.insert(TABLE_LANGUAGES, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public int updateLang(String id, String langName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(LANG_NAME, langName);
        int result = db.update(TABLE_LANGUAGES, contentValues, ID + " = ?", new String[]{id});

        return result;
    }

    /**
     * Seeds ten title rows, slots 0 to 9, all with the same type, and stops at the first failed
     * insert.
     */
    public void insertBisimTitle(String type, Integer deviceid, String Title) {

        SQLiteDatabase db = getWritableDatabase();

        for (int i = 0; i < 10; i++) {
            ContentValues values = new ContentValues();
            // BI_ID, the primary key, is left to SQLite, so every device gets its own rows; the
            // row is found by device and BI_TITLE_VOR_KHOR_ID.
            // The title is the given prefix plus the index, e.g. Title "T" gives "T0" through
            // "T9".
            values.put(BI_TITLENAME, Title + i);
            values.put(BI_TITLE_VOR_KHOR_TYPE, type);
            // Stored as text by the column's TEXT affinity, e.g. 4 becomes "4", which the String
            // Control_IDx in updateBisimTitleText matches.
            values.put(BI_TITLE_VOR_KHOR_ID, i);
            values.put(BI_TITLE_DEVICE_ID, deviceid);
            long id = db.insert(TABLE_BI_VORODI_KHOROJI_TITLE, null, values);
            Log.d("insertTitle", String.valueOf(type));
            Log.d("insertTitle", String.valueOf(deviceid));
            Log.d("insertTitle", String.valueOf(Title));
            if (id == -1) {
                return;
            }
        }
    }

    /**
     * Seeds eight title rows, slots 0 to 7; Title "T" gives "T0" through "T7".
     */
    public void insertBasimTitle(String type, Integer deviceid, String Title) {

        SQLiteDatabase db = getWritableDatabase();

        for (int i = 0; i < 8; i++) {
            ContentValues values = new ContentValues();
            // BA_ID is left to SQLite, as in insertBisimTitle.
            values.put(BA_TITLENAME, Title + i);
            values.put(BA_TITLE_VOR_KHOR_TYPE, type);
            values.put(BA_TITLE_VOR_KHOR_ID, i);
            values.put(BA_TITLE_DEVICE_ID, deviceid);
            long id = db.insert(TABLE_BA_VORODI_KHOROJI_TITLE, null, values);
            Log.d("insertTitle", String.valueOf(type));
            Log.d("insertTitle", String.valueOf(deviceid));
            Log.d("insertTitle", String.valueOf(Title));
            if (id == -1) {
                return;
            }
        }
    }

    /**
     * The int id is the device id; returns the number of rows changed, 0 when the device or slot
     * was never seeded.
     */
    public int updateBisimTitleText(int id, String Title, String Control_IDx) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BI_TITLENAME, Title);
        Log.d("insertZones", String.valueOf(Title));

        int i = db.update(TABLE_BI_VORODI_KHOROJI_TITLE, values,
                BI_TITLE_DEVICE_ID + " = ? " + " and " + BI_TITLE_VOR_KHOR_ID + "= ?", new String[]{String.valueOf(id), Control_IDx});
        return i;
    }

    /**
     * Same as updateBisimTitleText for the BA table; returns the row count.
     */
    public int updateBasimTitleText(int id, String Title, String Control_IDx) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BA_TITLENAME, Title);
        Log.d("insertZones", String.valueOf(Title));

        int i = db.update(TABLE_BA_VORODI_KHOROJI_TITLE, values,
                BA_TITLE_DEVICE_ID + " = ? " + " and " + BA_TITLE_VOR_KHOR_ID + "= ?", new String[]{String.valueOf(id), Control_IDx});
        return i;
    }

    /**
     * Returns index 1, the title, of the first match, or an empty string when none.
     */
    public String getBisimTitleText(Integer device_id, String ControlID) {
        String titleText = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * from " + " " + TABLE_BI_VORODI_KHOROJI_TITLE + " " +
                " where " + BI_TITLE_DEVICE_ID + " = " + device_id + " and " + BI_TITLE_VOR_KHOR_ID + "=?";
        Cursor cursor = db.rawQuery(Query, new String[]{ControlID});
        Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + Query);
        if (cursor != null && cursor.moveToFirst()) {
            titleText = cursor.getString(1);
            Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + cursor.getString(0));
            Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + cursor.getString(1));
            Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + cursor.getString(2));
            Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + cursor.getString(3));
            Log.d("GeVo_Kho_BISIM_text", "GeVo_Kho_BISIM_text: " + cursor.getString(4));

        }
        cursor.close();

        return titleText;
    }

    /**
     * Returns the matching BA row with the cursor before it; the caller moves and closes it.
     */
    public Cursor getBasimTitle(Integer device_id, String ControlID) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_BA_VORODI_KHOROJI_TITLE + " WHERE " +
                BA_TITLE_DEVICE_ID + "=" + device_id + " and " + BA_TITLE_VOR_KHOR_ID + "=? ;", new String[]{ControlID});
        return res;
    }

    /**
     * Returns every BI title row of the device, filtered on the device only, before the first row.
     */
    public Cursor getDevice_BI_title(int device_id, String Control_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_BI_VORODI_KHOROJI_TITLE + " WHERE " +
                BI_TITLE_DEVICE_ID + "=" + device_id + "  ;", null);
        return res;
    }

    /**
     * Returns every BA title row of the device, already moved to the first.
     */
    public Cursor getDevice_BA_title(int device_id, String Control_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_BA_VORODI_KHOROJI_TITLE +
                " WHERE " + BA_TITLE_DEVICE_ID + "=" + device_id + "  ;", null);
        res.moveToFirst();
        return res;
    }

    /**
     * Returns the first LANG_NAME SQLite yields, with no ORDER BY, or an empty string when the
     * table is empty.
     */
    public String getLanguage() {
        String countQuery = "SELECT " + LANG_NAME + " from  " + TABLE_LANGUAGES;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        String langName = "";
        if (cursor != null && cursor.moveToFirst()) {
            langName = cursor.getString(0);
        }
        return langName;
    }


    /**
     * Stores the caller's text as is; returns 1 for an existing device ID, else 0.
     */
    public int updateDevice_Time(String id, String DEVICE_UPDATETIME) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_UPDATE_TIME, DEVICE_UPDATETIME);
        int result = db.update(TABLE_NAME, contentValues, ID + " = ?", new String[]{id});

        return result;

    }

    /**
     * Returns the whole device row, already moved to it, from which the caller reads
     * DEVICE_UPDATE_TIME.
     */
    public Cursor getDevice_Update_Time(Integer device_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " WHERE " +
                ID + "=" + device_id + " ORDER BY " + ID + " DESC LIMIT 1;", null);
        res.moveToFirst();
        return res;
    }

}
