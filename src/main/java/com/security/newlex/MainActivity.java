/*
 * Home screen that lists the stored devices and links to settings, device creation and an app
 * self-update flow. onCreate requests phone-state and SMS permissions through PermissionHelper,
 * then deviceList reads every device row into Device objects and binds them to the list through
 * DevicesAdapter. The updater methods assemble an UpdateRequest from version-check, download and
 * install-confirmation strategies, with the version check pointed at AppConfig.URL_UPDATE_APP. The
 * settings and add-device buttons finish this activity before starting the next screen.
 */
package com.security.newlex;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.master.permissionhelper.PermissionHelper;

import commonsware.cwac.updater.ConfirmationStrategy;
import commonsware.cwac.updater.DownloadStrategy;
import commonsware.cwac.updater.InternalHttpDownloadStrategy;
import commonsware.cwac.updater.NotificationConfirmationStrategy;
import commonsware.cwac.updater.SimpleHttpDownloadStrategy;
import commonsware.cwac.updater.SimpleHttpVersionCheckStrategy;
import commonsware.cwac.updater.UpdateRequest;
import commonsware.cwac.updater.VersionCheckStrategy;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private static final int PERMISSIONS_REQUEST_RECEIVE_SMS = 0;
    private static final int PERMISSIONS_REQUEST_SEND_SMS = 1;
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 10;
    private static final int PERMISSIONS_REQUEST_RRECEIVE_SMS = 13;
    private static final int PERMISSIONS_REQUEST_READ_PRIVILEGED_PHONE_STATE = 11;
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12;
    ArrayList<Device> devices;
    DBHeler dbHeler;




    /**
     * Written from the background thread in buildVersionCheckStrategy with the Content-Length of
     * the update file, or -1 when the server sends none; it stays 0 until that thread finishes.
     */
    int totalSize = 0;
    PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);





        // All three permissions are requested in one batch with request code 100; only a
        // system-level denial gets a reaction, which opens the app details screen so the user can
        // grant them there.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onPermissionDeniedBySystem() {
                permissionHelper.openAppDetailsActivity();
            }
        });

        Button add_sys = findViewById(R.id.btnAddSystem);
        devices = new ArrayList<Device>();
        Button setting = findViewById(R.id.btnSetting);
        dbHeler = new DBHeler(this);
        deviceList();


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(new Intent(MainActivity.this, Setting.class));
            }
        });



        add_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(new Intent(MainActivity.this, AddDevice.class));
            }
        });


    }

    /**
     * Rebuilds the list from scratch on each call: devices is cleared first, so repeated calls do
     * not duplicate rows. Only columns 0 to 4 go into each Device; the SIM and language columns
     * are logged and otherwise left in the database.
     */
    public void deviceList() {

        Cursor deviceCursor = dbHeler.getAllDevices();
        devices.clear();

        while (deviceCursor.moveToNext()) {

            Log.d("SIMCARD", "onCreate:   DEV_ID " + deviceCursor.getString(0) + " DDD  " + deviceCursor.getString(1) + " DDD  " + deviceCursor.getString(2) + " DDD  " + deviceCursor.getString(3) + " DDD  " + deviceCursor.getString(4)
                    + " DDD  " + deviceCursor.getString(5) + " DDD  " + deviceCursor.getString(6) + " DDD  " + deviceCursor.getString(7) + " DDD  " + deviceCursor.getString(8) + deviceCursor.getString(9)
                    + " SIM  " + deviceCursor.getString(10) + " LANG " + deviceCursor.getString(11));

            devices.add(new Device(deviceCursor.getInt(0), deviceCursor.getString(1), deviceCursor.getString(2),
                    deviceCursor.getString(3), deviceCursor.getString(4)));

        }

        ListView deviceList = findViewById(R.id.systemsListView);
        deviceList.setAdapter(new DevicesAdapter(this, R.layout.listview, devices, this));
    }


    /**
     * Requests a single permission only when it is not yet granted; when the system says a
     * rationale should be shown, a toast is shown instead and no request is made on that call.
     */
    private void requestPermissions(String permission, int PERMISSIONS_REQUEST) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                Toast.makeText(this, "Granting permission is necessary!", Toast.LENGTH_LONG).show();
            } else {

                ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSIONS_REQUEST);
            }
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_NoActionBar);
        builder.setTitle("R.string.attention");
        builder.setMessage("R.string.messageperm");
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });


        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Chains the version-check, download and pre-install confirmation strategies into one
     * UpdateRequest and runs it.
     */
    private void updater() {
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Log.e("UpdaterDemoActivity", "An impossible exception", e);
        }

        new UpdateRequest.Builder(MainActivity.this).setVersionCheckStrategy(buildVersionCheckStrategy())
                .setDownloadStrategy(buildDownloadStrategy())
                .setPreInstallConfirmationStrategy(buildPreInstallConfirmationStrategy())
                .execute();
    }

    VersionCheckStrategy buildVersionCheckStrategy() {
        if (Build.VERSION.SDK_INT > 8) {
            // The thread policy of the calling thread is relaxed to permitAll before the version
            // strategy is built.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // reads the size of the update file in the background
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        URL url = new URL(AppConfig.URL_UPDATE_APP);

                        HttpURLConnection c = (HttpURLConnection) url.openConnection();
                        c.connect();
                        totalSize = c.getContentLength();

                        Bundle mBundle = new Bundle();
                        mBundle.putInt("paramName", totalSize);

                    } catch (MalformedURLException e1) {
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
            }).start();
        }
        // The strategy is returned at once, without waiting for the size probe thread to finish.
        return (new SimpleHttpVersionCheckStrategy(AppConfig.URL_UPDATE_APP));
    }

    ConfirmationStrategy buildPreDownloadConfirmationStrategy() {
        // Wraps a notification with default flags and defaults in a confirmation strategy.
        Notification notification =
                new Notification(R.drawable.ic_launcher, "نسخه جدید بین بان!",
                        System.currentTimeMillis());
        return (new NotificationConfirmationStrategy(notification));
    }

    DownloadStrategy buildDownloadStrategy() {
        // API 11 and above download through InternalHttpDownloadStrategy with the application
        // context; older versions get a SimpleHttpDownloadStrategy.
        if (Build.VERSION.SDK_INT >= 11) {
            return (new InternalHttpDownloadStrategy(getApplicationContext()));
        }

        Notification notification =
                new Notification(R.drawable.ic_launcher, "نناتگکمکگمکگمک kjkljkljد شد.",
                        System.currentTimeMillis());

        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;

        return (new SimpleHttpDownloadStrategy());

    }

    ConfirmationStrategy buildPreInstallConfirmationStrategy() {
        // The install prompt uses a notification the user cannot clear, with default lights,
        // vibration and sound turned on.
        Notification notification =
                new Notification(R.drawable.ic_launcher, "نسخه جدید  بین بان   دانلود شد.",
                        System.currentTimeMillis());

        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;

        return (new NotificationConfirmationStrategy(notification));
    }
}
