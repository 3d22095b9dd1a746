/*
 * Screen for setting a device's delay value over SMS and storing it locally once delivered.
 * onCreate loads the device's zone rows, shows the second row's stored delay on a seek bar and
 * tracks the user's choice in the delay field. Confirm sends "*<password>*35*<delay>*" through
 * sentCheck when delay is at least 10. Only a successful delivery report writes delay to the
 * database; send errors show a toast and close the screen.
 */
package com.security.newlex;

import com.security.newlex.models.Zone;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class delay_zone extends AppCompatActivity {
    /**
     * Holds the receivers for each send; cleared before every send and in onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);
    DBHeler dbHeler;
    /**
     * Stays 0 until the user moves the seek bar, because the listener is attached after
     * setProgress; confirming without touching the bar is rejected by the minimum check.
     */
    int delay = 0;
    /**
     * Index 1 supplies both the start value and the device id, so at least two zone rows are
     * needed.
     */
    ArrayList<Zone> zones;
    private Cursor cursor;
    private ProgressDialog progressdialog;
    private int SIMCARD;
    String phone, password;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delay_zone);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        SeekBar seekBar = findViewById(R.id.seekBar);
        Button confirm = findViewById(R.id.delay_confirm);
        dbHeler = new DBHeler(this);

         // Defaults to 0 when the extra is missing; it keys both the zone query and the
         // subscription lookup.
         id = getIntent().getIntExtra("id", 0);

        // Local cursor, separate from the field of the same name that sentCheck uses.
        Cursor cursor = dbHeler.getAllZones(String.valueOf(id));
        zones = new ArrayList<>();
        while (cursor.moveToNext()) {
            Log.d("tag", String.valueOf(cursor.getInt(0)) + cursor.getString(1));
            // Column 0 and columns 2 to 13 are read as ints and column 1 as a string, in the order
            // the Zone constructor takes them.
            zones.add(new Zone(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8), cursor.getInt(9), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(13)));
        }
        final TextView status = findViewById(R.id.seekBaralue);


        // Shows the stored delay over the bar's maximum, e.g. a delay of 20 and a max of 60 read
        // "20/60" followed by the unit label.
        status.setText(zones.get(1).getDelaytime() + "/" + seekBar.getMax()+" ثانیه ");
        seekBar.setProgress(zones.get(1).getDelaytime());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updated on every change while dragging, but the label is refreshed only when the
                // drag ends.
                delay = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                status.setText(delay + "/" + seekBar.getMax()+" ثانیه ");
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound of 10 is checked only here; the upper bound is the seek bar's
                // max. With password 1234 and delay 30 the message is "*1234*35*30*".
                if(delay>=10) {
                    Toast.makeText(delay_zone.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                    progressdialog = new ProgressDialog(delay_zone.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);
                    sentCheck("*"+password + "*35*" + String.valueOf(delay) + "*");

                }else{
                    Toast.makeText(delay_zone.this, "حداقل مقدار مجاز 10 میباشد", Toast.LENGTH_SHORT).show();

                }
            }
        });


    }

    /**
     * Same send-and-report wiring as the charge screen's sentCheck, with a single success action;
     * always returns 0.
     */
    public int sentCheck(final String message) {
        reports.clear();
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");

        // Both PendingIntents use request code 0 and differ by action; FLAG_IMMUTABLE needs API
        // 23, hence the version check.
        PendingIntent sentPI = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getBroadcast(this, 0,
                new Intent(SENT), PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(this, 0,
                new Intent(SENT), PendingIntent.FLAG_MUTABLE);

        PendingIntent deliveredPI = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getBroadcast(this, 0,
                new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(this, 0,
                new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);



        // ---when the SMS has been sent---
        registerReceiver(reports.add(new BroadcastReceiver() {
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // The four listed send errors show a toast and finish the screen; other codes are
                // ignored.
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
                        // Any exception from the update is caught and shown as a toast, so a
                        // failed save does not escape the receiver.
                        try {
                            // delay is read when the delivery report arrives, not when the message
                            // was sent. The device id comes from the second zone row.
                            dbHeler.updateZoneDelayTime(String.valueOf(zones.get(1).getDevice_id()), delay);
                            Toast.makeText(arg0, "تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();


                        } catch (Exception e) {

                            Toast.makeText(arg0, "مشکلی در ذخیره تنظیمات پیش امده", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    // Not delivered: nothing is saved, so the stored delay keeps its old value.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(DELIVERED));

        // Integer.valueOf throws if column 10 of the device row is not an integer string.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD=Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        // Sends over the subscription stored for this device.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        reports.send(smsManager, phone, message, sentPI, deliveredPI);
        return 0;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Last clear of the receivers tracked for sends when the screen goes away.
        reports.clear();
    }
}
