/*
 * Lets the user pick two zone delays with seek bars and sends them by SMS to the device's phone
 * number, saving them in the database only when delivery is reported. onCreate reads the phone,
 * password, zone id and device id from the launching Intent and fills both bars from the zone's
 * stored row. The button builds the command and passes it to sentCheck. sentCheck registers a
 * receiver for the sent report and one for the delivery report through the shared SmsReports
 * helper, then sends on the SIM subscription stored for the device. A failed send closes the
 * screen, and a delivered one writes delayIn and delayOut to the database and opens Zones.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

public class ZoneDelay extends AppCompatActivity {
    /**
     * Built with this activity during field setup; sentCheck and onDestroy both clear it, and each
     * receiver calls done on itself when its report arrives.
     */
    private final SmsReports reports = new SmsReports(this);
    DBHeler dbHeler;
    ArrayList<Zone> zones;
    private Cursor cursor;
    private ProgressDialog progressdialog;
    int num1, num2, num3, num4, num5;
    /**
     * Current values of the two seek bars, kept up to date by their listeners and read both by the
     * button and, later, by the delivery receiver.
     */
    int delayIn = 0;
    int delayOut = 0;
    /**
     * Taken from columns 12 and 13 of the matching zone row and only used to position the bars and
     * labels after the loop.
     */
    int storedDelayOut;
    int storedDelayIn;
    int id, zone_name, device_id;
    /**
     * Subscription id read from column 10 of the device row and handed to
     * getSmsManagerForSubscriptionId.
     */
    private int SIMCARD;

    String password;
    String delayInText;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_delay);
        TextView txt_header = findViewById(R.id.txt_header);
        ImageView img_back = findViewById(R.id.img_back);
        txt_header.setText("زمان تاخیر زونها");
        img_back.setOnClickListener(view -> {
            finish();
        });
        // phone is the number the command goes to and password is placed inside the command; each
        // is null if its extra is missing.
        phone=getIntent().getStringExtra("phone");
        password=getIntent().getStringExtra("password");

        SeekBar seekbar = findViewById(R.id.seekBar);
        SeekBar seekbar2 = findViewById(R.id.seekBar2);
        Button button = findViewById(R.id.delay_confirm2);

        dbHeler = new DBHeler(this);

        final TextView seekBaralue = findViewById(R.id.seekBaralue);
        final TextView seekBaralue2 = findViewById(R.id.seekBaralue2);
        // Both ids default to 0 when the extra is missing; device_id selects the zone rows and id
        // selects one of them.
        id = getIntent().getIntExtra("id", 0);
        device_id = getIntent().getIntExtra("device_id", 0);
        Log.d("ZONEDELAY", "onCreate: ZoneDelay ==    " + id);
        Log.d("device_id", "onCreate: ZoneDelay ==    " + device_id);
        Cursor cr = dbHeler.getAllZones(String.valueOf(device_id));
        zones = new ArrayList<>();
        // The row of the given zone sets the seek bars and both fields. With no such row, both
        // bars start at 0.
        while (cr.moveToNext()) {
            Log.d("tag", cr.getInt(0) +
                    cr.getString(1));
            zones.add(new Zone(cr.getInt(0),
                    cr.getString(1),
                    cr.getInt(2),
                    cr.getInt(3),
                    cr.getInt(4),
                    cr.getInt(5),
                    cr.getInt(6),
                    cr.getInt(7),
                    cr.getInt(8),
                    cr.getInt(9),
                    cr.getInt(10),
                    cr.getInt(11),
                    cr.getInt(12),
                    cr.getInt(13)));
            // Every row is added to zones, but only the row whose first column equals id goes on
            // to set the delays.
            if (cr.getInt(0) != id) continue;
            Log.d("tagGGG", cr.getInt(0) + "/n" +
                    cr.getInt(1) + "/n" +
                    cr.getInt(2) + "/n" +
                    cr.getInt(3) + "/n" +
                    cr.getInt(4) + "/n" +
                    cr.getInt(5) + "/n" +
                    cr.getInt(6) + "/n" +
                    cr.getInt(7) + "/n" +
                    cr.getInt(8) + "/n" +
                    cr.getInt(9) + "/n" +
                    cr.getInt(10) + "/n" +
                    cr.getInt(11) + "/n" +
                    cr.getInt(12) + "/n" +
                    cr.getString(13));
            storedDelayIn = cr.getInt(12);
            storedDelayOut = cr.getInt(13);
            Log.d("ZONES", cr.getInt(0) + "\n" +
                    ".zone.name ++" + cr.getInt(1) + "\n" +
                    ".Device_id++" + cr.getInt(2) + "\n" +
                    ".status++" + cr.getInt(3) + "\n" +
                    ".zone_any++" + cr.getInt(11) + "\n" +
                    ".zone_delay_in++" + cr.getInt(12) + "\n" +
                    ".getZone_delay_out++" + cr.getInt(13));
            seekbar.setProgress(cr.getInt(12));
            delayIn = cr.getInt(12);
            seekbar2.setProgress(cr.getInt(13));
            delayOut = cr.getInt(13);

        }
        seekbar.setProgress(storedDelayIn);
        seekbar2.setProgress(storedDelayOut);
        // Both labels show a value over the first bar's maximum, so with a maximum of 60 a stored
        // 20 reads 20/60 followed by the unit.
        seekBaralue.setText(storedDelayIn + "/" + seekbar.getMax() + " ثانیه ");
        seekBaralue2.setText(storedDelayOut + "/" + seekbar.getMax() + " ثانیه ");
        // delayIn follows every progress change, but the label is only refreshed when the drag ends.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                delayIn = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBaralue.setText(delayIn + "/" + seekBar.getMax() + " ثانیه ");
            }
        });
        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                delayOut = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBaralue2.setText(delayOut + "/" + seekBar.getMax() + " ثانیه ");
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(ZoneDelay.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                // Locale.US keeps the digits ASCII even under a Persian locale. %02d pads
                // one-digit values (7 becomes 07) but leaves wider ones whole (120 stays 120).
                delayInText = String.format(Locale.US, "%02d", delayIn);
                String delayOutText = String.format(Locale.US, "%02d", delayOut);
                progressdialog = new ProgressDialog(ZoneDelay.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                // With delayIn 5 and delayOut 30 the message is "*" + password + "*42*8*05*30*". The
                // first seek bar's value goes first.
                sentCheck("*" + password + "*42*8*" + delayInText + "*" + delayOutText + "*");
            }
        });
    }

    /**
     * Always returns 0, and the button ignores it; the outcome of a send is only seen through the
     * two receivers.
     */
    public int sentCheck(String code) {
        // Each press of the button reaches here, so the helper is reset before the new pair of
        // receivers is added.
        reports.clear();
        final String SENT = reports.action("SMS_SENT");
        final String DELIVERED = reports.action("SMS_DELIVERED");
        PendingIntent sentPI;
        PendingIntent deliveredPI;
        // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of its
        // own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches use request code 0, but the sent and delivered Intents carry different
            // actions, so neither PendingIntent replaces the other.
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);
        }

        // ---when the SMS has been sent---
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        }), new IntentFilter(SENT));

        // ---when the SMS has been delivered---
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        try {
                            Log.d("ZONEE", "onReceive: pval  =  " + delayIn + "  pva2 = " + delayOut);
                            // Uses delayIn and delayOut as they are when the report arrives, not when the
                            // button was pressed.
                            int set_delay = dbHeler.updateZoneDelayInOut(String.valueOf(device_id), String.valueOf(id), delayIn, delayOut);
                            finish();
                            Intent refresh1 = new Intent(ZoneDelay.this, Zones.class);
                            startActivity(refresh1);

                            Log.d("ZONE_DELAY", "onReceive: " + set_delay);
                            if (set_delay == 1) {
                                Toast.makeText(arg0, "تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(arg0, "مشکلی در ذخیره تنظیمات پیش امده", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(DELIVERED));
        // Column 10 of the device row must hold a number: Integer.parseInt throws
        // NumberFormatException on anything else, after both receivers are registered but before
        // the message is sent.
        cursor = dbHeler.getDeviceSimCardNumber(device_id);
        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        SmsManager smgr = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        reports.send(smgr, phone, code, sentPI, deliveredPI);
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the helper here too, covering sends whose reports had not arrived when the screen
        // closed.
        reports.clear();
    }
}
