/*
 * Lets the user pick which of eight alarm zones get a per-zone flag and whether a voice option is
 * on, then sends that choice to the device by SMS. onCreate loads the zone rows for the device id
 * passed in the intent, ticks the checkboxes and shows the zone names from them. The submit button
 * turns the checkboxes into 0/1 fields and builds one command string, which sentCheck sends.
 * sentCheck registers sent and delivered receivers through the shared SmsReports helper. Only a
 * successful delivery report writes the new flags back to the database, using the zone list and z
 * fields as they stood at submit.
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
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class Zone_Nimstatus extends AppCompatActivity {
    /**
     * Created with this activity and shared by every send. It names the broadcast actions, wraps
     * the receivers that get registered, sends the message, and is cleared before each send and in
     * onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);
    String phone, password, voice;
    DBHeler dbHeler;
    private ProgressDialog progressdialog;
    /**
     * z1 to z8 hold the 0/1 flag for zones one to eight from the latest submit. The delivered
     * receiver reads these fields, not copies, so a later submit changes what an earlier report
     * would save.
     */
    int z1 = 0;
    int z2 = 0;
    int z3 = 0;
    int z4 = 0;
    int z5 = 0;
    int z6 = 0;
    int z7 = 0;
    int z8 = 0;
    int id;
    private int SIMCARD;
    private Cursor cursor;
    ListView listView;
    ArrayList<Zone> zones;
    /**
     * Set on submit, but sentCheck's parameter of the same name shadows it, so the delivered
     * receiver saves the parameter value.
     */
    int agirnimstatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone__nimstatus);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());


        Button sbn = findViewById(R.id.btn_nimstatus_submit);
        final CheckBox c1 = findViewById(R.id.zone1Check);
        final CheckBox c2 = findViewById(R.id.zone2Check);
        final CheckBox c3 = findViewById(R.id.zone3Check);
        final CheckBox c4 = findViewById(R.id.zone4Check);
        final CheckBox c5 = findViewById(R.id.zone5Check);
        final CheckBox c6 = findViewById(R.id.zone6Check);
        final CheckBox c7 = findViewById(R.id.zone7Check);
        final CheckBox c8 = findViewById(R.id.zone8Check);
        CheckBox voiceOn = findViewById(R.id.voiceon);
        CheckBox voiceOff = findViewById(R.id.voiceoff);
        TextView textView1 = findViewById(R.id.zone1_name);
        TextView textView2 = findViewById(R.id.zone2_name);
        TextView textView3 = findViewById(R.id.zone3_name);
        TextView textView4 = findViewById(R.id.zone4_name);
        TextView textView5 = findViewById(R.id.zone5_name);
        TextView textView6 = findViewById(R.id.zone6_name);
        TextView textView7 = findViewById(R.id.zone7_name);
        TextView textView8 = findViewById(R.id.zone8_name);
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");

        dbHeler = new DBHeler(this);
        // The device id defaults to 0 when the intent carries none, and the same id is later used
        // to look up the SIM.
        Cursor res = dbHeler.getAllZones(String.valueOf(getIntent().getIntExtra("id", 0)));
        id = getIntent().getIntExtra("id", 0);

        zones = new ArrayList<>();

        Log.d("salam", res.toString());
        while (res.moveToNext()) {

            // Columns 0 to 13 go to the Zone constructor by position, so the column order returned
            // by getAllZones must match the constructor's parameter order.
            zones.add(new Zone(res.getInt(0), res.getString(1),
                    res.getInt(2), res.getInt(3), res.getInt(4),
                    res.getInt(5), res.getInt(6), res.getInt(7),
                    res.getInt(8), res.getInt(9), res.getInt(10)
                    , res.getInt(11), res.getInt(12), res.getInt(13)));
        }


        // Indexes 0 to 7 are read directly, so the device must have at least eight zone rows. With
        // fewer, an IndexOutOfBoundsException ends onCreate. Row order decides which checkbox each
        // zone lands on.
        if (zones.get(0).nimstaus == 1) {
            c1.setChecked(true);
        }
        if (zones.get(1).nimstaus == 1) {
            c2.setChecked(true);
        }
        if (zones.get(2).nimstaus == 1) {
            c3.setChecked(true);
        }
        if (zones.get(3).nimstaus == 1) {
            c4.setChecked(true);
        }
        if (zones.get(4).nimstaus == 1) {
            c5.setChecked(true);
        }
        if (zones.get(5).nimstaus == 1) {
            c6.setChecked(true);
        }
        if (zones.get(6).nimstaus == 1) {
            c7.setChecked(true);
        }
        if (zones.get(7).nimstaus == 1) {
            c8.setChecked(true);
        }
        textView1.setText(zones.get(0).name);
        textView2.setText(zones.get(1).name);
        textView3.setText(zones.get(2).name);
        textView4.setText(zones.get(3).name);
        textView5.setText(zones.get(4).name);
        textView6.setText(zones.get(5).name);
        textView7.setText(zones.get(6).name);
        textView8.setText(zones.get(7).name);

        // The voice state is read from the first zone only, though it is saved on every zone.
        if (zones.get(0).agirnimstatus == 1) {
            voiceOn.setChecked(true);
        } else {
            voiceOff.setChecked(true);
        }

        // Each voice box clears the other when clicked, so at most one stays ticked. Clicking a
        // ticked box unticks it and can leave both unticked.
        voiceOff.setOnClickListener(view -> voiceOn.setChecked(false));

        voiceOn.setOnClickListener(view -> voiceOff.setChecked(false));

        sbn.setOnClickListener(view -> {


            // The flags are recomputed from the checkboxes on every press, so each command
            // reflects the screen at that moment.
            if (c1.isChecked()) {
                z1 = 1;
            } else {
                z1 = 0;
            }
            if (c2.isChecked()) {
                z2 = 1;
            } else {
                z2 = 0;
            }
            if (c3.isChecked()) {
                z3 = 1;
            } else {
                z3 = 0;
            }

            if (c4.isChecked()) {
                z4 = 1;

            } else {
                z4 = 0;
            }
            if (c5.isChecked()) {
                z5 = 1;

            } else {
                z5 = 0;
            }
            if (c6.isChecked()) {
                z6 = 1;

            } else {
                z6 = 0;
            }
            if (c7.isChecked()) {
                z7 = 1;

            } else {
                z7 = 0;
            }
            if (c8.isChecked()) {
                z8 = 1;
            } else {
                z8 = 0;
            }
            if (voiceOn.isChecked()) {
                voice = "1";
                agirnimstatus = 1;

            } else if (voiceOff.isChecked()) {
                voice = "0";
                agirnimstatus = 0;

            } else {
                // With neither voice box ticked, the choice is treated the same as off.
                voice = "0";
                agirnimstatus = 0;

            }
            Toast.makeText(Zone_Nimstatus.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
            progressdialog = new ProgressDialog(this);
            progressdialog.setMessage("در حال بروز رسانی ...");
            progressdialog.setCancelable(false);
            // The command is the password, code 32, the voice digit and eight zone digits, each
            // part wrapped in asterisks. For example, password 1234 with voice on and only zones 1
            // and 3 ticked gives *1234*32*1*10100000*.
            sentCheck("*" + password + "*32*" + voice + "*" + String.valueOf(z1) + String.valueOf(z2)
                    + String.valueOf(z3) + String.valueOf(z4) + String.valueOf(z5) + String.valueOf(z6)
                    + String.valueOf(z7) + String.valueOf(z8) + "*", agirnimstatus);
        });


    }

    /**
     * Registers receivers for the send and delivery results, picks the SIM from the device record,
     * then hands the message to reports. It always returns 0. The database is changed only later,
     * from the delivery callback.
     */
    public int sentCheck(String sms, final int agirnimstatus) {
        // Run before the new receivers are added, so helpers from an earlier submit are dropped
        // before this send registers its own.
        reports.clear();
        PendingIntent sentPI;
        PendingIntent deliveredPI;
        // Picks the PendingIntent mutability flag by SDK level. Both intents use request code 0
        // but different action names, so the system keeps them as two separate PendingIntents.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver hands itself back to reports before acting on the result.
                reports.done(this);
                // All four SMS error codes show the same failure toast. RESULT_OK and any other
                // code show nothing, since success is reported on delivery.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        break;
                    case android.telephony.SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    case android.telephony.SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    case android.telephony.SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    case android.telephony.SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        };
        // ---when the SMS has been sent---
        registerReceiver(reports.add(broadcastReceiver), new IntentFilter(reports.action("SMS_SENT")));
        BroadcastReceiver smsDeliveredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // Any exception from these updates skips the remaining updates and the
                        // success toast, and shows the generic error toast instead.
                        try {

                            // Each zone gets its own flag; every zone is written with the same agirnimstatus value.
                            dbHeler.updateZoneNimStatus(String.valueOf(zones.get(0).Device_id), String.valueOf(zones.get(0).id), z1, agirnimstatus);
                            dbHeler.updateZoneNimStatus(String.valueOf(zones.get(1).Device_id), String.valueOf(zones.get(1).id), z2, agirnimstatus);
                            dbHeler.updateZoneNimStatus(String.valueOf(zones.get(2).Device_id), String.valueOf(zones.get(2).id), z3, agirnimstatus);
                            dbHeler.updateZoneNimStatus(String.valueOf(zones.get(3).Device_id), String.valueOf(zones.get(3).id), z4, agirnimstatus);
                            dbHeler.updateZoneNimStatus(String.valueOf(zones.get(4).Device_id), String.valueOf(zones.get(4).id), z5, agirnimstatus);
                            dbHeler.updateZoneNimStatus(String.valueOf(zones.get(5).Device_id), String.valueOf(zones.get(5).id), z6, agirnimstatus);
                            dbHeler.updateZoneNimStatus(String.valueOf(zones.get(6).Device_id), String.valueOf(zones.get(6).id), z7, agirnimstatus);
                            dbHeler.updateZoneNimStatus(String.valueOf(zones.get(7).Device_id), String.valueOf(zones.get(7).id), z8, agirnimstatus);
                            Toast.makeText(context, "پیام با موفقیت ارسال شد وتنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            Toast.makeText(context, "مشکلی پیش امده", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // A cancelled delivery report only shows a toast, so the database keeps its
                    // previous flags.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        };
        // ---when the SMS has been delivered---
        registerReceiver(reports.add(smsDeliveredReceiver), new IntentFilter(reports.action("SMS_DELIVERED")));
        // The record for this device id is read at column 10, and that value is parsed as the SIM
        // subscription id. A value that is not numeric makes parseInt throw before anything is
        // sent.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  = " + " " + SIMCARD);
        // Sends through the chosen SIM subscription rather than the default one.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        // The destination is the phone number passed in the intent. sentPI and deliveredPI trigger
        // the two receivers registered above.
        reports.send(smsManager, phone, sms, sentPI, deliveredPI);
        return 0;
    }

    /**
     * Clears reports when the screen closes, the same call made before each send.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        reports.clear();
    }
}
