/*
 * Shows the zones stored for one device and sends that device SMS commands. onCreate wires three
 * buttons and the toolbar, and updatelistview reads the device's zone rows from DBHeler into Zone
 * objects for MainZoneAdapter; onResume rebuilds that list each time the screen comes back. The
 * update-names button sends "*password*92*" through sentCheck, which registers sent and delivered
 * receivers in the shared SmsReports and then sends on the SIM chosen for the device. A delivered
 * report, or an in-app "UpdateZONES" broadcast while the screen is resumed, starts the screen
 * again with its own intent so the list is read afresh.
 */
package com.security.newlex;

import com.security.newlex.Adapters.MainZoneAdapter;
import com.security.newlex.models.Zone;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Zones extends AppCompatActivity {
    /**
     * Tracks the receivers and per-send actions of each SMS; it is cleared before every send and
     * again in onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);

    DBHeler dbHeler;
    /**
     * Receiver for in-app zone broadcasts; it is registered only between onResume and onPause.
     */
    private BroadcastReceiver mIntentReceiver;

    /**
     * Last Zone built by updatelistview, which is the final cursor row; the delay button sends
     * this zone's data, and it stays null when the device has no zone rows.
     */
    private Zone zone;
    /**
     * Target number and device password from the launching intent; both go into outgoing commands
     * and into every screen started from here.
     */
    String phone, password;
    int dev_id;
    ArrayList<Zone> zones;
    ArrayAdapter arrayAdapter;
    ListView listView;
    private Cursor cursor;
    /**
     * Subscription id read from the device row, which picks the SIM that sends the SMS.
     */
    private int SIMCARD;
    private SharedPreferences sh;

    private ProgressDialog progressdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zones);

        Button btn_nimstatus = findViewById(R.id.btn_nimstatus);
        Button btn_delay = findViewById(R.id.btn_delay);
        Button update_zone_names = findViewById(R.id.update_zone_names);
        listView = findViewById(R.id.listview_zones);
        dbHeler = new DBHeler(this);
        // This first load runs while dev_id is still 0, but it also creates arrayAdapter, which
        // onResume clears before loading again with the id read below.
        updatelistview();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = (String) bundle.get("phone");
            password = (String) bundle.get("password");
            // The cast unboxes, so a bundle without an int under "id" throws here.
            dev_id = (int) bundle.get("id");
        }

        btn_nimstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Zones.this.overridePendingTransition(0, 0);
                // The id is taken straight from the intent, falling back to 0, not from dev_id.
                startActivity(new Intent(Zones.this, Zone_Nimstatus.class)
                        .putExtra("phone", phone)
                        .putExtra("password", password)
                        .putExtra("id", getIntent().getIntExtra("id", 0)));
                overridePendingTransition(0, 0);
            }
        });

        update_zone_names.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sh = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sh.edit();
                // Stores the device id as text, so an intent id of 7 becomes "7"; 500 is written
                // when the intent has no id.
                myEdit.putString("id_Zone", String.valueOf(getIntent().getIntExtra("id", 500)));
                myEdit.apply();
                progressdialog = new ProgressDialog(Zones.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                Toast.makeText(Zones.this, "درحال ارسال پیام ... ", Toast.LENGTH_SHORT).show();
                // With password 1234 the command is "*1234*92*"; the outcome is reported only
                // through the receivers that sentCheck registers.
                sentCheck("*" + password + "*92*");

            }
        });

        btn_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no zone rows there is no zone to open the delays for.
                if (zone == null) return;
                Zones.this.overridePendingTransition(0, 0);
                // Passes the last loaded zone's id and its in and out delays, together with dev_id
                // under "device_id".
                startActivity(new Intent(Zones.this, ZoneDelay.class)
                        .putExtra("phone", phone)
                        .putExtra("password", password)
                        .putExtra("id", zone.id)
                        .putExtra("device_id", dev_id)
                        .putExtra("getZone_delay_out", zone.zone_delay_out)
                        .putExtra("getZone_delay_in", zone.zone_delay_in));
                Zones.this.overridePendingTransition(0, 0);
            }
        });

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Zones.this.finish();
            }
        });


        Log.d("salam", String.valueOf(dev_id));
    }

    void updatelistview() {

        Log.d("ID_TAG", "onCreate:  Zones updatelistview  =  " + String.valueOf(dev_id));
        dbHeler.getAllZonesTWO();
        // Rows are filtered by the device id in text form; cursor columns 0 to 13 map in order
        // onto the Zone constructor, with column 1 the only string.
        Cursor allzone2 = dbHeler.getAllZones(String.valueOf(dev_id));
        // A fresh list on each call, so rows from an earlier load never remain in it.
        zones = new ArrayList<>();
        while (allzone2.moveToNext()) {
            zone = new Zone(allzone2.getInt(0), allzone2.getString(1), allzone2.getInt(2), allzone2.getInt(3), allzone2.getInt(4), allzone2.getInt(5), allzone2.getInt(6), allzone2.getInt(7), allzone2.getInt(8), allzone2.getInt(9), allzone2.getInt(10), allzone2.getInt(11), allzone2.getInt(12), allzone2.getInt(13));
            zones.add(zone);
            if (allzone2.getInt(3) == 0)
                Log.d("FFFF", "onItemSelected: " + allzone2.getInt(3));
            Log.d("ZONES", String.valueOf(zone.id) + "\n" + ".zone.name ++" + zone.name + "\n" + ".Device_id++" + zone.Device_id + "\n" + ".status++" + zone.status
                    + "\n" + ".dingdong++" + zone.dingdong + "\n" + ".twentyfourhour++" + zone.twentyfourhour + "\n" + ".clopen++" + zone.clopen
                    + "\n" + ".nimstaus++" + zone.nimstaus + "\n" + ".agirnimstatus++" + zone.agirnimstatus + "\n" + ".delaytime++" + zone.delaytime
                    + "\n" + ".delay++" + zone.delay + "\n" + ".zone_any++" + zone.zone_any + "\n" + ".zone_delay_in++" + zone.zone_delay_in
                    + "\n" + ".getZone_delay_out++" + zone.zone_delay_out);

        }

        // The adapter also receives phone, password and dev_id as they stand at the time of this
        // call.
        arrayAdapter = new MainZoneAdapter(this, R.layout.mainzonelayout, zones, this, phone, password, dev_id);
        listView.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();

    }

    /**
     * Sends one command and watches only the sent report: RESULT_OK shows a success toast, any of
     * the four listed SmsManager errors shows an error and closes the screen, and other codes do
     * nothing. It always returns 0.
     */
    public int sentCheck_two(String message) {
        // Drops the receivers left from any earlier send before new ones are added.
        reports.clear();
        PendingIntent pending1_two, pending2_two;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of
            // its own.
            pending1_two = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            pending2_two = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pending1_two = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            pending2_two = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }


        // A new receiver is registered on each call. It goes after its report, or at the next
        // send or the screen's end if no report came.
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Toast.makeText(context, "پیام با موفقیت ارسال شد و تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();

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
        }), new IntentFilter(reports.action("SMS_SENT")));


        // Column 10 of the device row holds the SIM subscription id as text; Integer.valueOf
        // throws if it is not a number.
        cursor = dbHeler.getDeviceSimCardNumber(dev_id);
        SIMCARD = Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        android.telephony.SmsManager smsManager = android.telephony.SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        // Both PendingIntents go with the message, but only the sent action has a receiver in this
        // method.
        reports.send(smsManager, phone, message, pending1_two, pending2_two);
        return 0;
    }


    /**
     * Works like sentCheck_two, except that the sent receiver handles only the four errors and a
     * second receiver waits on the delivered action. A delivered RESULT_OK closes this screen and
     * starts its intent again, which reloads the zones; a delivered code of 0 only shows a toast.
     */
    public int sentCheck(String message) {
        reports.clear();
        PendingIntent pending1, pending2;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            pending1 = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            pending2 = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pending1 = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            pending2 = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }


        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.done(this);
                switch (getResultCode()) {
                    // There is no RESULT_OK case here, so a good send stays silent and success is
                    // shown only once the delivered report arrives.
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        Zones.this.finish();
                        break;

                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        Zones.this.finish();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        Zones.this.finish();
                        break;

                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        Zones.this.finish();
                        break;


                }
            }
        }), new IntentFilter(reports.action("SMS_SENT")));

        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Toast.makeText(arg0, "نام زون ها بروزرسانی شد ", Toast.LENGTH_SHORT).show();
                        // Finishing and then starting the same intent gives a new screen whose
                        // onCreate and onResume read the zones again with the same extras.
                        Zones.this.finish();
                        startActivity(getIntent());
                        break;

                    case 0:

                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")));


        // Same SIM lookup as in sentCheck_two, done after both receivers are registered so neither
        // misses a report.
        cursor = dbHeler.getDeviceSimCardNumber(dev_id);
        SIMCARD = Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        android.telephony.SmsManager smsManager = android.telephony.SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        reports.send(smsManager, phone, message, pending1, pending2);
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the adapter from the previous load; updatelistview then builds a new list and
        // adapter.
        arrayAdapter.clear();
        updatelistview();
        // Registered here and unregistered in onPause, so these broadcasts are acted on only while
        // the screen is resumed.
        IntentFilter filter = new IntentFilter("SmsMessage.intent.MAIN");
        Zones.this.mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("get_ZONES");
                // Only the zone-names reply reloads; other replies carry no get_ZONES.
                if ("UpdateZONES".equalsIgnoreCase(msg)) {
                    Log.d("MSGGG", "onReceive: " + msg);

                    // Starts another copy of this screen with the same extras; this instance is
                    // not finished here.
                    startActivity(getIntent());

                }
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, mIntentReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each resume registers a new receiver object, so
        // each one must be removed here.
        unregisterReceiver(mIntentReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any receivers still waiting for a report when the screen ends.
        reports.clear();
    }
}
