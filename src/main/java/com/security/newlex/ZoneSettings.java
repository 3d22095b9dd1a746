/*
 * Lets the user edit one alarm zone and sends the new settings to the device as an SMS command.
 * onCreate reads the zone's current state from Intent extras and copies it into checkboxes. Click
 * and checked-change listeners then keep three shared fields current: enabled, zoneType (0 to 8)
 * and dingdong. Confirm joins these with zoneNumber and the zone name into a command string and
 * passes it to sentCheck. sentCheck registers sent and delivery receivers through SmsReports and
 * sends on the SIM subscription stored for the device. The local database row is updated only when
 * the delivery report comes back with RESULT_OK, so a message that is never delivered leaves the
 * stored zone unchanged.
 */
package com.security.newlex;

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

/**
 * One screen per zone. The device, zone index, phone, password and current flags all arrive as
 * Intent extras from the caller.
 */
public class ZoneSettings extends AppCompatActivity {
    /**
     * Built with this activity and cleared at the start of every sentCheck and in onDestroy. The
     * broadcast receivers and per-send action strings of sentCheck go through it.
     */
    private final SmsReports reports = new SmsReports(this);
    /**
     * Target number and device password from the Intent; the password is placed verbatim at the
     * front of every command string.
     */
    String phone, password;


    private ProgressDialog progressdialog;

    String name = null;
    EditText zone_name;

    /**
     * enabled and dingdong are 0 or 1 and go straight into the command and the database row.
     * zoneNumber is the one-based zone index sent to the device.
     */
    private int enabled, dingdong, zoneNumber;
    /**
     * Only the zone checkbox listeners, the enable_ listener, confirm and the delivered receiver
     * read or write this screen's state; these fields are not among them.
     */
    private int flagA, flagB, flagC, flagD, flagE, flagF, flagG, flagH, flagI;
    DBHeler dbHeler;
    /**
     * Number of the single checked zone-type box: hiche 0, biroon 1, stay 2, takhir 3, dastkari 4,
     * harigh 5, hoshdar_ezterari 6, hoshdare_biseeda 7, keepad 8.
     */
    private int zoneType;
    /**
     * Per-box 0/1 mirrors, refreshed from the checkboxes by syncZoneFlags after each zone-type
     * click. The command and database write take zoneType instead.
     */
    int ienable_, iharigh, idastkari, istay, itakhir, ihoshdar_ezterari, ihiche, ikeepad,
            iding_dang, ibiroon, ihoshdare_biseeda;
    /**
     * num_Halate_Zoone is set to the clicked type number (1 to 8) and only logged. num_Ding_Dong
     * follows ding_dang clicks.
     */
    int num_Halate_Zoone, num_Ding_Dong;
    int num1, num2, num3, num4, num5, num6;
    /**
     * id is the zero-based zone index and dev_id the device row key; both are needed again when
     * the delivery report arrives. SIMCARD holds the subscription id last parsed in sentCheck.
     */
    int dev_id, id, SIMCARD;
    private int flagAa1, flagAa2, flagAa3;
    /**
     * Raw copies of the zone_any, zone_delay_in and getZone_delay_out extras, kept as received.
     */
    int ZONE_ANY, ZONE_DELAY_IN, ZONE_DELAY_OUT;
    int position;
    private Cursor cursor;


    /**
     * enable_ switches the zone on or off. biroon through hiche form a hand-made radio set in
     * which each click checks one box and unchecks the rest. ding_dang is the chime flag.
     */
    CheckBox enable_, biroon, stay, takhir, dastkari, harigh, hoshdar_ezterari, hiche,
            keepad, ding_dang, hoshdare_biseeda, delay, status;
    SmsManager smsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_settings);
        smsManager = SmsManager.getDefault();
        // A missing id extra defaults to 0, which gives zoneNumber 1.
        id = this.getIntent().getIntExtra("id", 0);
        dev_id = this.getIntent().getIntExtra("dev_id", 0);
        status = findViewById(R.id.status);

        delay = findViewById(R.id.delay);
        Button confirm = findViewById(R.id.confirm);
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

        // position is only logged; phone and password may be null if the caller omitted them, and
        // would then appear as "null" in the command text.
        position = this.getIntent().getIntExtra("position", 0);
        phone = this.getIntent().getStringExtra("phone");
        password = this.getIntent().getStringExtra("password");
        Log.d("TAAG", String.valueOf(position));

        zone_name = findViewById(R.id.zone_name);
        RadioGroup ctRadioGroup = findViewById(R.id.radiogroup2);
        // A name extra pre-fills the field; otherwise only a hint is shown, so an untouched field
        // sends an empty name.
        if (this.getIntent().getStringExtra("name") != null) {
            zone_name.setText(this.getIntent().getStringExtra("name"));

        } else {
            zone_name.setHint("نام زون");
        }

        CheckBox rdingdong = findViewById(R.id.dingdong);
        CheckBox r24h = findViewById(R.id.twentyfourhour);

        RadioButton rClose = findViewById(R.id.close);
        RadioButton rOpen = findViewById(R.id.open);

        Log.d("TAAGgggg", String.valueOf(this.getIntent().getIntExtra("dingdong", 0) == 1) + String.valueOf(this.getIntent().getIntExtra("clopen", 0) == 1) +
                String.valueOf(this.getIntent().getIntExtra("24h", 0) == 1));
        // The device counts zones from 1, the list from 0. For example, id 4 gives zoneNumber 5.
        zoneNumber = id + 1;

        // rdingdong only reflects the extra; the value sent comes from ding_dang and the dingdong
        // field below.
        if (this.getIntent().getIntExtra("dingdong", 0) == 1) {
            rdingdong.setChecked(true);
        }


        // dingdong is seeded here because the ding_dang checked-change listener is registered
        // later and does not fire for this setChecked. Without the seed, confirming without
        // touching ding_dang would send 0.
        if (this.getIntent().getIntExtra("dingdong", 0) == 1) {
            ding_dang.setChecked(true);
            dingdong = 1;

        } else {
            ding_dang.setChecked(false);
            dingdong = 0;
        }

        Log.d("ZoneDATA", "onCreate: dev_id  " + this.getIntent().getIntExtra("dev_id", 0) +
                " \n id   " + this.getIntent().getIntExtra("id", 0) +
                " \n name  " + this.getIntent().getStringExtra("name") +
                " \n phone  " + this.getIntent().getStringExtra("phone") +
                " \n password   ***" +
                " \n position  " + this.getIntent().getIntExtra("position", 0) +
                " \n delay  " + this.getIntent().getIntExtra("delay", 0) +
                " \n 24h   " + this.getIntent().getIntExtra("24h", 0) +
                " \n dingdong  " + this.getIntent().getIntExtra("dingdong", 0) +
                " \n clopen " + this.getIntent().getIntExtra("clopen", 0) +
                " \n status  " + this.getIntent().getIntExtra("status", 0) +
                " \n zone_any  " + this.getIntent().getIntExtra("zone_any", 0) +
                " \n zone_delay_in  " + this.getIntent().getIntExtra("zone_delay_in", 0) +
                " \n getZone_delay_out  " + this.getIntent().getIntExtra("getZone_delay_out", 0));

        // When status is not 1, the extra-option boxes are disabled and stay that way: nothing
        // below re-enables them.
        if (this.getIntent().getIntExtra("status", 0) == 1) {
            status.setChecked(true);
        } else {
            delay.setEnabled(false);
            rdingdong.setEnabled(false);
            rClose.setEnabled(false);
            rOpen.setEnabled(false);
            r24h.setEnabled(false);
        }

        // Each block below compares zone_any with one type number. Zone_any 3, for example, checks
        // takhir, sets zoneType 3 and unchecks the rest. A value outside 0..8 leaves every box
        // unchecked and zoneType at its default 0. These setChecked calls run before the
        // checked-change listeners exist, which is why zoneType is assigned by hand.
        if (this.getIntent().getIntExtra("zone_any", 0) == 1) {
            biroon.setChecked(true);
            ding_dang.setEnabled(true);
            zoneType = 1;
        } else {

            biroon.setChecked(false);
        }

        if (this.getIntent().getIntExtra("zone_any", 0) == 2) {
            stay.setChecked(true);
            ding_dang.setEnabled(true);
            zoneType = 2;
        } else {
            stay.setChecked(false);
        }
        if (this.getIntent().getIntExtra("zone_any", 0) == 3) {
            takhir.setChecked(true);
            ding_dang.setEnabled(true);
            zoneType = 3;
        } else {
            takhir.setChecked(false);
        }
        // Types 4 to 8 and 0 disable ding_dang and types 1 to 3 enable it. The status block
        // further down sets ding_dang's enabled state again, so these values hold only until then.
        if (this.getIntent().getIntExtra("zone_any", 0) == 4) {
            dastkari.setChecked(true);
            ding_dang.setEnabled(false);
            zoneType = 4;
        } else {
            dastkari.setChecked(false);
        }

        if (this.getIntent().getIntExtra("zone_any", 0) == 5) {
            harigh.setChecked(true);
            ding_dang.setEnabled(false);
            zoneType = 5;
        } else {
            harigh.setChecked(false);
        }


        if (this.getIntent().getIntExtra("zone_any", 0) == 6) {
            hoshdar_ezterari.setChecked(true);
            ding_dang.setEnabled(false);
            zoneType = 6;
        } else {
            hoshdar_ezterari.setChecked(false);
        }


        if (this.getIntent().getIntExtra("zone_any", 0) == 7) {
            hoshdare_biseeda.setChecked(true);
            ding_dang.setEnabled(false);
            zoneType = 7;
        } else {
            hoshdare_biseeda.setChecked(false);
        }

        if (this.getIntent().getIntExtra("zone_any", 0) == 8) {
            keepad.setChecked(true);
            ding_dang.setEnabled(false);
            zoneType = 8;
        } else {
            keepad.setChecked(false);
        }

        if (this.getIntent().getIntExtra("zone_any", 0) == 0) {
            hiche.setChecked(true);
            ding_dang.setEnabled(false);
            zoneType = 0;
        } else {
            hiche.setChecked(false);
        }
        // Stored as received; nothing below changes them.
        ZONE_ANY = this.getIntent().getIntExtra("zone_any", 0);
        ZONE_DELAY_IN = this.getIntent().getIntExtra("zone_delay_in", 0);
        ZONE_DELAY_OUT = this.getIntent().getIntExtra("getZone_delay_out", 0);


        // Status 1 opens every zone-type box and ding_dang for editing and seeds enabled with 1.
        // Otherwise all of them are locked and enabled starts at 0.
        if (this.getIntent().getIntExtra("status", 0) == 1) {
            enable_.setChecked(true);
            enable_.setText("فعال");
            enabled = 1;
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

        // Flips rdingdong on click; the listener attached to rdingdong further down is the one the
        // view keeps.
        rdingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rdingdong.isChecked()) {
                    rdingdong.setChecked(false);
                } else {
                    rdingdong.setChecked(true);

                }

            }
        });

        // r24h, rdingdong and delay are handled as mutually exclusive. A click on any one of them
        // unchecks the other two.
        r24h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdingdong.setChecked(false);
                delay.setChecked(false);
            }
        });
        // A named local copy that the rdingdong and delay listeners capture.
        CheckBox finalR24h = r24h;
        rdingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalR24h.setChecked(false);
                delay.setChecked(false);
            }
        });

        delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalR24h.setChecked(false);
                rdingdong.setChecked(false);
            }
        });


        // Closes the screen without sending anything. The zero transition arguments turn the exit
        // animation off.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoneSettings.this.finish();
                ZoneSettings.this.overridePendingTransition(0, 0);
            }
        });


        // Toggles whether the zone-type boxes and ding_dang can be edited. The enabled field is
        // not set here: the same click also fires the checked-change listener registered later on
        // enable_, which updates it.
        enable_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) {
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


        // Makes hiche the only checked type box. ding_dang is also unchecked and disabled, so its
        // checked-change listener drops dingdong to 0. syncZoneFlags runs after all setChecked
        // calls so the mirrors see the final state.
        hiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                ding_dang.setChecked(false);
                ding_dang.setEnabled(false);
                syncZoneFlags();

                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        // biroon, stay and takhir leave ding_dang's checked state alone and only enable it. The
        // chime setting therefore survives switching between these three types.
        biroon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                ding_dang.setEnabled(true);

                syncZoneFlags();

                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                syncZoneFlags();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        takhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                syncZoneFlags();

                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });

        // Types 4 to 8 force ding_dang off and disable it. For example, clicking dastkari leaves
        // zoneType 4 and dingdong 0 through the checked-change listeners, so the command carries
        // type 4 with chime 0.
        dastkari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                syncZoneFlags();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });

        harigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                syncZoneFlags();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });

        hoshdar_ezterari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                syncZoneFlags();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });

        hoshdare_biseeda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                syncZoneFlags();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });
        keepad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                syncZoneFlags();
                Log.d("TAAG", "onClick: " + num_Halate_Zoone);
            }
        });

        // Checking ding_dang unchecks hiche and types 4 to 8 but keeps biroon, stay and takhir.
        // The chime can therefore be combined only with those three types.
        ding_dang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (((CompoundButton) v).isChecked()) {
                    num_Ding_Dong = 1;
                    iding_dang = 1;
                    keepad.setChecked(false);
                    hoshdare_biseeda.setChecked(false);
                    hoshdar_ezterari.setChecked(false);
                    harigh.setChecked(false);
                    dastkari.setChecked(false);
                    hiche.setChecked(false);
                    Log.d("TAAG", "onClick: " + num_Halate_Zoone);
                } else {
                    // If the box that was unchecked was the last checked type, hiche's
                    // checked-change listener sets zoneType to 0.
                    num_Ding_Dong = 0;
                    // with no zone type left checked, fall back to "none"
                    if (keepad.isChecked() || hoshdare_biseeda.isChecked() || hoshdar_ezterari.isChecked() ||
                            harigh.isChecked() || dastkari.isChecked() || takhir.isChecked() ||
                            stay.isChecked() || biroon.isChecked()) {
                    } else {
                        hiche.setChecked(true);
                    }


                }

            }
        });


        // enabled follows enable_, whether the change comes from a click or from setChecked.
        enable_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    enabled = 1;
                } else {
                    enabled = 0;
                }
            }
        });


        // Each type listener acts only on becoming checked, never on unchecking. zoneType
        // therefore keeps the number of the box checked most recently, and the click handlers make
        // sure that box is the only checked one.
        hiche.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 0;
                }
            }
        });

        biroon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 1;
                }
            }
        });

        stay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 2;
                }
            }
        });

        takhir.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 3;
                }
            }
        });

        dastkari.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 4;
                }
            }
        });

        harigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 5;
                }
            }
        });

        hoshdar_ezterari.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 6;
                }
            }
        });
        hoshdare_biseeda.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 7;
                }
            }
        });
        keepad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoneType = 8;
                }
            }
        });
        // Also fires when a type click unchecks ding_dang, which is how dingdong returns to 0 for
        // types 0 and 4 to 8.
        ding_dang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    dingdong = 1;
                } else {
                    dingdong = 0;
                }
            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ZoneSettings.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                Log.d("rt_Zone_settings", "onClick: " + enabled + "  //   " + zoneType);
                // The dialog is configured here; this code never calls show() on it.
                progressdialog = new ProgressDialog(ZoneSettings.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                // zone settings command: *password*42*2*zone*enabled*type*dingdong* followed by the zone name
                sentCheck("*" + password + "*42*2*" + zoneNumber + "*" + enabled + "*" + zoneType + "*" + dingdong + "*\n" + zone_name.getText());


            }

        });

    }

    /**
     * Copies each checkbox's checked state into its 0/1 mirror field. It has to run after a
     * handler's setChecked calls, or the mirrors would describe the previous selection.
     */
    private void syncZoneFlags() {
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


    /**
     * Sends msg once and wires up its reports. It builds fresh sent and delivered actions through
     * reports, wraps them in broadcast PendingIntents and registers a receiver for each. It then
     * looks up the SIM subscription stored for dev_id and hands everything to reports.send. The
     * returned 0 does not reflect the outcome, which arrives later through the receivers.
     */
    public int sentCheck(final String msg) {
        // Runs first, so whatever reports still held from an earlier confirm is cleared before
        // this send sets up its own.
        reports.clear();
        Log.d("TAAG", "sentCheck: sending SMS");
        final String SENT = reports.action("SMS_SENT");
        final String DELIVERED = reports.action("SMS_DELIVERED");
        PendingIntent sentPI, deliveredPI;
        // FLAG_IMMUTABLE exists from API 23, and from API 31 the platform insists on a mutability
        // flag. Each send has actions of its own (SmsReports.action), so it gets PendingIntents of
        // its own.
        if (Build.VERSION.SDK_INT >= 23) {
            sentPI = PendingIntent.getBroadcast(ZoneSettings.this, 0, new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(ZoneSettings.this, 0, new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(ZoneSettings.this, 0, new Intent(SENT), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(ZoneSettings.this, 0, new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);
        }

        //---when the SMS has been sent---
        BroadcastReceiver smsSent = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each receiver returns itself to reports as soon as its first report arrives.
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        overridePendingTransition(0, 0);
                        startActivity(new Intent(ZoneSettings.this, Zones.class));
                        finish();
                        overridePendingTransition(0, 0);
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        //---when the SMS has been delivered---
        final BroadcastReceiver smsDelivered = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // updateZoneANY returns a row count; a count above zero counts as saved,
                        // and zero shows the save-error toast.
                        boolean flagUpdest = dbHeler.updateZoneANY(String.valueOf(id), String.valueOf(dev_id), zone_name.getText().toString().trim(), enabled, dingdong, zoneType) > 0;
                        if (flagUpdest) {
                            Log.d("TAAG", String.valueOf(num1) + String.valueOf(num2) + String.valueOf(num3) +
                                    String.valueOf(num4) + String.valueOf(num5));
                            Toast.makeText(ZoneSettings.this, "تنظیمات زون ذخیره شد", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ZoneSettings.this, "خطا در ذخیره تنظیمات", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    // RESULT_CANCELED shows a delivery-failure toast and nothing is written. Other
                    // result codes are ignored.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        //---register the two broadcast receivers---
        registerReceiver(reports.add(smsSent), new IntentFilter(SENT));
        registerReceiver(reports.add(smsDelivered), new IntentFilter(DELIVERED));
        //---send the SMS---

        cursor = dbHeler.getDeviceSimCardNumber(dev_id);
        String deviceNumber = cursor.getString(10);
        cursor.close();

        SIMCARD = Integer.parseInt(deviceNumber);
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        // This local manager shadows the smsManager field set in onCreate, so the message leaves
        // through the subscription chosen for this device.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);

        reports.send(smsManager, phone, msg, sentPI, deliveredPI);
        return 0;
    }

    /**
     * Clears reports when the screen is destroyed. A report arriving afterwards then finds no
     * receiver registered by this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        reports.clear();
    }
}
