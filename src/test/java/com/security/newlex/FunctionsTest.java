/*
 * Robolectric tests for the function menu of one panel and the screens its cards open. Each test
 * creates a panel, reaches a screen the way the menu does, changes its controls and checks the
 * exact SMS text sent, shaped as the password between asterisks, a command number and its fields.
 * Stored settings change when a delivery report arrives: RESULT_OK stores what was sent, and a
 * cancelled report leaves the value as it was. Incoming panel replies are fed in to check screens
 * that show or reload stored data, and a destroyed screen must start nothing when its report
 * comes.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class FunctionsTest extends AppTestBase {
    private static final String PHONE = "09121234567";

    /**
     * Panel id shared by the helpers; 0 means no panel has been created yet, so card() makes one
     * on first use.
     */
    private int id;

    private int home() {
        id = panel("Home", PHONE, "123456");
        return id;
    }

    /** Opens the function menu as the dashboard's drawer does, then one of its cards. */
    private <T extends Activity> T card(int card, Class<T> screen) {
        // Opening the menu and following the launch it starts reaches the screen as a user would,
        // with the extras the menu passes on.
        Functions menu = open(Functions.class, panelIntent(id == 0 ? home() : id));
        click(menu, card);
        return follow(screen);
    }

    private static void check(Activity screen, int box, boolean on) {
        ((CheckBox) screen.findViewById(box)).setChecked(on);
    }

    /**
     * Screens differ in their back control: some have an img_back view, others only an ImageButton
     * inside the toolbar, so the first such child is clicked.
     */
    private static void back(Activity screen) {
        View back = screen.findViewById(R.id.img_back);
        if (back == null) {
            ViewGroup toolbar = screen.findViewById(R.id.toolbar);
            for (int i = 0; back == null && i < toolbar.getChildCount(); i++) {
                back = toolbar.getChildAt(i) instanceof ImageButton ? toolbar.getChildAt(i) : null;
            }
        }
        back.performClick();
        // Each screen must close itself on back.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachCardOpensItsScreenForThePanel() {
        Functions menu = open(Functions.class, panelIntent(home()));
        // Pairs of card view id and the screen class that card must start; the loop checks each
        // pair in turn.
        Object[][] cards = {{R.id.card_agir, Agir.class}, {R.id.card_remote, com.security.newlex.remotes.Remotes.class},
                {R.id.card_zones_setting, com.security.newlex.zones.Zones.class}, {R.id.active_deactive_report, ActiveDeactiveReport.class},
                {R.id.charge, charge.class}, {R.id.admins, admins.class}, {R.id.timers, timers.class},
                {R.id.antenna, Antenna.class}, {R.id.card_language, LanguageActivity.class},
                {R.id.battery_status, Activitystatus.class}};
        for (Object[] card : cards) {
            click(menu, (Integer) card[0]);
            Intent intent = next();
            assertEquals(((Class<?>) card[1]).getName(), intent.getComponent().getClassName());
            assertEquals(id, intent.getIntExtra("id", 0));
            assertEquals(PHONE, intent.getStringExtra("phone"));
            assertEquals("123456", intent.getStringExtra("password"));
            // Opening the started screen with that same intent checks it can start from those
            // extras and closes on back.
            back(open(((Class<?>) card[1]).asSubclass(Activity.class), intent));
        }
    }

    @Test
    public void updateAndDateSendTheirCommands() {
        Functions menu = open(Functions.class, panelIntent(home()));
        // Opening the menu records the panel id under this preference key before any card is
        // touched.
        assertEquals(String.valueOf(id), app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .getString("deviceid_AllSettingsUpdates", ""));
        click(menu, R.id.updddd_linear);
        // Commands go to the panel's phone number through the SIM it was created with.
        assertEquals(PHONE, sent(SIM).getDestinationAddress());
        // The update request has no fields after its code 91, while the date card sends the plain
        // word date.
        assertEquals("*123456*91*", sentText());
        click(menu, R.id.card_date);
        assertEquals("date", sentText());
    }

    @Test
    public void sirenSendsAndStoresItsValues() {
        // The stored siren time, second and volume (30, 5, 7) must appear as the seek bars'
        // starting positions.
        db.updateAgir(String.valueOf(home()), 30, 5, 7);
        Agir siren = card(R.id.card_agir, Agir.class);
        SeekBar time = siren.findViewById(R.id.seekBar);
        SeekBar second = siren.findViewById(R.id.seekBar2);
        SeekBar volume = siren.findViewById(R.id.emote_seekbar);
        assertEquals(30, time.getProgress());
        assertEquals(5, second.getProgress());
        assertEquals(7, volume.getProgress());

        // Values are padded to two digits, so progress 8 goes out as 08 after command 49.
        second.setProgress(8);
        click(siren, R.id.agir_confirm);
        assertEquals("*123456*49*08*", sentText());
        // Below the minimum of 10 the screen shows a toast; the last sent text is still the
        // earlier command, so nothing new went out.
        time.setProgress(9);
        click(siren, R.id.agir_confirm2);
        assertEquals("حداقل مقدار مجاز 10 میباشد", toast());
        assertEquals("*123456*49*08*", sentText());
        time.setProgress(45);
        click(siren, R.id.agir_confirm2);
        assertEquals("*123456*47*45*", sentText());
        // A cancelled report leaves the stored time at 30.
        deliver(Activity.RESULT_CANCELED);
        assertEquals(30, db.getDeviceSettings(id).getInt(5));

        volume.setProgress(9);
        click(siren, R.id.valume_confirm);
        assertEquals("*123456*48*09*", sentText());
        // After this successful report all three columns hold the latest values sent, including
        // the time 45 whose own report was cancelled.
        deliver(Activity.RESULT_OK);
        Cursor device = db.getDeviceSettings(id);
        assertEquals(45, device.getInt(5));
        assertEquals(8, device.getInt(6));
        assertEquals(9, device.getInt(7));
    }

    @Test
    public void chargeAndStatusSendTheirRequests() {
        charge charge = card(R.id.charge, charge.class);
        ((EditText) charge.findViewById(R.id.editText)).setText("1234567890");
        click(charge, R.id.charge_action);
        assertEquals("*123456*52*1234567890*", sentText());
        click(charge, R.id.chargeReport_hoshmand);
        assertEquals("*123456*51*", sentText());
        click(charge, R.id.chargeReport);
        assertEquals("*123456*57*", sentText());

        Activitystatus status = open(Activitystatus.class, panelIntent(id));
        click(status, R.id.temperature_Report);
        assertEquals("*123456*89*", sentText());
        click(status, R.id.battery_status);
        assertEquals("*123456*90*", sentText());
    }

    @Test
    public void reportsShowAndStoreTheirBits() {
        // The stored values 21 and 3 have three and two set bits, matching the five boxes found
        // checked.
        db.updateReport(String.valueOf(home()), 21, 3);
        ActiveDeactiveReport reports = card(R.id.active_deactive_report, ActiveDeactiveReport.class);
        int[] on = {R.id.change_state, R.id.change_sett, R.id.line_cut, R.id.barghe_battry_call, R.id.barghe_battry_sms};
        for (int box : on) {
            assertTrue(((CheckBox) reports.findViewById(box)).isChecked());
        }
        // After turning two boxes off and Relay_state on, command 39 carries 2 and 133, in the
        // opposite order to the columns they are stored in below.
        check(reports, R.id.line_cut, false);
        check(reports, R.id.Relay_state, true);
        check(reports, R.id.barghe_battry_call, false);
        click(reports, R.id.confirm_report);
        assertEquals("*123456*39*2*133*", sentText());
        deliver(Activity.RESULT_OK);
        Cursor report = db.getDeviceReports(id);
        assertEquals(133, report.getInt(1));
        assertEquals(2, report.getInt(2));
    }

    @Test
    public void antennaShowsTheStoredLevelAndAsksAgain() {
        db.insertStatus("00030000003", home(), "");
        Antenna antenna = card(R.id.antenna, Antenna.class);
        ImageView level = antenna.findViewById(R.id.imageView4);
        // The stored status ends in 3 and is shown as the an3 image.
        assertEquals(R.drawable.an3, shadowOf(level.getDrawable()).getCreatedFromResId());
        click(antenna, R.id.button5);
        assertEquals("*123456*76*", sentText());
        // A status reply ending in 4 switches the same view to anfull without reopening the
        // screen.
        receive(PHONE, "$$00030000004");
        assertEquals(R.drawable.anfull, shadowOf(level.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void languageIsSentAndStored() {
        LanguageActivity language = card(R.id.card_language, LanguageActivity.class);
        // Persian sends language 2 and English 1; column 11 follows each successful report, and
        // the screen is reopened between the two choices.
        click(language, R.id.persian);
        assertEquals("*123456*54*2*", sentText());
        deliver(Activity.RESULT_OK);
        assertEquals("2", db.getDeviceLanguage(id).getString(11));
        click(follow(LanguageActivity.class), R.id.english);
        assertEquals("*123456*54*1*", sentText());
        deliver(Activity.RESULT_OK);
        assertEquals("1", db.getDeviceLanguage(id).getString(11));
    }

    @Test
    public void adminNumbersAreListedSavedAndCleared() {
        // Admin slot 2 is preset with a number so the list and the form can be compared with it.
        db.updateAdmin(String.valueOf(home()), "2", "09120000003", 0, 1, 0, 0);
        admins numbers = card(R.id.admins, admins.class);
        ListView list = numbers.findViewById(R.id.adminslistview);
        // The list has 20 rows though only one holds a number.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("09120000003", text(list.getAdapter().getView(2, null, list).findViewById(R.id.textView20)));

        Spinner slot = numbers.findViewById(R.id.admins_spinner);
        // Choosing a slot fills the number field from the stored row.
        slot.setSelection(2);
        idle();
        assertEquals("09120000003", text(numbers.findViewById(R.id.editText2)));
        ((EditText) numbers.findViewById(R.id.editText2)).setText("09123334444");
        check(numbers, R.id.call, true);
        check(numbers, R.id.sms, false);
        check(numbers, R.id.report, true);
        click(numbers, R.id.button);
        // Flags go out as four digits, here call 1, sms 0, report 1 and a last 0, after 03 for row
        // 2; the first three are stored in columns 2 to 4.
        assertEquals("*123456*03*09123334444*1010*", sentText());
        deliver(Activity.RESULT_OK);
        Cursor saved = row(db.getAllAdmins(String.valueOf(id)), 2);
        assertEquals("09123334444", saved.getString(1));
        assertEquals(1, saved.getInt(2));
        assertEquals(0, saved.getInt(3));
        assertEquals(1, saved.getInt(4));

        admins again = follow(admins.class);
        ((Spinner) again.findViewById(R.id.admins_spinner)).setSelection(2);
        idle();
        // Clearing sends an empty number for the chosen slot and stores an empty string once
        // delivered.
        click(again, R.id.button2);
        assertEquals("*123456*03**", sentText());
        deliver(Activity.RESULT_OK);
        assertEquals("", row(db.getAllAdmins(String.valueOf(id)), 2).getString(1));
    }

    @Test
    public void adminSlotOneIsRefusedAndUpdateAsksThePanel() {
        admins numbers = card(R.id.admins, admins.class);
        // The spinner starts on the first memory, which cannot be edited: saving shows a toast and
        // clearing sends nothing.
        click(numbers, R.id.button);
        assertEquals("حافظه شماره 1 قابل ویرایش نمیباشد. لطفا حافظه های دیگر را ویرایش کنید", toast());
        click(numbers, R.id.button2);
        noSms();

        click(numbers, R.id.update_numbers);
        assertEquals("*123456*93*", sentText());
        // A status reply arrives before the numbers reply; across both, exactly one relaunch of
        // the screen is expected, and the number lettered B lands in row 1.
        receive(PHONE, "$$00030000000");
        receive(PHONE, "#$@upstca#B#09125556666*03#");
        admins reloaded = follow(admins.class);
        assertNull(next());
        ListView list = reloaded.findViewById(R.id.adminslistview);
        assertEquals("09125556666", text(list.getAdapter().getView(1, null, list).findViewById(R.id.textView20)));
    }

    /**
     * Sets the time through the dialog the time button opens and accepts it with the positive
     * button.
     */
    private void pickTime(timers screen, int hour, int minute) {
        click(screen, R.id.btn_time_select);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void timersSetAndDeleteASlot() {
        timers screen = card(R.id.timers, timers.class);
        Spinner slot = screen.findViewById(R.id.timers_spinner);
        Spinner mode = screen.findViewById(R.id.timers_spinner2);
        // Without a picked time the set button warns and no SMS is sent.
        click(screen, R.id.btn_set_timer);
        assertEquals("زمان تایمر انتخاب نشده", toast());
        noSms();

        slot.setSelection(2);
        idle();
        mode.setSelection(26);
        check(screen, R.id.sat, true);
        check(screen, R.id.mon, true);
        pickTime(screen, 7, 5);
        // Command 81 carries the slot, seven day digits from Saturday to Friday, the time as HHMM
        // and the mode code; mode position 26 sends 75, so 07:05 with Saturday and Monday gives 2,
        // 1010000, 0705, 75.
        click(screen, R.id.btn_set_timer);
        assertEquals("*123456*81*2*1010000*0705*75*", sentText());
        deliver(Activity.RESULT_OK);
        Cursor timer = row(db.getAllTimers(String.valueOf(id)), 2);
        assertEquals(1, timer.getInt(1));
        assertEquals(1, timer.getInt(3));
        // Columns 1 and 3 are set, the time is kept as text and the mode as its code.
        assertEquals("0705", timer.getString(8));
        assertEquals(75, timer.getInt(9));

        timers again = follow(timers.class);
        Spinner slotAgain = again.findViewById(R.id.timers_spinner);
        slotAgain.setSelection(2);
        idle();
        // Reselecting the slot restores mode position 26 from code 75 and the checked days.
        assertEquals(26, ((Spinner) again.findViewById(R.id.timers_spinner2)).getSelectedItemPosition());
        assertTrue(((CheckBox) again.findViewById(R.id.sat)).isChecked());
        // Deleting sends zeros for days, time and mode, and once delivered the row is cleared.
        click(again, R.id.btn_delete_timer);
        assertEquals("*123456*81*2*0000000*0000*00*", sentText());
        deliver(Activity.RESULT_OK);
        timer = row(db.getAllTimers(String.valueOf(id)), 2);
        assertEquals(0, timer.getInt(1));
        assertEquals("", timer.getString(8));
    }

    @Test
    public void timerModeFirstPositionSendsTenAndDaysFollowTheirBoxes() {
        timers screen = card(R.id.timers, timers.class);
        // With the mode spinner untouched, position 0 sends 10 and slot 0 is used; Friday is the
        // last day digit and Sunday the second.
        pickTime(screen, 22, 30);
        check(screen, R.id.fri, true);
        click(screen, R.id.btn_set_timer);
        assertEquals("*123456*81*0*0000001*2230*10*", sentText());
        check(screen, R.id.fri, false);
        check(screen, R.id.sun, true);
        click(screen, R.id.btn_set_timer);
        assertEquals("*123456*81*0*0100000*2230*10*", sentText());
    }

    @Test
    public void screensOpenForAPanelWithoutItsRows() {
        // Agir and Activitystatus must open from an intent with no panel id, and Antenna with an
        // empty status string.
        open(Agir.class, new Intent().putExtra("phone", PHONE).putExtra("password", "123456"));
        open(Activitystatus.class, new Intent().putExtra("phone", PHONE).putExtra("password", "123456"));
        db.insertStatus("", home(), "");
        Antenna antenna = card(R.id.antenna, Antenna.class);
        assertFalse(antenna.isFinishing());
    }

    @Test
    public void anAdminSaveStoresWhatWasSentThoughTheFormChanged() {
        admins numbers = card(R.id.admins, admins.class);
        Spinner slot = numbers.findViewById(R.id.admins_spinner);
        slot.setSelection(2);
        idle();
        ((EditText) numbers.findViewById(R.id.editText2)).setText("09123334444");
        // The report arrives after the form moved to row 3 with a new number; the number that was
        // sent is stored in row 2 and row 3 stays empty.
        click(numbers, R.id.button);
        slot.setSelection(3);
        idle();
        ((EditText) numbers.findViewById(R.id.editText2)).setText("09125555555");
        deliver(Activity.RESULT_OK);
        assertEquals("09123334444", row(db.getAllAdmins(String.valueOf(id)), 2).getString(1));
        assertEquals("", row(db.getAllAdmins(String.valueOf(id)), 3).getString(1));
    }

    @Test
    public void aTimerSaveStoresWhatWasSentThoughTheFormChanged() {
        timers screen = card(R.id.timers, timers.class);
        Spinner slot = screen.findViewById(R.id.timers_spinner);
        slot.setSelection(2);
        idle();
        pickTime(screen, 7, 5);
        click(screen, R.id.btn_set_timer);
        // Same check for timers: the sent time 0705 goes to slot 2 though the form now shows slot
        // 3 and 09:00.
        slot.setSelection(3);
        idle();
        pickTime(screen, 9, 0);
        deliver(Activity.RESULT_OK);
        assertEquals("0705", row(db.getAllTimers(String.valueOf(id)), 2).getString(8));
        assertEquals("", row(db.getAllTimers(String.valueOf(id)), 3).getString(8));
    }

    @Test
    public void aScreenLeftBeforeItsReportNoLongerActsOnIt() {
        home();
        ActivityController<LanguageActivity> controller =
                Robolectric.buildActivity(LanguageActivity.class, panelIntent(id)).setup();
        click(controller.get(), R.id.persian);
        // The screen is destroyed before its report is delivered, and the delivery must not start
        // another screen.
        controller.pause().stop().destroy();
        deliver(Activity.RESULT_OK);
        assertNull(next());
    }
}
