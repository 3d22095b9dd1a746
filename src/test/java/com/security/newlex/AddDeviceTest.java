/*
 * Drives the add and edit panel screen end to end under Robolectric: fields are typed, save is
 * clicked, the SMS the phone would send is read back, and the radio's delivery report is replayed.
 * The tests pin that a panel and its zone, remote, admin, timer, report and status rows appear
 * only once a send is reported delivered. They also pin that an edit updates the row in place,
 * that bad input sends nothing, and that repeated or failed sends never store a panel twice.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

public class AddDeviceTest extends AppTestBase {

    /**
     * Types all three fields and hands the screen back, so opening and filling chain in one
     * expression; a later call overwrites the earlier text.
     */
    private AddDevice fill(AddDevice screen, String name, String phone, String password) {
        ((EditText) screen.findViewById(R.id.deviceName)).setText(name);
        ((EditText) screen.findViewById(R.id.devicePhoneNumber)).setText(phone);
        ((EditText) screen.findViewById(R.id.devicePassword)).setText(password);
        return screen;
    }

    @Test
    public void addsAPanelOnDelivery() {
        MainActivity list = open(MainActivity.class, new Intent());
        click(list, R.id.btnAddSystem);
        AddDevice add = fill(follow(AddDevice.class), "Home", "09121234567", "123456");
        click(add, R.id.simcardone);
        click(add, R.id.btnSaveDevice);
        assertEquals("09121234567", sent(SIM).getDestinationAddress());
        assertEquals("*123456*80*\nHome", sentText());
        // Nothing is stored at send time; before delivery the test expects no device id yet, so 0
        // comes back.
        assertEquals(0, db.getDeviceid());

        // The delivered report creates the panel: columns 1, 2, 4 and 10 hold the name, password,
        // phone and the chosen SIM's subscription id. The panel also gets 8 zones, 20 remotes, 20
        // admins, 10 timers, one report and the default status.
        deliver(Activity.RESULT_OK);
        int id = db.getDeviceid();
        Cursor row = db.getDeviceSettings(id);
        assertEquals("Home", row.getString(1));
        assertEquals("123456", row.getString(2));
        assertEquals("09121234567", row.getString(4));
        assertEquals(SIM, row.getInt(10));
        assertEquals(8, db.getAllZones(String.valueOf(id)).getCount());
        assertEquals(20, db.getAllRemotes(String.valueOf(id)).getCount());
        assertEquals(20, db.getAllAdmins(String.valueOf(id)).getCount());
        assertEquals(10, db.getAllTimers(String.valueOf(id)).getCount());
        assertEquals(1, db.getDeviceReports(id).getCount());
        assertEquals("00030000000", db.getStatus(id).getString(1));

        // After saving, the list screen is started again and its first row shows the new name.
        ListView devices = follow(MainActivity.class).findViewById(R.id.systemsListView);
        assertEquals("Home", text(devices.getAdapter().getView(0, null, devices).findViewById(R.id.textView)));
    }

    @Test
    public void editsAPanelOnDelivery() {
        int id = panel("Home", "09121234567", "123456");
        MainActivity list = open(MainActivity.class, new Intent());
        ListView devices = list.findViewById(R.id.systemsListView);
        // The edit icon on the first list row opens the screen prefilled from the stored panel;
        // idle drains the main looper after this direct performClick, as click does.
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.imageView3).performClick();
        idle();
        AddDevice edit = follow(AddDevice.class);
        assertEquals("Home", text(edit.findViewById(R.id.deviceName)));
        fill(edit, "Villa", "09351112233", "777777");
        click(edit, R.id.btnSaveDevice);
        assertEquals("09351112233", sent(SIM).getDestinationAddress());
        assertEquals("*777777*80*\nVilla", sentText());

        // Delivery rewrites the same row; the device count staying at 1 shows that the edit did
        // not insert a second panel.
        deliver(Activity.RESULT_OK);
        Cursor row = db.getDeviceSettings(id);
        assertEquals("Villa", row.getString(1));
        assertEquals("777777", row.getString(2));
        assertEquals("09351112233", row.getString(4));
        assertEquals(1, db.getAllDevices().getCount());
    }

    @Test
    public void refusesShortFieldsAndMarkedNames() {
        AddDevice add = open(AddDevice.class, new Intent());
        click(add, R.id.simcardone);
        // Each row holds a name, phone, password and expected toast. Null means row 0's combined
        // length message, so a 10-digit phone or a 2-letter name is refused with the whole list,
        // while @ or $ in the name gets its own message.
        String[][] refused = {
                {"Home", "09121234567", "12345", "رمز حداقل باید 6 کارکتر باشد\nاسم دستگاه حداقل باید 4 حرف باش\nشماره سیم کارت باید 11 کارکتر باشد"},
                {"Home", "0912123456", "123456", null},
                {"Ho", "09121234567", "123456", null},
                {"Ho@me", "09121234567", "123456", "نمیتوان از کارکترهای @ و $ در نام گزاری استفاده کرد"},
                {"Ho$me", "09121234567", "123456", "نمیتوان از کارکترهای @ و $ در نام گزاری استفاده کرد"}};
        for (String[] input : refused) {
            fill(add, input[0], input[1], input[2]);
            click(add, R.id.btnSaveDevice);
            // noSms reads SIM 7's last send, which setUpPhone cleared, so a send in any earlier
            // pass of the loop would also fail it.
            assertEquals(input[3] == null ? refused[0][3] : input[3], toast());
            noSms();
        }
    }

    @Test
    public void aTwoSimPhoneAsksForTheSimBeforeSending() {
        // Two SIMs, ids 7 and 8, with phone-state permission granted: save only asks for a SIM,
        // and neither SIM 7 nor subscription 0 sends anything.
        sims(SIM, 8);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AddDevice add = fill(open(AddDevice.class, new Intent()), "Home", "09121234567", "123456");
        click(add, R.id.btnSaveDevice);
        assertEquals(" لطفا سیمکارت را انتخاب کنید !", toast());
        noSms();
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(0)).getLastSentTextMessageParams());
    }

    @Test
    public void aRetryAfterAFailedDeliveryStoresThePanelOnce() {
        AddDevice add = fill(open(AddDevice.class, new Intent()), "Home", "09121234567", "123456");
        click(add, R.id.simcardone);
        click(add, R.id.btnSaveDevice);
        deliver(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        click(add, R.id.btnSaveDevice);
        deliver(Activity.RESULT_CANCELED);
        assertEquals("پیام توسط دستگاه دریافت نشد", toast());
        assertEquals(0, db.getAllDevices().getCount());

        click(add, R.id.btnSaveDevice);
        deliver(Activity.RESULT_OK);
        assertEquals(1, db.getAllDevices().getCount());
    }

    @Test
    public void twoSavesBeforeAReportStoreThePanelOnce() {
        AddDevice add = fill(open(AddDevice.class, new Intent()), "Home", "09121234567", "123456");
        click(add, R.id.simcardone);
        click(add, R.id.btnSaveDevice);
        click(add, R.id.btnSaveDevice);
        deliver(Activity.RESULT_OK);
        assertEquals(1, db.getAllDevices().getCount());
    }

    @Test
    public void aPanelSentWithNoSimPickedIsStoredOnDelivery() {
        AddDevice add = fill(open(AddDevice.class, new Intent()), "Home", "09121234567", "123456");
        click(add, R.id.btnSaveDevice);
        report(shadowOf(shadowOf(SmsManager.getSmsManagerForSubscriptionId(0)).getLastSentTextMessageParams()
                .getDeliveryIntent()).getSavedIntent(), Activity.RESULT_OK);
        assertEquals("Home", db.getDeviceSettings(db.getDeviceid()).getString(1));
    }

    @Test
    public void opensWithNoActiveSim() {
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(null);
        assertFalse(open(AddDevice.class, new Intent()).isFinishing());
        int id = panel("Home", "09121234567", "123456");
        assertFalse(open(AddDevice.class, new Intent().putExtra("id", String.valueOf(id))).isFinishing());
    }
}
