/*
 * Sends password-prefixed command strings by SMS to a device and shows the text of the device's
 * reply; the device's phone number, password and database id arrive as intent extras. onCreate
 * wires two buttons, and each calls sentCheck with a different command code. sentCheck registers
 * sent and delivery receivers through the shared SmsReports helper, reads the subscription id from
 * column 10 of the device row, and sends through that SIM. While the activity is resumed, a
 * separate receiver listens for "SmsMessage.intent.MAIN" broadcasts and copies their
 * "get_STATUS_data" extra into txtCharge.
 */
package com.security.newlex;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class Activitystatus extends AppCompatActivity {
    /**
     * Shared by every send: each sentCheck starts with clear() and adds its two receivers through
     * add(), and onDestroy clears it again.
     */
    private final SmsReports reports = new SmsReports(this);
    /**
     * Created anew in each onResume and unregistered in onPause, so registration and
     * unregistration stay paired across the lifecycle.
     */
    private BroadcastReceiver mIntentReceiver;
    String phone, password;
    private SharedPreferences sh;
    private ProgressDialog progressdialog;
    TextView txtCharge;
    private Cursor cursor;
    /**
     * Subscription id parsed from column 10 of the device row; getSmsManagerForSubscriptionId uses
     * it to pick which SIM sends the command.
     */
    private int SIMCARD;
    DBHeler dbHeler;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        EditText editText = findViewById(R.id.editText);
        Button btnCharge = findViewById(R.id.charge_action);
        Button btnBattery = findViewById(R.id.battery_status);
        Button btnTemp = findViewById(R.id.temperature_Report);
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        dbHeler = new DBHeler(this);
        txtCharge = findViewById(R.id.textView14);

        Button btnActive = findViewById(R.id.activate);
        Button btnDeactive = findViewById(R.id.deactivate);

        TextView textHeader = findViewById(R.id.txt_header);
        ImageView back = findViewById(R.id.img_back);
        textHeader.setText("استعلام وضعیت");

        back.setOnClickListener((v) -> {
            finish();
        });

        // Defaults to 0 when the caller passes no "id" extra; sentCheck queries the database again
        // with this same id.
        id = getIntent().getIntExtra("id", 0);

        Log.d("SIMCARD", "sentCheck: Device Id  =  " + id);

        // Temperature report: with password "1234" this button sends "*1234*89*" and asks for the
        // wait-for-reply toast (kind 2).
        btnTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Activitystatus.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(Activitystatus.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*89*", 2);
            }
        });

        // Battery status follows the same path as the temperature button but uses command code 90
        // instead of 89.
        btnBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Activitystatus.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(Activitystatus.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*90*", 2);
            }
        });

        cursor = dbHeler.getDeviceSimCardNumber(id);

        // Column 10 is read only when the query returns rows; parseInt throws
        // NumberFormatException unless the text is a plain integer, e.g. "2" gives SIMCARD 2.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            SIMCARD = Integer.parseInt(cursor.getString(10));
            Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
            Log.d("LANGUAGE", "onCreate:   AAAA " + cursor.getString(0) + " DDD  " + cursor.getString(1) + " DDD  " + cursor.getString(2) + " DDD  " + cursor.getString(3) + " DDD  " + cursor.getString(4) + " DDD  " + cursor.getString(5) + " DDD  " + cursor.getString(6) + " DDD  " + cursor.getString(7) + " DDD  " + cursor.getString(8) + " DDD  " + cursor.getString(9) + " DDD  " + cursor.getString(10) + " DDD  ");

            cursor.close();
        }
    }

    /**
     * Always returns 0; the outcome reaches the user only through toasts raised by the two
     * receivers registered here.
     */
    public int sentCheck(String message, int kind) {
        // Drops the helper's state from any earlier send before this send's receivers are added.
        reports.clear();
        PendingIntent piSend;
        PendingIntent piDelivered;
        // Picks the PendingIntent flag by API level: FLAG_IMMUTABLE from Marshmallow on and
        // FLAG_MUTABLE below; both intents use request code 0 and differ only in the action from
        // reports.action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piSend = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            piDelivered = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        } else {
            piSend = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            piDelivered = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }

        // Sent-status receiver: calls done first. On any of the four listed radio errors it shows
        // a failure toast and closes the activity, while RESULT_OK and unlisted codes leave the
        // screen open.
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;

                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;

                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;

                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);
        // ---when the SMS has been delivered---
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // RESULT_OK shows a toast chosen by kind, RESULT_CANCELED shows "SMS not
                // delivered", and any other code shows nothing.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // kind picks the success message. 1 only confirms delivery, and 2 also tells
                        // the user to wait for the device's reply. Both buttons pass 2.
                        if (kind == 1) {
                            Toast.makeText(arg0, "پیام با موفقیت ارسال شد.", Toast.LENGTH_SHORT).show();
                        } else if (kind == 2) {

                            Toast.makeText(arg0, "پیام با موفقیت ارسال شد . منتظر پاسخ دستگاه بمانید", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Re-reads the device row on every send instead of reusing the SIMCARD value set in
        // onCreate.
        cursor = dbHeler.getDeviceSimCardNumber(id);

        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        // The phone, message and both PendingIntents are passed to the helper, which performs the
        // send with the manager for that subscription.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        reports.send(smsManager, phone, message, piSend, piDelivered);
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replies are only picked up while the activity is resumed; each broadcast's
        // "get_STATUS_data" text replaces whatever txtCharge showed before.
        IntentFilter intentFilterMessage = new IntentFilter("SmsMessage.intent.MAIN");
        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String strData = intent.getStringExtra("get_STATUS_data");
                txtCharge.setText(strData);
            }

        };
        // Registered as not exported, so other apps cannot deliver broadcasts to this receiver.
        ContextCompat.registerReceiver(this, mIntentReceiver, intentFilterMessage, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the registration made in the matching onResume, so no reply receiver outlives the
        // visible screen.
        unregisterReceiver(mIntentReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the helper's state from the last send when the activity is destroyed.
        reports.clear();
    }
}
