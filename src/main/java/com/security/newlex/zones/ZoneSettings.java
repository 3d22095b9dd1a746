/*
 * Edits one zone of an alarm device over SMS. onCreate reads the zone's stored state from the
 * launch extras and checks the matching boxes before any listener is attached. It then wires click
 * handlers that uncheck the other mode boxes when one of nine is chosen, and checked-change
 * listeners that copy the choice into the fields enabled, zoneType and dingdong. The confirm
 * buttons ask through a yes/no dialog, then hand either a full settings message or a name-only
 * message to sentCheck. sentCheck registers a sent receiver and a delivery receiver for that one
 * message, picks the SIM subscription stored for the device and sends; only a delivery report of
 * RESULT_OK writes the zone to the local database. Between onResume and onPause another receiver
 * restarts the screen when an UpdateZONES broadcast arrives.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.security.newlex.Classes.ALERT;
import com.security.newlex.DBHeler;
import com.security.newlex.R;
import com.security.newlex.SmsReports;

/**
 * Activity for a single zone, launched with extras such as id, dev_id, phone, password, name,
 * status, zone_any and dingdong. View references and int flags are instance fields so that the
 * anonymous listeners in onCreate and the receivers in sentCheck can read and write the same
 * values.
 */
public class ZoneSettings extends AppCompatActivity {
    /**
     * One instance per activity object. sentCheck calls clear on it before each send and registers
     * the receivers that add returns. Every receiver passes itself to done as its first step, and
     * onDestroy calls clear once more.
     */
    private final SmsReports reports = new SmsReports(this);

    /**
     * View references filled in onCreate. The checked state of ding_dang becomes the dingdong
     * field sent in the full message. enable_ drives the enabled field and enables or disables all
     * mode boxes. delay belongs to a mutually exclusive trio with the local dingdong and
     * twentyfourhour views. The rest, together with biroon, stay and takhir below, are the nine
     * mode boxes, coded 0 for hiche up to 8 for keepad.
     */
    CheckBox ding_dang, dastkari, harigh, hoshdar_ezterari, hoshdare_biseeda, keepad, hiche, enable_, delay;


    /**
     * Modes 1, 2 and 3. These are the only modes under which ding_dang stays usable after the user
     * picks a mode.
     */
    CheckBox biroon, stay, takhir;
    private ProgressDialog progressdialog;
    /**
     * phone is the SMS destination and password opens every message. Both come from extras and are
     * null when absent, in which case string concatenation writes the text null into the message.
     * The delivery receivers rebuild the message prefix from password to tell a name-only message
     * from a full one.
     */
    String phone, name = null, password;
    /**
     * Built in onCreate. sentCheck reads the device row through it, and the delivery receivers
     * write the zone through it.
     */
    DBHeler dbHeler;
    /**
     * Its text is read twice: when a message is composed, and again, trimmed, when that message's
     * delivery report is saved.
     */
    EditText zone_name;
    /**
     * Subscription id parsed from the device row on every sentCheck call; the field keeps the
     * value from the last call.
     */
    private int SIMCARD;
    /**
     * Per-mode flags that readCheckBoxes sets equal to the boxes after each mode tap. Both
     * messages are built from zoneType and dingdong, not from these flags.
     */
    int idastkari, iharigh, ihoshdar_ezterari, ihoshdare_biseeda, ikeepad;
    /**
     * Device row returned by getDeviceSimCardNumber, reassigned on each send.
     */
    private Cursor cursor;
    int iding_dang;
    /**
     * Set to 1 or 0 by the enable_ click handler. The value that is sent is the enabled field,
     * which enable_'s checked-change listener sets.
     */
    int ienable_;

    int ihiche;
    int ibiroon;

    int istay, itakhir;

    /**
     * position is only logged. dev_id and zoneId are the keys for the database updates, and zoneId
     * + 1 becomes zoneNumber, the zone field of both messages.
     */
    int position, dev_id, zoneId;

    /**
     * Set to 1 or 0 by the ding_dang click handler. The message takes the dingdong field instead.
     */
    int num_Ding_Dong;

    /**
     * Set to 1 to 8 by the mode click handlers and written to the log. The hiche handler does not
     * change it.
     */
    int num_Halate_Zoone;


    /**
     * Copies of the zone_any, zone_delay_in and getZone_delay_out extras, each 0 when missing.
     * Neither message includes them.
     */
    int ZONE_ANY, ZONE_DELAY_IN, ZONE_DELAY_OUT;


    /**
     * A new receiver is created and registered in every onResume and unregistered in onPause, so
     * this field always holds the current registration.
     */
    private BroadcastReceiver mIntentReceiver;
    int num1;
    int num2;
    int num3;
    int num4;
    int num5;
    /**
     * Order matters here: views and extras come first, then the initial checked and enabled
     * states, and only after that the listeners. The boxes are set before their checked-change
     * listeners exist, which is why the first half assigns zoneType, enabled and the dingdong
     * field by hand.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_settings);
        // Default manager kept in a field. sentCheck sends through a manager for the device's own
        // subscription instead.
        smsManager = SmsManager.getDefault();
        // Zero-based zone index; defaults to 0 when absent.
        zoneId = getIntent().getIntExtra("id", 0);
        // Device key for the SIM lookup and for both database updates; 0 when the extra is
        // missing.
        dev_id = getIntent().getIntExtra("dev_id", 0);

        delay = findViewById(R.id.delay);
        // confirm sends the full settings message and confirm_name sends only the name. cancel
        // leaves without sending.
        Button confirm = findViewById(R.id.confirm);
        Button confirm_name = findViewById(R.id.confirm_name);
        enable_ = findViewById(R.id.enable_);
        biroon = findViewById(R.id.biroon);
        stay = findViewById(R.id.stay);
        takhir = findViewById(R.id.takhir);
        dastkari = findViewById(R.id.dastkari);
        harigh = findViewById(R.id.harigh);
        hoshdar_ezterari = findViewById(R.id.hoshdar_ezterari);
        hoshdare_biseeda = findViewById(R.id.hoshdare_biseeda);
        keepad = findViewById(R.id.keepad);
        ding_dang = findViewById(R.id.ding_dang);
        hiche = findViewById(R.id.hiche);
        dbHeler = new DBHeler(this);
        Button cancel = findViewById(R.id.cancel);
        position = getIntent().getIntExtra("position", 0);
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        Log.d("TAAG", String.valueOf(position));
        zone_name = findViewById(R.id.zone_name);
        RadioGroup radiogroup = findViewById(R.id.radiogroup2);
        // Without a name extra the field stays empty and shows only a hint.
        if (getIntent().getStringExtra("name") != null) {
            // A name from the extras is shown as editable text. Whatever the field holds at
            // confirm time is what either message sends after the newline.
            zone_name.setText(getIntent().getStringExtra("name"));
        } else {
            zone_name.setHint("نام زون");
        }
        // These are local views, separate from the ding_dang field. Inside onCreate the local
        // named dingdong hides the int field of the same name, so the field is written as
        // ZoneSettings.this.dingdong below. None of these four views is read when a message is
        // built.
        CheckBox dingdong = findViewById(R.id.dingdong);
        CheckBox twentyfourhour = findViewById(R.id.twentyfourhour);
        RadioButton close = findViewById(R.id.close);
        RadioButton open = findViewById(R.id.open);
        Log.d("TAAGgggg", String.valueOf(getIntent().getIntExtra("dingdong", 0) == 1) + String.valueOf(getIntent().getIntExtra("clopen", 0) == 1) + String.valueOf(getIntent().getIntExtra("24h", 0) == 1));
        // The message numbers zones from 1, while the "id" extra is zero-based. So id 0 is sent as
        // zone 1, and a missing extra also gives zone 1.
        zoneNumber = zoneId + 1;
        // Of these views, only the local dingdong box follows an extra here. The clopen and 24h
        // extras are written to the log but are not applied to open, close or twentyfourhour.
        if (getIntent().getIntExtra("dingdong", 0) == 1) {
            dingdong.setChecked(true);
        }
        // Seeds the dingdong field from the extra, so confirm sends the stored value even if
        // ding_dang is never touched.
        if (getIntent().getIntExtra("dingdong", 0) == 1) {
            ding_dang.setChecked(true);
            ZoneSettings.this.dingdong = 1;
        } else {
            ding_dang.setChecked(false);
            ZoneSettings.this.dingdong = 0;
        }
        Log.d("ZoneDATA", "onCreate: dev_id  " + getIntent().getIntExtra("dev_id", 0) + " \n id   " + getIntent().getIntExtra("id", 0) + " \n name  " + getIntent().getStringExtra("name") + " \n phone  " + getIntent().getStringExtra("phone") + " \n position  " + getIntent().getIntExtra("position", 0) + " \n delay  " + getIntent().getIntExtra("delay", 0) + " \n 24h   " + getIntent().getIntExtra("24h", 0) + " \n dingdong  " + getIntent().getIntExtra("dingdong", 0) + " \n clopen " + getIntent().getIntExtra("clopen", 0) + " \n status  " + getIntent().getIntExtra("status", 0) + " \n zone_any  " + getIntent().getIntExtra("zone_any", 0) + " \n zone_delay_in  " + getIntent().getIntExtra("zone_delay_in", 0) + " \n getZone_delay_out  " + getIntent().getIntExtra("getZone_delay_out", 0));
        // When status is anything other than 1, the dingdong, delay, open, close and
        // twentyfourhour views are disabled. They are separate views from ding_dang.
        if (getIntent().getIntExtra("status", 0) == 1) {
            enable_.setChecked(true);
        } else {
            delay.setEnabled(false);
            dingdong.setEnabled(false);
            close.setEnabled(false);
            open.setEnabled(false);
            twentyfourhour.setEnabled(false);
        }
        // The checked-change listeners are attached only further down, so these setChecked calls
        // fire nothing and zoneType has to be set by hand. For zone_any 0 to 8, exactly one of the
        // nine boxes ends checked. Any other value leaves all of them unchecked and zoneType at
        // its initial 0.
        if (getIntent().getIntExtra("zone_any", 0) == 1) {
            biroon.setChecked(true);
            zoneType = 1;
            ding_dang.setEnabled(true);
        } else {
            biroon.setChecked(false);
        }
        if (getIntent().getIntExtra("zone_any", 0) == 2) {
            stay.setChecked(true);
            zoneType = 2;
            ding_dang.setEnabled(true);
        } else {
            stay.setChecked(false);
        }
        if (getIntent().getIntExtra("zone_any", 0) == 3) {
            takhir.setChecked(true);
            zoneType = 3;
            ding_dang.setEnabled(true);
        } else {
            takhir.setChecked(false);
        }
        if (getIntent().getIntExtra("zone_any", 0) == 4) {
            dastkari.setChecked(true);
            zoneType = 4;
            ding_dang.setEnabled(false);
        } else {
            dastkari.setChecked(false);
        }
        if (getIntent().getIntExtra("zone_any", 0) == 5) {
            harigh.setChecked(true);
            zoneType = 5;
            ding_dang.setEnabled(false);
        } else {
            harigh.setChecked(false);
        }
        if (getIntent().getIntExtra("zone_any", 0) == 6) {
            hoshdar_ezterari.setChecked(true);
            zoneType = 6;
            ding_dang.setEnabled(false);
        } else {
            hoshdar_ezterari.setChecked(false);
        }
        if (getIntent().getIntExtra("zone_any", 0) == 7) {
            hoshdare_biseeda.setChecked(true);
            zoneType = 7;
            ding_dang.setEnabled(false);
        } else {
            hoshdare_biseeda.setChecked(false);
        }
        if (getIntent().getIntExtra("zone_any", 0) == 8) {
            keepad.setChecked(true);
            zoneType = 8;
            ding_dang.setEnabled(false);
        } else {
            keepad.setChecked(false);
        }
        // A missing zone_any extra reads as 0 and lands in this branch, so by default hiche is
        // checked and zoneType is 0.
        if (getIntent().getIntExtra("zone_any", 0) == 0) {
            hiche.setChecked(true);
            zoneType = 0;
            ding_dang.setEnabled(false);
        } else {
            hiche.setChecked(false);
        }
        ZONE_ANY = getIntent().getIntExtra("zone_any", 0);
        ZONE_DELAY_IN = getIntent().getIntExtra("zone_delay_in", 0);
        ZONE_DELAY_OUT = getIntent().getIntExtra("getZone_delay_out", 0);

        // This runs after the zone_any block, so its setEnabled calls decide ding_dang's final
        // enabled state. With status 1, ding_dang is enabled for every mode, including 0 and 4 to
        // 8.
        if (getIntent().getIntExtra("status", 0) == 1) {
            enable_.setChecked(true);
            enable_.setText("فعال");
            // Set by hand for the same reason as zoneType: the checked-change listener on enable_
            // is not attached yet.
            enabled = 1;
            // Example: status 1 with zone_any 5 leaves harigh checked, all ten boxes enabled and
            // zoneType at 5. Status 0 leaves the same box checked but every box disabled.
            biroon.setEnabled(true);
            stay.setEnabled(true);
            takhir.setEnabled(true);
            dastkari.setEnabled(true);
            harigh.setEnabled(true);
            hoshdar_ezterari.setEnabled(true);
            hoshdare_biseeda.setEnabled(true);
            keepad.setEnabled(true);
            ding_dang.setEnabled(true);
            hiche.setEnabled(true);
        } else {
            enable_.setChecked(false);
            enable_.setText("غیر فعال");
            enabled = 0;
            biroon.setEnabled(false);
            stay.setEnabled(false);
            takhir.setEnabled(false);
            dastkari.setEnabled(false);
            harigh.setEnabled(false);
            hoshdar_ezterari.setEnabled(false);
            hoshdare_biseeda.setEnabled(false);
            keepad.setEnabled(false);
            ding_dang.setEnabled(false);
            hiche.setEnabled(false);
        }
        dingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dingdong.isChecked()) {
                    dingdong.setChecked(false);
                } else {
                    dingdong.setChecked(true);
                }

            }
        });
        // twentyfourhour, dingdong and delay are kept mutually exclusive: clicking one unchecks
        // the other two.
        twentyfourhour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // twentyfourhour has already toggled itself when this runs. So only the other two
                // are cleared, and its own state stays whatever the tap made it. The delay handler
                // and the second dingdong handler below work the same way.
                dingdong.setChecked(false);
                delay.setChecked(false);
            }
        });
        dingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twentyfourhour.setChecked(false);
                delay.setChecked(false);
            }
        });
        delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twentyfourhour.setChecked(false);
                dingdong.setChecked(false);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without sending anything and without a transition animation.
                ZoneSettings.this.finish();
                ZoneSettings.this.overridePendingTransition(0, 0);
            }
        });
        enable_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box toggles before onClick runs, so isChecked is the new state, and its
                // checked-change listener has already updated enabled. Turning the zone off
                // disables the mode boxes but leaves them checked. zoneType and the dingdong field
                // therefore keep their values and are still sent together with enabled 0.
                if (((CompoundButton) view).isChecked()) {
                    ienable_ = 1;
                    keepad.setEnabled(true);
                    hoshdare_biseeda.setEnabled(true);
                    hoshdar_ezterari.setEnabled(true);
                    harigh.setEnabled(true);
                    dastkari.setEnabled(true);
                    takhir.setEnabled(true);
                    stay.setEnabled(true);
                    biroon.setEnabled(true);
                    hiche.setEnabled(true);
                    ding_dang.setEnabled(true);
                    enable_.setText("فعال");
                    Log.d("TAAG", "onClick: " + num_Halate_Zoone);
                } else {
                    ienable_ = 0;
                    keepad.setEnabled(false);
                    hoshdare_biseeda.setEnabled(false);
                    hoshdar_ezterari.setEnabled(false);
                    harigh.setEnabled(false);
                    dastkari.setEnabled(false);
                    takhir.setEnabled(false);
                    stay.setEnabled(false);
                    biroon.setEnabled(false);
                    hiche.setEnabled(false);
                    ding_dang.setEnabled(false);
                    enable_.setText("غیر فعال");
                }
            }
        });
        // A CheckBox toggles itself before onClick runs, so tapping an already checked mode first
        // unchecks it. The setChecked(true) below checks it again. That keeps one mode selected
        // and fires the checked-change listener that sets zoneType. The other mode handlers follow
        // the same pattern.
        hiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ihiche = 1;
                keepad.setChecked(false);
                hoshdare_biseeda.setChecked(false);
                hoshdar_ezterari.setChecked(false);
                harigh.setChecked(false);
                dastkari.setChecked(false);
                takhir.setChecked(false);
                stay.setChecked(false);
                biroon.setChecked(false);
                hiche.setChecked(true);
                // ding_dang is unchecked before it is disabled so that its checked-change listener
                // resets dingdong to 0. Disabling it alone would leave the old value in the
                // message. Modes 4 to 8 below do the same.
                ding_dang.setChecked(false);
                ding_dang.setEnabled(false);
                // readCheckBoxes reads the boxes after this handler has set them. The earlier "= 1"
                // assignment is therefore superseded, and each flag ends at 1 only for the box
                // left checked.
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);

            }
        });

        biroon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This value is only logged. zoneType becomes 1 through biroon's checked-change
                // listener, which fires on the change to checked caused either by the tap or by
                // the setChecked(true) below.
                num_Halate_Zoone = 1;
                ibiroon = 1;
                keepad.setChecked(false);
                hoshdare_biseeda.setChecked(false);
                hoshdar_ezterari.setChecked(false);
                harigh.setChecked(false);
                dastkari.setChecked(false);
                takhir.setChecked(false);
                stay.setChecked(false);
                biroon.setChecked(true);
                hiche.setChecked(false);
                // Modes 1 to 3 only enable ding_dang and leave its checked state as it was.
                ding_dang.setEnabled(true);
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });


        // Same steps as biroon, with mode code 2; takhir below uses 3.
        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                num_Halate_Zoone = 2;
                istay = 1;
                keepad.setChecked(false);
                hoshdare_biseeda.setChecked(false);
                hoshdar_ezterari.setChecked(false);
                harigh.setChecked(false);
                dastkari.setChecked(false);
                takhir.setChecked(false);
                stay.setChecked(true);
                biroon.setChecked(false);
                hiche.setChecked(false);
                ding_dang.setEnabled(true);
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        takhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                num_Halate_Zoone = 3;
                itakhir = 1;
                keepad.setChecked(false);
                hoshdare_biseeda.setChecked(false);
                hoshdar_ezterari.setChecked(false);
                harigh.setChecked(false);
                dastkari.setChecked(false);
                takhir.setChecked(true);
                stay.setChecked(false);
                biroon.setChecked(false);
                hiche.setChecked(false);
                ding_dang.setEnabled(true);
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        // Example: with biroon selected and ding_dang checked, zoneType is 1 and the dingdong
        // field is 1. Tapping dastkari checks it, which makes zoneType 4. Unchecking ding_dang
        // then sets the field to 0 through its listener, so the full message carries 4 followed by
        // 0.
        dastkari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                num_Halate_Zoone = 4;
                idastkari = 1;
                keepad.setChecked(false);
                hoshdare_biseeda.setChecked(false);
                hoshdar_ezterari.setChecked(false);
                harigh.setChecked(false);
                dastkari.setChecked(true);
                takhir.setChecked(false);
                stay.setChecked(false);
                biroon.setChecked(false);
                hiche.setChecked(false);
                ding_dang.setChecked(false);
                ding_dang.setEnabled(false);
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        harigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                num_Halate_Zoone = 5;
                iharigh = 1;
                keepad.setChecked(false);
                hoshdare_biseeda.setChecked(false);
                hoshdar_ezterari.setChecked(false);
                harigh.setChecked(true);
                dastkari.setChecked(false);
                takhir.setChecked(false);
                stay.setChecked(false);
                biroon.setChecked(false);
                hiche.setChecked(false);
                ding_dang.setChecked(false);
                ding_dang.setEnabled(false);
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        hoshdar_ezterari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                num_Halate_Zoone = 6;
                ihoshdar_ezterari = 1;
                keepad.setChecked(false);
                hoshdare_biseeda.setChecked(false);
                hoshdar_ezterari.setChecked(true);
                harigh.setChecked(false);
                dastkari.setChecked(false);
                takhir.setChecked(false);
                stay.setChecked(false);
                biroon.setChecked(false);
                hiche.setChecked(false);
                ding_dang.setChecked(false);
                ding_dang.setEnabled(false);
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        hoshdare_biseeda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                num_Halate_Zoone = 7;
                ihoshdare_biseeda = 1;
                keepad.setChecked(false);
                hoshdare_biseeda.setChecked(true);
                hoshdar_ezterari.setChecked(false);
                harigh.setChecked(false);
                dastkari.setChecked(false);
                takhir.setChecked(false);
                stay.setChecked(false);
                biroon.setChecked(false);
                hiche.setChecked(false);
                ding_dang.setChecked(false);
                ding_dang.setEnabled(false);
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        // keepad is checked first here, while the other handlers check their own box later in the
        // list. The order makes no difference, because unchecking the other boxes never changes
        // zoneType, so it ends at 8 either way.
        keepad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                num_Halate_Zoone = 8;
                ikeepad = 1;
                keepad.setChecked(true);
                hoshdare_biseeda.setChecked(false);
                hoshdar_ezterari.setChecked(false);
                harigh.setChecked(false);
                dastkari.setChecked(false);
                takhir.setChecked(false);
                stay.setChecked(false);
                biroon.setChecked(false);
                hiche.setChecked(false);
                ding_dang.setChecked(false);
                ding_dang.setEnabled(false);
                readCheckBoxes();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        ding_dang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checking ding_dang clears hiche and modes 4 to 8 but keeps modes 1 to 3.
                // Unchecking it falls back to hiche when none of modes 1 to 8 is checked, which
                // sets zoneType to 0.
                if (((CompoundButton) view).isChecked()) {
                    num_Ding_Dong = 1;
                    iding_dang = 1;
                    // Example: with hiche selected, zoneType is 0. Checking ding_dang clears hiche
                    // and leaves no mode box checked. zoneType stays 0 because unchecking never
                    // changes it, and the dingdong field becomes 1, so the full message carries 0
                    // followed by 1.
                    keepad.setChecked(false);
                    hoshdare_biseeda.setChecked(false);
                    hoshdar_ezterari.setChecked(false);
                    harigh.setChecked(false);
                    dastkari.setChecked(false);
                    hiche.setChecked(false);
                    Log.d("TAAG", "onClick: " + num_Halate_Zoone);
                } else {

                    num_Ding_Dong = 0;


                    if (!keepad.isChecked() && !hoshdare_biseeda.isChecked() && !hoshdar_ezterari.isChecked() && !harigh.isChecked() && !dastkari.isChecked() && !takhir.isChecked() && !stay.isChecked() && !biroon.isChecked()) {
                        hiche.setChecked(true);
                    }
                }


            }
        });

        // The confirm message carries enabled, which follows this listener.
        enable_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    enabled = 1;
                } else {
                    enabled = 0;
                }
            }
        });

        // These listeners act only when a box becomes checked; unchecking never changes zoneType.
        // zoneType therefore keeps the code of the last mode box that became checked, from 0 for
        // hiche up to 8 for keepad.
        hiche.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 0;
                }
            }
        });

        biroon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 1;
                }
            }
        });


        stay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 2;
                }
            }
        });
        takhir.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 3;
                }
            }
        });
        dastkari.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 4;
                }
            }
        });
        harigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 5;
                }
            }
        });
        hoshdar_ezterari.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 6;
                }
            }
        });
        hoshdare_biseeda.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 7;
                }
            }
        });

        keepad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zoneType = 8;
                }
            }
        });
        // Fires for user taps and also for the setChecked calls made by the other handlers. Every
        // path that changes ding_dang therefore keeps the dingdong field in step.
        ding_dang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ZoneSettings.this.dingdong = 1;
                } else {
                    ZoneSettings.this.dingdong = 0;
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("rt_Zone_settings", "onClick: " + enabled + "  //   " + zoneType);


                progressdialog = new ProgressDialog(ZoneSettings.this);
                //-----  Setting up message ---------
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // The message is built inside the positive button's handler. It therefore uses
                // zone_name and the fields as they are when the user confirms, not as they were
                // when the dialog opened.
                final ALERT mAlert = new ALERT(ZoneSettings.this);
                mAlert.setTitle("This is Error Warning");
                mAlert.setIcon(android.R.drawable.ic_dialog_alert);
                mAlert.setMessage("آیا ارسال انجام شود؟");
                mAlert.setPositiveButton("بله", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Full zone message, with fields joined by '*': password, the fixed 42 and
                        // 2, zone number, enabled flag, zone type 0 to 8, ding_dang flag, then a
                        // newline and the zone name. Example: password "abcd", id 0, enabled, type
                        // 3, ding_dang off and name "Hall" give "*abcd*42*2*1*1*3*0*\nHall".
                        sentCheck("*" + password + "*42*2*" + zoneNumber + "*" + enabled + "*" + zoneType  + "*" + ZoneSettings.this.dingdong + "*\n" + zone_name.getText());
                        // If sentCheck throws, for example while parsing the SIM id, the exception
                        // leaves this handler before dismiss runs.
                        mAlert.dismiss();

                    }
                });
                // Closes the dialog without sending or saving anything.
                mAlert.setNegativeButton("خیر", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mAlert.dismiss();
                    }
                });
                mAlert.show();


            }
        });
        // Same confirmation as confirm, but the message carries only the zone number and the name.
        // enabled, zoneType and dingdong are not part of it.
        confirm_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("rt_Zone_settings", "onClick: " + enabled + "  //   " + zoneType);
                final ALERT mAlert = new ALERT(ZoneSettings.this);
                mAlert.setTitle("This is Error Warning");
                mAlert.setIcon(android.R.drawable.ic_dialog_alert);
                mAlert.setMessage("آیا ارسال انجام شود؟");
                mAlert.setPositiveButton("بله", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name-only message. For the same example it is "*abcd*42*9*1*\nHall". Its
                        // delivery report runs the same receiver, which then saves the name alone.
                        sentCheck("*" + password + "*42*9*" + zoneNumber + "*\n" + zone_name.getText());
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


            }
        });

    }


    /**
     * These are declared after onCreate, but field initializers run when the activity object is
     * constructed, before onCreate. So these zeros never overwrite the values onCreate assigns.
     * enabled and dingdong hold 0 or 1, zoneType holds 0 to 8, and zoneNumber holds zoneId + 1.
     */
    private int enabled = 0;
    private int zoneType = 0;
    private int dingdong = 0;
    private int zoneNumber = 0;

    // Mirrors the checked state of each mode checkbox into its int flag.
    private void readCheckBoxes() {
        if (keepad.isChecked()) {
            ikeepad = 1;
        } else {
            ikeepad = 0;
        }
        if (hoshdare_biseeda.isChecked()) {
            ihoshdare_biseeda = 1;
        } else {
            ihoshdare_biseeda = 0;
        }
        if (hoshdar_ezterari.isChecked()) {
            ihoshdar_ezterari = 1;
        } else {
            ihoshdar_ezterari = 0;
        }
        if (harigh.isChecked()) {
            iharigh = 1;
        } else {
            iharigh = 0;
        }
        if (dastkari.isChecked()) {
            idastkari = 1;
        } else {
            idastkari = 0;
        }
        if (takhir.isChecked()) {
            itakhir = 1;
        } else {
            itakhir = 0;
        }
        if (stay.isChecked()) {
            istay = 1;
        } else {
            istay = 0;
        }
        if (biroon.isChecked()) {
            ibiroon = 1;
        } else {
            ibiroon = 0;
        }
        if (hiche.isChecked()) {
            ihiche = 1;
        } else {
            ihiche = 0;
        }
        if (ding_dang.isChecked()) {
            iding_dang = 1;
        } else {
            iding_dang = 0;
        }
    }


    SmsManager smsManager;
    /**
     * Sends one message and sets up handling for its outcome. The receivers are registered before
     * reports.send is called, so the reports for this message find them waiting. Each call adds a
     * new sent and delivery pair. The delivery receiver captures smsMessageBody, and that captured
     * text decides which database update runs.
     */
    public int sentCheck(final String smsMessageBody) {
        // Runs before this call's pair is added, so whatever reports holds from an earlier send is
        // cleared first.
        reports.clear();
        Log.d("TAAG", "sentCheck");
        PendingIntent sentPI;
        PendingIntent deliveredPI;
        // FLAG_IMMUTABLE exists from API 23. The two PendingIntents share request code 0 but stay
        // distinct because their actions differ. setPackage limits both broadcasts to this app.
        if (Build.VERSION.SDK_INT >= 23) {
            // Both intents carry actions produced by reports.action. The receivers below register
            // filters for the same action strings, which is how each result broadcast reaches its
            // receiver.
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_DELIVERED")).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")).setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(
                    reports.action("SMS_DELIVERED")).setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE);
        }
        // Context.RECEIVER_NOT_EXPORTED is a framework constant from API 33 (TIRAMISU). Older
        // releases register through ContextCompat, which takes the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //---when the SMS has been sent---
            registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The receiver is handed to done before the result is examined, for every
                    // result code, including codes that this switch does not list.
                    reports.done(this);
                    // Only a generic failure leaves the screen, returning to Zones with no
                    // transition animation. No service, null PDU and radio off just show a toast
                    // and keep the screen open. A successful send is not reported here; the
                    // outcome comes from the delivery report.
                    switch (getResultCode()) {
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();

                            // The transition override is applied both before and after the start
                            // and finish, so neither leaving this screen nor opening Zones is
                            // animated.
                            ZoneSettings.this.overridePendingTransition(0, 0);
                            startActivity(new Intent(ZoneSettings.this, Zones.class));
                            finish();
                            ZoneSettings.this.overridePendingTransition(0, 0);

                            break;


                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")), Context.RECEIVER_NOT_EXPORTED);


            //---when the SMS has been delivered---
            registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reports.done(this);
                    switch (getResultCode()) {
                        // The two database helpers take their keys in different orders:
                        // updateZoneNames gets dev_id then zoneId, while updateZoneANY gets zoneId
                        // then dev_id. A return greater than 0 counts as saved; anything else
                        // shows the save-error toast.
                        case Activity.RESULT_OK:


                            // The local row is written only when the delivery report comes back
                            // OK. It takes enabled, dingdong, zoneType and the name as they stand
                            // when the report arrives, not as they were when the message was sent;
                            // a name-only message (*42*9*) stores the name alone.
                            if ((smsMessageBody.startsWith("*" + password + "*42*9*")
                                    ? dbHeler.updateZoneNames(String.valueOf(dev_id), String.valueOf(zoneId), zone_name.getText().toString().trim())
                                    : dbHeler.updateZoneANY(String.valueOf(zoneId), String.valueOf(dev_id), zone_name.getText().toString().trim(), enabled, dingdong, zoneType)) > 0) {
                                Log.d("TAAG", String.valueOf(num1) + String.valueOf(num2) + String.valueOf(num3) + String.valueOf(num4) + String.valueOf(num5));
                                Toast.makeText(ZoneSettings.this, "تنظیمات زون ذخیره شد", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ZoneSettings.this, "خطا در ذخیره تنظیمات", Toast.LENGTH_SHORT).show();
                            }

                            break;
                        // A cancelled delivery report leaves the database unchanged.
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getBaseContext(), "SMS not delivered",
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), Context.RECEIVER_NOT_EXPORTED);

        } else {
            //---when the SMS has been sent---
            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reports.done(this);

                    // This branch's receivers repeat the TIRAMISU branch exactly and differ only
                    // in being registered through ContextCompat. Any change to one pair has to be
                    // made in the other.
                    switch (getResultCode()) {
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();

                            ZoneSettings.this.overridePendingTransition(0, 0);
                            startActivity(new Intent(ZoneSettings.this, Zones.class));
                            finish();
                            ZoneSettings.this.overridePendingTransition(0, 0);

                            break;


                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);


            //---when the SMS has been delivered---
            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reports.done(this);
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:


                            // Example with password abcd: a full message begins *abcd*42*2* and a
                            // name-only message begins *abcd*42*9*. This prefix test is what
                            // separates the two kinds.
                            if ((smsMessageBody.startsWith("*" + password + "*42*9*")
                                    ? dbHeler.updateZoneNames(String.valueOf(dev_id), String.valueOf(zoneId), zone_name.getText().toString().trim())
                                    : dbHeler.updateZoneANY(String.valueOf(zoneId), String.valueOf(dev_id), zone_name.getText().toString().trim(), enabled, dingdong, zoneType)) > 0) {
                                Log.d("TAAG", String.valueOf(num1) + String.valueOf(num2) + String.valueOf(num3) + String.valueOf(num4) + String.valueOf(num5));
                                Toast.makeText(ZoneSettings.this, "تنظیمات زون ذخیره شد", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ZoneSettings.this, "خطا در ذخیره تنظیمات", Toast.LENGTH_SHORT).show();
                            }

                            break;
                        // Only OK and CANCELED are handled. Any other delivery code passes through
                        // without a toast or a database write.
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getBaseContext(), "SMS not delivered",
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // Column 10 of the device row holds the subscription id as text. Integer.parseInt throws
        // NumberFormatException if it is null or not a number, and that happens before anything is
        // sent.
        cursor = dbHeler.getDeviceSimCardNumber(dev_id);
        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        // Sends through the SIM subscription recorded for this device rather than the default one.
        SmsManager sms = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        // Sends one single-part SMS to the phone extra. sendTextMessage throws
        // IllegalArgumentException when the destination is null or empty.
        reports.send(sms, phone, smsMessageBody, sentPI, deliveredPI);
        // Returns 0 whatever happens; the actual results arrive later through the two receivers.
        return 0;
    }
    /**
     * Registers the reload receiver each time the screen comes to the front. onPause removes it,
     * so broadcasts sent while the screen is paused are not seen here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Matches only broadcasts whose action is exactly SmsMessage.intent.MAIN.
        IntentFilter mIntentFilter0 = new IntentFilter("SmsMessage.intent.MAIN");
        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // equalsIgnoreCase is called on the constant. A broadcast without the get_ZONES
                // extra therefore gives null here and simply fails the test.
                String msg = intent.getStringExtra("get_ZONES");
                if ("UpdateZONES".equalsIgnoreCase(msg)) {
                    Log.d("MSGGG", "onReceive: " + msg);
                    // Restarts with the launching intent, so the screen reloads from the original
                    // extras rather than from the database.
                    ZoneSettings.this.finish();
                    ZoneSettings.this.overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    ZoneSettings.this.overridePendingTransition(0, 0);
                }
            }
        };

        // Not exported on any version, so only this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= 34) {
            ContextCompat.registerReceiver(this, mIntentReceiver, mIntentFilter0, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, mIntentReceiver, mIntentFilter0, ContextCompat.RECEIVER_NOT_EXPORTED);

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so only one such receiver is active while the
        // activity is in front.
        unregisterReceiver(mIntentReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same clear call that sentCheck makes before each send, run once more as the activity
        // is torn down.
        reports.clear();
    }
}
