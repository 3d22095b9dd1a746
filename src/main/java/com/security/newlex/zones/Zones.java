/*
 * Lists the zones stored for one device and sends SMS commands to that device. The device's phone,
 * password and id arrive as intent extras, and updatelistview rebuilds the list from DBHeler rows
 * each time the screen resumes. The buttons open the nimstatus and zone delay screens with those
 * values, or, after a confirm dialog, send a zone-names request through sentCheck. Each send goes
 * through SmsReports, whose actions label the sent and delivered PendingIntents. A delivery report
 * or an in-app "UpdateZONES" broadcast restarts the activity so it reads the rows again.
 */
package com.security.newlex.zones;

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

import com.security.newlex.Adapters.MainZoneAdapter;
import com.security.newlex.Classes.ALERT;
import com.security.newlex.DBHeler;
import com.security.newlex.R;
import com.security.newlex.SmsReports;
import com.security.newlex.models.Zone;

import java.util.ArrayList;

public class Zones extends AppCompatActivity {
    /**
     * Built with this activity as context. Each send calls clear on it first, every receiver
     * registered here passes through its add method, and each receiver calls its done method as
     * soon as it fires.
     */
    private final SmsReports reports = new SmsReports(this);
    int dev_id;
    DBHeler dbHeler;
    String phone,password;
    ArrayAdapter arrayAdapter;
    ListView listView;
    private SharedPreferences sh;
    /**
     * Holds the last row built by updatelistview, which the delay button passes on; stays null
     * until a row is read.
     */
    private Zone zone;
    ArrayList<Zone> zones;
    private Cursor cursor;
    /**
     * Subscription id read from the device's row before each send; it picks the SmsManager, and so
     * the SIM, that sends the message.
     */
    private int SIMCARD;
    private ProgressDialog progressdialog;
    /**
     * A new receiver is created in each onResume and unregistered in onPause, so each registration
     * is undone before the next one.
     */
    private BroadcastReceiver mIntentReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zones);

        Button nimstatus =findViewById(R.id.btn_nimstatus);
        Button _delay =findViewById(R.id.btn_delay);
        Button _update_zone_names =findViewById(R.id.update_zone_names);
        listView =findViewById(R.id.listview_zones);
        dbHeler = new DBHeler(this);


        // Runs before the extras below are read, so dev_id is still 0 here. The call also creates
        // arrayAdapter, which onResume (running after onCreate) clears before listing the rows
        // again with the id from the extras.
        updatelistview();


        Bundle bundle =getIntent().getExtras();

        if (bundle!=null)
        {

            phone              = (String) bundle.get("phone");
            password             = (String) bundle.get("password");
            // The cast unboxes the Integer extra. phone and password go into each SMS and are
            // passed to the screens opened below.
            dev_id           = (int) bundle.get("id");

        }

        nimstatus.setOnClickListener(view -> {

            // A zero transition before and after startActivity removes the open animation.
            overridePendingTransition(0, 0);
            // The id here is read again from the intent, with default 0, rather than taken from
            // dev_id.
            startActivity(new Intent(Zones.this, Zone_Nimstatus.class)
                    .putExtra("phone",phone)
                    .putExtra("password",password)
                    .putExtra("id",getIntent().getIntExtra("id",0)));
            overridePendingTransition(0, 0);

        });



        _update_zone_names.setOnClickListener(v -> {


            // Stores the device id as text under id_Zone in MySharedPref; if the intent has no id
            // extra, "500" is written.
            sh = getSharedPreferences("MySharedPref", MODE_PRIVATE);
            SharedPreferences.Editor myEdit = sh.edit();
            myEdit.putString("id_Zone", String.valueOf(getIntent().getIntExtra("id",500)));
            myEdit.apply();

            final ALERT mAlert = new ALERT(Zones.this);

            mAlert.setTitle("This is Error Warning");
            mAlert.setIcon(android.R.drawable.ic_dialog_alert);

            mAlert.setMessage("آیا ارسال انجام شود؟");


            mAlert.setPositiveButton("بله", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For password 1234 the message is *1234*92*, which sentCheck sends to phone.
                    sentCheck("*" + password + "*92*");
                    mAlert.dismiss();
                }
            });


            mAlert.setNegativeButton("خیر", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlert.dismiss();
                }
            });


            mAlert.show();

        });

        _delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no zone rows there is no zone to open the delays for.
                if (zone == null) return;
                overridePendingTransition(0, 0);
                // Passes the id and both delay values of the last row read by updatelistview, plus
                // dev_id.
                startActivity(new Intent(Zones.this, ZoneDelay.class)
                        .putExtra("phone",phone)
                        .putExtra("password",password)
                        .putExtra("id",zone.id)
                        .putExtra("device_id",dev_id)
                        .putExtra("getZone_delay_out",zone.zone_delay_out)
                        .putExtra("getZone_delay_in",zone.zone_delay_in));
                overridePendingTransition(0, 0);
            }
        });


//--------------------------ToolBar-------------------------

        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The toolbar's navigation button only closes this screen.
                finish();
            }
        });


            Log.d("salam",String.valueOf(dev_id));

    }


    void updatelistview()
    {
        Log.d("ID_TAG", "onCreate:  Zones updatelistview  =  " + dev_id);

        dbHeler.getAllZonesTWO();


        // Rows are selected by the device id as a string; on the first call from onCreate that
        // string is "0".
        Cursor cursor = dbHeler.getAllZones(String.valueOf(dev_id));


        // A fresh list on each call, so the list behind the old adapter, cleared in onResume, is
        // not reused.
        zones =new ArrayList<>();
        while (cursor.moveToNext())
        {
                // Column order 0 to 13 must match the Zone constructor's parameter order. The
                // field zone is overwritten on each row and ends on the last one.
                zone = new Zone(cursor.getInt(0),       //id
                                cursor.getString(1),    //name
                                cursor.getInt(2),       //Device_id
                                cursor.getInt(3),       //status
                                cursor.getInt(4),       //dingdong
                                cursor.getInt(5),       //twentyfourhour
                                cursor.getInt(6),       //clopen
                                cursor.getInt(7),       //nimstaus
                                cursor.getInt(8),       //agirnimstatus
                                cursor.getInt(9),       //delaytime
                                cursor.getInt(10),      //delay
                                cursor.getInt(11),      //zone_any
                                cursor.getInt(12),      //zone_delay_in
                                cursor.getInt(13));     //zone_delay_out
            zones.add(zone);

            if(cursor.getInt(3)==0){
                Log.d("FFFF", "onItemSelected: "+cursor.getInt(3));
            }


            Log.d("ZONES", String.valueOf(zone.id)+"\n"+
                    ".zone.name "+zone.name+"\n"+
                    ".Device_id "+zone.Device_id+"\n"+
                    ".status "+zone.status+"\n"+
                    ".dingdong"+zone.dingdong+"\n"+
                    ".twentyfourhour "+zone.twentyfourhour+"\n"+
                    ".clopen "+zone.clopen+"\n"+
                    ".nimstaus "+zone.nimstaus+"\n"+
                    ".agirnimstatus "+zone.agirnimstatus+"\n"+
                    ".delaytime "+zone.delaytime+"\n"+
                    ".delay "+zone.delay+"\n"+
                    ".zone_any "+zone.zone_any+"\n"+
                    ".zone_delay_in "+zone.zone_delay_in+"\n"+
                    ".getZone_delay_out "+zone.zone_delay_out);

        }


        // The adapter gets this activity, phone, password and dev_id as they stand at this call.
        arrayAdapter  = new MainZoneAdapter(this,R.layout.mainzonelayout,zones,this,phone,password,dev_id);

        listView.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();
    }

    /**
     * Sends message to phone and listens only for the sent report. Success shows a toast, any of
     * the four listed errors shows an error toast and closes the screen, and other codes are
     * ignored. The delivered PendingIntent is attached, but no receiver for its action is
     * registered here. Returns 0 in every case.
     */
    public int sentCheck_two(String message)
    {
        reports.clear();
        PendingIntent deliveredPI;
        PendingIntent sentPI;
        // FLAG_IMMUTABLE exists from API 23 (M); below that the mutable flag is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of
            // its own.
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        }
        else
        {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }


        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // done is called first, before any branch can finish the activity.
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:

                        Toast.makeText(context, "پیام با موفقیت ارسال شد و تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
                        break;
                    // The four error cases fall through to one shared error toast and finish().
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:


                    case SmsManager.RESULT_ERROR_NO_SERVICE:


                    case SmsManager.RESULT_ERROR_NULL_PDU:


                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();

                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);


        cursor = dbHeler.getDeviceSimCardNumber(dev_id);
        // Column 10 of the device's row holds the subscription id. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException, and no SMS is sent.
        SIMCARD =Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+SIMCARD);

        // The destination is the device's phone field; the message parameter is the message
        // body.
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, message, sentPI, deliveredPI);

        return 0;
    }


    /**
     * Sends like sentCheck_two, but registers receivers for both the sent and the delivered
     * report. A failed send shows an error toast and closes the screen. A delivery report shows a
     * toast and restarts the activity through finish and startActivity(getIntent()), which lists
     * the zone rows again with the same extras. Returns 0 in every case.
     */
    public int sentCheck(String message)
    {
        reports.clear();
        PendingIntent deliveredPI;
        PendingIntent sentPI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        }
        else
        {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }

        // Context.RECEIVER_NOT_EXPORTED exists only from API 33 (TIRAMISU), so older releases
        // register through ContextCompat with the same flag. Both branches register the same two
        // receivers, except for the cancelled-delivery case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            registerReceiver(reports.add(new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    reports.done(this);
                    switch (getResultCode())
                    {
                        case Activity.RESULT_OK:
                            // A successful send shows nothing; the delivery report drives the next
                            // step.
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();

                            finish();

                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")),Context.RECEIVER_NOT_EXPORTED);


            registerReceiver(reports.add(new BroadcastReceiver()
            {

                @Override
                public void onReceive(Context context, Intent intent)
                {
                    reports.done(this);
                    switch (getResultCode())
                    {

                        case Activity.RESULT_OK:

                            Toast.makeText(context, "نام زون ها بروزرسانی شد ", Toast.LENGTH_SHORT).show();
                            finish();
                            // startActivity after finish relaunches this screen with the same
                            // intent extras, so onCreate and onResume list the rows again.
                            startActivity(getIntent());
                            break;
                        // On this branch a cancelled delivery also shows a toast and restarts the
                        // screen.
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getBaseContext(), "SMS not delivered",Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")),Context.RECEIVER_NOT_EXPORTED);

        }
        else
        {
            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    reports.done(this);
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            finish();

                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);


            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    reports.done(this);
                    switch (getResultCode()) {

                        case Activity.RESULT_OK:

                            Toast.makeText(context, "نام زون ها بروزرسانی شد ", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                            break;
                        // Below API 33 a cancelled delivery only shows the toast and leaves the
                        // screen open.
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getBaseContext(), "SMS not delivered",
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);
        }


        cursor = dbHeler.getDeviceSimCardNumber(dev_id);
        SIMCARD =Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+SIMCARD);
        // The delivery receiver waits for deliveredPI's broadcast, so the restart happens only
        // when a delivery report comes back.
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, message, sentPI, deliveredPI);

        return 0;
    }


    @Override
    protected void onResume()
    {

        super.onResume();
        // arrayAdapter was set by the updatelistview call in onCreate, so it is non-null here.
        // Clearing it empties the old list before a new adapter replaces it.
        arrayAdapter.clear();
        updatelistview();

        // Listens for an in-app broadcast with this action. Only a get_ZONES extra equal to
        // UpdateZONES, in any letter case, triggers a restart.
        IntentFilter filter = new IntentFilter("SmsMessage.intent.MAIN");
        mIntentReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {

                String data = intent.getStringExtra("get_ZONES");
                if("UpdateZONES".equalsIgnoreCase(data))
                {
                    Log.d("MSGGG", "onReceive: "+data);

                    // Restarts without animation so the list shows the updated rows.
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);

                }
            }
        };


        // Registered as not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(this, mIntentReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each resume registers a new receiver.
        unregisterReceiver(mIntentReceiver);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clear on reports when the activity is destroyed, as each send does before it
        // starts.
        reports.clear();
    }
}
