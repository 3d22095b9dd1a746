/*
 * Shows the remotes stored for one device and changes them by SMS commands sent to the device's
 * phone number. onCreate reads phone, password and id from the launching intent and loads the
 * device's remote rows into the list. It mirrors one remote's status and key bitmask into a
 * checkbox and four toggles, which keep STATUS and the flag fields up to date for the command
 * buttons to read. Each button builds a command from the password and a two-digit slot taken from
 * the spinner position, then hands it to one of three send methods. Those register sent and
 * delivered receivers through the shared SmsReports and send through the SIM stored for the
 * device; a successful delivery report is the only point where rows are written, after which the
 * activity restarts with the same intent so onCreate reloads them.
 */
package com.security.newlex;

import com.security.newlex.Adapters.RAdapter;
import com.security.newlex.models.Remote;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Locale;

public class Remotes extends AppCompatActivity {
    /**
     * One SmsReports serves every send. Each send method calls clear() on it first, onDestroy
     * clears it too, every receiver registered below is passed through add(), and each receiver
     * calls done(this) as its first step.
     */
    private final SmsReports reports = new SmsReports(this);
    Spinner spinner;
    private TextInputEditText textView;
    private BroadcastReceiver mIntentReceiver;
    /**
     * Holds "ON" or "OFF" and picks which status command btn_status_Change sends. It follows the
     * enabler checkbox and is also set when a remote is loaded or clicked.
     */
    String STATUS;
    int id;
    /**
     * Each of the four flags holds its own bit (8, 4, 2 or 1) or 0, so newKeyMask, their sum,
     * falls between 0 and 15. keyMask is the mask of the remote on show and keyBit one isolated
     * bit of it. SIMCARD is parsed again from the database before every send.
     */
    private int SIMCARD, keyMask, keyBit, ringFlag, muteFlag, openFlag, lockFlag, newKeyMask;
    private ToggleButton ic_ring, ic_lock, ic_open, ic_mute;
    /**
     * Set by each send method to the SIM lookup result; the row cursor in onCreate is a separate
     * local variable.
     */
    private Cursor cursor;
    private Remote remote;
    DBHeler dbHeler;
    ListView listView;
    private ArrayAdapter arrayAdapter;
    private ProgressDialog progressdialog;
    /**
     * Keeps the database row order, and the list rows, the spinner index and the slot number all
     * use the same position into it.
     */
    ArrayList<Remote> remotes;
    /**
     * Both come from the launching intent: every command starts with "*" + password + "*" and is
     * sent to phone.
     */
    String phone, password;
    private SharedPreferences sharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotes);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spinner = findViewById(R.id.remote_spinner);
        textView = findViewById(R.id.remote_name);
        Button btn_delete = findViewById(R.id.btn_delete_remote);
        Button btn_active = findViewById(R.id.btn_activate_remote);
        Button btn_name_update = findViewById(R.id.btn_remote_update_name);

        // Used as the enable switch: its checked state drives STATUS and whether the four toggles
        // can be edited.
        CheckBox enablerbtn = findViewById(R.id.switchConfirmation_remote_enabler);

        ic_ring = findViewById(R.id.ic_ring);
        ic_lock = findViewById(R.id.ic_lock);
        ic_open = findViewById(R.id.ic_open);
        ic_mute = findViewById(R.id.ic_mute);
        // All flags start at 0 and all toggles start unchecked, so a device with no remotes, or a
        // mask of 0, shows nothing checked.
        ringFlag = muteFlag = openFlag = lockFlag = 0;
        ic_ring.setChecked(false);
        ic_lock.setChecked(false);
        ic_open.setChecked(false);
        ic_mute.setChecked(false);


        // With no rows the cursor branch below never runs, so STATUS stays "ON".
        STATUS = "ON";

        Button btn_name_Change = findViewById(R.id.btn_remote_change_name);
        Button btn_status_Change = findViewById(R.id.btn_remote_enabler);

        listView = findViewById(R.id.remotes_list);
        dbHeler = new DBHeler(this);
        remotes = new ArrayList<>();
        Button btn_remote_valume = findViewById(R.id.remote_valume);


        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        // Without an "id" extra the device id falls back to 0, and every database lookup and
        // update below uses this value.
        id = getIntent().getIntExtra("id", 0);

        String deviceId = String.valueOf(id);
        // The columns read below, as the log line shows: 0 the remote id, 1 the name, 2 the
        // status, 3 the value logged as VALUME, 4 the key mask, 5 the device id.
        Cursor cursor = dbHeler.getAllRemotes(deviceId);
        btn_remote_valume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The zero transitions suppress the switch animation, and RemoteValume receives
                // the same phone, password and id extras this activity got.
                overridePendingTransition(0, 0);
                startActivity(new Intent(Remotes.this, RemoteValume.class)
                        .putExtra("phone", phone)
                        .putExtra("password", password)
                        .putExtra("id", id));
                overridePendingTransition(0, 0);
            }
        });
        while (cursor.moveToNext()) {
            // Arguments go in the order name (column 1), status (column 2), id (column 0), then
            // columns 3 and 4.
            Remote remote = new Remote(cursor.getString(1),
                    cursor.getInt(2), cursor.getInt(0),
                    cursor.getInt(3), cursor.getInt(4));
            remotes.add(remote);
            Log.d("REMOTES", "..CursorID.." + cursor.getInt(0) + "..NAME.." + cursor.getString(1)
                    + "..STATUS.." + cursor.getInt(2) + "..VALUME.." + cursor.getInt(3) + "..ANY.." + cursor.getInt(4)
                    + "..DEVICE_ID.." + cursor.getInt(5));

        }
        // The loop leaves the cursor past the last row, and rewinding makes the form show the
        // first remote. With no rows the form keeps its defaults.
        if (cursor.moveToFirst()) {

            // Status 1 checks the checkbox and lets the toggles take input. Any other value
            // disables them, but the mask below still sets their checked state.
            if (cursor.getInt(2) == 1) {
                enablerbtn.setChecked(true);
                enablerbtn.setText("فعال");
                STATUS = "ON";

                Log.d("ANNNY", "cursor.getInt(  : " + cursor.getInt(2));
                ic_ring.setEnabled(true);
                ic_lock.setEnabled(true);
                ic_open.setEnabled(true);
                ic_mute.setEnabled(true);

            } else {
                enablerbtn.setChecked(false);
                enablerbtn.setText("غیر فعال");
                STATUS = "OFF";

                Log.d("ANNNY", "cursor.getInt(  : " + cursor.getInt(2));
                ic_ring.setEnabled(false);
                ic_lock.setEnabled(false);
                ic_open.setEnabled(false);
                ic_mute.setEnabled(false);
            }
            // keyMask is a bitmask: 8 ring, 4 mute, 2 open, 1 lock
            keyMask = cursor.getInt(4);
        }
        // Z walks 1, 2, 4, 8, so keyMask & Z is either 0 or exactly Z, and each branch below fires at
        // most once. For example, keyMask = 10 (binary 1010) checks open at Z = 2 and ring at Z = 8.
        int Z = 1;
        // Four passes cover the bits 1 to 8 that map to toggles; any higher bits in keyMask are
        // never tested.
        for (int i = 1; i <= 4; i++) {
            keyBit = keyMask & Z;
            Z *= 2;

            if (keyBit == 8) {
                ic_ring.setChecked(true);
                ringFlag = 8;
            }

            if (keyBit == 4) {
                ic_mute.setChecked(true);
                muteFlag = 4;
            }

            if (keyBit == 2) {
                ic_open.setChecked(true);
                openFlag = 2;
            }
            if (keyBit == 1) {
                ic_lock.setChecked(true);
                lockFlag = 1;
            }

        }


        // The toggle listeners only record the choice in the flags. Nothing is sent until the
        // status button is pressed, and these flags are what it reads.
        ic_ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ic_ring.isChecked()) {
                    ringFlag = 8;

                } else {
                    ringFlag = 0;
                }
            }
        });

        ic_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ic_mute.isChecked()) {
                    muteFlag = 4;
                } else
                    muteFlag = 0;
            }
        });

        ic_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ic_open.isChecked()) {
                    openFlag = 2;
                } else
                    openFlag = 0;
            }
        });


        ic_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ic_lock.isChecked()) {
                    lockFlag = 1;
                } else
                    lockFlag = 0;
            }
        });
        // The adapter wraps the same remotes list filled above, so its positions match the indexes
        // the listeners use.
        arrayAdapter = new RAdapter(Remotes.this, R.layout.remotelistlayout, remotes);
        listView.setAdapter(arrayAdapter);


        arrayAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Moving the spinner to the clicked position points every button at this remote's
                // slot, since each of them reads getSelectedItemPosition.
                spinner.setSelection(position);
                Log.d("fffff", "fffff = = =   " + position);
                // The mask comes from the Remote objects built in onCreate, not from a fresh
                // database read.
                keyMask = remotes.get(position).getKeyMask();
                // Flags and toggles are cleared first because the decoding loop only sets them.
                // Without the reset, bits left from the previously clicked remote would stay
                // checked.
                ringFlag = 0;
                muteFlag = 0;
                openFlag = 0;
                lockFlag = 0;
                ic_ring.setChecked(false);
                ic_lock.setChecked(false);
                ic_open.setChecked(false);
                ic_mute.setChecked(false);

                // Both branches decode the mask the same way. The status only decides whether the
                // toggles can be changed and which command STATUS selects.
                if (remotes.get(position).getStatus() == 1) {
                    enablerbtn.setChecked(true);
                    enablerbtn.setText("فعال");
                    STATUS = "ON";

                    Log.d("ANNNY_", "onItemClick: " + keyMask + " |getStatus " + remotes.get(position).getStatus());
                    ic_ring.setEnabled(true);
                    ic_lock.setEnabled(true);
                    ic_open.setEnabled(true);
                    ic_mute.setEnabled(true);

                    int Z = 1;
                    // Eight passes run Z up to 128, but only 1, 2, 4 and 8 match a branch. For
                    // example, keyMask = 21 (binary 10101) checks lock at Z = 1 and mute at Z = 4,
                    // and bit 16 matches nothing.
                    for (int i = 1; i <= 8; i++) {
                        keyBit = keyMask & Z;
                        Z *= 2;
                        Log.d("ANNNY", "for: ANY_B  = " + keyBit + "/ANY = " + keyMask + "Z =  " + Z);
                        if (keyBit == 8) {
                            ic_ring.setChecked(true);
                            ringFlag = 8;

                        }

                        if (keyBit == 4) {
                            ic_mute.setChecked(true);
                            muteFlag = 4;

                        }

                        if (keyBit == 2) {
                            ic_open.setChecked(true);
                            openFlag = 2;

                        }

                        if (keyBit == 1) {

                            ic_lock.setChecked(true);
                            lockFlag = 1;

                        }
                    }


                } else {
                    enablerbtn.setChecked(false);
                    enablerbtn.setText("غیر فعال");
                    STATUS = "OFF";

                    Log.d("ANNNY_", "onItemClick: " + keyMask + " |getStatus " + remotes.get(position).getStatus());
                    ic_ring.setEnabled(false);
                    ic_lock.setEnabled(false);
                    ic_open.setEnabled(false);
                    ic_mute.setEnabled(false);

                    int Z = 1;
                    for (int i = 1; i <= 8; i++) {
                        keyBit = keyMask & Z;
                        Z *= 2;
                        Log.d("ANNNY", "for: ANY_B  = " + keyBit + "/ANY = " + keyMask + "Z =  " + Z);
                        if (keyBit == 8) {
                            ic_ring.setChecked(true);
                            ringFlag = 8;

                        }
                        if (keyBit == 4) {
                            ic_mute.setChecked(true);
                            muteFlag = 4;

                        }
                        if (keyBit == 2) {
                            ic_open.setChecked(true);
                            openFlag = 2;

                        }
                        if (keyBit == 1) {

                            ic_lock.setChecked(true);
                            lockFlag = 1;

                        }
                    }
                }
                // The name field is filled from the clicked remote whatever its status.
                textView.setText(remotes.get(position).getName());
            }
        });
        // The index check skips positions past the loaded rows. An empty name, which a deleted
        // remote has, leaves the field's current text in place.
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> adapterView,
                            View view,
                            int i,
                            long l) {
                        // show the selected remote's name
                        if (i < remotes.size() && remotes.get(i).getName().length() > 0)
                            textView.setText(remotes.get(i).getName());


                    }

                    @Override
                    public void onNothingSelected(
                            AdapterView<?> adapterView) {
                    }
                });


        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot is the spinner position plus one, zero-padded to two digits: position 0
                // gives "01" and position 11 gives "12". Locale.US keeps the digits ASCII whatever
                // the device locale.
                String slot = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);
                Toast.makeText(Remotes.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(Remotes.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // With password 1234 and slot "03" the command is "*1234*31*03**". The row is
                // reset only after the delivery report arrives.
                String command = "*" + password + "*" + "31*" + slot + "**";
                // The remote is looked up at the same spinner index, and the name field is passed
                // so the rename path can read it later. The position argument appears only in the
                // toast.
                sentCheck(command, 1, remotes.get(spinner.getSelectedItemPosition()), spinner.getSelectedItemPosition() + 1, textView);

            }
        });

        btn_status_Change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String slot = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);
                Toast.makeText(Remotes.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                // Each flag is a distinct bit, so adding them equals OR-ing them: ring and lock
                // give 8 + 1 = 9, which formats as "09".
                newKeyMask = ringFlag + muteFlag + openFlag + lockFlag;
                String newKeyMaskText = String.format(Locale.US, "%02d", newKeyMask);
                Log.d("OUTTTT", "onClick: Out =  " + newKeyMask + " OUTT  = " + newKeyMaskText);
                // STATUS only ever holds "ON" or "OFF", so exactly one branch runs. The two
                // commands differ only in the enable digit after the slot, 1 or 0.
                if (STATUS == "ON") {
                    progressdialog = new ProgressDialog(Remotes.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);


                    // With password 1234, slot "03" and mask 9 the command is
                    // "*1234*43*1*03*1*09*".
                    String command = "*" + password + "*" + "43*" + "1*" + slot + "*1*" + newKeyMaskText + "*";

                    sentCheck_remote_status(command, 1, remotes.get(spinner.getSelectedItemPosition()), spinner.getSelectedItemPosition() + 1, newKeyMask);

                } else if (STATUS == "OFF") {
                    progressdialog = new ProgressDialog(Remotes.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);
                    // Same layout with 0 as the enable digit, for example "*1234*43*1*03*0*09*".
                    // The status argument 0 makes the delivery receiver store status 0.
                    String command = "*" + password + "*" + "43*" + "1*" + slot + "*0*" + newKeyMaskText + "*";

                    sentCheck_remote_status(command, 0, remotes.get(spinner.getSelectedItemPosition()), spinner.getSelectedItemPosition() + 1, newKeyMask);


                }
            }
        });

        btn_name_Change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String slot = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);
                Toast.makeText(Remotes.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(Remotes.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // The name follows a newline after the slot, for example "*1234*43*2*03*\nGate"
                // for the trimmed text "Gate". The database keeps the old name until delivery
                // succeeds.
                String command = "*" + password + "*" + "43*" + "2*" + slot + "*" + "\n" + textView.getText().toString().trim();
                sentCheck(command, 2, remotes.get(spinner.getSelectedItemPosition()), spinner.getSelectedItemPosition() + 1, textView);
            }
        });

        btn_name_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedPrefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // The device id falls back to 500 here when the intent has no "id" extra, and is
                // stored as text under "deviceid_RemotesUpdates".
                int dId = getIntent().getIntExtra("id", 500);
                String ID  = String.valueOf(dId);
                editor.putString("deviceid_RemotesUpdates", ID);
                // commit writes synchronously, so the preference is saved before the SMS goes out.
                editor.commit();
                progressdialog = new ProgressDialog(Remotes.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                String slot = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);
                Toast.makeText(Remotes.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();

                // With password 1234 the command is "*1234*94*"; it carries no slot and no name.
                String command = "*" + password + "*" + "94*";

                sentCheck__Names_Updates(command);
            }
        });


        enablerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox only changes STATUS and whether the toggles can be edited. The
                // remote's stored status changes only after a status command is delivered.
                if (enablerbtn.isChecked()) {
                    enablerbtn.setText("فعال");
                    STATUS = "ON";
                    ic_ring.setEnabled(true);
                    ic_lock.setEnabled(true);
                    ic_open.setEnabled(true);
                    ic_mute.setEnabled(true);
                } else {
                    STATUS = "OFF";
                    enablerbtn.setText("غیر فعال");
                    ic_ring.setEnabled(false);
                    ic_lock.setEnabled(false);
                    ic_open.setEnabled(false);
                    ic_mute.setEnabled(false);
                }

            }
        });

    }

    // delete (st == 1) or rename (st == 2)
    public int sentCheck(String command, int st, Remote remote, int position, EditText nameField) {
        // reports is cleared before a new send. The sent and delivered intents and the filters
        // below all take their actions from it, so the receivers match this send's broadcasts.
        reports.clear();
        PendingIntent pendingIntent, piDelivered;
        // FLAG_IMMUTABLE exists only from API 23. Each send has actions of its own
        // (SmsReports.action), so it gets PendingIntents of its own.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 is reused for every send. The distinct action strings keep the
            // PendingIntents apart, because PendingIntent matching compares the intent's action.
            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);

        }


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piDelivered = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            piDelivered = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);

        }

        // The sent receiver only toasts the four listed failure codes; RESULT_OK and any other
        // code do nothing. It still receives under RECEIVER_NOT_EXPORTED because the PendingIntent
        // broadcast is sent as this app.
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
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
        //---when the SMS has been delivered---
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // st selects the action, and a value other than 1 or 2 writes nothing on
                        // delivery.
                        if (st == 1) {
                            // reset the remote's status and name in the database
                            dbHeler.updateRemote_status(String.valueOf(id), String.valueOf(remote.getId()), 0, newKeyMask);
                            // A deleted remote keeps its row, with its status set to 0 and its
                            // name set to empty. The mask written is whatever newKeyMask last held.
                            dbHeler.updateAllRemote_nameByDeviceId(String.valueOf(id), String.valueOf(remote.getId()), "");
                            // finish followed by startActivity(getIntent()) relaunches this screen
                            // with the same extras, so its onCreate reads the updated rows.
                            Toast.makeText(arg0, "ریموت شماره" + position + "حذف شد", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        if (st == 2) {
                            // nameField is read when the delivery report arrives, not when the SMS is
                            // sent. The stored name is whatever the field holds at that moment.
                            dbHeler.updateAllRemote_nameByDeviceId(String.valueOf(id), String.valueOf(remote.getId()), nameField.getText().toString().trim());
                            Toast.makeText(arg0, "اسم ریموت تغییر پیدا کرد", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        break;
                    // A canceled delivery only shows a toast and leaves the database unchanged.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);


        String SIMNUM;
        // Column 10 of the device row is parsed as an int and used as the subscription id. A
        // non-numeric value makes parseInt throw NumberFormatException before anything is sent.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMNUM = cursor.getString(10);
        SIMCARD = Integer.parseInt(SIMNUM);

        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        // Both receivers are registered before the send, so neither report can arrive before its
        // receiver exists. The method always returns 0.
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, command, pendingIntent, piDelivered);
        return 0;
    }

    // activate && deactivate
    public int sentCheck_remote_status(String command, int status, Remote remote, int position, int mask) {
        // Follows the same flow as sentCheck; only the delivery branch differs, storing status and
        // mask for the remote.
        reports.clear();
        PendingIntent pendingIntent, piDelivered;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);

        }


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piDelivered = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            piDelivered = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);

        }

        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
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
        //---when the SMS has been delivered---
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // status 1 or 0 is written together with mask. mask was captured when the
                        // button was pressed, so toggle changes made while waiting for delivery
                        // don't affect what is stored.
                        if (status == 1) {

                            dbHeler.updateRemote_status(String.valueOf(id), String.valueOf(remote.getId()), 1, mask);
                            Toast.makeText(arg0, "ریموت شماره" + position + "فعال شد", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());

                        }

                        if (status == 0) {

                            dbHeler.updateRemote_status(String.valueOf(id), String.valueOf(remote.getId()), 0, mask);
                            Toast.makeText(arg0, "ریموت شماره" + position + "غیرفعال شد", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());

                        }


                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);


        String SIMNUM;
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMNUM = cursor.getString(10);
        SIMCARD = Integer.parseInt(SIMNUM);

        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, command, pendingIntent, piDelivered);
        return 0;
    }


    /**
     * Sends a command not tied to any remote. Unlike the other two senders, a failed send also
     * closes the activity.
     */
    public int sentCheck__Names_Updates(String command) {
        reports.clear();
        PendingIntent pendingIntent, piDelivered;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);

        }


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piDelivered = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            piDelivered = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);

        }

        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        // On a send failure the screen closes without relaunching.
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
        }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);
        //---when the SMS has been delivered---
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    // Delivery success only relaunches the screen; no row is written here.
                    case Activity.RESULT_OK:
                        Toast.makeText(arg0, " نام ریموت ها بروز رسانی شد", Toast.LENGTH_SHORT).show();

                        finish();
                        startActivity(getIntent());

                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);


        String SIMNUM;
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMNUM = cursor.getString(10);
        SIMCARD = Integer.parseInt(SIMNUM);

        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, command, pendingIntent, piDelivered);
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only broadcasts with this action reach the receiver, and RECEIVER_NOT_EXPORTED limits
        // them to ones sent from within this app.
        IntentFilter intentFilter = new IntentFilter("SmsMessage.intent.MAIN");


        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                //extract our message from intent
                String msg_for_me1 = intent.getStringExtra("get_REMOTES");

                // The literal sits on the left, so a missing extra (null) compares false instead
                // of throwing; the match ignores case.
                if ("UpdateREMOTES".equalsIgnoreCase(msg_for_me1)){
                    Log.d("MSGGG", "onReceive: " + msg_for_me1);
                    // Starts this activity again with the original extras; unlike the delivery
                    // paths, it does not call finish first.
                    startActivity(getIntent());
                }
            }
        };
        //registering our receiver
        ContextCompat.registerReceiver(this, mIntentReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        // Registering in onResume and unregistering here keeps one such receiver alive only while
        // the screen is in the foreground. Each resume builds a new receiver.
        super.onPause();

        //unregister our receiver
        this.unregisterReceiver(this.mIntentReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() runs here as well as before each send, so it also runs on the finish that comes
        // before each relaunch.
        reports.clear();
    }
}
