/*
 * Keeps the app's local SQLite records for devices: one row per device in TABLE_NAME, fixed sets
 * of numbered slots per device (8 zones, 20 remotes, 20 admins, 10 timers), report flags, a status
 * history, a single app-settings row and stored language names. Each method opens the writable
 * database, builds ContentValues or a query, and runs one statement. A device row comes first; its
 * assigned ID, read back with getDeviceid, is the key the other tables store. The insert methods
 * seed slot rows that the update methods later change by device ID and slot ID, so an update
 * before seeding changes nothing and returns 0.
 */
package com.security.newlex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Calendar;

/**
 * Column name constants are shared between tables: ID is a column in every table except
 * TABLE_REPORTS, DATE_ADDED is in both the device and status tables, and DEVICE_ID is in the
 * status, remotes, admins and timers tables.
 */
public class DBHeler extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper creates this database file on the first getWritableDatabase call, and
     * onCreate runs only at that point.
     */
    public static final String DATABASE_NAME = "telestarDB";

    /**
     * One row per device. Its ID is the value that the per-device tables store in DEVICE_ID,
     * ZONE_DEVICE_ID or REPORT_DEVICE_ID.
     */
    public static final String TABLE_NAME = "telestarTABLE";

    public static final String ID = "ID";
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String DEVICE_PASSWORD = "DEVICE_PASSWORD";
    public static final String DATE_ADDED = "DATE_ADDED";
    public static final String DEVICE_PHONE_NUMBER = "DEVICE_PHONE_NUMBER";
    public static final String DEVICE_AGIR = "DEVICE_AGIR";
    public static final String DEVICE_AGIR_Valume = "DEVICE_AGIR_Valume";
    public static final String DEVICE_AGIR_TAK_Valume = "DEVICE_AGIR_TAK_Valume";
    public static final String DEVICE_UPDATE_TIME = "DEVICE_UPDATE_TIME";
    public static final String DEVICE_LANGUAGE = "DEVICE_LANGUAGE";
    /**
     * Holds at most one row, because insertSetting always writes ID 1 through replace.
     */
    public static final String TABLE_SETTING = "TABLE_SETTING";
    public static final String DEVICE_ACTIVE_DEACTIVE = "DEVICE_ACTIVE_DEACTIVE";
    public static final String DEVICE_SIMCARD_SLOT = "DEVICE_SIMCARD_SLOT";
    public static final String APP_PASSWORD = "APP_PASSWORD";
    public static final String CONFIRMATION = "CONFIRMATION";
    public static final String PASSWORD_QUESTION = "PASSWORD_QUESTION";

    /**
     * Works as a history: every insertStatus variant adds a row with a new ID, and getStatus reads
     * the row with the highest ID for a device.
     */
    public static final String TABLE_STATUS = "TABLE_STATUS";

    public static final String STATUS = "STATUS";
    public static final String DEVICE_ID = "DEVICE_ID";

    /**
     * Here ID is a zone slot number from 0 to 7. The same numbers repeat for each device, so a row
     * is identified by ZONE_DEVICE_ID together with ID.
     */
    public static final String TABLE_ZONES = "TABLE_ZONES";

    public static final String ZONE_NAME = "ZONE_NAME";
    public static final String ZONE_DEVICE_ID = "ZONE_DEVICE_ID";
    public static final String ZONE_STATUS = "ZONE_STATUS";
    public static final String ZONE_DELAY = "ZONE_DELAY";
    public static final String ZONE_24H = "ZONE_24H";
    public static final String ZONE_AGIRNIMSTATUS = "ZONE_AGIRNIMSTATUS";
    public static final String ZONE_CLOPEN = "ZONE_CLOPEN";
    public static final String ZONE_DINGDONG = "ZONE_DINGDONG";
    public static final String ZONE_NIMSTATUS = "ZONE_NIMSTATUS";
    public static final String ZONE_DELAY_TIME = "ZONE_DELAY_TIME";
    public static final String ZONE_ANY = "ZONE_ANY";
    public static final String ZONE_DELAY_IN = "ZONE_DELAY_IN";
    public static final String ZONE_DELAY_OUT = "ZONE_DELAY_OUT";

    /**
     * Here ID is a remote slot from 0 to 19, repeated for each device.
     */
    public static final String TABLE_REMOTES = "TABLE_REMOTES";

    public static final String REMOTE_NAME = "REMOTE_NAME";
    public static final String REMOTE_STATUS = "REMOTE_STATUS";
    public static final String REMOTE_VALUME = "REMOTE_VALUME";
    public static final String REMOTE_ANY = "REMOTE_ANY";

    /**
     * Here ID is an admin slot from 0 to 19, repeated for each device.
     */
    public static final String TABLE_ADMINS = "TABLE_ADMINS";

    public static final String ADMIN_PHONE = "ADMIN_PHONE";
    public static final String ADMIN_CALL = "ADMIN_CALL";
    public static final String ADMIN_SMS = "ADMIN_SMS";
    public static final String ADMIN_REPORT = "ADMIN_REPORT";
    public static final String ADMIN_MASTER = "ADMIN_MASTER";

    /**
     * Here ID is a timer slot from 0 to 9, repeated for each device.
     */
    public static final String TABLE_TIMERS = "TABLE_TIMERS";

    public static final String SATARDAY = "SATARDAY";
    public static final String SUNDAY = "SUNDAY";
    public static final String MONDAY = "MONDAY";
    public static final String THURSDAY = "THURSDAY";
    public static final String WENDSDAY = "WENDSDAY";
    public static final String THUESDAY = "THUESDAY";
    public static final String FRIDAY = "FRIDAY";
    public static final String TIMER_DATE = "TIMER_DATE";
    public static final String TIMER_STATUS = "TIMER_STATUS";

    public static final String TABLE_LANGUAGES = "TABLE_LANGUAGES";

    public static final String LANG_NAME = "LANG_NAME";

    /**
     * Has no ID column. Rows are found only by REPORT_DEVICE_ID.
     */
    public static final String TABLE_REPORTS = "TABLE_REPORTS";

    public static final String REPORT_DEVICE_ID = "REPORT_DEVICE_ID";
    public static final String REPORT_ANY = "REPORT_ANY";
    public static final String REPORT_SMS_MESSAGES = "REPORT_SMS_MESSAGES";

    /**
     * Passes a null cursor factory, so the default cursors are used. The schema version is 1, and
     * raising it makes the helper call onUpgrade.
     */
    public DBHeler(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase Mydatabase) {

        // ID INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted without an ID gets one
        // assigned, normally the current maximum plus one. The four NOT NULL text columns make
        // insertData fail when any of those values is null. The DEVICE_AGIR columns, the update
        // time and the active flag stay NULL until an update method sets them.
        Mydatabase.execSQL(" CREATE TABLE " + TABLE_NAME + " (" +
                ID + " INTEGER PRIMARY KEY, " +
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
                DEVICE_LANGUAGE + " TEXT);");

        Mydatabase.execSQL(" CREATE TABLE " + TABLE_SETTING + " (" +
                ID + " INTEGER PRIMARY KEY, " +
                APP_PASSWORD + " TEXT NOT NULL, " +
                CONFIRMATION + " INTEGER NOT NULL, " +
                PASSWORD_QUESTION + " TEXT NOT NULL);");

        Mydatabase.execSQL(" CREATE TABLE " + TABLE_STATUS + " (" +
                ID + " INTEGER PRIMARY KEY, " +
                STATUS + " TEXT NOT NULL, " +
                DEVICE_ID + " INTEGER NOT NULL, " +
                DATE_ADDED + " TEXT);");

        // ID has no primary key or unique constraint here, so nothing stops two rows for the same
        // device and slot. ZONE_DEVICE_ID is TEXT, so device 5 is stored as '5'; the string "5"
        // that the zone queries bind compares as text and matches it.
        Mydatabase.execSQL(" CREATE TABLE " + TABLE_ZONES + " (" +
                ID + " INTEGER NOT NULL, " +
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
                ZONE_DELAY_OUT + " INTEGER NOT NULL);");

        // Like the zones, the timers and the admins, this table has no key on ID, so the replace
        // calls that seed it never find a conflict to replace.
        Mydatabase.execSQL(" CREATE TABLE " + TABLE_REMOTES + " (" +
                ID + " INTEGER NOT NULL, " +
                REMOTE_NAME + " TEXT NOT NULL, " +
                REMOTE_STATUS + " INTEGER NOT NULL, " +
                REMOTE_VALUME + " INTEGER, " +
                REMOTE_ANY + " INTEGER, " +
                DEVICE_ID + " INTEGER NOT NULL);");

        Mydatabase.execSQL(" CREATE TABLE " + TABLE_ADMINS + " (" +
                ID + " INTEGER NOT NULL, " +
                ADMIN_PHONE + " TEXT, " +
                ADMIN_CALL + " INTEGER, " +
                ADMIN_SMS + " INTEGER, " +
                ADMIN_REPORT + " INTEGER, " +
                ADMIN_MASTER + " INTEGER, " +
                DEVICE_ID + " INTEGER NOT NULL);");

        Mydatabase.execSQL(" CREATE TABLE " + TABLE_TIMERS + " (" +
                ID + " INTEGER NOT NULL, " +
                SATARDAY + " INTEGER, " +
                SUNDAY + " INTEGER, " +
                MONDAY + " INTEGER, " +
                THURSDAY + " INTEGER, " +
                WENDSDAY + " INTEGER, " +
                THUESDAY + " INTEGER, " +
                FRIDAY + " INTEGER, " +
                TIMER_DATE + " TEXT, " +
                TIMER_STATUS + " INTEGER, " +
                DEVICE_ID + " INTEGER NOT NULL);");

        Mydatabase.execSQL(" CREATE TABLE " + TABLE_LANGUAGES + " (" +
                ID + " INTEGER PRIMARY KEY, " +
                LANG_NAME + " TEXT);");

        // With no primary key or unique column, replace on this table always appends a new row.
        Mydatabase.execSQL(" CREATE TABLE " + TABLE_REPORTS + " (" +
                REPORT_DEVICE_ID + " INTEGER NOT NULL, " +
                REPORT_ANY + " INTEGER NOT NULL, " +
                REPORT_SMS_MESSAGES + " INTEGER NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase MyDatabase, int oldVersion, int newVersion) {
        // Drops all nine tables before onCreate rebuilds them, so an upgrade discards every stored
        // device, slot, status, report, setting and language. There are no foreign keys, so the
        // drop order does not matter.
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTING);
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_STATUS);
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_ZONES);
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_REMOTES);
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_TIMERS);
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_ADMINS);
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_LANGUAGES);
        MyDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORTS);
        onCreate(MyDatabase);
    }

    /**
     * Omits ID so SQLite assigns it. Returns true only when a row was written.
     * DEVICE_ACTIVE_DEACTIVE and the DEVICE_AGIR columns are left NULL here.
     */
    public boolean insertData(String deviceName, String devicePassword, String dateAdded, String devicePhoneNumber,String deviceLanguage,int simCardSlot) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_NAME, deviceName);
        contentValues.put(DEVICE_PASSWORD, devicePassword);
        contentValues.put(DATE_ADDED, dateAdded);
        contentValues.put(DEVICE_PHONE_NUMBER, devicePhoneNumber);
        contentValues.put(DEVICE_SIMCARD_SLOT, simCardSlot);
        contentValues.put(DEVICE_LANGUAGE, deviceLanguage);
        // SQLiteDatabase.insert catches SQL errors, such as a NOT NULL violation from a null name,
        // and returns -1 instead of throwing.
        long rowId = MyDatabase.insert(TABLE_NAME, null, contentValues);
        return rowId != -1;
    }

    /**
     * Returns the number of rows changed. Because ID is the primary key, that is 1 for a known
     * device and 0 for an unknown one.
     */
    public int updateData(String id, String deviceName, String devicePassword, String devicePhoneNumber) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_NAME, deviceName);
        contentValues.put(DEVICE_PASSWORD, devicePassword);
        contentValues.put(DEVICE_PHONE_NUMBER, devicePhoneNumber);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * The slot arrives as a String, but INTEGER affinity stores a numeric string such as "2" as
     * the integer 2. A non-numeric string stays text.
     */
    public int updateData_SimCardSlot(String id, String simCardSlot) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_SIMCARD_SLOT, simCardSlot);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * Writes the same three columns as updateAgir, but from strings, which INTEGER affinity turns
     * into numbers when they are numeric.
     */
    public int updateMainSettingsData(String id, String agir, String agirVolume, String agirTakVolume) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_AGIR, agir);
        contentValues.put(DEVICE_AGIR_Valume, agirVolume);
        contentValues.put(DEVICE_AGIR_TAK_Valume, agirTakVolume);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * Changes only the status, dingdong and ZONE_ANY of the one zone matched by device and slot.
     * The name and the delays are left as they are.
     */
    public int updateMainSettingsZoneANY(String zone_id , String deviceID, Integer status, Integer dingdong, Integer any) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_STATUS, status);
        contentValues.put(ZONE_DINGDONG, dingdong);
        contentValues.put(ZONE_ANY, any);

        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ?  and  ID = ? ", new String[]{deviceID,zone_id});
    }

    /**
     * The WHERE clause has no zone ID, so every zone row of the device (8 after insertZones) gets
     * the same in and out delays.
     */
    public int updateMainSettingsZoneDelayTime_InOut(String deviceID, String delayIN, String delayOUT) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_DELAY_IN, delayIN);
        contentValues.put(ZONE_DELAY_OUT, delayOUT);

        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ? ", new String[]{deviceID});
    }


    /**
     * Because ID is fixed at 1, replace deletes any existing settings row and writes this one. All
     * three values are NOT NULL, so a null argument makes the call return false.
     */
    public boolean insertSetting(String appPassword, Integer confirmation, String passwordQuestion) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_PASSWORD, appPassword);
        contentValues.put(CONFIRMATION, confirmation);
        contentValues.put(ID, 1);
        contentValues.put(PASSWORD_QUESTION, passwordQuestion);
        long rowId = MyDatabase.replace(TABLE_SETTING, null, contentValues);
        return rowId != -1;
    }

    /**
     * Seeds timer slots 0 to 9 with every day flag at 0 and an empty TIMER_DATE. TIMER_STATUS is
     * not set, so it stays NULL until updateTimer writes it.
     */
    public void insertTimers(Integer deviceid) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        for (int i = 0; i < 10; i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, i);
            contentValues.put(SATARDAY, 0);
            contentValues.put(SUNDAY, 0);
            contentValues.put(MONDAY, 0);
            contentValues.put(THURSDAY, 0);
            contentValues.put(WENDSDAY, 0);
            contentValues.put(THUESDAY, 0);
            contentValues.put(FRIDAY, 0);
            contentValues.put(TIMER_DATE, "");
            contentValues.put(DEVICE_ID, deviceid);
            // No unique key exists, so replace inserts every time. Calling this twice for the same
            // device leaves 20 timer rows.
            Long rowId = MyDatabase.replace(TABLE_TIMERS, null, contentValues);
            Log.d("taggggg", String.valueOf(rowId));
            // Stops at the first failed row and keeps the earlier ones. A failure at i = 4 leaves
            // slots 0 to 3 in place.
            if (rowId == -1) {
                break;
            }
        }
    }

    /**
     * Parameters map to columns by position in the ContentValues: thursday goes to THURSDAY,
     * wednesday to WENDSDAY and tuesday to THUESDAY. A null Integer writes NULL, since these day
     * columns allow it.
     */
    public int updateTimer(String device_id,String timer_id, Integer saturday, Integer sunday, Integer monday, Integer thursday, Integer wednesday, Integer tuesday, Integer friday, String timerDate, Integer timerStatus) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SATARDAY, saturday);
        contentValues.put(SUNDAY, sunday);
        contentValues.put(MONDAY, monday);
        contentValues.put(THURSDAY, thursday);
        contentValues.put(WENDSDAY, wednesday);
        contentValues.put(THUESDAY, tuesday);
        contentValues.put(FRIDAY, friday);
        contentValues.put(TIMER_DATE, timerDate);
        contentValues.put(TIMER_STATUS, timerStatus);

        // The array order, timer ID then device ID, follows the placeholder order in the WHERE
        // string. The count returned is above 1 only if the device's timers were seeded more than
        // once.
        return MyDatabase.update(TABLE_TIMERS, contentValues, "ID = ? and DEVICE_ID = ? ", new String[]{timer_id,device_id});
    }

    /**
     * Returns the cursor open and positioned before the first row. The caller must move it and
     * close it.
     */
    public Cursor getAllTimers(String device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        return myDataBase.rawQuery("select * from " + TABLE_TIMERS + " WHERE " + DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Returns the number of timer rows removed, which is 10 after a single insertTimers call.
     */
    public int deleteTimers(String device_id) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        return MyDatabase.delete(TABLE_TIMERS, DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Seeds admin slots 0 to 19 with an empty phone and every flag at 0. The ID is passed as a
     * String, and INTEGER affinity stores "3" as 3, so the string-bound lookups still match.
     */
    public void insertAdmins(Integer deviceid) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        for (int i = 0; i < 20; i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, String.valueOf(i));
            contentValues.put(ADMIN_PHONE, "");
            contentValues.put(ADMIN_CALL, 0);
            contentValues.put(DEVICE_ID, deviceid);
            contentValues.put(ADMIN_SMS, 0);
            contentValues.put(ADMIN_REPORT, 0);
            contentValues.put(ADMIN_MASTER, 0);
            // As with the timers, replace always appends here, and a failed row ends the loop.
            Long rowId = MyDatabase.replace(TABLE_ADMINS, null, contentValues);
            Log.d("taggggg", String.valueOf(rowId));
            if (rowId == -1) {
                break;
            }
        }
    }

    /**
     * Runs the same UPDATE as updateAdmin: phone and all four flags for one admin slot of one
     * device.
     */
    public int updateAdminPhones(String deviceID, String Adminid, String phone, int call, int sms, int report, int master) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ADMIN_PHONE, phone);
        contentValues.put(ADMIN_CALL, call);
        contentValues.put(ADMIN_SMS, sms);
        contentValues.put(ADMIN_REPORT, report);
        contentValues.put(ADMIN_MASTER, master);

        // Binds the device ID first, then the admin slot ID, to follow the placeholder order.
        return MyDatabase.update(TABLE_ADMINS, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[]{deviceID,Adminid});
    }

    public int updateAdmin(String deviceID, String id, String phone, int call, int sms, int report, int master) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ADMIN_PHONE, phone);
        contentValues.put(ADMIN_CALL, call);
        contentValues.put(ADMIN_SMS, sms);
        contentValues.put(ADMIN_REPORT, report);
        contentValues.put(ADMIN_MASTER, master);

        return MyDatabase.update(TABLE_ADMINS, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[] {deviceID,id});
    }

    /**
     * Returns the cursor unpositioned and open. The caller closes it.
     */
    public Cursor getAllAdmins(String device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        return myDataBase.rawQuery("select * from " + TABLE_ADMINS + " WHERE " + DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Removes every admin slot of the device and returns how many were removed.
     */
    public int deleteAdmins(String device_id) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        return MyDatabase.delete(TABLE_ADMINS, DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Seeds remote slots 0 to 19 with an empty name, REMOTE_STATUS 1, REMOTE_VALUME 55 and
     * REMOTE_ANY 15. A failed row stops the loop and keeps the earlier rows.
     */
    public void insertRemotes(Integer deviceid) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        for (int i = 0; i < 20; i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, String.valueOf(i));
            contentValues.put(REMOTE_NAME, "");
            contentValues.put(REMOTE_STATUS, 1);
            contentValues.put(DEVICE_ID, deviceid);
            contentValues.put(REMOTE_VALUME, 55);
            contentValues.put(REMOTE_ANY, 15);
            Long rowId = MyDatabase.replace(TABLE_REMOTES, null, contentValues);
            Log.d("taggggg", String.valueOf(rowId));
            if (rowId == -1) {
                break;
            }
        }
    }

    /**
     * Matches both the device ID and the slot ID, so it renames a single remote. It runs the same
     * statement as updateRemote_name.
     */
    public int updateAllRemote_nameByDeviceId(String DeviceId, String id, String name) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_NAME, name);

        return MyDatabase.update(TABLE_REMOTES, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[]{DeviceId,id});
    }

    /**
     * Keyed by device and slot, so only that device's remote is renamed.
     */
    public int updateRemote_name(String deviceId, String id, String name) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_NAME, name);

        return MyDatabase.update(TABLE_REMOTES, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[]{deviceId,id});
    }

    /**
     * Keyed by device and slot, and sets the key mask too.
     */
    public int updateRemote_status(String deviceId, String id, Integer status, Integer any) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_STATUS, status);
        contentValues.put(REMOTE_ANY, any);
        // Logs only the slot and status. REMOTE_ANY is written but not logged.
        Log.d("REMOTE_STATUS_TAG", "updateRemote_status: " + id + " ||  " + status);
        return MyDatabase.update(TABLE_REMOTES, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[]{deviceId,id});
    }

    /**
     * Takes the slot ID before the device ID, but the bind array puts the device ID first to
     * follow the WHERE placeholders. Swapping the arguments at a call site would match no row and
     * return 0.
     */
    public int updateRemote_Any_name_Status(String id, String device_Id, Integer status, Integer any, String name) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_STATUS, status);
        contentValues.put(REMOTE_ANY, any);
        contentValues.put(REMOTE_NAME, name);
        Log.d("REMOTE_STATUS_TAG", "updateRemote_status: " + id + " ||  " + status + " ||  " + any + " ||  " + name);
        return MyDatabase.update(TABLE_REMOTES, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[]{device_Id,id});
    }

    /**
     * Changes only REMOTE_VALUME of one slot of one device.
     */
    public int updateRemoteValume(String deviceId, String id, Integer valume) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_VALUME, valume);

        return MyDatabase.update(TABLE_REMOTES, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[]{deviceId,id});
    }

    /**
     * Keyed by device and slot, so only that device's remote changes status.
     */
    public int updateRemote_status_adapter(String deviceId, String id, Integer status) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_STATUS, status);
        // Same statement as updateRemote_status but without REMOTE_ANY, which keeps its stored
        // value.
        Log.d("REMOTE_STATUS_TAG", "updateRemote_status: " + id + " ||  " + status);
        return MyDatabase.update(TABLE_REMOTES, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[]{deviceId,id});
    }

    /**
     * Keyed by device and slot, so only that device's REMOTE_ANY changes.
     */
    public int updateRemoteAny(String deviceId, String id, Integer any) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REMOTE_ANY, any);

        return MyDatabase.update(TABLE_REMOTES, contentValues, "DEVICE_ID = ?  and  ID = ? ", new String[]{deviceId,id});
    }

    /**
     * Returns the cursor unpositioned and open. The caller closes it.
     */
    public Cursor getAllRemotes(String device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        return myDataBase.rawQuery("select * from " + TABLE_REMOTES + " WHERE " + DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Filters on the slot ID alone, so it returns that slot for every device. With devices 1 and 2
     * seeded, remote_id 3 yields two rows.
     */
    public Cursor getRemote_Status(int remote_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        return myDataBase.rawQuery("select * from " + TABLE_REMOTES + " WHERE " + ID + " = ?", new String[]{String.valueOf(remote_id)});
    }

    /**
     * Removes every remote slot of the device and returns how many were removed.
     */
    public int deleteRemotes(String device_id) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        return MyDatabase.delete(TABLE_REMOTES, DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Returns nothing, and a failed write shows up only as -1 in the log. Because the table has no
     * key, each call for the same device adds another row.
     */
    public void insertReport(Integer device_id, Integer any, Integer sms_msg) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REPORT_SMS_MESSAGES, sms_msg);
        contentValues.put(REPORT_ANY, any);
        contentValues.put(REPORT_DEVICE_ID, device_id);
        Long rowId = MyDatabase.replace(TABLE_REPORTS, null, contentValues);
        Log.d("insertReport",String.valueOf(rowId));
        Log.d("confirm_report"," INSERT --> device_id = " + device_id + "Any  =  " + any + "SMs "+sms_msg);
    }

    /**
     * Updates every report row with this REPORT_DEVICE_ID, so if insertReport ran twice for a
     * device, both rows receive the same values.
     */
    public int updateReport(String device_id, Integer any, Integer sms_msg) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(REPORT_SMS_MESSAGES, sms_msg);
        contentValues.put(REPORT_ANY, any);
        Log.d("updateReport", "DB  updateReport: device_id  " + device_id + "  Any_  " + any + "  Sms_Msg  " + sms_msg);
        return MyDatabase.update(TABLE_REPORTS, contentValues, "REPORT_DEVICE_ID = ?", new String[]{device_id});
    }

    /**
     * Puts the device ID directly into the SQL as a number. A null Integer produces "=null", which
     * matches no row. The cursor is moved to the first row before it is returned. With no match
     * the cursor is empty, so callers should check getCount before reading.
     */
    public Cursor getDeviceReports(Integer device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // Every matching row has the same REPORT_DEVICE_ID, so the ORDER BY does not decide which
        // row LIMIT 1 keeps.
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_REPORTS + " WHERE " + REPORT_DEVICE_ID + "=" + device_id + " ORDER BY " + REPORT_DEVICE_ID + " DESC LIMIT 1;", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Already positioned on the first row, or empty if there are no reports. The caller closes it.
     */
    public Cursor getAllDeviceReports() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_REPORTS, null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Seeds zone slots 0 to 7 with an empty name, ZONE_STATUS 1, ZONE_DELAY_TIME 10 and every
     * other flag and delay at 0. The Integer device ID is stored as text because ZONE_DEVICE_ID is
     * TEXT.
     */
    public void insertZones(Integer deviceid) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        for (int i = 0; i < 8; i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, String.valueOf(i));
            contentValues.put(ZONE_NAME, "");
            contentValues.put(ZONE_STATUS, 1);
            contentValues.put(ZONE_DELAY, 0);
            contentValues.put(ZONE_DELAY_TIME, 10);
            contentValues.put(ZONE_24H, 0);
            contentValues.put(ZONE_AGIRNIMSTATUS, 0);
            contentValues.put(ZONE_CLOPEN, 0);
            contentValues.put(ZONE_DINGDONG, 0);
            contentValues.put(ZONE_NIMSTATUS, 0);
            contentValues.put(ZONE_DEVICE_ID, deviceid);
            contentValues.put(ZONE_ANY, 0);
            contentValues.put(ZONE_DELAY_IN, 0);
            contentValues.put(ZONE_DELAY_OUT, 0);
            // Replace always appends here, so seeding twice gives the device 16 zone rows, and a
            // failed row ends the loop early.
            Long rowId = MyDatabase.replace(TABLE_ZONES, null, contentValues);
            Log.d("insertZones",String.valueOf(rowId));
            if (rowId == -1) {
                break;
            }
        }
    }

    /**
     * Keyed by device and zone slot; zone IDs repeat per device (0 to 7).
     */
    public int updateZone(String device_id, String id, String zone_name, Integer status, Integer delay, Integer twentyfourh, Integer agirnimstatus, Integer nimstatus, Integer dingdong, Integer clopen, Integer delay_time, Integer zone_any) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NAME, zone_name);
        contentValues.put(ZONE_STATUS, status);
        contentValues.put(ZONE_DELAY, delay);
        contentValues.put(ZONE_DINGDONG, dingdong);
        contentValues.put(ZONE_24H, twentyfourh);
        contentValues.put(ZONE_AGIRNIMSTATUS, agirnimstatus);
        contentValues.put(ZONE_NIMSTATUS, nimstatus);
        contentValues.put(ZONE_CLOPEN, clopen);
        contentValues.put(ZONE_DELAY_TIME, delay_time);
        contentValues.put(ZONE_ANY, zone_any);
        // Logs every value it writes; the device ID is not included.
        Log.d("DBupdateZone", "DB  updateZone: id  " + id + "  name  " + zone_name + "  status  " + status + "  delay  " + delay + "  twentyfourh  " + twentyfourh + "  agirnimstatus  " + agirnimstatus + "  nimstatus  " + nimstatus + "  dingdong  " + dingdong + " clopen   " + clopen + "  delay_tim  " + delay_time + "  zone_any  " + zone_any);
        // Leaves ZONE_DELAY_IN and ZONE_DELAY_OUT unchanged. Use updateZoneDelayInOut for those
        // columns.
        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ?  and  ID = ? ", new String[]{device_id, id});
    }

    /**
     * Writes ZONE_DEVICE_ID to the same value the WHERE clause matches, so the row stays with its
     * device. The net change is the name, status, dingdong and ZONE_ANY.
     */
    public int updateZoneANY(String zone_id, String device_id, String zone_name, Integer status, Integer dingdong, Integer zone_any) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NAME, zone_name);
        contentValues.put(ZONE_DEVICE_ID, device_id);
        contentValues.put(ZONE_STATUS, status);
        contentValues.put(ZONE_DINGDONG, dingdong);
        contentValues.put(ZONE_ANY, zone_any);

        Log.d("DBupdateZone", "DB  updateZone: dev id  " + device_id + " ID Zone  " + zone_id + "  name  " + zone_name + "  dingdong  " + dingdong + " EN " + status + " zone_any  " + zone_any);
        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ?  and  ID = ? ", new String[]{device_id,zone_id});
    }

    /**
     * With no zone ID in the WHERE clause, this overload sets both NIM flags on every zone of the
     * device. The overload that takes a zone_id changes just one zone.
     */
    public int updateZoneNimStatus(String device_id, Integer nimStatus, Integer agirNimStatus) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NIMSTATUS, nimStatus);
        contentValues.put(ZONE_AGIRNIMSTATUS, agirNimStatus);
        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ?", new String[]{device_id});
    }

    /**
     * Keyed by device and zone slot, so only that zone gets these values.
     */
    public int updateZoneNimStatus(String device_id, String zone_id, Integer nimStatus, Integer agirNimStatus) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NIMSTATUS, nimStatus);
        contentValues.put(ZONE_AGIRNIMSTATUS, agirNimStatus);
        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ?  and  ID = ? ", new String[]{device_id, zone_id});
    }

    /**
     * Renames one zone slot of one device and returns 0 when that slot was never seeded.
     */
    public int updateZoneNames(String device_id,String zone_id, String zone_names) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_NAME, zone_names);
        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ?  and  ID = ? ", new String[]{device_id,zone_id});
    }

    /**
     * Sets the same ZONE_DELAY_TIME on every zone of the device, because no zone ID is in the
     * WHERE clause.
     */
    public int updateZoneDelayTime(String device_id,Integer delayTime) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_DELAY_TIME, delayTime);
        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ?", new String[]{device_id});
    }

    /**
     * Unlike updateMainSettingsZoneDelayTime_InOut, this method changes the in and out delays of a
     * single zone.
     */
    public int updateZoneDelayInOut(String device_id, String id, Integer delayIn ,Integer delayOut) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ZONE_DELAY_IN, delayIn);
        contentValues.put(ZONE_DELAY_OUT, delayOut);
        return MyDatabase.update(TABLE_ZONES, contentValues, "ZONE_DEVICE_ID = ?  and  ID = ? ", new String[]{device_id,id});
    }

    /**
     * The device ID is bound as a string, which matches the TEXT ZONE_DEVICE_ID. Returns the
     * cursor unpositioned and open.
     */
    public Cursor getAllZones(String device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        return myDataBase.rawQuery("select * from " + TABLE_ZONES + " WHERE " + ZONE_DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Calling getCount runs the query over the zones of all devices. The cursor is then returned
     * still before its first row.
     */
    public Cursor getAllZonesTWO() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_ZONES, null);
        Log.d("getAllZones", "getAllZones  Counts: " + cursor.getCount());
        return cursor;
    }

    /**
     * Removes all zone rows of the device, including any duplicates from repeated seeding, and
     * returns the count.
     */
    public int deleteZones(String device_id) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        return MyDatabase.delete(TABLE_ZONES, ZONE_DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Sets DEVICE_AGIR and both volume columns for one device row and returns 1, or 0 for an
     * unknown ID.
     */
    public int updateAgir(String id, Integer agir, Integer agir_valume, Integer agir_taktime_valume) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_AGIR, agir);
        contentValues.put(DEVICE_AGIR_Valume, agir_valume);
        contentValues.put(DEVICE_AGIR_TAK_Valume, agir_taktime_valume);
        // The three Integers are joined with no separator, so the values 2, 3 and 4 are logged as
        // "updateAgir: 234".
        Log.d("updateAgir", "updateAgir: " + agir + agir_valume + agir_taktime_valume);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    public int updateAgirVolume(String id, Integer agir_valume) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_AGIR_Valume, agir_valume);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * Writes DEVICE_AGIR, the same column that updateAgir's first value sets.
     */
    public int updateAgirTime(String id, Integer agirtime) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_AGIR, agirtime);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * Stored in the INTEGER column DEVICE_ACTIVE_DEACTIVE, which stays NULL for a device until
     * this method runs.
     */
    public int updateActive_Deactive(String id, Integer active_deactive) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_ACTIVE_DEACTIVE, active_deactive);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * Changes the language stored on one device row, which is separate from the rows in
     * TABLE_LANGUAGES.
     */
    public int update_language(String id, String language) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_LANGUAGE, language);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * Returns the whole device row. Because ID is the primary key, at most one row matches, and
     * the ORDER BY and LIMIT do not change the result. A null ID matches nothing.
     */
    public Cursor getDeviceLanguage(Integer device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_NAME + " WHERE " + ID + "=" + device_id + " ORDER BY " + ID + " DESC LIMIT 1;", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Runs the same query as getDeviceLanguage. Read DEVICE_SIMCARD_SLOT from the returned row.
     */
    public Cursor getDeviceSimCardNumber(Integer device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_NAME + " WHERE " + ID + "=" + device_id + " ORDER BY " + ID + " DESC LIMIT 1;", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Runs the same query as getDeviceLanguage, returning the full device row already moved to its
     * first row.
     */
    public Cursor getDeviceSettings(Integer device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_NAME + " WHERE " + ID + "=" + device_id + " ORDER BY " + ID + " DESC LIMIT 1;", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Positioned on the first device, or empty if there are none. getAllDevices runs the same
     * query but leaves its cursor before the first row.
     */
    public Cursor getAllDevice() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_NAME, null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * No ID is given, so a new row with the next ID is always added and replace has no conflict to
     * resolve. STATUS and DEVICE_ID are NOT NULL, so a null in either returns false.
     */
    public boolean insertStatus(String status, Integer device_id, String added) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(STATUS, status);
        contentValues.put(DATE_ADDED, added);
        contentValues.put(DEVICE_ID, device_id);
        long rowId = MyDatabase.replace(TABLE_STATUS, null, contentValues);
        return rowId != -1;
    }

    /**
     * Leaves DATE_ADDED NULL, which the status table allows.
     */
    public boolean insertStatus_first(String status, Integer device_id) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(STATUS, status);
        contentValues.put(DEVICE_ID, device_id);
        long rowId = MyDatabase.replace(TABLE_STATUS, null, contentValues);
        return rowId != -1;
    }

    public boolean insertStatusTwo(String status, Integer device_id) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(STATUS, status);
        // Stamps the row with the current time in Date.toString form, using the device's default
        // time zone.
        contentValues.put(DATE_ADDED, Calendar.getInstance().getTime().toString());
        contentValues.put(DEVICE_ID, device_id);
        long rowId = MyDatabase.replace(TABLE_STATUS, null, contentValues);
        return rowId != -1;
    }

    /**
     * Returns the row with the highest ID for the device, which is the most recently inserted
     * status. The cursor is already moved to that row, or is empty if the device has none.
     */
    public Cursor getStatus(Integer device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_STATUS + " WHERE " + DEVICE_ID + "=" + device_id + " ORDER BY " + ID + " DESC LIMIT 1;", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Removes the device's whole status history and returns how many rows went.
     */
    public int deleteStatus(String device_id) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        return MyDatabase.delete(TABLE_STATUS, DEVICE_ID + " = ?", new String[]{device_id});
    }

    /**
     * Unlike getAllDevice, this returns the cursor before its first row, so the caller must move
     * it before reading.
     */
    public Cursor getAllDevices() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        return myDataBase.rawQuery("select * from " + TABLE_NAME, null);
    }

    public Cursor getSetting() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // TABLE_SETTING holds at most the single row with ID 1, so this returns that row, or an
        // empty cursor if insertSetting has never run.
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_SETTING + " ORDER BY " + ID + " DESC LIMIT 1;", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * No foreign keys are declared, so this removes only the device row. Its zones, remotes,
     * admins, timers, status rows and reports stay until their own delete methods run with the
     * same ID.
     */
    public int deleteDevice(String id) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        return MyDatabase.delete(TABLE_NAME, ID + " = ?", new String[]{id});
    }

    /**
     * Returns the largest device ID, or 0 when the table is empty. Right after insertData this is
     * normally the new device's ID, because SQLite assigns the maximum rowid plus one.
     */
    public int getDeviceid() {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        String selectQuery = "SELECT " + ID  +" from " + TABLE_NAME + " order by " + ID + " DESC limit 1";
        // Try-with-resources closes the cursor on both the found and the empty path.
        try (Cursor cursor = MyDatabase.rawQuery(selectQuery, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        }
    }

    /**
     * No ID is given, so every call adds a new language row rather than replacing one.
     */
    public boolean insertLang(String lang_name) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(LANG_NAME, lang_name);
        long rowId = MyDatabase.replace(TABLE_LANGUAGES, null, contentValues);
        return rowId != -1;
    }

    /**
     * Renames the language row with this ID and returns 0 if no such row exists.
     */
    public int updateLang(String id, String lang_name) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(LANG_NAME, lang_name);
        return MyDatabase.update(TABLE_LANGUAGES, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * Reads LANG_NAME from the first row returned and gives "" for an empty table. The query has
     * no ORDER BY, so with several rows SQLite decides which one comes first.
     */
    public String getLanguage() {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        String selectQuery = "SELECT " + LANG_NAME + " from  " +TABLE_LANGUAGES;
        try (Cursor cursor = MyDatabase.rawQuery(selectQuery, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return "";
        }
    }

    /**
     * Stores the time string as given in DEVICE_UPDATE_TIME on one device row.
     */
    public int updateDevice_Time(String id, String time) {
        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEVICE_UPDATE_TIME, time);
        return MyDatabase.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }

    /**
     * Returns the full device row, moved to its first row. Read DEVICE_UPDATE_TIME from it, and
     * expect NULL until updateDevice_Time has run.
     */
    public Cursor getDevice_Update_Time(Integer device_id) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_NAME + " WHERE " + ID + "=" + device_id +" ORDER BY " + ID + " DESC LIMIT 1;", null);
        cursor.moveToFirst();
        return cursor;
    }

}
