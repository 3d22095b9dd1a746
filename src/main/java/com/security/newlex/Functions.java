/*
 * Shows the settings menu for one device, and each card either opens a sub-screen or sends a
 * command to the device by SMS. onCreate reads the device id, phone and password from the
 * launching Intent and passes all three on to every screen it opens, so the caller must supply
 * those extras. The date card and the update row call sentCheck, which registers a sent and a
 * delivered receiver through reports, reads the device's SIM subscription from DBHeler and sends
 * the text. A successful delivery restarts this activity with its original Intent, and a failed
 * one closes it.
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
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.util.Locale;

public class Functions extends AppCompatActivity {
    /**
     * One SmsReports per activity instance, built from this activity. sentCheck empties it before
     * each send, and onDestroy empties it again, so it only holds state for the send in progress.
     */
    private final SmsReports reports = new SmsReports(this);

    SmsManager smsManager ;
    DBHeler dbHeler;
    private Cursor cursor ;
    /**
     * Subscription id used to choose the SIM for sending. sentCheck reloads it on every call from
     * the device row, so a value from an earlier send is never reused.
     */
    private int SIMCARD ;
    private SharedPreferences sharedPrefs ;
    private ProgressDialog progressdialog ;
    /**
     * Falls back to 0 when the launching Intent has no "id" extra. Every Intent this screen starts
     * passes this value on unchanged.
     */
    private int id ;
    String  password ;
    String phone ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The English locale is forced before setContentView, so the layout below is inflated with
        // English resources whatever the system language is.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_functions);
        Toolbar     toolbar           = findViewById(R.id.functiontoolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon only closes this screen and sends nothing.
                finish();
            }
        });

        smsManager = SmsManager.getDefault();
        dbHeler = new DBHeler(this);

        // These three extras are copied once here. Later clicks and sends read the fields, not the
        // Intent.
        id    = getIntent().getIntExtra ( "id" ,  0 ) ;
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");

        CardView card_agir   = findViewById(R.id.card_agir);
        CardView card_date   = findViewById(R.id.card_date);
        CardView active_deactive_report   = findViewById(R.id.active_deactive_report);
        CardView admins   = findViewById(R.id.admins);
        CardView charge   = findViewById(R.id.charge);
        CardView antenna   = findViewById(R.id.antenna);
        CardView card_remote   = findViewById(R.id.card_remote);
        CardView timers   = findViewById(R.id.timers);
        CardView card_zones_setting   = findViewById(R.id.card_zones_setting);
        CardView card_language   = findViewById(R.id.card_language);
        CardView battery_status = findViewById(R.id.battery_status);
        LinearLayout updddd_linear = findViewById(R.id.updddd_linear);

        sharedPrefs =  getSharedPreferences("MySharedPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // The id is stored as a string under a shared key for other screens to read. With no "id"
        // extra this stores "500", while the id field above falls back to 0.
        editor.putString("deviceid_AllSettingsUpdates", String.valueOf(getIntent().getIntExtra("id",500)));
        editor.apply();

        card_agir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If anything in this block throws, such as the status lookup or starting Agir,
                // the user only sees a short toast, and the exception is not logged.
                try {
                    dbHeler.getStatus(id);

                    Log.d ( "tag" ,  String.valueOf( id ) ) ;
                    // Calling overridePendingTransition right after startActivity is what disables
                    // the switch animation. The call before it has no transition to act on yet.
                    overridePendingTransition ( 0 , 0 ) ;
                    startActivity(new Intent(Functions.this, Agir.class)
                            .putExtra("phone",phone)
                            .putExtra("id", id)
                            .putExtra("password", password)
                            );
                    overridePendingTransition ( 0 , 0 ) ;
                } catch (  Exception e ) {
                    Toast.makeText(Functions.this, "ارسال پیام انجام نشد", Toast.LENGTH_SHORT).show();

                }
            }
        });

        card_remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0,0);
                startActivity(new Intent(Functions.this, com.security.newlex.remotes.Remotes.class)
                        .putExtra("id",id)
                        .putExtra("phone",phone)
                        .putExtra("password",password));
                overridePendingTransition(0,0);

            }
        });

        card_zones_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0,0);
                Intent intent =new Intent(Functions.this, com.security.newlex.zones.Zones.class);
                intent.putExtra("phone",phone);
                intent.putExtra("id",id);
                intent.putExtra("password",password);
                startActivity(intent);
                overridePendingTransition(0,0);

            }
        });
        active_deactive_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0,0);
                Intent intent =new Intent(Functions.this,ActiveDeactiveReport.class);
                intent.putExtra("phone",phone);
                intent.putExtra("id",id);
                intent.putExtra("password",password);
                startActivity(intent);
                overridePendingTransition(0,0);

            }
        });

        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0,0);
                Intent intent =new Intent(Functions.this,charge.class);
                intent.putExtra("phone",phone);
                intent.putExtra("id",id);
                intent.putExtra("password",password);
                startActivity(intent);
                overridePendingTransition(0,0);

            }
        });
        admins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This repeats the preference write from onCreate before opening the admins
                // screen, so the stored id is current even if another screen changed it in the
                // meantime.
                sharedPrefs =  getSharedPreferences("MySharedPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("deviceid_AllSettingsUpdates", String.valueOf(getIntent().getIntExtra("id",500)));
                editor.apply();
                overridePendingTransition(0,0);
                startActivity(new Intent(Functions.this,admins.class)
                        .putExtra("phone",phone)
                        .putExtra("id",id)
                        .putExtra("password",password));
                overridePendingTransition(0,0);


            }
        });
        card_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is built and configured here, but nothing in this activity
                // calls show() on it.
                Toast.makeText(Functions.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog =new ProgressDialog ( Functions.this ) ;
                progressdialog.setMessage ( "در حال بروز رسانی ..." ) ;
                progressdialog.setCancelable ( false ) ;

                // The SMS body is the literal text "date", sent to the device's stored phone
                // number.
                sentCheck ( "date" );
            }
        });



        timers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0,0);
                startActivity(new Intent(Functions.this,timers.class)
                        .putExtra("phone",phone)
                        .putExtra("id",id)
                        .putExtra("password",password));
                overridePendingTransition(0,0);


            }
        });

        antenna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                overridePendingTransition(0,0);
                startActivity(new Intent(Functions.this,Antenna.class)
                        .putExtra("phone",phone)
                        .putExtra("id",id)
                        .putExtra("password",password));
                overridePendingTransition(0,0);

            }
        });

        card_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0,0);
                startActivity(new Intent(Functions.this, LanguageActivity.class)
                        .putExtra("phone",phone).putExtra("id",id).putExtra("password",password));
                overridePendingTransition(0,0);

            }
        });

        battery_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other cards, this one starts the screen without
                // overridePendingTransition, so the default switch animation runs.
                Intent intent = new Intent(Functions.this, Activitystatus.class);
                intent.putExtra("phone",phone).putExtra("id",id)
                        .putExtra("password",password);
                startActivity(intent);
            }
        });

        updddd_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This writes the same shared preference as onCreate before the update request
                // goes out.
                sharedPrefs =  getSharedPreferences("MySharedPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("deviceid_AllSettingsUpdates", String.valueOf(getIntent().getIntExtra("id",500)));
                editor.apply();

                int password_chek =  14 ;
                String ss = "aa" + String.valueOf (password_chek) ;
                Log.d("aa144444", "onClick: " + ss);

                Toast.makeText(Functions.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog =new ProgressDialog ( Functions.this ) ;
                progressdialog.setMessage ( "در حال بروز رسانی ..." ) ;
                progressdialog.setCancelable ( false ) ;

                // The command is the password framed by asterisks with 91 after it. For example,
                // password "1234" sends "*1234*91*", and a null password would send "*null*91*".
                sentCheck ( "*" + password + "*91*" );


            }
        });




    }



    /**
     * Sends message by SMS to the device phone and registers two new receivers on every call. It always
     * returns 0, because the outcome arrives later through the receivers.
     */
    public int sentCheck(final String message) {
        // Clearing first means reports starts every send empty, before the two new receivers for
        // this send are added.
        reports.clear();
        final PendingIntent sentPI;
        PendingIntent deliveredPI;


        // FLAG_IMMUTABLE exists only from API 23, which is why the flag depends on the version.
        // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of its
        // own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Both PendingIntents use request code 0. Their different actions are what keep them
            // from matching, and so from replacing, each other.
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")),
                    PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }

        //---when the SMS has been sent---
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // The receiver reports itself done before it acts on the result, so this happens
                // for every result code, including ones the switch ignores.
                reports.done(this);

                switch (getResultCode()) {
                    // A successful send does nothing visible here. The outcome the user sees comes
                    // from the delivery receiver.
                    case Activity.RESULT_OK:
                        break;

                    // Each of the four listed send errors shows the same short toast. Any other
                    // result code passes silently.
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        break;

                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        break;

                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        break;

                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_SENT")));

        //---when the SMS has been delivered---
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // As with the sent receiver, done is called before the switch, so it runs whatever
                // the delivery result is.
                reports.done(this);
                switch (getResultCode()) {

                    case Activity.RESULT_OK:

                        // Finishing and then starting the same Intent rebuilds this screen with
                        // the same phone, id and password extras, so it reloads after a confirmed
                        // delivery.
                        finish();
                        startActivity ( getIntent () ) ;

                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        // On a delivery error the screen closes after the toast and is not
                        // restarted, so the user goes back to the previous screen.
                        finish();

                        break;

                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")));

        // Reads the device row for id and takes its column 10 as the subscription id. That column
        // must hold a numeric string, or Integer.valueOf throws NumberFormatException and nothing
        // is sent.
        cursor=dbHeler.getDeviceSimCardNumber(Integer.valueOf(id));
        SIMCARD= Integer.valueOf(cursor.getString(10));
        cursor.close();
        Log.d ( "SIMCARD" , "sentCheck: SIMCARD  =  " + SIMCARD ) ;

        // This local variable hides the smsManager field set in onCreate. The send uses the
        // manager for the device's own SIM subscription, not the default one.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD) ;
        // Both receivers are already registered at this point, so a sent or delivered broadcast
        // that comes back quickly still reaches them.
        reports.send(smsManager, phone, message, sentPI, deliveredPI);

        return 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying reports here ties what it holds from the last sentCheck to this activity's
        // lifetime, so a restart after delivery begins from an empty state.
        reports.clear();
    }
}
