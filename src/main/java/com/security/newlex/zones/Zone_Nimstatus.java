/*
 * Lets the user choose which of a device's eight zones have their nimstaus flag set, plus a voice
 * on/off flag, and sends that choice to the device by SMS. onCreate loads the device's zone rows
 * from DBHeler into zones, fills the names and checkboxes, and wires the submit button. Submit
 * copies the boxes into the zoneState fields and asks for confirmation before calling sentCheck.
 * sentCheck registers sent and delivery receivers through reports, then sends on the SIM stored
 * for the device. Only a successful delivery report writes the flags back to the database and
 * restarts the activity with its original intent, so the screen reloads them.
 */
package com.security.newlex.zones;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.security.newlex.Classes.ALERT;
import com.security.newlex.DBHeler;
import com.security.newlex.R;
import com.security.newlex.SmsReports;
import com.security.newlex.models.Zone;

import java.util.ArrayList;

public class Zone_Nimstatus extends AppCompatActivity {
    /**
     * Built with this activity. sentCheck clears it, hands it every sent and delivery receiver
     * through add, builds action names with action and sends through send. onDestroy clears it
     * again.
     */
    private final SmsReports reports = new SmsReports(this);

    BroadcastReceiver mIntentReceiver;
    Zone zone;
    ArrayList<Zone> zones;
    ListView listView;
    ArrayAdapter arrayAdapter;

    /**
     * Each zoneStateN holds 0 or 1 for checkbox N as read at the last submit, and agirnimstatus
     * holds the voice choice the same way. The delivery receiver reads the zoneState fields when
     * the report arrives, so a second submit before then changes what gets saved.
     */
    int zoneState1 = 0 ,zoneState2 = 0,zoneState3= 0,zoneState4= 0,zoneState5= 0,zoneState6= 0,zoneState7= 0,zoneState8= 0,agirnimstatus = 0;
    CheckBox zoneCheck1,zoneCheck2,zoneCheck3,zoneCheck4,zoneCheck5,zoneCheck6,zoneCheck7,zoneCheck8;
    /**
     * Device id from the intent extra id, defaulting to 0. It is used to query the zones and the
     * SIM subscription.
     */
    int deviceId;

    /**
     * Subscription id parsed from the device row in sentCheck and passed to SmsManager.
     */
    private int SIMCARD;
    private ProgressDialog progressdialog;
    Cursor cursor;

    /**
     * phone and password come from intent extras. voice is "1" or "0" and is set again on each
     * submit.
     */
    String phone,password,voice;

    private DBHeler dbHeler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone__nimstatus);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon closes the screen without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button btn_submit = findViewById(R.id.btn_nimstatus_submit);

        zoneCheck1 = findViewById(R.id.zone1Check);
        zoneCheck2 = findViewById(R.id.zone2Check);
        zoneCheck3 = findViewById(R.id.zone3Check);
        zoneCheck4 = findViewById(R.id.zone4Check);
        zoneCheck5 = findViewById(R.id.zone5Check);
        zoneCheck6 = findViewById(R.id.zone6Check);
        zoneCheck7 = findViewById(R.id.zone7Check);
        zoneCheck8 = findViewById(R.id.zone8Check);
        // The two voice boxes stand for one on/off choice, kept paired by the listeners below.
        CheckBox voiceOn = findViewById(R.id.voiceon);
        CheckBox voiceOff = findViewById(R.id.voiceoff);

        TextView zone1_name = findViewById(R.id.zone1_name);
        TextView zone2_name = findViewById(R.id.zone2_name);
        TextView zone3_name = findViewById(R.id.zone3_name);
        TextView zone4_name = findViewById(R.id.zone4_name);
        TextView zone5_name = findViewById(R.id.zone5_name);
        TextView zone6_name = findViewById(R.id.zone6_name);
        TextView zone7_name = findViewById(R.id.zone7_name);
        TextView zone8_name = findViewById(R.id.zone8_name);

        // Each is null if its extra is missing, and both go into the message and the send as they
        // are.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");

        dbHeler = new DBHeler(Zone_Nimstatus.this);
        // Columns 0 to 13 of each row go to the Zone constructor in order, column 1 as a string
        // and the rest as ints.
        Cursor cursor = dbHeler.getAllZones(String.valueOf(getIntent().getIntExtra("id",0)));
        deviceId =getIntent().getIntExtra("id",0);
        zones = new ArrayList<>();
        while(cursor.moveToNext()){
            zone = new Zone(cursor.getInt(0),cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getInt(4),
                    cursor.getInt(5),
                    cursor.getInt(6),
                    cursor.getInt(7),
                    cursor.getInt(8),
                    cursor.getInt(9),
                    cursor.getInt(10),
                    cursor.getInt(11),
                    cursor.getInt(12),
                    cursor.getInt(13)
            );
            zones.add(zone);
            // This only logs; a zone whose column 3 is 0 is still added to the list.
            if(cursor.getInt(3) == 0){
                Log.d("FFFF", "onItemSelected: " + cursor.getInt(3));
            }

            Log.d("ZONESNIMEST", zone.id +"\n" +
                    ".zone.name "+ zone.name + "\n" +
                    ".Device_id "+ zone.Device_id + "\n" +
                    ".status "+ zone.status +"\n" +
                    ".dingdong"+ zone.dingdong  +"\n" +
                    ".twentyfourhour "+ zone.twentyfourhour  +"\n" +
                    ".clopen "+ zone.clopen  +"\n" +
                    ".nimstaus "+ zone.nimstaus  +"\n" +
                    ".agirnimstatus "+ zone.agirnimstatus  +"\n" +
                    ".delaytime "+ zone.delaytime  +"\n" +
                    ".delay "+ zone.delay  +"\n" +
                    ".zone_any "+ zone.zone_any  +"\n" +
                    ".zone_delay_in "+ zone.zone_delay_in  +"\n"+
                    ".getZone_delay_out "+ zone.zone_delay_out)

            ;
        }
        cursor.moveToFirst();
        // updatelistview queries again and replaces zones, so the names and boxes below come from
        // its list, not from the one just built.
        updatelistview();
        // List position i fills the widgets of zone i+1, so position 0 is zone 1.
        zone1_name.setText(zones.get(0).name);
        zone2_name.setText(zones.get(1).name);
        zone3_name.setText(zones.get(2).name);
        zone4_name.setText(zones.get(3).name);
        zone5_name.setText(zones.get(4).name);
        zone6_name.setText(zones.get(5).name);
        zone7_name.setText(zones.get(6).name);
        zone8_name.setText(zones.get(7).name);

        Log.d("ZONESNIMEST",zone.id +"\n" +
                ".zone.get(0) "+ zones.get(0).nimstaus +"\n" +
                ".zone.get(1) "+ zones.get(1).nimstaus +"\n" +
                ".zone.get(2) "+ zones.get(2).nimstaus +"\n" +
                ".zone.get(3) "+ zones.get(3).nimstaus +"\n" +
                ".zone.get(4) "+ zones.get(4).nimstaus +"\n" +
                ".zone.get(5) "+ zones.get(5).nimstaus +"\n" +
                ".zone.get(6) "+ zones.get(6).nimstaus +"\n" +
                ".zone.get(7) "+ zones.get(7).nimstaus);

        if(zones.get(0).nimstaus == 1){
            zoneCheck1.setChecked(true);
        }
        if(zones.get(1).nimstaus == 1){
            zoneCheck2.setChecked(true);
        }
        if(zones.get(2).nimstaus == 1){
            zoneCheck3.setChecked(true);
        }
        if(zones.get(3).nimstaus == 1){
            zoneCheck4.setChecked(true);
        }
        if(zones.get(4).nimstaus == 1){
            zoneCheck5.setChecked(true);
        }
        if(zones.get(5).nimstaus == 1){
            zoneCheck6.setChecked(true);
        }
        if(zones.get(6).nimstaus == 1){
            zoneCheck7.setChecked(true);
        }
        if(zones.get(7).nimstaus == 1){
            zoneCheck8.setChecked(true);
        }

        // The voice choice is read from the first zone only. The delivery receiver writes the same
        // value into all eight rows, which keeps them equal. Any value other than 1 selects
        // voiceOff.
        if(zones.get(0).agirnimstatus == 1){
            voiceOn.setChecked(true);

        }else
            voiceOff.setChecked(true);

        // voiceOn and voiceOff behave as a pair: checking one clears the other. Clicking the box that is
        // already checked clears it too, which leaves both unchecked.
        voiceOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceOn.setChecked(false);
            }
        });


        voiceOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceOff.setChecked(false);
            }
        });

        // Submit only reads the form and opens a confirmation. Nothing is sent or saved until the
        // user confirms.
        btn_submit.setOnClickListener(view -> {
            // Each checkbox maps to 1 when checked and 0 otherwise, and these are the eight digits
            // sent in the message.
            if(zoneCheck1.isChecked()){
                zoneState1 =1;
            }else
                zoneState1 =0;
            if(zoneCheck2.isChecked()){
                zoneState2 =1;
            }else
                zoneState2 =0;
            if(zoneCheck3.isChecked()){
                zoneState3 =1;
            }else
                zoneState3 =0;
            if(zoneCheck4.isChecked()){
                zoneState4 =1;
            }else
                zoneState4 =0;
            if(zoneCheck5.isChecked()){
                zoneState5 =1;
            }else
                zoneState5 =0;
            if(zoneCheck6.isChecked()){
                zoneState6 =1;
            }else
                zoneState6 =0;
            if(zoneCheck7.isChecked()){
                zoneState7 =1;
            }else
                zoneState7 =0;
            if(zoneCheck8.isChecked()){
                zoneState8 =1;
            }else
                zoneState8 =0;

            // When neither voice box is checked, which the paired listeners allow, voice is sent
            // as 0, the same as off.
            if(voiceOn.isChecked()){
                voice = "1";
                agirnimstatus = 1;
            }else if(voiceOff.isChecked()){
                voice = "0";
                agirnimstatus = 0;
            }else  {
                voice = "0";
                agirnimstatus = 0;
            }
            Log.d("ZONESNIMEST",zone.id +"\n" +
                    ".zone.get(0) "+ zones.get(0).nimstaus +"\n" +
                    ".zone.get(1) "+ zones.get(1).nimstaus +"\n" +
                    ".zone.get(2) "+ zones.get(2).nimstaus +"\n" +
                    ".zone.get(3) "+ zones.get(3).nimstaus +"\n" +
                    ".zone.get(4) "+ zones.get(4).nimstaus +"\n" +
                    ".zone.get(5) "+ zones.get(5).nimstaus +"\n" +
                    ".zone.get(6) "+ zones.get(6).nimstaus +"\n" +
                    ".zone.get(7) "+ zones.get(7).nimstaus);

            // The dialog asks whether the settings should be sent. Yes builds the message and
            // calls sentCheck; no only closes the dialog.
            final ALERT mAlert = new ALERT(Zone_Nimstatus.this);
            mAlert.setTitle( "This is Error Warning");
            mAlert.setIcon(android.R.drawable.ic_dialog_alert);
            mAlert.setMessage("آیا تنظیمات ارسال شود؟");
            mAlert.setPositiveButton("بله", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // *password*32*voice*flags of the eight zones*
                    String message2 ="*"+password +"*32*" + voice +"*"+zoneState1+zoneState2+zoneState3+zoneState4+zoneState5+zoneState6+zoneState7+zoneState8+"*";

                    // With password 1234, voice on and only zones 1 and 3 checked, message2 is
                    // *1234*32*1*10100000*. agirnimstatus is passed by value, so the delivery
                    // receiver saves the voice choice of this send.
                    sentCheck(message2,agirnimstatus);

                    mAlert.dismiss();
                }
            });
            mAlert.setNegativeButton("خیر", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAlert.dismiss();
                }
            });
            mAlert.show();


        });


    }



    /**
     * Re-reads the zone rows for deviceId into a new zones list, leaving zone pointing at the last
     * row. It then checks each box whose zone has nimstaus 1.
     */
    void updatelistview(){
        Log.d("ID_TAG", "onCreate:  Zones updatelistview  =  " + String.valueOf(deviceId));
        Cursor cursor = dbHeler.getAllZones(String.valueOf(deviceId));
        zones = new ArrayList<>();
        while(cursor.moveToNext()){
            zone = new Zone(cursor.getInt(0),cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getInt(4),
                    cursor.getInt(5),
                    cursor.getInt(6),
                    cursor.getInt(7),
                    cursor.getInt(8),
                    cursor.getInt(9),
                    cursor.getInt(10),
                    cursor.getInt(11),
                    cursor.getInt(12),
                    cursor.getInt(13)
            );
            zones.add(zone);
            if(cursor.getInt(3) == 0){
                Log.d("FFFF", "onItemSelected: " + cursor.getInt(3));
            }

            Log.d("ZONESNIMEST", zone.id +"\n" +
                    ".zone.name "+ zone.name + "\n" +
                    ".Device_id "+ zone.Device_id + "\n" +
                    ".status "+ zone.status +"\n" +
                    ".dingdong"+ zone.dingdong  +"\n" +
                    ".twentyfourhour "+ zone.twentyfourhour  +"\n" +
                    ".clopen "+ zone.clopen  +"\n" +
                    ".nimstaus "+ zone.nimstaus  +"\n" +
                    ".agirnimstatus "+ zone.agirnimstatus  +"\n" +
                    ".delaytime "+ zone.delaytime  +"\n" +
                    ".delay "+ zone.delay  +"\n" +
                    ".zone_any "+ zone.zone_any  +"\n" +
                    ".zone_delay_in "+ zone.zone_delay_in  +"\n"+
                    ".getZone_delay_out "+ zone.zone_delay_out)

            ;
        }
        cursor.moveToFirst();

        // Boxes are only ever checked here, never cleared, so a box already checked stays checked
        // whatever the row says. Like onCreate, this needs at least eight rows.
        if(zones.get(0).nimstaus == 1){
            zoneCheck1.setChecked(true);
        }
        if(zones.get(1).nimstaus == 1){
            zoneCheck2.setChecked(true);
        }
        if(zones.get(2).nimstaus == 1){
            zoneCheck3.setChecked(true);
        }
        if(zones.get(3).nimstaus == 1){
            zoneCheck4.setChecked(true);
        }
        if(zones.get(4).nimstaus == 1){
            zoneCheck5.setChecked(true);
        }
        if(zones.get(5).nimstaus == 1){
            zoneCheck6.setChecked(true);
        }
        if(zones.get(6).nimstaus == 1){
            zoneCheck7.setChecked(true);
        }
        if(zones.get(7).nimstaus == 1){
            zoneCheck8.setChecked(true);
        }

    }

    /**
     * Sends message to phone and arranges for the result to come back as two broadcasts. Receivers
     * are registered before the send so neither report is missed. The zone flags reach the
     * database only from the delivery receiver on RESULT_OK, and a failed send shows a toast and
     * saves nothing. Always returns 0.
     */
    public int sentCheck(String message,int agirnimstatus) {
        // Clears reports before the receivers for this send are added.
        reports.clear();

        Log.d("sentCheck", "sentCheck: "+ zones.get(0).Device_id +"     " + zoneState1);
        Log.d("sentCheck", "sentCheck: "+ zones.get(1).Device_id +"     " + zoneState2);
        Log.d("sentCheck", "sentCheck: "+ zones.get(2).Device_id +"     " + zoneState3);
        Log.d("sentCheck", "sentCheck: "+ zones.get(4).Device_id +"     " + zoneState4);
        Log.d("sentCheck", "sentCheck: "+ zones.get(5).Device_id +"     " + zoneState5);
        Log.d("sentCheck", "sentCheck: "+ zones.get(6).Device_id +"     " + zoneState6);
        Log.d("sentCheck", "sentCheck: "+ zones.get(7).Device_id +"     " + zoneState7);


        PendingIntent sentPI;
        PendingIntent deliveredPI;

        // The sent and delivered PendingIntents share request code 0 but carry different actions
        // from reports.action. That makes them distinct, and each matches one IntentFilter below.
        // From API 23 they are created immutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        }else {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }


        // From API 33 the activity's own registerReceiver takes the not-exported flag, and older
        // versions go through ContextCompat with the same flag. Both branches register the same
        // pair of receivers.
        if (Build.VERSION.SDK_INT >= 33){
            registerReceiver(reports.add(new BroadcastReceiver(){
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    // Each receiver reports itself to reports via done before it handles the
                    // result code.
                    reports.done(this);
                    // The sent report only surfaces failures: generic failure, no service, null
                    // PDU and radio off each show an error-sending toast. RESULT_OK does nothing
                    // here because saving waits for delivery, and other codes are ignored.
                    switch (getResultCode())
                    {
                        case Activity.RESULT_OK:
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")),RECEIVER_NOT_EXPORTED);

            registerReceiver(reports.add(new BroadcastReceiver(){
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    switch (getResultCode())
                    {
                        case Activity.RESULT_OK:

                            // If any update throws, the remaining updates are skipped, a problem
                            // toast shows and the activity is not restarted. Updates that already
                            // ran are not undone here.
                            try{
                                // Row i of zones is saved under index string i with flag zoneState
                                // i+1 and its own Device_id, plus the shared agirnimstatus.
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(0).Device_id),"0",zoneState1 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(1).Device_id),"1",zoneState2 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(2).Device_id),"2",zoneState3 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(3).Device_id),"3",zoneState4 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(4).Device_id),"4",zoneState5 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(5).Device_id),"5",zoneState6 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(6).Device_id),"6",zoneState7 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(7).Device_id),"7",zoneState8 ,agirnimstatus);

                                Toast.makeText(arg0, "پیام با موفقیت ارسال شد وتنظیمات ذخیره شد",
                                        Toast.LENGTH_SHORT).show();
                                // finish then startActivity with the same intent restarts the
                                // screen with the same phone, password and id, so the new instance
                                // reloads the saved flags from the database.
                                finish();
                                startActivity(getIntent());
                            }catch (Exception e){
                                Toast.makeText(arg0, "مشکلی پیش امده",
                                        Toast.LENGTH_SHORT).show();
                            }

                            break;
                        // RESULT_CANCELED on the delivery report shows a toast and saves nothing,
                        // and other codes are ignored.
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getBaseContext(), "SMS not delivered",
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")),RECEIVER_NOT_EXPORTED);
        }else
        {
            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver(){
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    switch (getResultCode())
                    {
                        case Activity.RESULT_OK:
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);

            // Same delivery handling as in the API 33 branch: save and restart on RESULT_OK, toast
            // on RESULT_CANCELED.
            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver(){
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    switch (getResultCode())
                    {
                        case Activity.RESULT_OK:
                            try{
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(0).Device_id),"0",zoneState1 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(1).Device_id),"1",zoneState2 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(2).Device_id),"2",zoneState3 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(3).Device_id),"3",zoneState4 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(4).Device_id),"4",zoneState5 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(5).Device_id),"5",zoneState6 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(6).Device_id),"6",zoneState7 ,agirnimstatus);
                                dbHeler.updateZoneNimStatus(String.valueOf(zones.get(7).Device_id),"7",zoneState8 ,agirnimstatus);

                                Toast.makeText(arg0, "پیام با موفقیت ارسال شد وتنظیمات ذخیره شد",
                                        Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(getIntent());
                            }catch (Exception e){
                                Toast.makeText(arg0, "مشکلی پیش امده",
                                        Toast.LENGTH_SHORT).show();
                            }break;
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getBaseContext(), "SMS not delivered",
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // The SIM to send on is column 10 of the device row, parsed as an integer subscription id.
        // A non-numeric value makes parseInt throw NumberFormatException before anything is sent.
        // This assigns the cursor field, not a local.
        cursor = dbHeler.getDeviceSimCardNumber(deviceId);
        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        // send is given both PendingIntents, so the receivers above fire when the network reports
        // the message sent and delivered.
        reports.send(smsManager, phone, message, sentPI, deliveredPI);

        return 0;
    }


    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mIntentReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter mIntentFilter= new IntentFilter("SmsMessage.intent.MAIN");
        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getStringExtra("get_STATUS_data");
            }
        };
        // Not exported on any version, so it only accepts broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.registerReceiver(this,mIntentReceiver, mIntentFilter ,RECEIVER_NOT_EXPORTED);
        }
        else {
            ContextCompat.registerReceiver(this,mIntentReceiver, mIntentFilter ,RECEIVER_NOT_EXPORTED);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        reports.clear();
    }
}
