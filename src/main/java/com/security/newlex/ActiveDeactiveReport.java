/*
 * Lets the user choose which events an alarm device reports and how it signals low battery, then
 * sends that choice to the device by SMS. onCreate loads the saved bitmask and battery mode for
 * the device id from DBHeler, ticks the matching checkboxes and seeds one flag field per box. Each
 * box's listener keeps its flag in step with the box. The confirm button sums the flags into
 * settingsCode, turns the two battery boxes into a mode digit and passes a command string to
 * sentCheck. sentCheck registers sent and delivered receivers through SmsReports and sends on the
 * SIM subscription stored for the device; only a delivered result writes the new values back to
 * the database.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ActiveDeactiveReport extends AppCompatActivity {
    /**
     * Built at field initialisation with this activity. sentCheck and onDestroy call clear on it,
     * and each receiver is passed through reports.add before it is registered.
     */
    private final SmsReports reports = new SmsReports(this);

    /**
     * The first eight boxes each stand for one bit of the report bitmask. The two barghe_battry
     * boxes together encode batteryAlarmMode instead.
     */
    private CheckBox simcard_charge, change_sett, lowBattry_wless, line_cut, Aux_cut ,sp_cut,
            Relay_state, barghe_battry_sms, barghe_battry_call , change_state;
    int id;
    /**
     * Each of the eight event flag fields holds either 0 or its box's bit value (1, 2, 4, …, 128),
     * so their plain sum is the bitmask. maskedFlag is scratch space for the decoding loop in
     * onCreate.
     */
    private int simSubscriptionId,lineCutFlag ,auxCutFlag ,spCutFlag , relayFlag,lowBatteryFlag , settFlag, simcardFlag , stateFlag, maskedFlag, settingsCode ;
    private int unitsDigit , tensDigit,hundredsDigit, reportFlags , batteryAlarmMode , dbDeviceId;
    private String batteryMode;
    String phone,password ;
    DBHeler dbHeler;
    private ProgressDialog progressdialog;
    private Cursor cursor;

    private SharedPreferences sharedPrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_deactive_report);

        // Falls back to 0 when the extra is missing. The same id keys the report query, the SIM
        // query in sentCheck and the update after delivery.
        id = getIntent().getIntExtra("id", 0);
        dbHeler = new DBHeler(this);
        Cursor cursor = dbHeler.getDeviceReports(id);

        Log.d("confirm_report", "device_id IN DB = " + String.valueOf(cursor.getInt(0)) + "device_id IN Extra = " + id);
        Log.d("confirm_report", String.valueOf(cursor.getInt(1)));
        Log.d("confirm_report", String.valueOf(cursor.getInt(2)));
        // Column 0 is the stored device id, column 1 is the event bitmask and column 2 is the
        // battery alarm mode (0 to 3). The values are copied into fields so the cursor can be
        // closed straight away.
        dbDeviceId = cursor.getInt(0);
        reportFlags = cursor.getInt(1);
        batteryAlarmMode = cursor.getInt(2);
        cursor.close();

        phone = getIntent().getStringExtra("phone");
        password   = getIntent().getStringExtra("password");
        Toolbar toolbar = findViewById(R.id.toolbar);
        Button activate = findViewById(R.id.activate);
        Button deactivate =  findViewById(R.id.deactivate);
        Button confirm_report =  findViewById(R.id.confirm_report);
        simcard_charge =  findViewById(R.id.simcard_charge);
        lowBattry_wless =  findViewById(R.id.lowBattry_wless);
        line_cut =  findViewById(R.id.line_cut);
        Aux_cut =  findViewById(R.id.Aux_cut);
        sp_cut =  findViewById(R.id.sp_cut);
        Relay_state =  findViewById(R.id.Relay_state);
        change_state =  findViewById(R.id.change_state);
        change_sett =  findViewById(R.id.change_sett);
        barghe_battry_call =  findViewById(R.id.barghe_battry_call);
        barghe_battry_sms =  findViewById(R.id.barghe_battry_sms);






        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);




        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

            // Boxes and flags are cleared before the bit walk so that only bits set in reportFlags
            // end up ticked. The checked-change listeners are attached later, so these setChecked
            // calls do not run them, and the loop has to set each flag itself.
            Relay_state.setChecked(false);
            sp_cut.setChecked(false);
            Aux_cut.setChecked(false);
            line_cut.setChecked(false);
            lowBattry_wless.setChecked(false);
            change_sett.setChecked(false);
            simcard_charge.setChecked(false);
            change_state.setChecked(false);
            relayFlag = 0;
            spCutFlag = 0;
            auxCutFlag = 0;
            lineCutFlag = 0;
            lowBatteryFlag = 0;
            settFlag = 0;
            simcardFlag = 0;
            stateFlag = 0;

            // walk the eight report bits and tick the matching boxes
            int anyFlags = 1;
            int i = 1;
            while (i <= 8) {
                // maskedFlag is either 0 or exactly anyFlags, which is why each test compares
                // against a single power of two. For example, reportFlags 19 (16+2+1) ticks
                // change_state, simcard_charge and line_cut and sets stateFlag 1, simcardFlag 2
                // and lineCutFlag 16.
                maskedFlag = reportFlags & anyFlags;




                    Log.d("ANNNY", "onCreate: " + maskedFlag + "/ANY = /" + reportFlags);

                if (maskedFlag == 1) {
                    change_state.setChecked(true);
                    stateFlag = 1;
                }
                if (maskedFlag == 2) {
                    simcard_charge.setChecked(true);
                    simcardFlag = 2;
                }
                if (maskedFlag == 4) {
                    change_sett.setChecked(true);
                    settFlag = 4;
                }
                if (maskedFlag == 8) {
                    lowBattry_wless.setChecked(true);
                    lowBatteryFlag = 8;
                }
                if (maskedFlag == 16) {
                    line_cut.setChecked(true);
                    lineCutFlag = 16;
                }
                if (maskedFlag == 32) {
                    Aux_cut.setChecked(true);
                    auxCutFlag = 32;
                }
                if (maskedFlag == 64) {
                    sp_cut.setChecked(true);
                    spCutFlag = 64;
                }
                if (maskedFlag == 128) {
                    Relay_state.setChecked(true);
                    relayFlag = 128;
                }

                // Doubling walks the masks 1, 2, 4, … 128 over the eight passes. Any bit above 128
                // in reportFlags is never tested and is dropped on the next confirm.
                anyFlags = anyFlags * 2;


                i++;
            }

        // Mode 1 means call only, 2 means SMS only and 3 means both. Any value outside 0 to 3
        // leaves both boxes as the layout defines them.
        if(batteryAlarmMode == 0){
            barghe_battry_sms.setChecked(false);
            barghe_battry_call.setChecked(false);
        }else  if(batteryAlarmMode == 1){
            barghe_battry_sms.setChecked(false);
            barghe_battry_call.setChecked(true);
        }else  if(batteryAlarmMode == 2){
            barghe_battry_sms.setChecked(true);
            barghe_battry_call.setChecked(false);
        }else if(batteryAlarmMode == 3){
            barghe_battry_sms.setChecked(true);
            barghe_battry_call.setChecked(true);
        }



        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        deactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActiveDeactiveReport.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
            }
        });
        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActiveDeactiveReport.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();

            }
        });

            barghe_battry_sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                }

            });


        barghe_battry_call.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }

        });

        // Each event listener follows the same rule: its flag is the box's bit while checked and 0
        // otherwise. This keeps the confirm-time sum equal to the set of ticked boxes.
        change_sett.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(change_sett.isChecked()){
                    settFlag = 4;
                }else {
                    settFlag = 0;
                }
            }

        });

        change_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(change_state.isChecked()){
                    stateFlag = 1;
                }else {
                    stateFlag = 0;
                }
            }

        });

        Relay_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(Relay_state.isChecked()){
                    relayFlag = 128;
                }else {
                    relayFlag = 0;
                }
            }

        });

        sp_cut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (sp_cut.isChecked()) {
                    spCutFlag = 64;
                } else {
                    spCutFlag = 0;
                }
            }

        });

        Aux_cut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(Aux_cut.isChecked()){
                    auxCutFlag = 32;
                }else {
                    auxCutFlag = 0;
                }
            }

        });

        line_cut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(line_cut.isChecked()){
                    lineCutFlag = 16;
                }else {
                    lineCutFlag = 0;
                }
            }

        });

        lowBattry_wless.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(lowBattry_wless.isChecked()){
                    lowBatteryFlag = 8;
                }else {
                    lowBatteryFlag = 0;
                }



            }

        });


        simcard_charge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(simcard_charge.isChecked()){
                    simcardFlag = 2;
                }else {
                    simcardFlag = 0;
                }


            }

        });




        confirm_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The two battery boxes are read directly here rather than tracked by a field.
                // This is the inverse of the mapping in onCreate: both gives 3, call only 1, SMS
                // only 2, neither 0.
                if (barghe_battry_sms.isChecked() && barghe_battry_call.isChecked()) {
                    batteryMode = "3";
                } else if (barghe_battry_call.isChecked()) {
                    batteryMode = "1";

                } else if (barghe_battry_sms.isChecked()) {
                    batteryMode = "2";
                } else {
                    batteryMode = "0";
                }


                // Each flag is a distinct power of two or 0, so the sum equals a bitwise OR and
                // ranges from 0 to 255. For example, state 1, simcard 2, line cut 16 and relay 128
                // give 147.
                settingsCode = stateFlag + simcardFlag+settFlag + auxCutFlag + spCutFlag + relayFlag +lineCutFlag + lowBatteryFlag ;
                // Splits the code into decimal digits. For 147 that gives hundreds 1, tens 4 and
                // units 7; for 9 it gives 0, 0 and 9.
                hundredsDigit = settingsCode / 100;
                tensDigit = (settingsCode % 100)/10;
                unitsDigit = (settingsCode % 100)%10;

                Log.d("confirm_report", "onClick: " + batteryMode +  "  //   " +  settingsCode);
                Log.d("confirm_rep", "onClick: " + hundredsDigit +  "  //   " +  tensDigit + "  //   " + unitsDigit );


                Toast.makeText(ActiveDeactiveReport.this, "درحال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(ActiveDeactiveReport.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                // The digits are appended to a String one at a time, so they are joined as text,
                // not added. The code part is therefore always three characters: with password p,
                // mode 3 and code 9, the message is *p*39*3*009*.
                sentCheck("*" + password +  "*39*" +batteryMode + "*" +  hundredsDigit+tensDigit+unitsDigit + "*");
            }
        });

    }

    /**
     * Sends message to the device number from the SIM stored for this device. It always returns 0, and
     * the outcome arrives later through the two receivers registered here.
     */
    public int sentCheck(String message) {
        // Runs before new receivers are added, so earlier sends are not left alongside this one.
        reports.clear();

        int sms_flag = 0;
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");

        PendingIntent sentPI ,deliveredPI ;
        // Only the flag passed to PendingIntent differs between the two branches. The intents,
        // actions and request code 0 are the same in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of
            // its own.
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT),
                    PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
        } else {

            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT),
                    PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);

        }


        //---when the SMS has been sent---
        registerReceiver(reports.add(new BroadcastReceiver(){
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // Only these four error codes are handled. Each shows a toast and closes the
                // activity. Any other result code, including success, does nothing here, so the
                // screen stays open until delivery is reported.
                switch (getResultCode())
                {
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام",
                                Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام",
                                Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام",
                                Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(arg0, "خطا در ارسال پیام",
                                Toast.LENGTH_SHORT).show();
                        finish();
                        break;

                }
            }

        }), new IntentFilter(SENT));

        //---when the SMS has been delivered---
        registerReceiver(reports.add(new BroadcastReceiver(){
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode())
                {
                    // The bitmask and battery mode are saved only after the delivery report, not
                    // after sending. batteryMode is always one of "0" to "3" at this point, so
                    // Integer.valueOf succeeds.
                    case Activity.RESULT_OK:

                        dbHeler.updateReport(String.valueOf(id),settingsCode,Integer.valueOf(batteryMode));
                        Toast.makeText(arg0, "پیام با موفقیت ارسال شد وتنظیمات ذخیره شد",
                                Toast.LENGTH_SHORT).show();
                        break;
                    // On a cancelled delivery nothing is written, and the database keeps the
                    // previous settings even though the screen shows the new ones.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(DELIVERED));

        // Column 10 of this cursor holds the SIM subscription id as text. A non-numeric value
        // makes Integer.valueOf throw NumberFormatException before anything is sent, after both
        // receivers are already registered.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        simSubscriptionId = Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+simSubscriptionId);
        // Picks the SmsManager for that subscription, so on multi-SIM phones the command goes out
        // on the SIM saved for this device rather than the default one.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(simSubscriptionId);
        // Sends to the phone from the launching intent. The sent and delivered outcomes come back
        // later as broadcasts with the two actions built above.
        reports.send(smsManager, phone, message, sentPI, deliveredPI);




        return sms_flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same clear call that starts each send also runs when the activity is destroyed,
        // covering receivers from the last send.
        reports.clear();
    }
}
