/*
 * Handles an incoming SMS broadcast by joining the bodies of all its PDUs and looking for a stored
 * device whose column 4 equals the sender. For a matching device, text after the last "$$" is
 * saved as a status row with a Jalali timestamp. Text before "@$" is rebroadcast as charge data,
 * and text before "@#" as status data. All rebroadcasts use the action SmsMessage.intent.MAIN,
 * limited to this app's package. The three markers are checked independently, so one message can
 * trigger more than one branch.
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

import java.util.ArrayList;
import java.util.Date;

public class AnotherReceiver extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();
    private String reservedText,reservedText2,reservedText3,reservedText4,reservedText5,reservedText6,reservedText7,reservedText8,
            reservedText9,reservedText10,reservedText11,reservedText12,reservedText13,reservedText14,
             reservedText16,reservedText17, reservedText18,reservedText19,
            reservedText20,reservedText21,reservedText22,reservedText23,reservedText24,reservedText25,reservedText26,reservedText27,reservedText28,reservedText15;

    public SharedPreferences shared;
    private SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    DBHeler dbHeler;
    public String Subject_number;
    /**
     * Created empty for each message and never filled here, so the get_msg extra always begins
     * with "[]:".
     */
    ArrayList<String> numbers;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();
        // Holds the text cut off before the "@$" or "@#" marker.
        String str ="";
        prefs = context.getSharedPreferences("MySharedPref",
                Context.MODE_APPEND);
        prefs.getString("id_Zone", "");
        prefs = context.getSharedPreferences("MySharedPref",
                Context.MODE_APPEND);
        prefs.getString("id_Admin_phones", "");

        prefs = context.getSharedPreferences("MySharedPref",
                Context.MODE_APPEND);
        prefs.getString("id_Remote","");

        try {
            if (bundle != null) {

                // If the pdus extra is missing, pdusObj is null; the resulting
                // NullPointerException is caught by the outer catch and only logged.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");
                SmsMessage[] smsM = new SmsMessage[pdusObj.length];
                String phoneNumber="";
                String sms="";
                // The bodies of a multipart message are joined in PDU order. The sender is
                // overwritten on each pass, so the last PDU's address is used, with every "+98"
                // replaced by "0" before the comparison with column 4.
                for (int i = 0; i < pdusObj.length; i++) {
                    smsM[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                    phoneNumber = smsM[i].getOriginatingAddress();
                    phoneNumber = phoneNumber.replace("+98", "0");
                    sms += smsM[i].getMessageBody();

                }
                numbers = new ArrayList<>();



                dbHeler = new DBHeler(context);
                    Cursor cursor = dbHeler.getAllDevices();
                    // Every device row is scanned, so several rows with the same number would each
                    // be processed.
                    while (cursor.moveToNext()){
                        if (phoneNumber.equals(cursor.getString(4))) {
                        if (sms.contains("$$")) {
                            // For example, the body "a$$12$$345" gives controlNumbers "345",
                            // because lastIndexOf picks the final marker.
                            String controlNumbers = sms.substring(sms.lastIndexOf("$$") + 2);

                            Log.d("cursor.getInt(0)", "onReceive: cursor.getInt(0)" + controlNumbers);
                            try {
                                JalaliCalendar jalaliCalendar = new JalaliCalendar();
                                String txtdate_time = jalaliCalendar.getJalaliDate(new Date());
                                // The timestamp is written to shared preferences before the
                                // insert, so it changes even when insertStatus returns false.
                                prefs = context.getSharedPreferences("MySharedPref",
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = prefs.edit();
                                editor1.putString("txtdate_time_update", txtdate_time);
                                editor1.apply();
                                Log.d("cursor.getInt(0)", "onReceive: cursor.getInt(0)" + cursor.getInt(0));

                                // Column 0 supplies the device id for the status row, and column 1
                                // supplies the name shown in the toast.
                                boolean result = dbHeler.insertStatus(controlNumbers, Integer.valueOf(cursor.getString(0)), txtdate_time);
                                if (result) {
                                    Toast.makeText(context, "تنظیمات برای دستگاه " + cursor.getString(1) + " ذخیره شد", Toast.LENGTH_LONG).show();

                                    Log.d("DDDDDDDDD", "onReceive: " + cursor.getString(1));
                                    Intent msgIntent = new Intent("SmsMessage.intent.MAIN").putExtra("get_msg", numbers + ":" + sms).setPackage(context.getPackageName());
                                    context.sendBroadcast(msgIntent);
                                    // The device time is updated only after a successful insert
                                    // and broadcast.
                                    dbHeler.updateDevice_Time(cursor.getString(0), txtdate_time);

                                } else {
                                    Log.d("DDDDDDDDD", "onReceive:  ++++++++++++++++++++++");

                                }
                            } catch (Exception e) {
                                // Failures in this branch, such as a non-numeric column 0, are
                                // shown as a toast and the scan moves on to the next row.
                                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                            }


                        }
                        if (phoneNumber.equals(cursor.getString(4)) && sms.contains("@$")) {
                            // For example, "12000@$" yields "12000". indexOf finds the first
                            // marker, so any text after it is dropped.
                            str = sms.substring(0, sms.indexOf("@$"));
                            Intent msgIntent = new Intent("SmsMessage.intent.MAIN").putExtra("get_charge", str).setPackage(context.getPackageName());
                            context.sendBroadcast(msgIntent);
                            Toast.makeText(context, str, Toast.LENGTH_LONG).show();

                        }
                        if (phoneNumber.equals(cursor.getString(4)) && sms.contains("@#")) {
                            str = sms.substring(0, sms.indexOf("@#"));
                            Intent msgIntent = new Intent("SmsMessage.intent.MAIN").putExtra("get_STATUS_data", str).setPackage(context.getPackageName());
                            context.sendBroadcast(msgIntent);
                            Toast.makeText(context, str, Toast.LENGTH_LONG).show();

                        }

                    }
                    }
                    cursor.close();

            }
        } catch (Exception e) {
            // Any failure while parsing or scanning ends handling of this message with only a log
            // entry.
            Log.e("SmsReceiver", "Exception smsReceiver" + e);

        }
    }



}
