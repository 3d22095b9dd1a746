/*
 * Shows and controls an SMS-driven alarm panel for one device row. onCreate reads the row's status
 * string from DBHeler and decodes it into the lock icons, seven zone radio groups and six fault
 * labels, then wires each control to sentCheck. Each control builds an SMS command of the form
 * *password*code* and, where it changes state, the status string to store after delivery.
 * sentCheck registers sent and delivered receivers through the SmsReports helper and sends through
 * the SIM subscription stored in the device row; on delivery it writes the new status and restarts
 * the activity so onCreate decodes it again. The field status must be loaded before any click
 * handler runs, because the lock and zone handlers splice into it and the other command handlers
 * pass it through.
 */
package com.security.newlex;

import android.Manifest;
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
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.material.navigation.NavigationView;

public class navdrawer extends AppCompatActivity {
    /**
     * One SmsReports instance serves every send from this activity. sentCheck clears it before
     * each send, onDestroy clears it again, and all SMS result receivers are registered through
     * reports.add.
     */
    private final SmsReports reports = new SmsReports(this);
    /**
     * status holds the device status string from column 1 of the DBHeler row. Character 0 is the
     * lock mode, characters 1 to 3 hold the zones, and characters 4 to 9 are fault flags.
     */
    String status, Update_Time;
    /**
     * Both come from the launching intent. password is spliced into every command as
     * *password*code*, and phone is the number each SMS is sent to; both are also passed on to the
     * Functions and Help screens.
     */
    String phone, password;
    DBHeler dbHeler;
    /**
     * Row id of the device in DBHeler, read from the intent extra id, or 0 when that extra is
     * absent. Every database read and write in this class uses it.
     */
    int id;
    /**
     * The three layouts send the lock, semilock and unlock commands. The three icons show which
     * mode is active, both after decoding and after a lock command is delivered.
     */
    LinearLayout layout_lock, layout_semilock, layout_unlock;
    ImageView imgstatuslock, imgstatussemilock, imgstatusunlock;
    /**
     * A new receiver is created in each onResume and unregistered in onPause.
     */
    private BroadcastReceiver mIntentReceiver;
    private SharedPreferences sharedPreferences;
   private ProgressDialog progressdialog;
    private AppBarConfiguration mAppBarConfiguration;
    private Cursor cursor;
    /**
     * Static, so it holds the view from the latest onCreate. It shows column 3 of the device row,
     * or -- when that column is null.
     */
    private static TextView txtdate_time_update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navdrawer);

        this.phone = getIntent().getStringExtra("phone");
        this.password = getIntent().getStringExtra("password");


        // Asks for SEND_SMS with request code 1. The prompt runs asynchronously, so onCreate goes
        // on wiring the controls without waiting for the answer.
        ActivityCompat.requestPermissions(navdrawer.this, new String[]{Manifest.permission.SEND_SMS}, 1);
        smsManager = SmsManager.getDefault();
        // DBHeler supplies the device row: status in column 1, update time in column 3 and SIM
        // subscription id in column 10.
        dbHeler = new DBHeler(this);
        this.id = getIntent().getIntExtra("id", 0);


        imgstatuslock = findViewById(R.id.imgstatuslock);
        imgstatusunlock = findViewById(R.id.imgstatusunlock);
        imgstatussemilock = findViewById(R.id.imgstatussemilock);

        // Each zone n has three radio buttons (active, deactive and moment). Decoding checks at
        // most one of them, and each button has its own click listener that sends that zone's
        // command.
        final RadioButton status1active = findViewById(R.id.status1active);
        final RadioButton status1deactive = findViewById(R.id.status1deactive);
        final RadioButton status1moment = findViewById(R.id.status1moment);

        final RadioButton status2active = findViewById(R.id.status2active);
        final RadioButton status2deactive = findViewById(R.id.status2deactive);
        final RadioButton status2moment = findViewById(R.id.status2moment);

        final RadioButton status3active = findViewById(R.id.status3active);
        final RadioButton status3deactive = findViewById(R.id.status3deactive);
        final RadioButton status3moment = findViewById(R.id.status3moment);

        final RadioButton status4active = findViewById(R.id.status4active);
        final RadioButton status4deactive = findViewById(R.id.status4deactive);
        final RadioButton status4moment = findViewById(R.id.status4moment);

        final RadioButton status5active = findViewById(R.id.status5active);
        final RadioButton status5deactive = findViewById(R.id.status5deactive);
        final RadioButton status5moment = findViewById(R.id.status5moment);

        final RadioButton status6active = findViewById(R.id.status6active);
        final RadioButton status6deactive = findViewById(R.id.status6deactive);
        final RadioButton status6moment = findViewById(R.id.status6moment);

        final RadioButton status7active = findViewById(R.id.status7active);
        final RadioButton status7deactive = findViewById(R.id.status7deactive);
        final RadioButton status7moment = findViewById(R.id.status7moment);


        RadioGroup status1group = findViewById(R.id.status1group);
        RadioGroup status2group = findViewById(R.id.status2group);
        RadioGroup status3group = findViewById(R.id.status3group);
        RadioGroup status4group = findViewById(R.id.status4group);
        RadioGroup status5group = findViewById(R.id.status5group);
        RadioGroup status6group = findViewById(R.id.status6group);
        RadioGroup status7group = findViewById(R.id.status7group);


        // Each fault label keeps its layout text unless the matching status flag marks a fault. It
        // then gets fault text and the colorAlert colour.
        final TextView txtstatusbattery = findViewById(R.id.txtstatusbattery);
        final TextView txtstatuspower = findViewById(R.id.txtstatuspower);
        final TextView txtstatusphone = findViewById(R.id.txtstatusphone);
        final TextView txtupdate = findViewById(R.id.updddd);
        txtdate_time_update = findViewById(R.id.txtdate_time_update);
        final LinearLayout txtupdate_linear = findViewById(R.id.updddd_linear);
        final TextView txtstatusaux = findViewById(R.id.txtstatusaux);
        final TextView txtstatusantenna = findViewById(R.id.txtstatusantenna);
        final TextView txtstatusalarm = findViewById(R.id.txtstatusalarm);

        final TextView txtendcall = findViewById(R.id.txtEndCall);
        final TextView txtendagir = findViewById(R.id.txtEndAgir);
        final TextView txtendcallagir = findViewById(R.id.txtEndCallagir);
        sharedPreferences = getSharedPreferences("MySharedPref", MODE_APPEND);
        sharedPreferences.getString("txtdate_time_update", "");

        // Reads the row once only to log its first four columns. Each value used below comes from
        // a fresh getStatus call.
        Cursor res1 = dbHeler.getStatus(id);
        res1.moveToFirst();
        if (res1 != null) {
            if (res1.getCount() > 0) {
                res1.moveToFirst();


                Log.d("LANGUAGE", "onCreate:   AAAA " + res1.getString(0) +
                        " DDD  " + res1.getString(1) +
                        " DDD  " + res1.getString(2) +
                        " DDD  " + res1.getString(3));
            }
        }
        // Of these two checks the second decides what stays on screen: -- when column 3 of the row
        // is null, otherwise that column's text.
        if (dbHeler.getStatus(id).getString(3) == "") {
            txtdate_time_update.setText("--");
        } else {
            txtdate_time_update.setText(dbHeler.getStatus(id).getString(3));
        }
        if (dbHeler.getStatus(id).getString(3) == null) {
            txtdate_time_update.setText("--");
        } else {
            txtdate_time_update.setText(dbHeler.getStatus(id).getString(3));
        }


        Log.d("taaaaag", String.valueOf(id));

        // Decoding needs a status of at least ten characters, all digits in positions 0 to 9. A
        // shorter string throws from substring or charAt, a non-digit throws from
        // Integer.parseInt, and either way onCreate stops there.
        if (dbHeler.getStatus(id) != null) {
            if (dbHeler.getStatus(id).getCount() > 0) {
                status = dbHeler.getStatus(id).getString(1);

                Log.d("statusHOW", "onCreate:   status   " + status);
                // ONE, TWO and SEVEN are status characters 1, 2 and 3. SEVEN_NEW puts them in
                // reverse order, so the last character of the zone block becomes the hundreds
                // digit.
                String ONE = status.substring(1, 2);
                String TWO = status.substring(2, 3);
                String SEVEN = status.substring(3, 4);
                // numbersevNothing is characters 1 to 3 in their stored order. It is only logged.
                String numbersevNothing = status.substring(1, 4);
                // Example: zone characters 523 give SEVEN_NEW 325 and numbersevNothingNEW 325.
                String SEVEN_NEW = SEVEN + TWO + ONE;
                int numberONE = Integer.parseInt(numbersevNothing);
                int numbersevNothingNEW = Integer.parseInt(SEVEN_NEW);
                Log.d("statusHOW", "onCreate:   numberONE   " + numberONE);
                Log.d("statusHOW", "onCreate:   numberSEV_NEW   " + numbersevNothingNEW);
                Log.d("statusHOW", "onCreate:   SEVEN_NEW   " + SEVEN_NEW);

                // A digit 3 of 3 or 4 marks the mask form, where the reversed block reads 3xx or
                // 4xx and subtracting 300 leaves a zone bit mask. Any other digit there selects
                // the digit form in the else branch.
                if (SEVEN.equalsIgnoreCase("3") || SEVEN.equalsIgnoreCase("4")) {
                    SEVEN_NEW = SEVEN + TWO + ONE;
                     numberONE = Integer.parseInt(numbersevNothing);
                     numbersevNothingNEW = Integer.parseInt(SEVEN_NEW);
                    Log.d("statusHOW", "onCreate:   numberONE   " + numberONE);
                    Log.d("statusHOW", "onCreate:   numberSEV_NEW   " + numbersevNothingNEW);
                    Log.d("statusHOW", "onCreate:   SEVEN_NEW   " + SEVEN_NEW);

                    Log.d("statusHOW", "onCreate:   NN   " + (numberONE - 100));
                    // each bit of the reversed digits less 300 holds the on/off state of one zone
                    int nDDDD = (numbersevNothingNEW - 300);
                    // Example: status 0523000000 gives SEVEN_NEW 325 and nDDDD 25, binary 0011001.
                    // Zones 1, 4 and 5 are checked active and zones 2, 3, 6 and 7 deactive. No
                    // moment button is checked in this form.
                    if ((nDDDD & 0b00000001) == 0) {
                        status1deactive.setChecked(true);
                    } else {
                        status1active.setChecked(true);
                    }
                    if ((nDDDD & 0b00000010) == 0) {
                        status2deactive.setChecked(true);
                    } else {
                        status2active.setChecked(true);
                    }
                    if ((nDDDD & 0b00000100) == 0) {
                        status3deactive.setChecked(true);
                    } else {
                        status3active.setChecked(true);
                    }
                    if ((nDDDD & 0b00001000) == 0) {
                        status4deactive.setChecked(true);
                    } else {
                        status4active.setChecked(true);
                    }
                    if ((nDDDD & 0b00010000) == 0) {
                        status5deactive.setChecked(true);
                    } else {
                        status5active.setChecked(true);
                    }
                    if ((nDDDD & 0b00100000) == 0) {
                        status6deactive.setChecked(true);
                    } else {
                        status6active.setChecked(true);
                    }
                    if ((nDDDD & 0b01000000) == 0) {
                        status7deactive.setChecked(true);
                    } else {
                        status7active.setChecked(true);
                    }

                } else {
                    // In the digit form, characters 1, 2 and 3 hold zones 1 to 3 directly: 1 is
                    // active, 0 deactive and 2 moment. Any other digit checks nothing, and zones 4
                    // to 7 are left with no button checked.
                    int radio1 = Integer.parseInt(Character.toString(status.charAt(1)));
                    if (radio1 == 1) status1active.setChecked(true);
                    else if (radio1 == 0) status1deactive.setChecked(true);
                    else if (radio1 == 2) status1moment.setChecked(true);

                    int radio2 = Integer.parseInt(Character.toString(status.charAt(2)));
                    if (radio2 == 1) status2active.setChecked(true);
                    else if (radio2 == 0) status2deactive.setChecked(true);
                    else if (radio2 == 2) status2moment.setChecked(true);

                    int radio3 = Integer.parseInt(Character.toString(status.charAt(3)));
                    if (radio3 == 1) status3active.setChecked(true);
                    else if (radio3 == 0) status3deactive.setChecked(true);
                    else if (radio3 == 2) status3moment.setChecked(true);


                }


                // Character 0 is the lock mode. Only the matching icon switches to its active
                // drawable; the other two keep the drawable the layout gives them.
                int radio0 = Integer.parseInt(Character.toString(status.charAt(0)));
                if (radio0 == 1) {
                    imgstatuslock.setImageResource(R.drawable.lock_active);
                    Log.d("taggg", "lock_active  " + status);
                } else if (radio0 == 0) {
                    imgstatusunlock.setImageResource(R.drawable.unlock_active);
                    Log.d("taggg", "unlock_active  " + status);
                } else if (radio0 == 2) {
                    imgstatussemilock.setImageResource(R.drawable.semilock_active);
                }


                // Characters 4 to 9 feed txtstatusphone, txtstatuspower, txtstatusbattery,
                // txtstatusaux, txtstatusalarm and txtstatusantenna, in that order. A flag of 1
                // sets that label's fault text; any other value leaves the label as laid out,
                // except for the battery case below.
                int txt4 = Integer.parseInt(Character.toString(status.charAt(4)));
                if (txt4 == 1){
                    txtstatusphone.setText("تلفن قطع");
                    txtstatusphone.setTextColor(getResources().getColor(R.color.colorAlert));
                }


                int txt5 = Integer.parseInt(Character.toString(status.charAt(5)));
                if (txt5 == 1){
                    txtstatuspower.setText("برق قطع");
                    txtstatuspower.setTextColor(getResources().getColor(R.color.colorAlert));
                }


                // The battery flag alone has two fault values, 1 and 2, each with its own text.
                int txt6 = Integer.parseInt(Character.toString(status.charAt(6)));
                if (txt6 == 1){
                    txtstatusbattery.setText("باطری قطع");
                    txtstatusbattery.setTextColor(getResources().getColor(R.color.colorAlert));
                }
                else if (txt6 == 2){
                    txtstatusbattery.setText("بررسی باطری");
                    txtstatusbattery.setTextColor(getResources().getColor(R.color.colorAlert));
                }

                int txt7 = Integer.parseInt(Character.toString(status.charAt(7)));
                if (txt7 == 1){
                    txtstatusaux.setText("فیوز قطع");
                    txtstatusaux.setTextColor(getResources().getColor(R.color.colorAlert));
                }


                int txt8 = Integer.parseInt(Character.toString(status.charAt(8)));
                if (txt8 == 1){
                    txtstatusalarm.setText("آژیر قطع");
                    txtstatusalarm.setTextColor(getResources().getColor(R.color.colorAlert));
                }


                int txt9 = Integer.parseInt(Character.toString(status.charAt(9)));
                if (txt9 == 1){
                    txtstatusantenna.setText("هشدار شارژ");
                    txtstatusantenna.setTextColor(getResources().getColor(R.color.colorAlert));
                }

            }
        }







        // Codes 74, 73 and 75 change nothing in the stored status. They pass status as it is, so
        // delivery rewrites the same string, shows the kind 2 toasts and restarts the screen.
        txtendcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();

                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*74*", 2, status);
            }
        });

        txtendagir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();

                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*73*", 2, status);
            }
        });

        txtendcallagir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();

                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*75*", 2, status);
            }
        });

        txtupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();

                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                // No branch in the delivery receiver handles kind 10, so only the common "sent"
                // toast appears. The linear layout below sends the same command with kind 1, which
                // adds the "wait for the device reply" toast.
                sentCheck("*" + password + "*76*", 10, status);


            }
        });


        txtupdate_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();

                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*76*", 1, status);


            }
        });


        // Each lock-mode handler copies status with character 0 replaced by the new mode digit.
        // The codes are 71 for lock, 70 for unlock and 72 for semilock.
        layout_lock = findViewById(R.id.layout_lock);
        layout_semilock = findViewById(R.id.layout_semilock);
        layout_unlock = findViewById(R.id.layout_unlock);

        layout_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String g = "1";
                // substring(0, 0) is empty, so s is g followed by status from index 1. For
                // example, 0523000000 becomes 1523000000. This string is stored only when the
                // delivered receiver gets RESULT_OK.
                String s = status.substring(0, 0) + g + status.substring(0 + 1);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                // kind 3, 4 and 5 make the delivery receiver light exactly one of the lock, unlock
                // or semilock icons and dim the other two.
                sentCheck("*" + password + "*71*", 3, s);

            }
        });


        // Unlock writes 0 into character 0, so 1523000000 becomes 0523000000.
        layout_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String g = "0";
                String s = status.substring(0, 0) + g + status.substring(0 + 1);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*70*", 4, s);

            }
        });


        // Semilock writes 2 into character 0 and sends code 72.
        layout_semilock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String g = "2";
                String s = status.substring(0, 0) + g + status.substring(0 + 1);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*72*", 5, s);

            }
        });


        // Each of the 21 zone handlers takes the same steps. They differ only in zone number,
        // state digit and the two digits after *58* in the command.
        status1active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status1 = "1";
                // The command text ends in "*58*", then the zone number, then the chosen 1, 0 or 2
                // digit; zoneStatus gives the status that is stored once it is delivered.
                String s = zoneStatus(1, status1);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*11*", 2, s);


            }
        });


        // Zone 1 off. In the digit form character 1 becomes 0. In the mask form bit 0 is cleared,
        // so 0523000000 becomes 0423000000 (mask 25 to 24, written as 324 reversed).
        status1deactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status1 = "0";
                String s = zoneStatus(1, status1);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*10*", 2, s);

            }
        });


        // Moment in the mask form still sends the command, but zoneStatus returns the status
        // unchanged. After delivery and restart, zone 1 is therefore drawn from the old mask
        // again.
        status1moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status1 = "2";
                String s = zoneStatus(1, status1);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*12*", 2, s);

            }
        });


        // Zone 2 on in the mask form: from 0523000000, mask 25 becomes 27, stored as 0723000000.
        status2active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status2 = "1";
                String s = zoneStatus(2, status2);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*21*", 2, s);

            }
        });


        // Zone 2 off in the digit form: 0110000000 becomes 0100000000.
        status2deactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status2 = "0";
                String s = zoneStatus(2, status2);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*20*", 2, s);

            }
        });


        status2moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status2 = "2";
                String s = zoneStatus(2, status2);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*22*", 2, s);

            }
        });


        // Zone 3 on in the digit form: 0000000000 becomes 0001000000.
        status3active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "1";
                String s = zoneStatus(3, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*31*", 2, s);

            }
        });


        status3deactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "0";
                String s = zoneStatus(3, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*30*", 2, s);

            }
        });


        // Zone 3 moment in the digit form writes 2 into character 3. Zone digits are only 0, 1 or
        // 2, so writing zone 3 never produces the 3 or 4 that selects the mask form.
        status3moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "2";
                String s = zoneStatus(3, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*32*", 2, s);

            }
        });


        // From zone 4 on, the local is named status3 but holds this zone's state. In the digit
        // form zoneStatus returns status unchanged for these zones, while in the mask form it
        // updates bit 3 here.
        status4active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "1";
                String s = zoneStatus(4, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*41*", 2, s);

            }
        });


        status4deactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "0";
                String s = zoneStatus(4, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*40*", 2, s);

            }
        });


        status4moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "2";
                String s = zoneStatus(4, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*42*", 2, s);

            }
        });


        // Zone 5 is bit 4 of the mask, value 16.
        status5active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "1";
                String s = zoneStatus(5, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*51*", 2, s);

            }
        });


        status5deactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "0";
                String s = zoneStatus(5, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*50*", 2, s);

            }
        });


        status5moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "2";
                String s = zoneStatus(5, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*52*", 2, s);

            }
        });


        // Zone 6 is bit 5, value 32. Turning it off from mask 25 leaves 25 because that bit is
        // already clear, so the stored status comes back unchanged.
        status6active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "1";
                String s = zoneStatus(6, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*61*", 2, s);

            }
        });


        status6deactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "0";
                String s = zoneStatus(6, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*60*", 2, s);

            }
        });


        status6moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "2";
                String s = zoneStatus(6, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*62*", 2, s);

            }
        });


        // Zone 7 is bit 6, value 64. Turning it on from mask 25 gives 89, stored as 389 reversed,
        // so 0523000000 becomes 0983000000.
        status7active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "1";
                String s = zoneStatus(7, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*71*", 2, s);

            }
        });


        status7deactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "0";
                String s = zoneStatus(7, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*70*", 2, s);

            }
        });


        status7moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(navdrawer.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                String status3 = "2";
                String s = zoneStatus(7, status3);
                progressdialog = new ProgressDialog(navdrawer.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*" + password + "*58*72*", 2, s);

            }
        });


        // The toolbar becomes the action bar and drives a drawer toggle tied to drawer_layout.
        // syncState makes the indicator match the drawer's current open or closed state.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // menuopen and menuclose are the accessibility descriptions the toggle announces when the
        // drawer opens and closes.
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.menuopen, R.string.menuclose);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // The drawer opens and closes at Gravity.RIGHT. The local id below is the menu item id and
        // hides the field, which is why the extras read navdrawer.this.id.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.settings) {
                            drawer.closeDrawer(Gravity.RIGHT);
                            overridePendingTransition(0, 0);
                            // Functions and Help receive the same phone, password and device id
                            // this screen was started with.
                            startActivity(new Intent(navdrawer.this, Functions.class).
                                    putExtra("phone", phone).
                                    putExtra("password", password)
                                   .putExtra("id", navdrawer.this.id));
                            overridePendingTransition(0, 0);
                        }
                        if (id == R.id.guide) {

                            drawer.closeDrawer(Gravity.RIGHT);
                            overridePendingTransition(0, 0);
                            startActivity(new Intent(navdrawer.this, Help.class).
                                    putExtra("phone", phone).
                                    putExtra("password", password)
                                    .putExtra("id", navdrawer.this.id));
                            overridePendingTransition(0, 0);



                        }

                        // Share opens a plain-text chooser with a fixed subject and text; it
                        // passes no device data.
                        if (id == R.id.nav_share) {
                            drawer.closeDrawer(Gravity.RIGHT);
                            overridePendingTransition(0, 0);
                            Intent shareIntent =  new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "اپلیکیشن دزدگیر sentryhome");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "http://sentryhome.example");
                            startActivity(Intent.createChooser(shareIntent, "اپلیکیشن دزدگیر sentryhome"));

                            overridePendingTransition(0, 0);


                        }
                        if (id == R.id.nav_send) {
                            drawer.closeDrawer(Gravity.RIGHT);
                            overridePendingTransition(0, 0);
                            startActivity(new Intent(navdrawer.this, contact.class));
                            overridePendingTransition(0, 0);

                        }
                        // Exit closes the drawer and finishes only this activity.
                        if (id == R.id.exit) {

                            drawer.closeDrawer(Gravity.RIGHT);
                            finish();
                        }


                        // Returning true for every item, matched or not, marks the selection as
                        // handled.
                        return true;
                    }
                });

        // The toolbar's navigation icon opens the drawer from the same right side that the menu
        // handlers close it on.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // While this screen is in front, it listens for the app-local action
        // SmsMessage.intent.MAIN; nothing in this class sends that action.
        IntentFilter filter = new IntentFilter("SmsMessage.intent.MAIN");
        mIntentReceiver = new BroadcastReceiver() {

            @Override

            public void onReceive(Context context, Intent intent) {
                // reload the screen so the new device status is shown
                finish();
                // Zero transitions on both sides of the restart make it look like an in-place
                // refresh rather than a new screen.
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            }
        };
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, mIntentReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume, so at most one such receiver is registered at a
        // time; each pause and resume cycle makes a new one.
        unregisterReceiver(mIntentReceiver);
    }

    /**
     * Set in onCreate to the default SmsManager. sentCheck sends through the manager for the
     * device's stored subscription instead.
     */
    SmsManager smsManager;
    /**
     * Subscription id read from column 10 of the device row on each sentCheck call.
     */
    private int SIMCARD;

    /**
     * The status to store once zone `zone` (1 to 7) is set to `state`: "1" on, "0" off, "2"
     * moment. In the mask form (digit 3 is 3 or 4) on sets bit zone-1 of the mask and off clears
     * it, and digits 1 to 3 stay the reversed digits of mask + 300; moment, which the mask cannot
     * hold, leaves the status as it is. In the digit form zones 1 to 3 set digit `zone`, and zones
     * 4 to 7 leave the status for the panel's next "$$" reply to fill in.
     */
    String zoneStatus(int zone, String state) {
        // SEVEN is status character 3, the same marker onCreate tests to choose the mask form.
        String SEVEN = status.substring(3, 4);
        if (SEVEN.equals("3") || SEVEN.equals("4")) {
            if (state.equals("2")) return status;
            // Rebuilds the mask the same way onCreate does: characters 3, 2 and 1 read as one
            // number, minus 300.
            int mask = Integer.parseInt(SEVEN + status.substring(2, 3) + status.substring(1, 2)) - 300;
            // Minus binds tighter than shift, so this is 1 << (zone - 1): zone 1 is bit 0 and zone
            // 7 is bit 6.
            mask = state.equals("1") ? mask | 1 << zone - 1 : mask & ~(1 << zone - 1);
            // Writes the mask back: add 300, reverse the three digits into positions 1 to 3, and
            // keep character 0 and everything from character 4 on. For example, mask 27 gives 327,
            // written as 723.
            return status.charAt(0) + new StringBuilder(String.valueOf(mask + 300)).reverse().toString() + status.substring(4);
        }
        if (zone > 3) return status;
        // Example: status 0100000000, zone 2, state 2 gives 01 + 2 + 0000000, that is 0120000000.
        return status.substring(0, zone) + state + status.substring(zone + 1);
    }

    /**
     * Sends the SMS command `command` to the device number in `phone`, using the SIM whose
     * subscription id is stored for this device. kind selects the toasts and icon changes shown on
     * delivery. newStatus is the status string that is saved once delivery succeeds. The method always
     * returns 0.
     */
    public int sentCheck(String command, final int kind, String newStatus) {
            // Runs before this send's two receivers are added through reports.add.
            reports.clear();
            Log.d("SIMCARD", "sentCheck: nummm  =  " + newStatus);
             PendingIntent sentPendingIntent, deliveredPendingIntent;
        // PendingIntent.FLAG_IMMUTABLE exists only from API 23. Each send has actions of its own
        // (SmsReports.action), so it gets PendingIntents of its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
            deliveredPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")).setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE);
            deliveredPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")).setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE);
        }


        // The sent receiver handles the radio's result for this send.
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Each receiver passes itself to reports.done first, whatever the result code.
                reports.done(this);
                // RESULT_OK does nothing here, because storing the status waits for the delivery
                // report. Result codes not listed below are ignored too.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        // The four listed failure codes share one branch: an error toast, then the
                        // activity closes.
                        Toast.makeText(ctx, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);
//بعد ارسال پیام
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            // The delivered receiver reacts only to RESULT_OK and RESULT_CANCELED; other codes do
            // nothing.
            @Override
            public void onReceive(Context c, Intent in) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // For kind 1, the wait toast is shown here and again after this chain, so
                        // it appears twice. Kind 10 and any other value skip the chain entirely.
                        if (kind == 1) {
                            Toast.makeText(c, "پیام ارسال شد . لطفا تا پاسخ دستگاه منتظر بمانید", Toast.LENGTH_SHORT).show();

                        } else if (kind == 2) {
                            Toast.makeText(c, "پیام ارسال شد . تنظیمات ذخیره گردید", Toast.LENGTH_SHORT).show();
                        } else if (kind == 3) {
                            imgstatuslock.setImageResource(R.drawable.lock_active);
                            imgstatusunlock.setImageResource(R.drawable.unlock_deactive);
                            imgstatussemilock.setImageResource(R.drawable.semilock_deactive);

                            Toast.makeText(c, "پیام ارسال شد . تنظیمات ذخیره گردید", Toast.LENGTH_SHORT).show();
                        } else if (kind == 4) {
                            imgstatuslock.setImageResource(R.drawable.lock_deactive);
                            imgstatusunlock.setImageResource(R.drawable.unlock_active);
                            imgstatussemilock.setImageResource(R.drawable.semilock_deactive);
                            Toast.makeText(c, "پیام ارسال شد . تنظیمات ذخیره گردید", Toast.LENGTH_SHORT).show();
                        } else if (kind == 5) {
                            imgstatuslock.setImageResource(R.drawable.lock_deactive);
                            imgstatusunlock.setImageResource(R.drawable.unlock_deactive);
                            imgstatussemilock.setImageResource(R.drawable.semilock_active);
                            Toast.makeText(c, "پیام ارسال شد . تنظیمات ذخیره گردید", Toast.LENGTH_SHORT).show();
                        }
                        // This toast appears for every kind value, including after the kind-specific
                        // toast above.
                        Toast.makeText(c, "پیام ارسال شد . لطفا تا پاسخ دستگاه منتظر بمانید", Toast.LENGTH_SHORT).show();


                        // This cursor hides the field cursor. Column 3 of the current row is read
                        // back and passed to insertStatus, so the update time shown on screen
                        // carries over unchanged with the new status.
                        Cursor cursor = dbHeler.getStatus(id);
                        cursor.moveToFirst();
                        dbHeler.insertStatus(newStatus, id, cursor.getString(3));
                        // finish followed by startActivity with the same intent rebuilds the
                        // screen, and onCreate decodes the status just stored.
                        finish();
                        startActivity(getIntent());


                        break;
                    // Not delivered: a toast only, and the stored status stays as it was.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);


        // Reads the device row again on every send. Column 10 must hold an integer subscription
        // id; otherwise Integer.parseInt throws and nothing is sent.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        // Sends command to phone through the SmsManager for that subscription. It passes the two
        // PendingIntents whose actions the receivers above listen for.
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, command, sentPendingIntent, deliveredPendingIntent);


        //ارسال پیام به شماره مشخص شده


        return 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reports helper once more when the activity is destroyed, as sentCheck does
        // before each send.
        reports.clear();
    }
}
