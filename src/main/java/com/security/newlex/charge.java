/*
 * Screen that sends SMS commands to a device's phone number: a charge request built from the
 * entered text, or one of two report requests, each over the SIM subscription stored for that
 * device. Phone, password and device id arrive as intent extras in onCreate and stay in fields
 * that the click handlers and sentCheck read. sentCheck registers sent and delivery receivers
 * through reports, looks up the subscription id again and sends; results appear as toasts, and
 * send errors close the screen. While the screen is resumed, a separate receiver puts the
 * get_charge text from an in-app broadcast into txtCharge.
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

public class charge extends AppCompatActivity {
    /**
     * Holds the receivers for each send; it is cleared before every send and again in onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);
    DBHeler dbHeler;
    private SharedPreferences sh;
    private BroadcastReceiver mIntentReceiver;
    private Cursor cursor;
    private ProgressDialog progressdialog;
    /**
     * Subscription id parsed from column 10 of the device row; sentCheck rereads it on every send.
     */
    private int SIMCARD;
    String phone, password;
    int id;

    TextView txtCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);


        final EditText txt_charge = findViewById(R.id.editText);
        Button sent = findViewById(R.id.charge_action);
        Button report_hamrah = findViewById(R.id.chargeReport);
        Button report_hoshmand = findViewById(R.id.chargeReport_hoshmand);


        // Both extras are concatenated into every message, so a missing extra becomes the text
        // "null" there.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        dbHeler = new DBHeler(this);
        txtCharge=findViewById(R.id.textView14);


        Button activate=findViewById(R.id.activate);
        Button deactivate=findViewById(R.id.deactivate);

        TextView txtHeader=findViewById(R.id.txt_header);
        ImageView img_back=findViewById(R.id.img_back);
        txtHeader.setText("شارژ و استعلام");

        img_back.setOnClickListener(view -> finish());




       // Defaults to 0 when the extra is missing; it is the key for each subscription lookup.
       id = getIntent().getIntExtra("id", 0);
        Log.d("SIMCARD", "sentCheck: Device Id  =  " + id);


        sent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(charge.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(charge.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // Builds "*" + password + "*52*" + trimmed input + "*"; with password 1234 and
                // input " 50 " the message is "*1234*52*50*". Type 1 selects the plain success
                // toast on delivery.
                sentCheck("*"+ password+"*5"+"2"+"*"+txt_charge.getText().toString().trim()+"*",1);
            }
        });








         report_hoshmand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(charge.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(charge.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // Report request "*<password>*51*"; type 2 makes the delivery toast also ask the
                // user to wait for the device's reply.
                sentCheck("*" + password + "*5"+"1"+"*", 2);
            }
        });
        report_hamrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(charge.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(charge.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // Same as the other report button but with code 57, e.g. "*1234*57*".
                sentCheck("*" + password + "*5"+"7"+"*", 2);

            }
        });



        // Column 10 must hold an integer string, otherwise parseInt throws NumberFormatException
        // and onCreate fails.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD=Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Debug dump of columns 0 to 10 of the device row.
            Log.d("LANGUAGE", "onCreate:   AAAA " + cursor.getString(0) + " DDD  " + cursor.getString(1) + " DDD  " + cursor.getString(2) + " DDD  " + cursor.getString(3) + " DDD  " + cursor.getString(4) + " DDD  " + cursor.getString(5) + " DDD  " + cursor.getString(6) + " DDD  " + cursor.getString(7) + " DDD  " + cursor.getString(8) + " DDD  " + cursor.getString(9) + " DDD  "+cursor.getString(10)+" DDD  ");

            cursor.close();
        }




    }

    /**
     * Sends one SMS and wires up its reports; it always returns 0. smsType only changes the
     * delivery toast: 1 gives the plain success text, 2 the wait-for-reply text, and any other
     * value no success toast.
     */
    public int sentCheck(final String message, final int smsType) {
        // Runs before action() and add(), so the receivers created below are registered after the
        // clear.
        reports.clear();
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");

        // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of its
        // own.
        PendingIntent sentPI = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getBroadcast(this, 0,
                new Intent(SENT), PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(this, 0,
                new Intent(SENT), PendingIntent.FLAG_MUTABLE);

        // Request code 0 is shared with sentPI; the two stay distinct because their actions
        // differ. FLAG_IMMUTABLE exists only from API 23, hence the version check on both.
        PendingIntent deliveredPI = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getBroadcast(this, 0,
                new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(this, 0,
                new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);



        // ---when the SMS has been sent---
        registerReceiver(reports.add(new BroadcastReceiver() {
            // reports.done is called before the result is examined, so it runs for success and
            // failure alike.
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // Only the four listed error codes show a toast and close the screen; RESULT_OK
                // and any other code leave it open.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        break;
                }
            }
        }), new IntentFilter(SENT));

        // ---when the SMS has been delivered---
        registerReceiver(reports.add(new BroadcastReceiver() {
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        if (smsType == 1) {
                            Toast.makeText(arg0, "پیام با موفقیت ارسال شد.",
                                    Toast.LENGTH_SHORT).show();
                        } else if (smsType == 2) {
                            Toast.makeText(
                                    arg0,
                                    "پیام با موفقیت ارسال شد . منتظر پاسخ دستگاه بمانید",
                                    Toast.LENGTH_SHORT).show();
                        }


                        break;
                    // A cancelled delivery only shows a toast; the screen stays open.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(DELIVERED));


        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD=Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        // Sends through the subscription from the device row rather than the default SIM.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        // Both PendingIntents carry this send's own actions, so only the two receivers above
        // answer its reports.
        reports.send(smsManager, phone, message, sentPI, deliveredPI);
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With RECEIVER_NOT_EXPORTED below, only broadcasts from this app reach the receiver.
        IntentFilter mIntentFilter = new IntentFilter("SmsMessage.intent.MAIN");

        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A broadcast without get_charge yields null, which leaves the text view empty.
                String status_get = intent.getStringExtra("get_charge");
                txtCharge.setText(status_get);


            }
        };

        // Registered on every resume with a fresh receiver and unregistered in onPause, so the
        // label updates only while the screen is in front.
        ContextCompat.registerReceiver(this, mIntentReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.unregisterReceiver(this.mIntentReceiver);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        reports.clear();
    }
}
