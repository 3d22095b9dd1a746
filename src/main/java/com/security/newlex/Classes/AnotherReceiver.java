/*
 * Handles incoming SMS by joining the message parts, normalising the sender number and matching it
 * against column 4 of every stored device. For each match it pulls out up to three payloads marked
 * by "$$", "@$" and "@#". The text after "$$" is saved as a status row with a Jalali timestamp,
 * and the device's update time is set. The other two payloads are toasted and sent as broadcasts
 * with the action SmsMessage.intent.MAIN. Every broadcast is restricted to this package with
 * setPackage.
 */
package com.security.newlex.Classes;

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

import com.security.newlex.JalaliCalendar;

import java.util.ArrayList;
import java.util.Date;

/**
 * onReceive overwrites numbers, dbHeler and sharedPrefs on each call, so nothing carries over
 * between messages.
 */
public class AnotherReceiver extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();
    public String Subject_number;
    DBHeler dbHeler;
    public SharedPreferences.Editor editor;
    ArrayList<String> numbers;
    private SharedPreferences sharedPrefs;
    private String spareText;
    private String spareText10;
    private String spareText11;
    private String spareText12;
    private String spareText13;
    private String spareText14;
    private String spareText15;
    private String spareText16;
    private String spareText17;
    private String spareText18;
    private String spareText19;
    private String spareText2;
    private String spareText20;
    private String spareText21;
    private String spareText22;
    private String spareText23;
    private String spareText24;
    private String spareText25;
    private String spareText26;
    private String spareText27;
    private String spareText28;
    private String spareText3;
    private String spareText4;
    private String spareText5;
    private String spareText6;
    private String spareText7;
    private String spareText8;
    private String spareText9;
    public SharedPreferences shared;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        String strFrom2 = "";
        String strMessage = "";
        sharedPrefs = context.getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        String id_Zone = sharedPrefs.getString("id_Zone", "");
        sharedPrefs = context.getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        String Admin_phone = sharedPrefs.getString("id_Admin_phones", "");
        sharedPrefs = context.getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        String Remoting = sharedPrefs.getString("id_Remote", "");
        if (bundle != null) {
            try {
                // pdus holds one entry per message part; if the extra is missing, reading its
                // length throws, and the outer catch logs it.
                Object[] pdus = (Object[]) bundle.get("pdus");
                int length = pdus.length;
                SmsMessage[] msg = new SmsMessage[length];
                // Bodies are appended in PDU order so a long SMS is rebuilt whole; the sender is
                // read from every part, so the last part's address is kept. Every "+98" becomes
                // "0" so the international form matches the local form stored for the device.
                for (int i = 0; i < length; i++) {
                    msg[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    strFrom2 = msg[i].getOriginatingAddress().replace("+98", "0");
                    strMessage = strMessage + msg[i].getMessageBody();
                }
                numbers = new ArrayList<>();


                dbHeler = new DBHeler(context);
                Cursor cursor = dbHeler.getAllDevices();
                // One message can match several device rows and several markers; each match is
                // handled independently.
                while (cursor.moveToNext()) {

                    if (strFrom2.equals(cursor.getString(4))) {


                        // Text after the last "$$" is stored as the device status
                        if (strMessage.contains("$$")) {
                            // Example: "a$$b$$OK" has its last marker at 4, so index is 6 and the
                            // stored text is "OK"; a message ending in the marker stores an empty
                            // string.
                            int index = strMessage.lastIndexOf("$$") + 2;
                            String substring = strMessage.substring(index);
                            String textChid_id = substring;
                            Log.d("cursor.getInt(0)", "onReceive: cursor.getInt(0)" + textChid_id);
                            try {
                                Date myDate = new Date();
                                String Date_times = new JalaliCalendar().getJalaliDate(myDate);
                                // The update time is saved under txtdate_time_update before the
                                // insert, so it changes even when insertStatus returns false.
                                sharedPrefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor myEdit = sharedPrefs.edit();
                                myEdit.putString("txtdate_time_update", Date_times);
                                myEdit.apply();
                                Log.d("cursor.getInt(0)", "onReceive: cursor.getInt(0)" + cursor.getInt(0));
                                // Column 0 is the device id, parsed to an integer for the status
                                // row.
                                boolean result = dbHeler.insertStatus(textChid_id, Integer.valueOf(cursor.getString(0)), Date_times);
                                if (result) {
                                    Toast.makeText(context, "تنظیمات برای دستگاه " + cursor.getString(1) + " ذخیره شد", Toast.LENGTH_LONG).show();
                                    Log.d("DDDDDDDDD", "onReceive: " + cursor.getString(1));
                                    // numbers is a new empty list at this point, so the get_msg
                                    // extra reads "[]:" followed by the full message text.
                                    context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_msg", numbers + ":" + strMessage));
                                    dbHeler.updateDevice_Time(cursor.getString(0), Date_times);
                                } else {
                                    Log.d("DDDDDDDDD", "onReceive:  ++++++++++++++++++++++");
                                }
                            } catch (Exception e) {
                                // A failure here is shown as a toast with the exception text and
                                // does not stop the two marker checks that follow.
                                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Text before "@$" is the charge report
                        if (strFrom2.equals(cursor.getString(4))) {
                            if (strMessage.contains("@$")) {
                                // indexOf finds the first marker; for "85@$x" the index is 2, so
                                // the charge text is "85".
                                int index = strMessage.indexOf("@$");
                                String chargeText = strMessage.substring(0, index);
                                context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_charge", chargeText));
                                Toast.makeText(context, chargeText, Toast.LENGTH_LONG).show();
                            }

                        }
                        // Text before "@#" is the status data
                        if (strFrom2.equals(cursor.getString(4))) {
                            // Same rule as the charge marker using the first "@#"; a message
                            // starting with the marker yields an empty string.
                            if (strMessage.contains("@#")) {
                                int index = strMessage.indexOf("@#");
                                String statusText = strMessage.substring(0, index);
                                context.sendBroadcast(new Intent("SmsMessage.intent.MAIN").setPackage(context.getPackageName()).putExtra("get_STATUS_data", statusText));
                                Toast.makeText(context, statusText, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as a bad PDU or a non-numeric device id, is logged, and
                // processing stops for this message.
                Log.e("SmsReceiver", "Exception smsReceiver" + e);
            }
        }
    }
}
