/*
 * Lets the user view and change the remotes stored for one security device, and sends each change
 * to that device as an SMS command. onCreate loads the device's remote rows from DBHeler into a
 * list that backs the ListView and is indexed by spinner position. It then fills the status
 * checkbox and the four key toggles from the first remote's status and key bitmask. The buttons
 * build a star-separated command from the password extra and a two-digit remote number, confirm it
 * in an ALERT dialog and pass it to one of three send methods. Each send method registers sent and
 * delivered receivers through SmsReports, looks up the device's SIM subscription and sends the
 * message, and the database is written only when a delivery report returns OK, after which the
 * activity restarts itself to reload. A receiver registered between onResume and onPause also
 * restarts the screen when a remotes update broadcast arrives.
 */
package com.security.newlex.remotes;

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
import com.security.newlex.Adapters.RAdapter;
import com.security.newlex.Classes.ALERT;
import com.security.newlex.DBHeler;
import com.security.newlex.R;
import com.security.newlex.SmsReports;
import com.security.newlex.RemoteValume;
import com.security.newlex.models.Remote;

import java.util.ArrayList;
import java.util.Locale;

public class Remotes extends AppCompatActivity {
    /**
     * Shared by all three send methods. Each method calls reports.clear() first, wraps every
     * receiver it registers in reports.add, takes its action strings from reports.action and sends
     * through reports.send. onDestroy calls clear() again.
     */
    private final SmsReports reports = new SmsReports(this);

    Spinner spinner;
    DBHeler dbHeler;
    /**
     * Filled in cursor order in onCreate. A position in this list is used as both the ListView row
     * and the spinner position, and position + 1 is the remote number sent in commands.
     */
    ArrayList<Remote> remotes;
    ListView listView;
    private ToggleButton ic_ring, ic_lock, ic_open, ic_mute;
    /**
     * Each flag holds its key's weight when its toggle is on and 0 when it is off: ring 8, mute 4,
     * open 2, lock 1. newKeyMask is their sum, so ring plus lock gives 9. keyMask is the stored
     * mask being decoded, and keyBit is one masked bit of it.
     */
    private int ringFlag, muteFlag, openFlag, lockFlag, keyMask, newKeyMask, keyBit;
    private ProgressDialog progressdialog;
    private Remote remote;
    private SharedPreferences sharedPrefs;
    /**
     * Holds the SIM lookup result in the send methods. onCreate uses its own local cursor of the
     * same name for the remote rows.
     */
    private Cursor cursor;
    private BroadcastReceiver mIntentReceiver;
    private TextInputEditText textView;
    /**
     * Subscription id read from column 10 of the device row just before each send. It selects the
     * SmsManager used for that send.
     */
    private int SIMCARD;

    /**
     * Either "ON" or "OFF". Set by the checkbox or by the selected remote's status, it decides
     * whether the enable button sends the "*1*" or the "*0*" form of command 43.
     */
    String STATUS;
    private ArrayAdapter arrayAdapter;
    /**
     * Destination number for every SMS command on this screen. password is placed between the
     * first two stars of each command.
     */
    String phone;
    String password;
    int deviceId;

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
        Button btn_delete_remote = findViewById(R.id.btn_delete_remote);
        Button btn_activate_remote = findViewById(R.id.btn_activate_remote);
        Button btn_remote_update_name = findViewById(R.id.btn_remote_update_name);
        CheckBox checkBox = findViewById(R.id.switchConfirmation_remote_enabler);
        ic_ring = findViewById(R.id.ic_ring);
        ic_lock = findViewById(R.id.ic_lock);
        ic_open = findViewById(R.id.ic_open);
        ic_mute = findViewById(R.id.ic_mute);



        // Clears all flags and toggles before the database is read, so a device with no remote
        // rows shows every key off.
        ringFlag = 0;
        muteFlag = 0;
        openFlag = 0;
        lockFlag = 0;
        ic_ring.setChecked(false);
        ic_lock.setChecked(false);
        ic_open.setChecked(false);
        ic_mute.setChecked(false);
        // Default used when there are no remote rows. Otherwise the first row's status replaces it
        // below.
        STATUS = "ON";

        Button btn_remote_change_name = findViewById(R.id.btn_remote_change_name);
        Button btn_remote_enabler = findViewById(R.id.btn_remote_enabler);
        listView = findViewById(R.id.remotes_list);
        dbHeler = new DBHeler(this);
        remotes = new ArrayList<>();

        Button remote_valume = findViewById(R.id.remote_valume);

        // These three extras are forwarded unchanged to RemoteValume, and the restart after each
        // successful send reuses them through getIntent().
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        // deviceId keys every database read and update on this screen. It is 0 when the extra is
        // absent.
        deviceId = getIntent().getIntExtra("id", 0);
        // Rows for this device only. Column 0 is the remote id, 1 the name, 2 the status and 4 the
        // key mask, as the log below labels them.
        Cursor cursor = dbHeler.getAllRemotes(String.valueOf(deviceId));

        // Opens the volume screen for the same device, using the same phone, password and id
        // extras.
        remote_valume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling overridePendingTransition(0, 0) around startActivity turns off the
                // transition animation.
                overridePendingTransition(0, 0);
                startActivity(new Intent(Remotes.this, RemoteValume.class).putExtra("phone", phone).putExtra("password", password).putExtra("id", deviceId));
                overridePendingTransition(0, 0);
            }
        });

        while (cursor.moveToNext()) {
            // The Remote is built from name, status, id and the columns 3 and 4. Column 4 is the
            // value read back through getKeyMask().
            Remote remote = new Remote(
                    cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(0),
                    cursor.getInt(3),
                    cursor.getInt(4)

            );
            remotes.add(remote);

            Log.d("REMOTES", "..CursorID.." + cursor.getInt(0) +
                    "..NAME.." + cursor.getString(1) +
                    "..STATUS.." + cursor.getInt(2) +
                    "..VALUME.." + cursor.getInt(3) +
                    "..ANY.." + cursor.getInt(4) +
                    "..DEVICE_ID.." + cursor.getInt(5)
            );
        }
        // The loop leaves the cursor past the last row. Moving back to the first row makes the
        // checkbox and toggles start from the first remote, which matches list position 0. With no
        // rows the form keeps its defaults.
        if (cursor.moveToFirst()) {

            // A status of 1 means active. Any other value is treated as off, which disables the
            // toggles without hiding their checked state.
            if (cursor.getInt(2) == 1) {
                checkBox.setChecked(true);
                checkBox.setText("فعال");
                STATUS = "ON";
                Log.d("ANNNY", "cursor.getInt(  : " + cursor.getInt(2));
                ic_ring.setEnabled(true);
                ic_lock.setEnabled(true);
                ic_open.setEnabled(true);
                ic_mute.setEnabled(true);
            } else {
                checkBox.setChecked(false);
                checkBox.setText("غیر فعال");

                STATUS = "OFF";
                Log.d("ANNNY", "cursor.getInt(  : " + cursor.getInt(2));
                ic_ring.setEnabled(false);
                ic_lock.setEnabled(false);
                ic_open.setEnabled(false);
                ic_mute.setEnabled(false);
            }
            // Read only when a first row exists. With no rows, keyMask keeps its field default of
            // 0 and the loop below checks nothing.
            keyMask = cursor.getInt(4);
        }

        // Decode the keyMask bitmask of the first remote into the four toggles
        for (int z = 1, k = 1; k <= 4; k++) {
            // z takes 1, 2, 4 and 8, and keyMask & z equals z only when that bit is set. Example: keyMask
            // = 13 (8 + 4 + 1) checks ring, mute and lock and leaves open off.
            keyBit = keyMask & z;
            z *= 2;
            // Each iteration yields either 0 or one power of two, so at most one of these four
            // tests matches per pass.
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


        // The toggle listeners only record a weight in their flag. Nothing is sent until the
        // enable button sums the four flags.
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
                } else {
                    muteFlag = 0;
                }

            }
        });

        ic_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ic_open.isChecked()) {
                    openFlag = 2;
                } else {
                    openFlag = 0;
                }

            }
        });

        ic_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ic_lock.isChecked()) {
                    lockFlag = 1;
                } else {
                    lockFlag = 0;
                }

            }
        });

        // The adapter shares the remotes list, so a ListView position and the matching spinner
        // position must refer to the same Remote.
        arrayAdapter = new RAdapter(Remotes.this, R.layout.remotelistlayout, remotes);
        listView.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();

        // ListView Item Click Listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Moving the spinner makes every later button act on the clicked remote, because
                // all send buttons read getSelectedItemPosition(). The move also fires
                // onItemSelected, which refreshes the name.
                spinner.setSelection(position);

                Log.d("fffff", "fffff = = =   " + position);
                // Overwrites the field with the clicked remote's mask. Example: 6 (4 + 2) turns on
                // mute and open.
                keyMask = remotes.get(position).getKeyMask();

                // Resetting first is required, because the decode loop only sets toggles. Without
                // it, a key that was on for the previously clicked remote would stay on.
                ringFlag = 0;
                muteFlag = 0;
                openFlag = 0;
                lockFlag = 0;
                ic_ring.setChecked(false);
                ic_lock.setChecked(false);
                ic_open.setChecked(false);
                ic_mute.setChecked(false);
                if (remotes.get(position).getStatus() == 1) {
                    checkBox.setChecked(true);
                    checkBox.setText("فعال");
                    STATUS = "ON";
                    Log.d("ANNNY_", "onItemClick: " + keyMask + " |getStatus " + remotes.get(position).getStatus());
                    ic_ring.setEnabled(true);
                    ic_lock.setEnabled(true);
                    ic_open.setEnabled(true);
                    ic_mute.setEnabled(true);

                    // This loop tests bits 1 to 128, but only 1, 2, 4 and 8 match a toggle, so
                    // higher bits in keyMask have no effect.
                    for (int p = 1, w = 1; w <= 8; w++) {
                        keyBit = keyMask & p;
                        p *= 2;
                        Log.d("ANNNY", "for: ANY_B  = " + keyBit + "/" + "ANY = " + keyMask + "Z =  " + p);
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
                    // An inactive remote still has its mask decoded, so the disabled toggles show
                    // the stored keys. The flags are set as well, so re-enabling through the
                    // checkbox resends the same mask.
                    checkBox.setChecked(false);
                    checkBox.setText("غیر فعال");
                    STATUS = "OFF";
                    Log.d("ANNNY_", "onItemClick: " + keyMask + " |getStatus " + remotes.get(position).getStatus());
                    ic_ring.setEnabled(false);
                    ic_lock.setEnabled(false);
                    ic_open.setEnabled(false);
                    ic_mute.setEnabled(false);

                    for (int p = 1, w = 1; w <= 8; w++) {
                        keyBit = keyMask & p;
                        p *= 2;
                        Log.d("ANNNY", "for: ANY_B  = " + keyBit + "/" + "ANY = " + keyMask + "Z =  " + p);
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

                // Fills the editable name field, which the rename command reads.
                textView.setText(remotes.get(position).getName());
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Only the name is refreshed here, and only when it is non-empty, so a remote with
                // a cleared name keeps the previous text. Toggles and status follow list clicks
                // instead. A panel without remote rows has no name to show.
                if (position < remotes.size() && remotes.get(position).getName().length() > 0) {
                    textView.setText(remotes.get(position).getName());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });


        // Deletes the selected remote on the device. On delivery, sentCheck marks it inactive and
        // clears its name.
        btn_delete_remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Two-digit, one-based remote number, for example position 0 gives "01" and
                // position 11 gives "12". Locale.US keeps the digits ASCII.
                String msg = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);

                ALERT alert = new ALERT(Remotes.this);
                alert.setTitle("This is Error Warning");
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.setMessage("آیا ارسال انجام شود؟");
                alert.setPositiveButton("بله", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses st 1 for delete. remotes.get requires the spinner position to be
                        // within the list, or ArrayList throws IndexOutOfBoundsException.
                        sentCheck("*" + password + "*31*" + msg + "**", 1, remotes.get(spinner.getSelectedItemPosition()), spinner.getSelectedItemPosition() + 1, textView);
                        alert.dismiss();
                    }
                });
                alert.setNegativeButton("خیر", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });
                alert.show();

            }
        });


        // Sends the selected remote's status together with the key mask built from the toggles.
        btn_remote_enabler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String msg = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);

                // Summed when the button is pressed, not when the dialog is confirmed. Example:
                // ring and lock on gives 8 + 1 = 9, formatted as "09", and all four on gives 15.
                newKeyMask = ringFlag + muteFlag + openFlag + lockFlag;
                String newKeyMaskText = String.format(Locale.US, "%02d", newKeyMask);
                Log.d("OUTTTT", "onClick: Out =  " + newKeyMask + " OUTT  = " + newKeyMaskText);
                // The two branches differ only in the status digit inside the command and the
                // status passed to the send method.
                if (STATUS == "ON") {
                    progressdialog = new ProgressDialog(Remotes.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);
                    // ON
                    ALERT alert = new ALERT(Remotes.this);
                    alert.setTitle("This is Error Warning");
                    alert.setIcon(android.R.drawable.ic_dialog_alert);
                    alert.setMessage("آیا ارسال انجام شود؟");
                    alert.setPositiveButton("بله", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With remote position 0 and mask 9, the text between the password and
                            // the end is "*43*1*01*1*09*". Status 1 makes the delivery handler
                            // store the remote as active.
                            sentCheck_remote_status("*" + password + "*43*1*" + msg + "*1*" + newKeyMaskText + "*", 1, remotes.get(spinner.getSelectedItemPosition()), spinner.getSelectedItemPosition() + 1, newKeyMask);
                            alert.dismiss();
                        }
                    });
                    alert.setNegativeButton("خیر", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alert.dismiss();
                        }
                    });
                    alert.show();


                } else if (STATUS == "OFF") {
                    // Same dialog as the ON branch, but it sends "*0*" and status 0, so delivery
                    // stores the remote as inactive with the new mask.
                    progressdialog = new ProgressDialog(Remotes.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);

                    // OFF
                    ALERT alert = new ALERT(Remotes.this);
                    alert.setTitle("This is Error Warning");
                    alert.setIcon(android.R.drawable.ic_dialog_alert);
                    alert.setMessage("آیا ارسال انجام شود؟");
                    alert.setPositiveButton("بله", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sentCheck_remote_status("*" + password + "*43*1*" + msg + "*0*" + newKeyMaskText + "*", 0, remotes.get(spinner.getSelectedItemPosition()), spinner.getSelectedItemPosition() + 1, newKeyMask);
                            alert.dismiss();
                        }
                    });
                    alert.setNegativeButton("خیر", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alert.dismiss();
                        }
                    });
                    alert.show();
                }
            }
        });


        // Sends the name typed in the field for the selected remote.
        btn_remote_change_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String msg = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);

                ALERT alert = new ALERT(Remotes.this);
                alert.setTitle("This is Error Warning");
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.setMessage("آیا ارسال انجام شود؟");
                alert.setPositiveButton("بله", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The command is the header, a line break and then the trimmed name. st 2
                        // makes the delivery handler store the name, reading the field again when
                        // the report arrives.
                        sentCheck("*" + password + "*43*2*" + msg + "*\n" + textView.getText().toString().trim(), 2, remotes.get(spinner.getSelectedItemPosition()), spinner.getSelectedItemPosition() + 1, textView);
                        alert.dismiss();
                    }
                });
                alert.setNegativeButton("خیر", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });
                alert.show();

            }
        });


        // Asks the device to report all remote names. This handler writes no remote data itself;
        // the reload is triggered by the delivery report or by the broadcast watched in onResume.
        btn_remote_update_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the device id as a string under "deviceid_RemotesUpdates" in the
                // app-private "MySharedPref" file.
                sharedPrefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEdit = sharedPrefs.edit();
                // Uses a default of 500 when the id extra is absent, whereas deviceId defaults to 0.
                // It is committed synchronously before the dialog opens, so it is written even if
                // the user answers no.
                sharedPreferencesEdit.putString("deviceid_RemotesUpdates", String.valueOf(getIntent().getIntExtra("id", 500)));
                sharedPreferencesEdit.commit();

                progressdialog = new ProgressDialog(Remotes.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                String msg = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);

                ALERT alert = new ALERT(Remotes.this);
                alert.setTitle("This is Error Warning");
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.setMessage("آیا ارسال انجام شود؟");
                alert.setPositiveButton("بله", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The command carries only the password and code 94, with no remote
                        // number.
                        sentCheck__Names_Updates("*" + password + "*94*");
                        alert.dismiss();
                    }
                });
                alert.setNegativeButton("خیر", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });
                alert.show();

            }
        });

        // Changes only the local STATUS and the toggles' enabled state. Nothing is sent or saved
        // until the enable button is pressed.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {

                    checkBox.setText("فعال");
                    STATUS = "ON";
                    ic_ring.setEnabled(true);
                    ic_lock.setEnabled(true);
                    ic_open.setEnabled(true);
                    ic_mute.setEnabled(true);
                } else {
                    STATUS = "OFF";
                    checkBox.setText("غیر فعال");
                    ic_ring.setEnabled(false);
                    ic_lock.setEnabled(false);
                    ic_open.setEnabled(false);
                    ic_mute.setEnabled(false);


                }
            }
        });

    }

    /**
     * Sends a delete (st 1) or rename (st 2) command for remote. position is used only in the
     * toast text, and nameField is read again when the delivery report arrives. It returns 0 in
     * every case.
     */
    public int sentCheck(String command, int st, Remote remote, int position, EditText nameField) {
        // Runs before any new receiver is added, the same call that onDestroy makes.
        reports.clear();

        PendingIntent sentPI;
        PendingIntent deliveredPI;

        // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of its
        // own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both PendingIntents use request code 0. They stay separate because their Intent
            // actions differ.
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }

        // On Android 13 and later the platform registerReceiver takes the export flag directly.
        // Older versions go through ContextCompat with the same handlers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    // reports.done(this) is called first in every handler, before the result code
                    // is examined.
                    reports.done(this);
                    // The sent report only toasts on the four radio error codes. A successful send
                    // shows nothing and waits for the delivery report.
                    switch (getResultCode()) {
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")), RECEIVER_NOT_EXPORTED);

            this.registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    // Only the delivery report changes data. RESULT_OK applies the st action,
                    // RESULT_CANCELED shows a toast and any other code is ignored.
                    switch (getResultCode()) {

                        case Activity.RESULT_OK:
                            if (st == 1) {
                                // For a delete (st 1), the remote is marked inactive and its name
                                // is cleared. The mask written is the current newKeyMask field: the value
                                // from the last press of the enable button in this activity, or 0
                                // if it was never pressed.
                                dbHeler.updateRemote_status(String.valueOf(deviceId), String.valueOf(remote.getId()), 0, newKeyMask);
                                dbHeler.updateAllRemote_nameByDeviceId(String.valueOf(deviceId), String.valueOf(remote.getId()), "");
                                Toast.makeText(arg0, "ریموت شماره" + position + "حذف شد", Toast.LENGTH_SHORT).show();
                                // Finishing and restarting with the same Intent reruns onCreate,
                                // which reloads the list from the database with unchanged extras.
                                finish();
                                startActivity(getIntent());
                            }
                            // Renames the remote in the database to the current trimmed field
                            // text.
                            if (st == 2) {
                                dbHeler.updateAllRemote_nameByDeviceId(String.valueOf(deviceId), String.valueOf(remote.getId()), nameField.getText().toString().trim());
                                Toast.makeText(arg0, "اسم ریموت تغییر پیدا کرد", Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(getIntent());
                            }

                            break;
                        case Activity.RESULT_CANCELED:

                            Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();

                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), RECEIVER_NOT_EXPORTED);

        } else {
            // Same two receivers as above, registered through ContextCompat for versions below
            // Android 13.
            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    switch (getResultCode()) {
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);

            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    switch (getResultCode()) {

                        case Activity.RESULT_OK:
                            if (st == 1) {
                                dbHeler.updateRemote_status(String.valueOf(deviceId), String.valueOf(remote.getId()), 0, newKeyMask);
                                dbHeler.updateAllRemote_nameByDeviceId(String.valueOf(deviceId), String.valueOf(remote.getId()), "");
                                Toast.makeText(arg0, "ریموت شماره" + position + "حذف شد", Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(getIntent());
                            }
                            if (st == 2) {
                                dbHeler.updateAllRemote_nameByDeviceId(String.valueOf(deviceId), String.valueOf(remote.getId()), nameField.getText().toString().trim());
                                Toast.makeText(arg0, "اسم ریموت تغییر پیدا کرد", Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(getIntent());
                            }

                            break;
                        case Activity.RESULT_CANCELED:

                            Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();

                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);


        }

        // Looked up after the receivers are registered, so they are in place before the send can
        // report.
        cursor = dbHeler.getDeviceSimCardNumber(deviceId);

        // Integer.parseInt throws NumberFormatException when column 10 is null or not a decimal
        // integer, and in that case nothing is sent.
        SIMCARD = Integer.parseInt(cursor.getString(10));

        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        // The command goes to the device phone from the "phone" extra through the SmsManager of
        // that subscription. sentPI reports the send result and deliveredPI the delivery report. The
        // database is changed only from the delivery handler.
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, command, sentPI, deliveredPI);
        return 0;
    }

    /**
     * Sends an enable or disable command carrying the mask mask. On delivery it stores status 1 or
     * 0 together with that mask for the remote. Always returns 0.
     */
    public int sentCheck_remote_status(String command, int status, Remote remote, int position, int mask) {
        // Same start as sentCheck: clear, then build both PendingIntents with request code 0 and
        // separate actions.
        reports.clear();

        PendingIntent sentPI;
        PendingIntent deliveredPI;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }


        // ContextCompat takes the flag on every version, so older phones get the reports too.
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // Send failures on the four radio error codes only show a toast. The stored status
                // stays unchanged until delivery.
                switch (getResultCode()) {
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);

        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // On RESULT_OK, status selects whether 1 or 0 is stored, together with the mask
                // captured when the method was called. Either way the screen restarts to reload.
                switch (getResultCode()) {

                    case Activity.RESULT_OK:
                        if (status == 1) {
                            dbHeler.updateRemote_status(String.valueOf(deviceId), String.valueOf(remote.getId()), 1, mask);
                            Toast.makeText(arg0, "ریموت شماره" + position + "فعال شد", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        if (status == 0) {
                            dbHeler.updateRemote_status(String.valueOf(deviceId), String.valueOf(remote.getId()), 0, mask);
                            Toast.makeText(arg0, "ریموت شماره" + position + "غیرفعال شد", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        break;
                    case Activity.RESULT_CANCELED:

                        Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();

                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);


        // Same SIM lookup as sentCheck. Integer.valueOf fails on bad input just as parseInt does.
        cursor = dbHeler.getDeviceSimCardNumber(deviceId);

        SIMCARD = Integer.valueOf(cursor.getString(10));

        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, command, sentPI, deliveredPI);
        return 0;
    }

    /**
     * Sends the name-report request and waits for its reports. It writes nothing to the database
     * and returns 0.
     */
    public int sentCheck__Names_Updates(String command) {
        reports.clear();

        PendingIntent sentPI;
        PendingIntent deliveredPI;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);

        } else {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    // Unlike the other senders, each of the four send errors here also finishes
                    // the activity.
                    switch (getResultCode()) {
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
            }), new IntentFilter(reports.action("SMS_SENT")), RECEIVER_NOT_EXPORTED);

            registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    switch (getResultCode()) {

                        // A successful delivery only shows a toast and restarts the screen, so any
                        // new names must already be in the database when onCreate runs again.
                        case Activity.RESULT_OK:
                            Toast.makeText(arg0, " نام ریموت ها بروز رسانی شد", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                            break;
                        case Activity.RESULT_CANCELED:

                            Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();

                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), RECEIVER_NOT_EXPORTED);
        } else {

            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    switch (getResultCode()) {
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
            }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);

            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    switch (getResultCode()) {

                        case Activity.RESULT_OK:
                            Toast.makeText(arg0, " نام ریموت ها بروز رسانی شد", Toast.LENGTH_SHORT).show();
                            finish();

                            startActivity(getIntent());
                            break;
                        case Activity.RESULT_CANCELED:

                            Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();

                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);
        }


        // Same subscription lookup as the other send methods, read from column 10 of the device
        // row.
        cursor = dbHeler.getDeviceSimCardNumber(deviceId);

        SIMCARD = Integer.parseInt(cursor.getString(10));

        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, command, sentPI, deliveredPI);

        return 0;
    }

    /**
     * Registers the update receiver while the activity is in the foreground; onPause removes it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Listens for this action from inside the app. The receiver is registered with
        // RECEIVER_NOT_EXPORTED.
        IntentFilter filter = new IntentFilter("SmsMessage.intent.MAIN");
        mIntentReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra gives null, and equalsIgnoreCase(null) returns false, so such
                // broadcasts are ignored.
                String backfrommodule = intent.getStringExtra("get_REMOTES");

                // Only the remotes reply reloads; other replies carry no get_REMOTES.
                if ("UpdateREMOTES".equalsIgnoreCase(backfrommodule)) {

                    Log.d("MSGGG", "onReceive: " + backfrommodule);
                    // Restarts without animation to rebuild the list from the database.
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                }

            }
        };
        // Both branches make the same ContextCompat call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.registerReceiver(this, mIntentReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, mIntentReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must follow the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(mIntentReceiver);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever SmsReports still tracks when the activity is destroyed, including the
        // finish-and-restart after a successful send.
        reports.clear();
    }
}
