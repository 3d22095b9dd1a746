/*
 * Turns incoming SMS replies from alarm devices into database updates and in-app broadcasts. It
 * joins the parts of a long message into one body. It then finds the sender among the rows from
 * DBHeler.getAllDevices(), comparing column 4 with the sender number after "+98" becomes "0". A
 * first scan over the rows handles three reply kinds marked by "$$", "@$" and "@#":
 * settings-timing text is stored with today's Jalali date, and charge and status text is
 * rebroadcast inside the app. A second scan splits a matching sender's body on "#" and, keyed by
 * the tag in field 1, writes main settings and timers, zone names, admin phones or remote entries
 * under the matched row's column 0. Parse failures outside the "$$" block are caught once at the
 * top and logged.
 */
package com.security.newlex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.Toast;

/**
 * The instance fields below act as scratch storage for onReceive. Values such as status and
 * bitValue are overwritten entry by entry and are not cleared between entries, so a maintainer
 * changing the parsing should treat them as working variables of a single call rather than as a
 * record of any device. The receiver sends nothing back to the sender. Its only outputs are
 * database writes through DBHeler, shared preference writes, toasts and broadcasts restricted to
 * this app's own package.
 */
public class IncomingSms extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();
    /**
     * Helper used for every database read and write in onReceive. onReceive assigns a new
     * DBHeler(context) once per SMS for the device scans and again right before most individual
     * zone, admin-phone and remote updates, so the field ends up holding whichever helper was
     * created last. Code that adds new updates inside the letter branches can follow the same
     * pattern or reuse the current helper.
     */
    DBHeler dbHeler;
    private int AA;
    private int AAA;
    private int ANY;
    private String ASA;
    private int BB;
    private int BBB;
    private int CC;
    private int CCC;
    private int DD;
    private int DDD;
    private int EE;
    private int EEE;
    private int FF;
    private int FFF;
    private int GG;
    private int GGG;
    private int HH;
    private int HHH;
    private int MSG;
    private String token;
    /**
     * Fields token0 to token24 receive str[2] to str[26] of a main-settings SMS split on '#'.
     * token0 to token2 are the three main settings and token3 to token10 are the eight zone digit
     * triples. token11 and token12 are the in and out delay pair, and token13 to token22 are the
     * ten timer entries. token23 is the report code and token24 the language flag. Changing the
     * field order of that message means changing this mapping and every later use together.
     */
    private String token0;
    private String token1;
    private String token2;
    private String token3;
    private String token4;
    private String token5;
    private String token6;
    private String token7;
    private String token8;
    private String token9;
    private String token10;
    private String token11;
    private String token12;
    private String token13;
    private String token14;
    private String token15;
    private String token16;
    private String token17;
    private String token18;
    private String token19;
    private String token20;
    private String token21;
    private String token22;
    private String token23;
    private String token24;
    private String token25;
    private String token26;
    private String token27;
    private String token28;
    public SharedPreferences.Editor editor;
    public SharedPreferences shared;
    /**
     * Reassigned on each getSharedPreferences call in onReceive. Every call in the shown code
     * names the same file, "MySharedPref", so reads and the later write of "txtdate_time_update"
     * all go through that one preference file.
     */
    private SharedPreferences preferences;
    /**
     * Holds one timer entry while it is decoded. Characters 0 to 3 become the date value,
     * characters 4 to 6 are a decimal day mask, and character 7 is the status letter. An entry
     * shorter than eight characters makes a substring call throw, which the outer catch logs,
     * ending that SMS.
     */
    String timerCode;
    /**
     * Scratch result of value & mask in the day loop and in the admin-setting loops. Because each
     * mask has exactly one bit set, the result is always either 0 or the mask itself. That is why
     * the tests that follow compare it with single powers of two.
     */
    private int bitValue;


    private int iiValue;
    int sat = 0, sun = 0, mon = 0, thu = 0, wed = 0, tue = 0, fri = 0;
    /**
     * Timer slot number, computed as x - 13 in the timer loop. It runs from 0 for the first timer
     * entry, str[15], to 9 for the last, str[24], and is passed to updateTimer as a string.
     */
    int TimerID = 0;
    /**
     * First four characters of the current timer entry, passed unchanged to updateTimer. Nothing
     * in this class checks their content.
     */
    String date = "";
    public String Subject_number;
    String message = "";
    /**
     * Numeric code chosen by the eighth character of a timer entry. It is an instance field that
     * is not reset per entry, so a letter that matches none of the tests leaves the code chosen
     * for the previous entry, or the field's earlier value, in place for the next updateTimer
     * call.
     */
    int status = 0;

    private int idValue;
    private int iiiValue;
    /**
     * Set to false for each new SMS and to true once a blanking group has cleared its slots. The
     * check sits inside the per-field loop, so without this flag the clearing would run again on
     * every field and erase the values written for earlier letters. One flag is shared by the
     * zone, admin-phone and remote groups, which is safe because one SMS carries only one tag in
     * str[1].
     */
    private Boolean zonesReset = false;

    /**
     * Called once for each delivered SMS broadcast, and all of the work happens inside this one
     * call. Nothing is returned to the system. Failures show up only as log lines or toasts, and
     * any database writes made before a failure remain in place.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle carries the raw PDUs under the key "pdus". When the intent has no
        // extras, the check further down skips everything except the preference reads and the log
        // lines.
        Bundle pdusBundle = intent.getExtras();

        // Four stored ids are read here only so they can be logged. deviceid_AllSettingsUpdates
        // and Deviceid_RemotesUpdates are overwritten with column 0 of the matched device row
        // before any database write uses them. As a result, the stored values never reach the
        // database through this method.
        preferences = context.getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        String id_zone = preferences.getString("id_Zone", "");
        preferences = context.getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        String id_AdminPhones = preferences.getString("id_Admin_phones", "");
        preferences = context.getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        String Deviceid_RemotesUpdates = preferences.getString("deviceid_RemotesUpdates", "");
        preferences = context.getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        String deviceid_AllSettingsUpdates = preferences.getString("deviceid_AllSettingsUpdates", "");

        Log.d("AA3", "onReceive: id_Zone" + id_zone);
        Log.d("AA3", "onReceive: id_Admin_phones" + id_AdminPhones);
        Log.d("AA3", "onReceive: Deviceid_RemotesUpdates" + Deviceid_RemotesUpdates);
        Log.d("AA3", "onReceive: deviceid_AllSettingsUpdates" + deviceid_AllSettingsUpdates);

        // With no extras there are no PDUs to read, so the method ends after logging the four
        // preference values.
        if (pdusBundle != null) {
            // Declared outside the try so that the catch block can close whichever cursor is open
            // when an exception escapes. Both device scans assign their cursor to this variable.
            Cursor cursor = null;
            try {
                // Each element is the byte array of one SMS part. A long reply arrives as several
                // parts in order, and a missing "pdus" entry makes pdus null, so reading its
                // length throws into the outer catch.
                Object[] pdus = (Object[]) pdusBundle.get("pdus");
                // Holds one parsed SmsMessage per part. body grows by each part's text, so by the
                // final pass it holds the whole message, and only then do the scans run.
                SmsMessage[] msg = new SmsMessage[pdus.length];
                String body = "";
                for (int i = 0; i < pdus.length; i++) {
                    // part is parsed only for its display originating address. msg[i] is a second
                    // parse of the same PDU, used for the originating address and the message
                    // body.
                    SmsMessage part = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    String displaySender = part.getDisplayOriginatingAddress();
                    msg[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    String phoneNumber = msg[i].getOriginatingAddress();
                    // String.replace changes every occurrence of "+98" to "0", not only a leading
                    // one. A number in international form therefore matches a number stored in
                    // local form with a leading zero, and numbers without the sequence pass
                    // through unchanged.
                    phoneNumber = phoneNumber.replace("+98", "0");
                    // For a reply split into parts "AB" and "CD", body is "AB" after i = 0 and
                    // "ABCD" after i = 1. The continue below makes the i = 0 pass stop here, so
                    // every later step sees the full "ABCD".
                    body = body + msg[i].getMessageBody();
                    // A long reply comes in several parts; it is read once, whole, with its last part.
                    if (i < pdus.length - 1) continue;
                    // Final copy of the joined text that the second scan splits on '#'. The first
                    // scan checks body, which holds the same characters, so both scans work on one
                    // and the same message.
                    final String message = body;
                    // senderNum comes from the display address of the last part. It decides the
                    // "$$" match and every match in the second scan. phoneNumber comes from the
                    // originating address and decides the "@$" and "@#" matches, so the two kinds
                    // of reply rely on slightly different address sources.
                    String senderNum = displaySender.replace("+98", "0");
                    Log.i("SmsReceiver", "phoneNumber: AAA   " + senderNum + "  senderNum: " + displaySender + "; message: " + message);
                    Log.i("SmsReceiver", "strstr: AAA   " + body);

                    Intent intentcharge = null;
                    Intent intentSTATUS = null;
                    // A new helper is created for each SMS, and getAllDevices supplies the rows
                    // walked by both scans. Column 0 serves as the device id, column 1 appears in
                    // the toast text, and column 4 is the phone number compared with the sender.
                    dbHeler = new DBHeler(context);
                    cursor = dbHeler.getAllDevices();
                    // Cleared here for every SMS so that a blanking group in this message clears
                    // its slots exactly once, regardless of what an earlier message did.
                    zonesReset = false;
                    // The do-while assumes at least one row. On an empty table moveToFirst returns
                    // false, so the first cursor.getInt(0) throws and the outer catch logs the
                    // exception and closes the cursor. No reply kind is handled in that case.
                    cursor.moveToFirst();
                    do {
                        Log.d("DDDDDDDDD", "onReceive:  ++++++++++++++++++++++" + cursor.getInt(0));
                        // Only a row whose column 4 equals senderNum gets the settings-timing
                        // update. Every other row only logs the sender, so unknown numbers produce
                        // log lines but no writes.
                        if (senderNum.equals(cursor.getString(4))) {
                            Log.d("cursor.getInt(0)", "onReceive: cursor.getInt(0)" + cursor.getInt(0));

                            // Settings-timing replies are recognised by "$$" anywhere in the body,
                            // not only at its start.
                            if (body.contains("$$")) {
                                // Takes everything after the last "$$". For "xx$$ab$$12",
                                // lastIndexOf finds the second marker and the saved text is "12".
                                // When the marker ends the body, the saved text is empty.
                                String SettingsTiming = body.substring(body.lastIndexOf("$$") + 2);
                                Log.d("cursor.getInt(0)", "onReceive: cursor.getInt(0)" + SettingsTiming);
                                try {
                                    // Today's date is turned into a Jalali date string. The same
                                    // string is saved under "txtdate_time_update", passed to
                                    // insertStatus and written as the device's update time, so all
                                    // three agree.
                                    JalaliCalendar jcl = new JalaliCalendar();
                                    java.util.Date gd = new java.util.Date();
                                    String australianDate = jcl.getJalaliDate(gd);
                                    // The same preference file is opened again for writing.
                                    // apply() saves the value in the background without waiting
                                    // for the write to finish.
                                    preferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("txtdate_time_update", australianDate);
                                    editor.apply();
                                    Log.d("cursor.getInt(0)", "onReceive: cursor.getInt(0)" + cursor.getInt(0));
                                    // When insertStatus reports success, the user sees a long
                                    // toast naming the device from column 1. The app also receives
                                    // "sender:body" under the extra "get_msg", and the row's
                                    // stored time is updated. When it reports false, only a log
                                    // line is written.
                                    if (dbHeler.insertStatus(SettingsTiming, cursor.getInt(0), australianDate)) {
                                        Toast.makeText(context, "تنظیمات برای دستگاه " + cursor.getString(1) + " ذخیره شد", Toast.LENGTH_LONG).show();
                                        Log.d("DDDDDDDDD", "onReceive: " + cursor.getString(1));
                                        intentSTATUS = new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_msg", senderNum + ":" + body);
                                        context.sendBroadcast(intentSTATUS);
                                        // The id is passed here as column 0 read as a string,
                                        // while insertStatus above received the same column read
                                        // as an int.
                                        dbHeler.updateDevice_Time(cursor.getString(0), australianDate);

                                    } else {
                                        Log.d("DDDDDDDDD", "onReceive:  ++++++++++++++++++++++");
                                    }
                                } catch (Exception ex) {
                                    // A failure inside the settings-timing block is shown as a
                                    // toast and swallowed. The scan therefore moves on to the next
                                    // row, and the charge and status checks below still run for
                                    // this row.
                                    Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // Logged for every row that does not match, so an SMS from an unlisted
                            // number logs once per stored device.
                            Log.d("TAG", "onReceive: " + senderNum);
                        }
                        // Charge replies are matched on phoneNumber. The text before the first
                        // "@$" is broadcast under "get_charge" and shown in a toast, so "5400@$"
                        // yields "5400". If two rows share the sender's number, the broadcast and
                        // toast happen once for each of them.
                        if (phoneNumber.equals(cursor.getString(4))) {
                            if (body.contains("@$")) {
                                String SettingsCharge = body.substring(0, body.indexOf("@$"));
                                intentcharge = new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_charge", SettingsCharge);
                                context.sendBroadcast(intentcharge);
                                Toast.makeText(context, SettingsCharge, Toast.LENGTH_LONG).show();
                            }
                        }
                        // Status replies follow the same pattern with "@#", so "10110@#x" yields
                        // "10110" under "get_STATUS_data". Each marker is tested on its own, so a
                        // body containing both "@$" and "@#" triggers both broadcasts.
                        if (phoneNumber.equals(cursor.getString(4))) {
                            if (body.contains("@#")) {
                                String SettingsSTATUS = body.substring(0, body.indexOf("@#"));
                                intentSTATUS = new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_STATUS_data", SettingsSTATUS);
                                context.sendBroadcast(intentSTATUS);
                                Toast.makeText(context, SettingsSTATUS, Toast.LENGTH_LONG).show();
                            }
                        }
                    } while (cursor.moveToNext());
                    // The first cursor has been read to its end, so it is closed. A fresh cursor
                    // is then fetched for the second scan.
                    cursor.close();
                    // The second scan reuses the same query. Rows added or removed between the two
                    // calls would be seen by this scan only.
                    cursor = dbHeler.getAllDevices();
                    cursor.moveToFirst();
                    do {
                        // Rows whose column 4 differs from senderNum are skipped. A continue
                        // inside a do-while still evaluates cursor.moveToNext(), so the scan
                        // advances to the next row instead of looping forever.
                        if (!senderNum.equals(cursor.getString(4))) {
                            continue;
                        }
                        // Both ids are taken from column 0 of the matching row, and every update
                        // below is keyed by them. If two rows share the sender's number, each one
                        // receives the same writes in turn.
                        deviceid_AllSettingsUpdates = cursor.getString(0);
                        Deviceid_RemotesUpdates = cursor.getString(0);
                        Log.i("SmsReceiver", "phoneNumber: AAA   " + senderNum + "  senderNum: " + displaySender + "; message: " + message);

                        // Splits the command into fields, with str[1] as the tag that chooses the
                        // group. A body with no '#' produces a single field, so the str[1] tests
                        // throw and the outer catch ends the SMS. String.split drops trailing
                        // empty fields, so a body ending in "#" gets no empty last field.
                        String[] str = message.split("#");
                        // region main settings & zones
                        for (int i1 = 0; i1 < str.length; i1++) {
                            // Main-settings tags need at least 27 fields, str[0] to str[26], or
                            // the copying below throws before anything in this group is saved.
                            // Apart from the log line, nothing in this block reads i1, so each
                            // pass of the outer loop writes the same values again.
                            if (str[1].equalsIgnoreCase("$@upstaa") || str[1].equalsIgnoreCase("$@upstab")) {
                                Log.d("SmsReceiver", "onReceive: = " + str[i1] + "\n");
                                // Field layout for this group: str[2..4] are main settings and
                                // str[5..12] are the zone triples. str[13..14] are the delays and
                                // str[15..24] are the timers. str[25] is the report code and
                                // str[26] is the language.
                                token0 = str[2];
                                token1 = str[3];
                                token2 = str[4];
                                token3 = str[5];
                                token4 = str[6];
                                token5 = str[7];
                                token6 = str[8];
                                token7 = str[9];
                                token8 = str[10];
                                token9 = str[11];
                                token10 = str[12];
                                token11 = str[13];
                                token12 = str[14];
                                token13 = str[15];
                                token14 = str[16];
                                token15 = str[17];
                                token16 = str[18];
                                token17 = str[19];
                                token18 = str[20];
                                token19 = str[21];
                                token20 = str[22];
                                token21 = str[23];
                                token22 = str[24];
                                token23 = str[25];
                                // str[26] is the highest index read. A message with fewer than 27
                                // fields therefore throws on one of these assignments during the
                                // first pass, before any update in this group runs.
                                token24 = str[26];
                                // x walks from 13 to 22, so the chain below picks token13 through
                                // token22 in turn. The timer slot is derived from x, keeping the
                                // slot number and the token in step.
                                for (int x = 13; x < 23; x++) {
                                    // Exactly one of these tests matches on each pass, so
                                    // timerCode always holds the entry that belongs to the current
                                    // x.
                                    if (x == 13)
                                        timerCode = token13;
                                    if (x == 14)
                                        timerCode = token14;
                                    if (x == 15)
                                        timerCode = token15;
                                    if (x == 16)
                                        timerCode = token16;
                                    if (x == 17)
                                        timerCode = token17;
                                    if (x == 18)
                                        timerCode = token18;
                                    if (x == 19)
                                        timerCode = token19;
                                    if (x == 20)
                                        timerCode = token20;
                                    if (x == 21)
                                        timerCode = token21;
                                    if (x == 22)
                                        timerCode = token22;
                                    // The first four characters are stored as the date. With the
                                    // entry "1230069b", the date is "1230", the day mask is "069"
                                    // and the status letter is 'b'.
                                    date = timerCode.substring(0, 4);
                                    // x = 13 gives slot 0 and x = 22 gives slot 9, so ten timer
                                    // slots are written for each main-settings SMS.
                                    TimerID = x - 13;
                                    // the eighth character of a timer entry selects its status code
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("a"))
                                        status = 10;
                                    // Letters a to c give 10 to 12, d to f give 20 to 22, and g to
                                    // i give 30 to 32. An entry ending its first eight characters
                                    // with 'b' therefore stores status 11. Every test runs even
                                    // after a match, but the letters differ, so at most one of
                                    // them sets status.
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("b"))
                                        status = 11;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("c"))
                                        status = 12;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("d"))
                                        status = 20;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("e"))
                                        status = 21;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("f"))
                                        status = 22;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("g"))
                                        status = 30;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("h"))
                                        status = 31;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("i"))
                                        status = 32;
                                    // Letters j to o form a run of six codes, 70 to 75, the
                                    // longest group in this table. They sit between i and p
                                    // alphabetically even though their codes are higher than those
                                    // of the letters after them.
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("j"))
                                        status = 70;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("k"))
                                        status = 71;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("l"))
                                        status = 72;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("m"))
                                        status = 73;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("n"))
                                        status = 74;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("o"))
                                        status = 75;
                                    // p to r give 40 to 42, and s to u give 50 to 52. The codes
                                    // rise in steps of ten per group, but the order does not
                                    // follow the alphabet, so adding a letter means checking this
                                    // whole table.
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("p"))
                                        status = 40;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("q"))
                                        status = 41;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("r"))
                                        status = 42;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("s"))
                                        status = 50;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("t"))
                                        status = 51;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("u"))
                                        status = 52;
                                    // v to x give 60 to 62, and y and z give 80 and 81. Because
                                    // equalsIgnoreCase is used, an upper-case letter selects the
                                    // same code as its lower-case form.
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("v"))
                                        status = 60;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("w"))
                                        status = 61;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("x"))
                                        status = 62;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("y"))
                                        status = 80;
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("z"))
                                        status = 81;
                                    // '{' follows 'z' in character order and yields 82, completing
                                    // the 80 group. Case folding leaves it unchanged, so it
                                    // matches only as itself.
                                    if (timerCode.substring(7, 8).equalsIgnoreCase("{"))
                                        status = 82;

                                    //region calculate days
                                    int ii = 1;
                                    // mask doubles through 1, 2, 4 and so on up to 128 over the
                                    // eight passes. Each pass keeps just one bit of the
                                    // three-digit value, so the flags below are set bit by bit.
                                    int mask = 1;
                                    // Day flags restart at 0 for every timer entry, so days set by
                                    // one entry do not carry into the next.
                                    int sat = 0, sun = 0, mon = 0, thu = 0, wed = 0, tue = 0, fri = 0;
                                    while (ii <= 8) {
                                        // Characters 4 to 6 are read as a decimal number, not as
                                        // binary or hex. "069" gives 69 = 64 + 4 + 1, which sets
                                        // sat, wed and fri. Bit 128 is checked but maps to no day,
                                        // and higher bits are never tested. A non-digit makes
                                        // parseInt throw.
                                        bitValue = Integer.parseInt(timerCode.substring(4, 7));
                                        bitValue = bitValue & mask;
                                        mask = mask * 2;
                                        // bitValue equals the mask only when that bit is set, so
                                        // each test below can match only on its own pass. The test
                                        // for 1 can match on the first pass and the test for 64 on
                                        // the seventh.
                                        if (bitValue == 64) sat = 1;
                                        if (bitValue == 32) sun = 1;
                                        if (bitValue == 16) mon = 1;
                                        if (bitValue == 8) thu = 1;
                                        if (bitValue == 4) wed = 1;
                                        if (bitValue == 2) tue = 1;
                                        // fri is tied to bit 1 and sat to bit 64. A day mask of
                                        // "001" therefore marks only fri, and "127" marks all
                                        // seven days.
                                        if (bitValue == 1) fri = 1;
                                        ii++;
                                    }
                                    //endregion

                                    dbHeler.updateTimer(deviceid_AllSettingsUpdates, String.valueOf(TimerID), sat, sun, mon, thu, wed, tue, fri, date, status);
                                }

                                // The three main settings are passed as the raw strings from
                                // str[2] to str[4]. The delay pair comes from str[13] and str[14],
                                // also unparsed.
                                dbHeler.updateMainSettingsData(deviceid_AllSettingsUpdates, token0, token1, token2);
                                // The in and out delays are stored as text. Nothing here checks
                                // that they are numbers.
                                dbHeler.updateMainSettingsZoneDelayTime_InOut(deviceid_AllSettingsUpdates, token11, token12);

                                // Each zone field is three digits passed as separate integers, so
                                // "101" gives 1, 0 and 1 for zone 0. A field shorter than three
                                // characters, or one holding a non-digit, throws and ends the SMS
                                // before the later zones are written.
                                int zoneAny0 = dbHeler.updateMainSettingsZoneANY("0", deviceid_AllSettingsUpdates, Integer.valueOf(token3.substring(0, 1)), Integer.valueOf(token3.substring(1, 2)), Integer.valueOf(token3.substring(2, 3)));
                                int zoneAny1 = dbHeler.updateMainSettingsZoneANY("1", deviceid_AllSettingsUpdates, Integer.valueOf(token4.substring(0, 1)), Integer.valueOf(token4.substring(1, 2)), Integer.valueOf(token4.substring(2, 3)));
                                int zoneAny2 = dbHeler.updateMainSettingsZoneANY("2", deviceid_AllSettingsUpdates, Integer.valueOf(token5.substring(0, 1)), Integer.valueOf(token5.substring(1, 2)), Integer.valueOf(token5.substring(2, 3)));
                                int zoneAny3 = dbHeler.updateMainSettingsZoneANY("3", deviceid_AllSettingsUpdates, Integer.valueOf(token6.substring(0, 1)), Integer.valueOf(token6.substring(1, 2)), Integer.valueOf(token6.substring(2, 3)));
                                // Zones 4 to 7 are written by calls placed inside this log
                                // message. Java evaluates the arguments whatever the log level, so
                                // those updates do run. Deleting or trimming this log line would
                                // stop those four zones from being saved, so the calls must be
                                // moved out first.
                                Log.d("AA3", " updateMainSettingsZoneANY     onReceive: = " + zoneAny0 + "\n" +
                                        zoneAny1 + "\n" +
                                        zoneAny2 + "\n" +
                                        zoneAny3 + "\n" +
                                        dbHeler.updateMainSettingsZoneANY("4", deviceid_AllSettingsUpdates, Integer.valueOf(token7.substring(0, 1)), Integer.valueOf(token7.substring(1, 2)), Integer.valueOf(token7.substring(2, 3))) + "\n" +
                                        dbHeler.updateMainSettingsZoneANY("5", deviceid_AllSettingsUpdates, Integer.valueOf(token8.substring(0, 1)), Integer.valueOf(token8.substring(1, 2)), Integer.valueOf(token8.substring(2, 3))) + "\n" +
                                        dbHeler.updateMainSettingsZoneANY("6", deviceid_AllSettingsUpdates, Integer.valueOf(token9.substring(0, 1)), Integer.valueOf(token9.substring(1, 2)), Integer.valueOf(token9.substring(2, 3))) + "\n" +
                                        dbHeler.updateMainSettingsZoneANY("7", deviceid_AllSettingsUpdates, Integer.valueOf(token10.substring(0, 1)), Integer.valueOf(token10.substring(1, 2)), Integer.valueOf(token10.substring(2, 3))) + "\n");
                                Log.d("AA3", " updateMainSettingsZoneANY     aaa: = " + token3 + "\n" + token4 + "\n" + token5 + "\n" + token6 + "\n" + token7 + "\n" + token8 + "\n" + token9 + "\n" + token10 + "\n");
                                // token23 is split into its first character and the rest, so "315"
                                // gives "3" and "15". A one-character field leaves an empty rest,
                                // and Integer.valueOf("") then throws.
                                String token24S1 = token23.substring(0, 1);
                                String token24S2 = token23.substring(1);
                                Log.d("Language", "onReceive: " + token24S1);
                                Log.d("Language", "onReceive: " + token24S2);
                                // The values are passed in the order rest, then first character,
                                // so "315" calls updateReport with 15 and then 3.
                                dbHeler.updateReport(deviceid_AllSettingsUpdates, Integer.valueOf(token24S2), Integer.valueOf(token24S1));
                                Log.d("Language", "onReceive: " + token24);
                                // Only "1" or "2" change the stored language. Any other value
                                // leaves the language as it was.
                                if (token24.equalsIgnoreCase("1")) {
                                    dbHeler.update_language(deviceid_AllSettingsUpdates, "1");
                                } else {
                                    if (token24.equalsIgnoreCase("2")) {
                                        dbHeler.update_language(deviceid_AllSettingsUpdates, "2");
                                    }
                                }
                            }
                            // This zone-name group blanks first. On the first field, all eight
                            // names are cleared to "" before any letter is applied, so zones not
                            // named in this SMS end up empty.
                            if (str[1].equalsIgnoreCase("$@upstba")) {
                                if (!zonesReset) {
                                    zonesReset = true;
                                    // Eight slots, 0 to 7, match the eight zone letters A to H
                                    // handled below.
                                    for (int i2 = 0; i2 < 8; i2++) {
                                        dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(i2), "");
                                    }
                                }
                                // Letters A to H pick zone slots 0 to 7, and the following field
                                // is the name. "...#A#Door#C#Hall" gives slot 0 "Door" and slot 2
                                // "Hall". If a letter is the last field, str[i1 + 1] throws and
                                // the outer catch ends the SMS, after any earlier slots have
                                // already been written.
                                if (str[i1].equalsIgnoreCase("A")) {
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(0), str[i1 + 1]);
                                } else {
                                    // B sets zone slot 1. Matching ignores case, so "b" works too.
                                    // A name that is itself a single letter from A to H would be
                                    // written as a name on one pass and then read as a key on the
                                    // next.
                                    if (str[i1].equalsIgnoreCase("B")) {
                                        Log.d("SmsReceiver", "onReceive: BB =" + str[i1 + 1]);
                                        dbHeler = new DBHeler(context);
                                        dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(1), str[i1 + 1]);
                                    } else {
                                        // C sets zone slot 2. The tests form an else-if chain, so
                                        // at most one letter branch runs for each field.
                                        if (str[i1].equalsIgnoreCase("C")) {
                                            Log.d("SmsReceiver", "onReceive: CC =" + str[i1 + 1]);
                                            dbHeler = new DBHeler(context);
                                            dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(2), str[i1 + 1]);
                                        } else {
                                            // D sets zone slot 3. The name is stored exactly as
                                            // sent, including spaces, because split cuts only at
                                            // '#'.
                                            if (str[i1].equalsIgnoreCase("D")) {
                                                Log.d("SmsReceiver", "onReceive: DD =" + str[i1 + 1]);
                                                dbHeler = new DBHeler(context);
                                                dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(3), str[i1 + 1]);
                                            } else {
                                                // E sets zone slot 4. Letters past H fall through
                                                // the whole chain without effect in this group.
                                                if (str[i1].equalsIgnoreCase("E")) {
                                                    Log.d("SmsReceiver", "onReceive: EE =" + str[i1 + 1]);
                                                    dbHeler = new DBHeler(context);
                                                    dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(4), str[i1 + 1]);
                                                } else {
                                                    // F sets zone slot 5. An empty name can arrive only
                                                    // through two '#' in a row, as in "#F##G#", which
                                                    // writes "" to slot 5.
                                                    if (str[i1].equalsIgnoreCase("F")) {
                                                        Log.d("SmsReceiver", "onReceive: FF =" + str[i1 + 1]);
                                                        dbHeler = new DBHeler(context);
                                                        dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(5), str[i1 + 1]);
                                                    } else {
                                                        // G sets zone slot 6, using a helper created just
                                                        // before the write.
                                                        if (str[i1].equalsIgnoreCase("G")) {
                                                            Log.d("SmsReceiver", "onReceive: GG =" + str[i1 + 1]);
                                                            dbHeler = new DBHeler(context);
                                                            dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(6), str[i1 + 1]);
                                                        } else {
                                                            // H sets zone slot 7, the highest of the eight slots
                                                            // blanked above.
                                                            if (str[i1].equalsIgnoreCase("H")) {
                                                                Log.d("SmsReceiver", "onReceive: HH =" + str[i1 + 1]);
                                                                dbHeler = new DBHeler(context);
                                                                dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(7), str[i1 + 1]);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Fires once, on the last field, with the extra "get_ZONES" set to
                                // "UpdateZONES". setPackage limits delivery to this app.
                                if (i1 == str.length - 1)
                                    context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_ZONES", "UpdateZONES"));
                            }
                            // The continuation zone groups write names the same way but never
                            // blank. Names set by an earlier "$@upstba" SMS therefore stay unless
                            // this message overwrites them.
                            if (str[1].equalsIgnoreCase("$@upstbb") || str[1].equalsIgnoreCase("$@upstbc")) {
                                // A again maps to zone slot 0. The shared zonesReset flag is
                                // neither read nor changed in this group.
                                if (str[i1].equalsIgnoreCase("A")) {
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(0), str[i1 + 1]);
                                } else {
                                    // B writes zone slot 1. As in the first group, the field after
                                    // the letter must exist, or the access throws.
                                    if (str[i1].equalsIgnoreCase("B")) {
                                        Log.d("SmsReceiver", "onReceive: BB =" + str[i1 + 1]);
                                        dbHeler = new DBHeler(context);
                                        dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(1), str[i1 + 1]);
                                    } else {
                                        // C writes zone slot 2. The tag test is repeated on every
                                        // i1, so this group is matched on each field, and only the
                                        // letter test picks out the key fields.
                                        if (str[i1].equalsIgnoreCase("C")) {
                                            Log.d("SmsReceiver", "onReceive: CC =" + str[i1 + 1]);
                                            dbHeler = new DBHeler(context);
                                            dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(2), str[i1 + 1]);
                                        } else {
                                            // D writes zone slot 3. For "x#$@upstbb#D#Gate", str
                                            // is {x, $@upstbb, D, Gate}, so the pass with i1 = 2
                                            // writes "Gate" to slot 3.
                                            if (str[i1].equalsIgnoreCase("D")) {
                                                Log.d("SmsReceiver", "onReceive: DD =" + str[i1 + 1]);
                                                dbHeler = new DBHeler(context);
                                                dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(3), str[i1 + 1]);
                                            } else {
                                                // E writes zone slot 4. The tag field str[1] never
                                                // equals a single letter, so it is never taken as a
                                                // key.
                                                if (str[i1].equalsIgnoreCase("E")) {
                                                    Log.d("SmsReceiver", "onReceive: EE =" + str[i1 + 1]);
                                                    dbHeler = new DBHeler(context);
                                                    dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(4), str[i1 + 1]);
                                                } else {
                                                    // F writes zone slot 5 with the raw field text,
                                                    // keeping the case it was received in.
                                                    if (str[i1].equalsIgnoreCase("F")) {
                                                        Log.d("SmsReceiver", "onReceive: FF =" + str[i1 + 1]);
                                                        dbHeler = new DBHeler(context);
                                                        dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(5), str[i1 + 1]);
                                                    } else {
                                                        // G writes zone slot 6. Nothing trims the name or
                                                        // limits its length before it reaches
                                                        // updateZoneNames.
                                                        if (str[i1].equalsIgnoreCase("G")) {
                                                            Log.d("SmsReceiver", "onReceive: GG =" + str[i1 + 1]);
                                                            dbHeler = new DBHeler(context);
                                                            dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(6), str[i1 + 1]);
                                                        } else {
                                                            // H writes zone slot 7. If a name after H is itself
                                                            // "A", it is stored as the name on this pass and
                                                            // then read as a key on the next pass.
                                                            if (str[i1].equalsIgnoreCase("H")) {
                                                                Log.d("SmsReceiver", "onReceive: HH =" + str[i1 + 1]);
                                                                dbHeler = new DBHeler(context);
                                                                dbHeler.updateZoneNames(deviceid_AllSettingsUpdates, String.valueOf(7), str[i1 + 1]);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Sends the same UpdateZONES broadcast as the first zone group,
                                // again once after the last field.
                                if (i1 == str.length - 1)
                                    context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_ZONES", "UpdateZONES"));
                            }
                            //endregion

                            //region upstca admin phones
                            if (str[1].equalsIgnoreCase("$@upstca")) {
                                // This admin-phone group blanks first. On the first field, all 20
                                // slots get an empty number and all four settings set to 0, and
                                // then letters A to T fill slots 0 to 19.
                                dbHeler = new DBHeler(context);
                                if (!zonesReset) {
                                    zonesReset = true;
                                    // Twenty slots, one for each letter A to T, compared with the
                                    // eight zone slots above.
                                    for (int i2 = 0; i2 < 20; i2++) {
                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(i2), "", 0, 0, 0, 0);
                                    }
                                }
                                // Replaces the helper used for blanking before the letter tests,
                                // so every branch below starts from a fresh one.
                                dbHeler = new DBHeler(context);
                                // A fills admin slot 0. The value field is the phone number, a '*'
                                // and more text, with two decimal digits at characters 12 and 13
                                // holding the setting bits. The number stored is everything before
                                // the first '*'.
                                if (str[i1].equalsIgnoreCase("A")) {
                                    // Eight passes with mask 1 up to 128 run over a two-digit
                                    // decimal value from 0 to 99. "13" = 8 + 4 + 1 sets setting0,
                                    // setting2 and setting3 and leaves setting1 at 0. Bits 16 and
                                    // above are seen but set nothing.
                                    int mask = 1;
                                    int setting0 = 0;
                                    int setting1 = 0;
                                    int setting2 = 0;
                                    int setting3 = 0;
                                    for (int n = 1; n <= 8; n++) {
                                        // The digits come from fixed positions 12 and 13, counted
                                        // from the start of the field rather than from the '*'. A
                                        // field shorter than 14 characters throws, and so does a
                                        // non-digit pair.
                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                        bitValue = (bitValue & mask);
                                        Log.d("ANY_B", "onReceive: " + bitValue);
                                        mask = mask * 2;
                                        // Each setting flag is tied to one bit: setting0 to 1,
                                        // setting1 to 2, setting2 to 4 and setting3 to 8.
                                        if (bitValue == 1) setting0 = 1;
                                        if (bitValue == 2) setting1 = 1;
                                        if (bitValue == 4) setting2 = 1;
                                        if (bitValue == 8) setting3 = 1;
                                    }
                                    dbHeler = new DBHeler(context);
                                    // The number is cut at the first '*'. With no '*', indexOf
                                    // returns -1 and substring(0, -1) throws, ending the SMS.
                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(0), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                } else {
                                    // B fills admin slot 1 with the same decoding. Setting digits
                                    // "02" set only setting1.
                                    if (str[i1].equalsIgnoreCase("B")) {
                                        int mask = 1;
                                        int setting0 = 0;
                                        int setting1 = 0;
                                        int setting2 = 0;
                                        int setting3 = 0;
                                        for (int n = 1; n <= 8; n++) {
                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                            bitValue = (bitValue & mask);
                                            Log.d("ANY_B", "onReceive: " + bitValue);
                                            mask = mask * 2;
                                            if (bitValue == 1) setting0 = 1;
                                            if (bitValue == 2) setting1 = 1;
                                            if (bitValue == 4) setting2 = 1;
                                            if (bitValue == 8) setting3 = 1;
                                        }
                                        dbHeler = new DBHeler(context);
                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(1), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                    } else {
                                        // C fills admin slot 2. Digits "15" set all four settings,
                                        // since 15 = 8 + 4 + 2 + 1.
                                        if (str[i1].equalsIgnoreCase("C")) {
                                            int mask = 1;
                                            int setting0 = 0;
                                            int setting1 = 0;
                                            int setting2 = 0;
                                            int setting3 = 0;
                                            for (int n = 1; n <= 8; n++) {
                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                bitValue = (bitValue & mask);
                                                Log.d("ANY_B", "onReceive: " + bitValue);
                                                mask = mask * 2;
                                                if (bitValue == 1) setting0 = 1;
                                                if (bitValue == 2) setting1 = 1;
                                                if (bitValue == 4) setting2 = 1;
                                                if (bitValue == 8) setting3 = 1;
                                            }
                                            dbHeler = new DBHeler(context);
                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(2), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                        } else {
                                            // D fills admin slot 3. Digits "00" leave all four
                                            // settings at 0, so only the number is stored.
                                            if (str[i1].equalsIgnoreCase("D")) {
                                                int mask = 1;
                                                int setting0 = 0;
                                                int setting1 = 0;
                                                int setting2 = 0;
                                                int setting3 = 0;
                                                for (int n = 1; n <= 8; n++) {
                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                    bitValue = (bitValue & mask);
                                                    Log.d("ANY_B", "onReceive: " + bitValue);
                                                    mask = mask * 2;
                                                    if (bitValue == 1) setting0 = 1;
                                                    if (bitValue == 2) setting1 = 1;
                                                    if (bitValue == 4) setting2 = 1;
                                                    if (bitValue == 8) setting3 = 1;
                                                }
                                                dbHeler = new DBHeler(context);
                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(3), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                            } else {
                                                // E fills admin slot 4. Digits "16" give 0 for all
                                                // four settings, because only bits 1, 2, 4 and 8 are
                                                // mapped.
                                                if (str[i1].equalsIgnoreCase("E")) {
                                                    int mask = 1;
                                                    int setting0 = 0;
                                                    int setting1 = 0;
                                                    int setting2 = 0;
                                                    int setting3 = 0;
                                                    for (int n = 1; n <= 8; n++) {
                                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                        bitValue = (bitValue & mask);
                                                        Log.d("ANY_B", "onReceive: " + bitValue);
                                                        mask = mask * 2;
                                                        if (bitValue == 1) setting0 = 1;
                                                        if (bitValue == 2) setting1 = 1;
                                                        if (bitValue == 4) setting2 = 1;
                                                        if (bitValue == 8) setting3 = 1;
                                                    }
                                                    dbHeler = new DBHeler(context);
                                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(4), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                } else {
                                                    // F fills admin slot 5. From here on the mask
                                                    // variable is named ii and the log call is absent,
                                                    // but the decoding is the same as for A to E.
                                                    if (str[i1].equalsIgnoreCase("F")) {
                                                        int ii = 1;
                                                        int setting0 = 0;
                                                        int setting1 = 0;
                                                        int setting2 = 0;
                                                        int setting3 = 0;
                                                        for (int n = 1; n <= 8; n++) {
                                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                            bitValue = (bitValue & ii);
                                                            ii = ii * 2;
                                                            if (bitValue == 1) setting0 = 1;
                                                            if (bitValue == 2) setting1 = 1;
                                                            if (bitValue == 4) setting2 = 1;
                                                            if (bitValue == 8) setting3 = 1;
                                                        }
                                                        dbHeler = new DBHeler(context);
                                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(5), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                    } else {
                                                        // G fills admin slot 6. Digits "05" = 4 + 1 set
                                                        // setting0 and setting2.
                                                        if (str[i1].equalsIgnoreCase("G")) {
                                                            int ii = 1;
                                                            int setting0 = 0;
                                                            int setting1 = 0;
                                                            int setting2 = 0;
                                                            int setting3 = 0;
                                                            for (int n = 1; n <= 8; n++) {
                                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                bitValue = (bitValue & ii);
                                                                ii = ii * 2;
                                                                if (bitValue == 1) setting0 = 1;
                                                                if (bitValue == 2) setting1 = 1;
                                                                if (bitValue == 4) setting2 = 1;
                                                                if (bitValue == 8) setting3 = 1;
                                                            }
                                                            dbHeler = new DBHeler(context);
                                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(6), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                        } else {
                                                            // H fills admin slot 7. Digits "10" = 8 + 2 set
                                                            // setting1 and setting3.
                                                            if (str[i1].equalsIgnoreCase("H")) {
                                                                int ii = 1;
                                                                int setting0 = 0;
                                                                int setting1 = 0;
                                                                int setting2 = 0;
                                                                int setting3 = 0;
                                                                for (int n = 1; n <= 8; n++) {
                                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                    bitValue = (bitValue & ii);
                                                                    ii = ii * 2;
                                                                    if (bitValue == 1) setting0 = 1;
                                                                    if (bitValue == 2) setting1 = 1;
                                                                    if (bitValue == 4) setting2 = 1;
                                                                    if (bitValue == 8) setting3 = 1;
                                                                }
                                                                dbHeler = new DBHeler(context);
                                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(7), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                            } else {
                                                                if (str[i1].equalsIgnoreCase("I")) {
                                                                    int ii = 1;
                                                                    int setting0 = 0;
                                                                    int setting1 = 0;
                                                                    int setting2 = 0;
                                                                    int setting3 = 0;
                                                                    for (int n = 1; n <= 8; n++) {
                                                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                        bitValue = (bitValue & ii);
                                                                        ii = ii * 2;
                                                                        if (bitValue == 1) setting0 = 1;
                                                                        if (bitValue == 2) setting1 = 1;
                                                                        if (bitValue == 4) setting2 = 1;
                                                                        if (bitValue == 8) setting3 = 1;
                                                                    }
                                                                    dbHeler = new DBHeler(context);
                                                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(8), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                } else {
                                                                    // J fills admin slot 9. Digits "09" = 8 + 1 set
                                                                    // setting0 and setting3.
                                                                    if (str[i1].equalsIgnoreCase("J")) {
                                                                        int ii = 1;
                                                                        int setting0 = 0;
                                                                        int setting1 = 0;
                                                                        int setting2 = 0;
                                                                        int setting3 = 0;
                                                                        for (int n = 1; n <= 8; n++) {
                                                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                            bitValue = (bitValue & ii);
                                                                            ii = ii * 2;
                                                                            if (bitValue == 1) setting0 = 1;
                                                                            if (bitValue == 2) setting1 = 1;
                                                                            if (bitValue == 4) setting2 = 1;
                                                                            if (bitValue == 8) setting3 = 1;
                                                                        }
                                                                        dbHeler = new DBHeler(context);
                                                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(9), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                    } else {
                                                                        // K fills admin slot 10. The slot index is passed as
                                                                        // the string "10", like every index here, which is
                                                                        // built with String.valueOf.
                                                                        if (str[i1].equalsIgnoreCase("K")) {
                                                                            int ii = 1;
                                                                            int setting0 = 0;
                                                                            int setting1 = 0;
                                                                            int setting2 = 0;
                                                                            int setting3 = 0;
                                                                            for (int n = 1; n <= 8; n++) {
                                                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                bitValue = (bitValue & ii);
                                                                                ii = ii * 2;
                                                                                if (bitValue == 1) setting0 = 1;
                                                                                if (bitValue == 2) setting1 = 1;
                                                                                if (bitValue == 4) setting2 = 1;
                                                                                if (bitValue == 8) setting3 = 1;
                                                                            }
                                                                            dbHeler = new DBHeler(context);
                                                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(10), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                        } else {
                                                                            // L fills admin slot 11. Digits "12" = 8 + 4 set
                                                                            // setting2 and setting3.
                                                                            if (str[i1].equalsIgnoreCase("L")) {
                                                                                int ii = 1;
                                                                                int setting0 = 0;
                                                                                int setting1 = 0;
                                                                                int setting2 = 0;
                                                                                int setting3 = 0;
                                                                                for (int n = 1; n <= 8; n++) {
                                                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                    bitValue = (bitValue & ii);
                                                                                    ii = ii * 2;
                                                                                    if (bitValue == 1) setting0 = 1;
                                                                                    if (bitValue == 2) setting1 = 1;
                                                                                    if (bitValue == 4) setting2 = 1;
                                                                                    if (bitValue == 8) setting3 = 1;
                                                                                }
                                                                                dbHeler = new DBHeler(context);
                                                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(11), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                            } else {
                                                                                // M fills admin slot 12. Digits "99" = 64 + 32 + 2 +
                                                                                // 1 set setting0 and setting1 only, since the higher
                                                                                // bits are ignored.
                                                                                if (str[i1].equalsIgnoreCase("M")) {
                                                                                    int ii = 1;
                                                                                    int setting0 = 0;
                                                                                    int setting1 = 0;
                                                                                    int setting2 = 0;
                                                                                    int setting3 = 0;
                                                                                    for (int n = 1; n <= 8; n++) {
                                                                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                        bitValue = (bitValue & ii);
                                                                                        ii = ii * 2;
                                                                                        if (bitValue == 1) setting0 = 1;
                                                                                        if (bitValue == 2) setting1 = 1;
                                                                                        if (bitValue == 4) setting2 = 1;
                                                                                        if (bitValue == 8) setting3 = 1;
                                                                                    }
                                                                                    dbHeler = new DBHeler(context);
                                                                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(12), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                } else {
                                                                                    // N fills admin slot 13. Digits "07" = 4 + 2 + 1 set
                                                                                    // setting0, setting1 and setting2.
                                                                                    if (str[i1].equalsIgnoreCase("N")) {
                                                                                        int ii = 1;
                                                                                        int setting0 = 0;
                                                                                        int setting1 = 0;
                                                                                        int setting2 = 0;
                                                                                        int setting3 = 0;
                                                                                        for (int n = 1; n <= 8; n++) {
                                                                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                            bitValue = (bitValue & ii);
                                                                                            ii = ii * 2;
                                                                                            if (bitValue == 1) setting0 = 1;
                                                                                            if (bitValue == 2) setting1 = 1;
                                                                                            if (bitValue == 4) setting2 = 1;
                                                                                            if (bitValue == 8) setting3 = 1;
                                                                                        }
                                                                                        dbHeler = new DBHeler(context);
                                                                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(13), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                    } else {
                                                                                        // O fills admin slot 14. Each branch declares its
                                                                                        // own setting locals, so nothing from an earlier
                                                                                        // letter leaks into this slot.
                                                                                        if (str[i1].equalsIgnoreCase("O")) {
                                                                                            int ii = 1;
                                                                                            int setting0 = 0;
                                                                                            int setting1 = 0;
                                                                                            int setting2 = 0;
                                                                                            int setting3 = 0;
                                                                                            for (int n = 1; n <= 8; n++) {
                                                                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                bitValue = (bitValue & ii);
                                                                                                ii = ii * 2;
                                                                                                if (bitValue == 1) setting0 = 1;
                                                                                                if (bitValue == 2) setting1 = 1;
                                                                                                if (bitValue == 4) setting2 = 1;
                                                                                                if (bitValue == 8) setting3 = 1;
                                                                                            }
                                                                                            dbHeler = new DBHeler(context);
                                                                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(14), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                        } else {
                                                                                            // P fills admin slot 15. Digits "03" = 2 + 1 set
                                                                                            // setting0 and setting1.
                                                                                            if (str[i1].equalsIgnoreCase("P")) {
                                                                                                int ii = 1;
                                                                                                int setting0 = 0;
                                                                                                int setting1 = 0;
                                                                                                int setting2 = 0;
                                                                                                int setting3 = 0;
                                                                                                for (int n = 1; n <= 8; n++) {
                                                                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                    bitValue = (bitValue & ii);
                                                                                                    ii = ii * 2;
                                                                                                    if (bitValue == 1) setting0 = 1;
                                                                                                    if (bitValue == 2) setting1 = 1;
                                                                                                    if (bitValue == 4) setting2 = 1;
                                                                                                    if (bitValue == 8) setting3 = 1;
                                                                                                }
                                                                                                dbHeler = new DBHeler(context);
                                                                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(15), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                            } else {
                                                                                                // Q fills admin slot 16. Digits "08" set only
                                                                                                // setting3.
                                                                                                if (str[i1].equalsIgnoreCase("Q")) {
                                                                                                    int ii = 1;
                                                                                                    int setting0 = 0;
                                                                                                    int setting1 = 0;
                                                                                                    int setting2 = 0;
                                                                                                    int setting3 = 0;
                                                                                                    for (int n = 1; n <= 8; n++) {
                                                                                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                        bitValue = (bitValue & ii);
                                                                                                        ii = ii * 2;
                                                                                                        if (bitValue == 1) setting0 = 1;
                                                                                                        if (bitValue == 2) setting1 = 1;
                                                                                                        if (bitValue == 4) setting2 = 1;
                                                                                                        if (bitValue == 8) setting3 = 1;
                                                                                                    }
                                                                                                    dbHeler = new DBHeler(context);
                                                                                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(16), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                                } else {
                                                                                                    // R fills admin slot 17. Digits "04" set only
                                                                                                    // setting2.
                                                                                                    if (str[i1].equalsIgnoreCase("R")) {
                                                                                                        int ii = 1;
                                                                                                        int setting0 = 0;
                                                                                                        int setting1 = 0;
                                                                                                        int setting2 = 0;
                                                                                                        int setting3 = 0;
                                                                                                        for (int n = 1; n <= 8; n++) {
                                                                                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                            bitValue = (bitValue & ii);
                                                                                                            ii = ii * 2;
                                                                                                            if (bitValue == 1) setting0 = 1;
                                                                                                            if (bitValue == 2) setting1 = 1;
                                                                                                            if (bitValue == 4) setting2 = 1;
                                                                                                            if (bitValue == 8) setting3 = 1;
                                                                                                        }
                                                                                                        dbHeler = new DBHeler(context);
                                                                                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(17), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                                    } else {
                                                                                                        // S fills admin slot 18. Digits "11" = 8 + 2 + 1 set
                                                                                                        // setting0, setting1 and setting3.
                                                                                                        if (str[i1].equalsIgnoreCase("S")) {
                                                                                                            int ii = 1;
                                                                                                            int setting0 = 0;
                                                                                                            int setting1 = 0;
                                                                                                            int setting2 = 0;
                                                                                                            int setting3 = 0;
                                                                                                            for (int n = 1; n <= 8; n++) {
                                                                                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                                bitValue = (bitValue & ii);
                                                                                                                ii = ii * 2;
                                                                                                                if (bitValue == 1) setting0 = 1;
                                                                                                                if (bitValue == 2) setting1 = 1;
                                                                                                                if (bitValue == 4) setting2 = 1;
                                                                                                                if (bitValue == 8) setting3 = 1;
                                                                                                            }
                                                                                                            dbHeler = new DBHeler(context);
                                                                                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(18), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                                        } else {
                                                                                                            // T fills the last admin slot, 19. Letters after T
                                                                                                            // match no branch, and their fields are skipped.
                                                                                                            if (str[i1].equalsIgnoreCase("T")) {
                                                                                                                int ii = 1;
                                                                                                                int setting0 = 0;
                                                                                                                int setting1 = 0;
                                                                                                                int setting2 = 0;
                                                                                                                int setting3 = 0;
                                                                                                                for (int n = 1; n <= 8; n++) {
                                                                                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                                    bitValue = (bitValue & ii);
                                                                                                                    ii = ii * 2;
                                                                                                                    if (bitValue == 1) setting0 = 1;
                                                                                                                    if (bitValue == 2) setting1 = 1;
                                                                                                                    if (bitValue == 4) setting2 = 1;
                                                                                                                    if (bitValue == 8) setting3 = 1;
                                                                                                                }
                                                                                                                dbHeler = new DBHeler(context);
                                                                                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(19), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // After the last field, "get_NUMBERS" set to "UpdateNUMBERS" goes
                                // to this app only, so its screens can reload the admin numbers.
                                if (i1 == str.length - 1)
                                    context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_NUMBERS", "UpdateNUMBERS"));
                            }
                            //endregion

                            //region upstcb / upstcc admin phones
                            if (str[1].equalsIgnoreCase("$@upstcb") || str[1].equalsIgnoreCase("$@upstcc")) {
                                // The continuation admin-phone groups use the same decoding
                                // without blanking. Slots not listed keep whatever an earlier
                                // "$@upstca" SMS or older data left there. A fills slot 0.
                                if (str[i1].equalsIgnoreCase("A")) {
                                    int mask = 1;
                                    int setting0 = 0;
                                    int setting1 = 0;
                                    int setting2 = 0;
                                    int setting3 = 0;
                                    for (int n = 1; n <= 8; n++) {
                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                        bitValue = (bitValue & mask);
                                        Log.d("ANY_B", "onReceive: " + bitValue);
                                        mask = mask * 2;
                                        if (bitValue == 1) setting0 = 1;
                                        if (bitValue == 2) setting1 = 1;
                                        if (bitValue == 4) setting2 = 1;
                                        if (bitValue == 8) setting3 = 1;
                                    }
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(0), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                } else {
                                    // B updates admin slot 1. Digits "06" = 4 + 2 set setting1 and
                                    // setting2.
                                    if (str[i1].equalsIgnoreCase("B")) {
                                        int mask = 1;
                                        int setting0 = 0;
                                        int setting1 = 0;
                                        int setting2 = 0;
                                        int setting3 = 0;
                                        for (int n = 1; n <= 8; n++) {
                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                            bitValue = (bitValue & mask);
                                            Log.d("ANY_B", "onReceive: " + bitValue);
                                            mask = mask * 2;
                                            if (bitValue == 1) setting0 = 1;
                                            if (bitValue == 2) setting1 = 1;
                                            if (bitValue == 4) setting2 = 1;
                                            if (bitValue == 8) setting3 = 1;
                                        }
                                        dbHeler = new DBHeler(context);
                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(1), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                    } else {
                                        // C updates admin slot 2. A settings pair such as "1x" is
                                        // not a number, so parseInt throws and no later field of
                                        // this SMS is applied.
                                        if (str[i1].equalsIgnoreCase("C")) {
                                            int mask = 1;
                                            int setting0 = 0;
                                            int setting1 = 0;
                                            int setting2 = 0;
                                            int setting3 = 0;
                                            for (int n = 1; n <= 8; n++) {
                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                bitValue = (bitValue & mask);
                                                Log.d("ANY_B", "onReceive: " + bitValue);
                                                mask = mask * 2;
                                                if (bitValue == 1) setting0 = 1;
                                                if (bitValue == 2) setting1 = 1;
                                                if (bitValue == 4) setting2 = 1;
                                                if (bitValue == 8) setting3 = 1;
                                            }
                                            dbHeler = new DBHeler(context);
                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(2), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                        } else {
                                            // D updates admin slot 3. Digits "14" = 8 + 4 + 2 set
                                            // setting1, setting2 and setting3.
                                            if (str[i1].equalsIgnoreCase("D")) {
                                                int mask = 1;
                                                int setting0 = 0;
                                                int setting1 = 0;
                                                int setting2 = 0;
                                                int setting3 = 0;
                                                for (int n = 1; n <= 8; n++) {
                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                    bitValue = (bitValue & mask);
                                                    Log.d("ANY_B", "onReceive: " + bitValue);
                                                    mask = mask * 2;
                                                    if (bitValue == 1) setting0 = 1;
                                                    if (bitValue == 2) setting1 = 1;
                                                    if (bitValue == 4) setting2 = 1;
                                                    if (bitValue == 8) setting3 = 1;
                                                }
                                                dbHeler = new DBHeler(context);
                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(3), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                            } else {
                                                // E updates admin slot 4. The digit positions are
                                                // fixed, so a number of a different length shifts
                                                // the '*' and changes which characters sit at
                                                // positions 12 and 13.
                                                if (str[i1].equalsIgnoreCase("E")) {
                                                    int mask = 1;
                                                    int setting0 = 0;
                                                    int setting1 = 0;
                                                    int setting2 = 0;
                                                    int setting3 = 0;
                                                    for (int n = 1; n <= 8; n++) {
                                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                        bitValue = (bitValue & mask);
                                                        Log.d("ANY_B", "onReceive: " + bitValue);
                                                        mask = mask * 2;
                                                        if (bitValue == 1) setting0 = 1;
                                                        if (bitValue == 2) setting1 = 1;
                                                        if (bitValue == 4) setting2 = 1;
                                                        if (bitValue == 8) setting3 = 1;
                                                    }
                                                    dbHeler = new DBHeler(context);
                                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(4), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                } else {
                                                    // F updates admin slot 5. The bit loop parses the
                                                    // same two characters again on each of its eight
                                                    // passes and gets the same value every time.
                                                    if (str[i1].equalsIgnoreCase("F")) {
                                                        int ii = 1;
                                                        int setting0 = 0;
                                                        int setting1 = 0;
                                                        int setting2 = 0;
                                                        int setting3 = 0;
                                                        for (int n = 1; n <= 8; n++) {
                                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                            bitValue = (bitValue & ii);
                                                            ii = ii * 2;
                                                            if (bitValue == 1) setting0 = 1;
                                                            if (bitValue == 2) setting1 = 1;
                                                            if (bitValue == 4) setting2 = 1;
                                                            if (bitValue == 8) setting3 = 1;
                                                        }
                                                        dbHeler = new DBHeler(context);
                                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(5), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                    } else {
                                                        // G updates admin slot 6. Digits "01" set only
                                                        // setting0.
                                                        if (str[i1].equalsIgnoreCase("G")) {
                                                            int ii = 1;
                                                            int setting0 = 0;
                                                            int setting1 = 0;
                                                            int setting2 = 0;
                                                            int setting3 = 0;
                                                            for (int n = 1; n <= 8; n++) {
                                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                bitValue = (bitValue & ii);
                                                                ii = ii * 2;
                                                                if (bitValue == 1) setting0 = 1;
                                                                if (bitValue == 2) setting1 = 1;
                                                                if (bitValue == 4) setting2 = 1;
                                                                if (bitValue == 8) setting3 = 1;
                                                            }
                                                            dbHeler = new DBHeler(context);
                                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(6), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                        } else {
                                                            // H updates admin slot 7. A new DBHeler is created
                                                            // just before the write and replaces the helper held
                                                            // in the field.
                                                            if (str[i1].equalsIgnoreCase("H")) {
                                                                int ii = 1;
                                                                int setting0 = 0;
                                                                int setting1 = 0;
                                                                int setting2 = 0;
                                                                int setting3 = 0;
                                                                for (int n = 1; n <= 8; n++) {
                                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                    bitValue = (bitValue & ii);
                                                                    ii = ii * 2;
                                                                    if (bitValue == 1) setting0 = 1;
                                                                    if (bitValue == 2) setting1 = 1;
                                                                    if (bitValue == 4) setting2 = 1;
                                                                    if (bitValue == 8) setting3 = 1;
                                                                }
                                                                dbHeler = new DBHeler(context);
                                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(7), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                            } else {
                                                                if (str[i1].equalsIgnoreCase("I")) {
                                                                    int ii = 1;
                                                                    int setting0 = 0;
                                                                    int setting1 = 0;
                                                                    int setting2 = 0;
                                                                    int setting3 = 0;
                                                                    for (int n = 1; n <= 8; n++) {
                                                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                        bitValue = (bitValue & ii);
                                                                        ii = ii * 2;
                                                                        if (bitValue == 1) setting0 = 1;
                                                                        if (bitValue == 2) setting1 = 1;
                                                                        if (bitValue == 4) setting2 = 1;
                                                                        if (bitValue == 8) setting3 = 1;
                                                                    }
                                                                    dbHeler = new DBHeler(context);
                                                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(8), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                } else {
                                                                    // J updates admin slot 9. The device id comes from
                                                                    // column 0 of the matched row, not from the stored
                                                                    // preference value.
                                                                    if (str[i1].equalsIgnoreCase("J")) {
                                                                        int ii = 1;
                                                                        int setting0 = 0;
                                                                        int setting1 = 0;
                                                                        int setting2 = 0;
                                                                        int setting3 = 0;
                                                                        for (int n = 1; n <= 8; n++) {
                                                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                            bitValue = (bitValue & ii);
                                                                            ii = ii * 2;
                                                                            if (bitValue == 1) setting0 = 1;
                                                                            if (bitValue == 2) setting1 = 1;
                                                                            if (bitValue == 4) setting2 = 1;
                                                                            if (bitValue == 8) setting3 = 1;
                                                                        }
                                                                        dbHeler = new DBHeler(context);
                                                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(9), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                    } else {
                                                                        // K updates admin slot 10. Digits "20" = 16 + 4 set
                                                                        // only setting2, because 16 has no mapping.
                                                                        if (str[i1].equalsIgnoreCase("K")) {
                                                                            int ii = 1;
                                                                            int setting0 = 0;
                                                                            int setting1 = 0;
                                                                            int setting2 = 0;
                                                                            int setting3 = 0;
                                                                            for (int n = 1; n <= 8; n++) {
                                                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                bitValue = (bitValue & ii);
                                                                                ii = ii * 2;
                                                                                if (bitValue == 1) setting0 = 1;
                                                                                if (bitValue == 2) setting1 = 1;
                                                                                if (bitValue == 4) setting2 = 1;
                                                                                if (bitValue == 8) setting3 = 1;
                                                                            }
                                                                            dbHeler = new DBHeler(context);
                                                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(10), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                        } else {
                                                                            // L updates admin slot 11. Only the first '*'
                                                                            // decides where the number is cut.
                                                                            if (str[i1].equalsIgnoreCase("L")) {
                                                                                int ii = 1;
                                                                                int setting0 = 0;
                                                                                int setting1 = 0;
                                                                                int setting2 = 0;
                                                                                int setting3 = 0;
                                                                                for (int n = 1; n <= 8; n++) {
                                                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                    bitValue = (bitValue & ii);
                                                                                    ii = ii * 2;
                                                                                    if (bitValue == 1) setting0 = 1;
                                                                                    if (bitValue == 2) setting1 = 1;
                                                                                    if (bitValue == 4) setting2 = 1;
                                                                                    if (bitValue == 8) setting3 = 1;
                                                                                }
                                                                                dbHeler = new DBHeler(context);
                                                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(11), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                            } else {
                                                                                // M updates admin slot 12. Digits "15" store all
                                                                                // four settings as 1.
                                                                                if (str[i1].equalsIgnoreCase("M")) {
                                                                                    int ii = 1;
                                                                                    int setting0 = 0;
                                                                                    int setting1 = 0;
                                                                                    int setting2 = 0;
                                                                                    int setting3 = 0;
                                                                                    for (int n = 1; n <= 8; n++) {
                                                                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                        bitValue = (bitValue & ii);
                                                                                        ii = ii * 2;
                                                                                        if (bitValue == 1) setting0 = 1;
                                                                                        if (bitValue == 2) setting1 = 1;
                                                                                        if (bitValue == 4) setting2 = 1;
                                                                                        if (bitValue == 8) setting3 = 1;
                                                                                    }
                                                                                    dbHeler = new DBHeler(context);
                                                                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(12), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                } else {
                                                                                    // N updates admin slot 13. An empty field after N
                                                                                    // has length 0, so substring(12, 14) throws before
                                                                                    // anything is written for it.
                                                                                    if (str[i1].equalsIgnoreCase("N")) {
                                                                                        int ii = 1;
                                                                                        int setting0 = 0;
                                                                                        int setting1 = 0;
                                                                                        int setting2 = 0;
                                                                                        int setting3 = 0;
                                                                                        for (int n = 1; n <= 8; n++) {
                                                                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                            bitValue = (bitValue & ii);
                                                                                            ii = ii * 2;
                                                                                            if (bitValue == 1) setting0 = 1;
                                                                                            if (bitValue == 2) setting1 = 1;
                                                                                            if (bitValue == 4) setting2 = 1;
                                                                                            if (bitValue == 8) setting3 = 1;
                                                                                        }
                                                                                        dbHeler = new DBHeler(context);
                                                                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(13), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                    } else {
                                                                                        // O updates admin slot 14. Digits "09" = 8 + 1 set
                                                                                        // setting0 and setting3.
                                                                                        if (str[i1].equalsIgnoreCase("O")) {
                                                                                            int ii = 1;
                                                                                            int setting0 = 0;
                                                                                            int setting1 = 0;
                                                                                            int setting2 = 0;
                                                                                            int setting3 = 0;
                                                                                            for (int n = 1; n <= 8; n++) {
                                                                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                bitValue = (bitValue & ii);
                                                                                                ii = ii * 2;
                                                                                                if (bitValue == 1) setting0 = 1;
                                                                                                if (bitValue == 2) setting1 = 1;
                                                                                                if (bitValue == 4) setting2 = 1;
                                                                                                if (bitValue == 8) setting3 = 1;
                                                                                            }
                                                                                            dbHeler = new DBHeler(context);
                                                                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(14), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                        } else {
                                                                                            // P updates admin slot 15. The four flags are passed
                                                                                            // in the order setting0 to setting3, matching bits
                                                                                            // 1, 2, 4 and 8.
                                                                                            if (str[i1].equalsIgnoreCase("P")) {
                                                                                                int ii = 1;
                                                                                                int setting0 = 0;
                                                                                                int setting1 = 0;
                                                                                                int setting2 = 0;
                                                                                                int setting3 = 0;
                                                                                                for (int n = 1; n <= 8; n++) {
                                                                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                    bitValue = (bitValue & ii);
                                                                                                    ii = ii * 2;
                                                                                                    if (bitValue == 1) setting0 = 1;
                                                                                                    if (bitValue == 2) setting1 = 1;
                                                                                                    if (bitValue == 4) setting2 = 1;
                                                                                                    if (bitValue == 8) setting3 = 1;
                                                                                                }
                                                                                                dbHeler = new DBHeler(context);
                                                                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(15), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                            } else {
                                                                                                // Q updates admin slot 16. Digits "02" set only
                                                                                                // setting1.
                                                                                                if (str[i1].equalsIgnoreCase("Q")) {
                                                                                                    int ii = 1;
                                                                                                    int setting0 = 0;
                                                                                                    int setting1 = 0;
                                                                                                    int setting2 = 0;
                                                                                                    int setting3 = 0;
                                                                                                    for (int n = 1; n <= 8; n++) {
                                                                                                        bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                        bitValue = (bitValue & ii);
                                                                                                        ii = ii * 2;
                                                                                                        if (bitValue == 1) setting0 = 1;
                                                                                                        if (bitValue == 2) setting1 = 1;
                                                                                                        if (bitValue == 4) setting2 = 1;
                                                                                                        if (bitValue == 8) setting3 = 1;
                                                                                                    }
                                                                                                    dbHeler = new DBHeler(context);
                                                                                                    dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(16), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                                } else {
                                                                                                    // R updates admin slot 17. Case does not matter, so
                                                                                                    // "r" selects this branch too.
                                                                                                    if (str[i1].equalsIgnoreCase("R")) {
                                                                                                        int ii = 1;
                                                                                                        int setting0 = 0;
                                                                                                        int setting1 = 0;
                                                                                                        int setting2 = 0;
                                                                                                        int setting3 = 0;
                                                                                                        for (int n = 1; n <= 8; n++) {
                                                                                                            bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                            bitValue = (bitValue & ii);
                                                                                                            ii = ii * 2;
                                                                                                            if (bitValue == 1) setting0 = 1;
                                                                                                            if (bitValue == 2) setting1 = 1;
                                                                                                            if (bitValue == 4) setting2 = 1;
                                                                                                            if (bitValue == 8) setting3 = 1;
                                                                                                        }
                                                                                                        dbHeler = new DBHeler(context);
                                                                                                        dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(17), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                                    } else {
                                                                                                        // S updates admin slot 18. Digits "12" = 8 + 4 set
                                                                                                        // setting2 and setting3.
                                                                                                        if (str[i1].equalsIgnoreCase("S")) {
                                                                                                            int ii = 1;
                                                                                                            int setting0 = 0;
                                                                                                            int setting1 = 0;
                                                                                                            int setting2 = 0;
                                                                                                            int setting3 = 0;
                                                                                                            for (int n = 1; n <= 8; n++) {
                                                                                                                bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                                bitValue = (bitValue & ii);
                                                                                                                ii = ii * 2;
                                                                                                                if (bitValue == 1) setting0 = 1;
                                                                                                                if (bitValue == 2) setting1 = 1;
                                                                                                                if (bitValue == 4) setting2 = 1;
                                                                                                                if (bitValue == 8) setting3 = 1;
                                                                                                            }
                                                                                                            dbHeler = new DBHeler(context);
                                                                                                            dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(18), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                                        } else {
                                                                                                            // T updates admin slot 19, the last of the twenty.
                                                                                                            if (str[i1].equalsIgnoreCase("T")) {
                                                                                                                int ii = 1;
                                                                                                                int setting0 = 0;
                                                                                                                int setting1 = 0;
                                                                                                                int setting2 = 0;
                                                                                                                int setting3 = 0;
                                                                                                                for (int n = 1; n <= 8; n++) {
                                                                                                                    bitValue = Integer.parseInt(str[i1 + 1].substring(12, 14));
                                                                                                                    bitValue = (bitValue & ii);
                                                                                                                    ii = ii * 2;
                                                                                                                    if (bitValue == 1) setting0 = 1;
                                                                                                                    if (bitValue == 2) setting1 = 1;
                                                                                                                    if (bitValue == 4) setting2 = 1;
                                                                                                                    if (bitValue == 8) setting3 = 1;
                                                                                                                }
                                                                                                                dbHeler = new DBHeler(context);
                                                                                                                dbHeler.updateAdminPhones(deviceid_AllSettingsUpdates, String.valueOf(19), str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")), setting0, setting1, setting2, setting3);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Sends the same "get_NUMBERS" broadcast, once per SMS of this
                                // group.
                                if (i1 == str.length - 1)
                                    context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_NUMBERS", "UpdateNUMBERS"));
                            }
                            //endregion

                            //region upstda Remotes Settings
                            if (str[1].equalsIgnoreCase("$@upstda")) {

                                // months is the default amount used while blanking. Every one of
                                // the 20 remote slots gets status 1, amount 15 and an empty note
                                // before the letters are applied.
                                int months = 15;
                                if (!zonesReset) {
                                    zonesReset = true;
                                    // Twenty remote slots, 0 to 19, one for each letter A to T
                                    // below. This reset runs only on the first field because of
                                    // zonesReset.
                                    for (int i2 = 0; i2 < 20; i2++) {
                                        dbHeler.updateRemote_Any_name_Status(String.valueOf(i2), Deviceid_RemotesUpdates, 1, months, "");
                                        dbHeler.close();
                                    }
                                }
                                // A sets remote slot 0 from a field made of note, '*', one status
                                // digit and then the amount. "Gate*212" gives note "Gate", status
                                // 2 and amount 12.
                                if (str[i1].equalsIgnoreCase("A")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    // The amount is all the text after the status digit. If
                                    // nothing follows it, parseInt("") throws and the SMS stops
                                    // here.
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    // Status is exactly one character after the '*'. A field like
                                    // "Gate*1" has no amount, so it has already failed on the line
                                    // above.
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    // The note is the text before the first '*'. With no '*',
                                    // indexOf is -1 and the log lines above already throw.
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(0), Deviceid_RemotesUpdates, Status, amount, Note);
                                    dbHeler.close();
                                } else {
                                    // B sets remote slot 1. "Pump*025" gives note "Pump", status 0
                                    // and amount 25.
                                    if (str[i1].equalsIgnoreCase("B")) {
                                        Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                        Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                        String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                        Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                        int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                        int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                        Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                        dbHeler = new DBHeler(context);
                                        dbHeler.updateRemote_Any_name_Status(String.valueOf(1), Deviceid_RemotesUpdates, Status, amount, Note);
                                        dbHeler.close();
                                    } else {
                                        // C sets remote slot 2. parseInt drops leading zeros, so
                                        // "Fan*3007" gives status 3 and amount 7.
                                        if (str[i1].equalsIgnoreCase("C")) {
                                            Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                            Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                            String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                            Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                            int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                            int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                            Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                            dbHeler = new DBHeler(context);
                                            dbHeler.updateRemote_Any_name_Status(String.valueOf(2), Deviceid_RemotesUpdates, Status, amount, Note);
                                            dbHeler.close();
                                        } else {
                                            // D sets remote slot 3 and ends the else-if chain.
                                            // Letters E to T below are separate if statements,
                                            // which behaves the same because one field equals at
                                            // most one letter.
                                            if (str[i1].equalsIgnoreCase("D")) {
                                                Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                                Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                                Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                                int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                                int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                                String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                                Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                                dbHeler = new DBHeler(context);
                                                dbHeler.updateRemote_Any_name_Status(String.valueOf(3), Deviceid_RemotesUpdates, Status, amount, Note);
                                                dbHeler.close();
                                            }
                                        }
                                    }
                                }
                                // E sets remote slot 4. "Door*230" gives status 2 and amount 30.
                                if (str[i1].equalsIgnoreCase("E")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(4), Deviceid_RemotesUpdates, Status, amount, Note);
                                    dbHeler.close();
                                }
                                // F sets remote slot 5. A signed amount such as "X*1-5" parses to
                                // -5, while a non-digit status throws.
                                if (str[i1].equalsIgnoreCase("F")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(5), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // G sets remote slot 6. The status character must be a digit, so
                                // "Lamp*a10" fails at parseInt.
                                if (str[i1].equalsIgnoreCase("G")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(6), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // H sets remote slot 7. An amount beyond 2147483647 does not fit
                                // an int and throws NumberFormatException.
                                if (str[i1].equalsIgnoreCase("H")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(7), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                if (str[i1].equalsIgnoreCase("I")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(8), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // J sets remote slot 9. The note may contain spaces but not '#',
                                // which split would have cut.
                                if (str[i1].equalsIgnoreCase("J")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(9), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // K sets remote slot 10. Only the first '*' separates the note
                                // from the status, so a note cannot contain '*'.
                                if (str[i1].equalsIgnoreCase("K")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(10), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // L sets remote slot 11. "Out*199" gives status 1 and amount 99.
                                if (str[i1].equalsIgnoreCase("L")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(11), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // M sets remote slot 12. These writes are keyed by
                                // Deviceid_RemotesUpdates, which holds the same column 0 value as
                                // deviceid_AllSettingsUpdates here.
                                if (str[i1].equalsIgnoreCase("M")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(12), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // N sets remote slot 13. In updateRemote_Any_name_Status the slot
                                // index comes first and the device id second, the reverse of the
                                // zone and admin updates.
                                if (str[i1].equalsIgnoreCase("N")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(13), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // O sets remote slot 14. The value must directly follow the
                                // letter, so "#O#Hall*105" gives note "Hall", status 1 and amount
                                // 5.
                                if (str[i1].equalsIgnoreCase("O")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(14), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // P sets remote slot 15. "Aux*00" gives status 0 and amount 0.
                                if (str[i1].equalsIgnoreCase("P")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(15), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // Q sets remote slot 16. Each branch parses its field again,
                                // independently of what the log lines before it printed.
                                if (str[i1].equalsIgnoreCase("Q")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(16), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // R sets remote slot 17. A field of just "*" throws when the
                                // status character is cut, because nothing follows the '*'.
                                if (str[i1].equalsIgnoreCase("R")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(17), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // S sets remote slot 18. "Siren*360" gives status 3 and amount 60.
                                if (str[i1].equalsIgnoreCase("S")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(18), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // T sets remote slot 19. Here the locals are named mount and
                                // status, and the local status hides the timer status field inside
                                // this block only.
                                if (str[i1].equalsIgnoreCase("T")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int mount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + mount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(19), Deviceid_RemotesUpdates, status, mount, Note);
                                }
                                // After the last field, "get_REMOTES" set to "UpdateREMOTES" tells
                                // this app's remote screens to reload.
                                if (i1 == str.length - 1)
                                    context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_REMOTES", "UpdateREMOTES"));
                            }
                            //endregion

                            //region upstdb - upstdj Remotes Any Settings
                            if (str[1].equalsIgnoreCase("$@upstdb") || str[1].equalsIgnoreCase("$@upstdc") || str[1].equalsIgnoreCase("$@upstdd") || str[1].equalsIgnoreCase("$@upstde") || str[1].equalsIgnoreCase("$@upstdf") || str[1].equalsIgnoreCase("$@upstdg") || str[1].equalsIgnoreCase("$@upstdh") || str[1].equalsIgnoreCase("$@upstdi") || str[1].equalsIgnoreCase("$@upstdj")) {
                                // Tags "$@upstdb" to "$@upstdj" continue the remote list with the
                                // same field decoding but no blanking. A writes remote slot 0, so
                                // "Main*118" gives note "Main", status 1 and amount 18.
                                if (str[i1].equalsIgnoreCase("A")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(0), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // B writes remote slot 1. Here the note is cut before the status
                                // log line, but the stored values are the same.
                                if (str[i1].equalsIgnoreCase("B")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(1), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // C writes remote slot 2. "Hall*045" gives status 0 and amount 45.
                                if (str[i1].equalsIgnoreCase("C")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(2), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // D writes remote slot 3. All digits after the status are read as
                                // one number, so "X*2365" gives amount 365.
                                if (str[i1].equalsIgnoreCase("D")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(3), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // E writes remote slot 4. Slots not named in this SMS keep their
                                // current note, status and amount.
                                if (str[i1].equalsIgnoreCase("E")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(4), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // F writes remote slot 5. If the value field after F is missing,
                                // the str[i1 + 1] access throws.
                                if (str[i1].equalsIgnoreCase("F")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(5), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // G writes remote slot 6. "Yard*47" gives status 4 and amount 7.
                                if (str[i1].equalsIgnoreCase("G")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(6), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // H writes remote slot 7. Each of these independent ifs tests
                                // every field, so note fields never match unless they equal a
                                // single letter.
                                if (str[i1].equalsIgnoreCase("H")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(7), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                if (str[i1].equalsIgnoreCase("I")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(8), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // J writes remote slot 9. The note keeps any leading or trailing
                                // spaces, because nothing trims it.
                                if (str[i1].equalsIgnoreCase("J")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(9), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // K writes remote slot 10. "Back*512" gives status 5 and amount
                                // 12.
                                if (str[i1].equalsIgnoreCase("K")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(10), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // L writes remote slot 11. A lower-case "l" also selects it
                                // through equalsIgnoreCase.
                                if (str[i1].equalsIgnoreCase("L")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(11), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // M writes remote slot 12. An amount written as "+5" also parses,
                                // because parseInt accepts a leading plus sign.
                                if (str[i1].equalsIgnoreCase("M")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(12), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // N writes remote slot 13. All nine continuation tags share this
                                // block, so which one arrived makes no difference to the writes.
                                if (str[i1].equalsIgnoreCase("N")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(13), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // O writes remote slot 14. "Roof*830" gives status 8 and amount
                                // 30.
                                if (str[i1].equalsIgnoreCase("O")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(14), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // P writes remote slot 15. A status character such as '-' fails
                                // parseInt and ends the SMS.
                                if (str[i1].equalsIgnoreCase("P")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(15), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // Q writes remote slot 16, using a newly created DBHeler for the
                                // write.
                                if (str[i1].equalsIgnoreCase("Q")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(16), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // R writes remote slot 17. "Gym*9100" gives status 9 and amount
                                // 100.
                                if (str[i1].equalsIgnoreCase("R")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(17), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // S writes remote slot 18. The raw field is logged first, so a
                                // field that fails later is still visible in the log.
                                if (str[i1].equalsIgnoreCase("S")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int amount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int Status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + amount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(18), Deviceid_RemotesUpdates, Status, amount, Note);
                                }
                                // T writes remote slot 19, the last remote slot. Letters after T
                                // are ignored by every group.
                                if (str[i1].equalsIgnoreCase("T")) {
                                    Log.d("SmsReceiver", "onReceive: AA =" + str[i1 + 1]);
                                    Log.d("SmsReceiver", "onReceive: =  Settings " + str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")) + "\n");
                                    Log.d("SmsReceiver", "onReceive: =  Settings NumberStatus " + str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2) + "\n");
                                    int mount = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 2));
                                    int status = Integer.parseInt(str[i1 + 1].substring(str[i1 + 1].indexOf("*") + 1, str[i1 + 1].indexOf("*") + 2));
                                    String Note = (str[i1 + 1].substring(0, str[i1 + 1].indexOf("*")));
                                    Log.d("SmsReceiver", "onReceive: =  Settings ANY " + mount + "\n");
                                    dbHeler = new DBHeler(context);
                                    dbHeler.updateRemote_Any_name_Status(String.valueOf(19), Deviceid_RemotesUpdates, status, mount, Note);
                                }
                                // Sends the same "get_REMOTES" broadcast as the first remote
                                // group, once at the last field.
                                if (i1 == str.length - 1)
                                    context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_REMOTES", "UpdateREMOTES"));
                            }
                            //endregion
                        }
                    } while (cursor.moveToNext());
                    // Closes the cursor after the second scan. If an exception happens earlier,
                    // closing is left to the catch block below.
                    cursor.close();
                }
            } catch (Exception e) {
                // Closes whichever cursor is current when parsing fails, which covers a failure in
                // either scan.
                if (cursor != null) cursor.close();
                // Any failure not caught in the "$$" block ends here and is only logged. The
                // sender gets no reply, and rows written before the failure stay written.
                Log.e("SmsReceiver", "Exception smsReceiver" + e);
            }
        }
    }
}
