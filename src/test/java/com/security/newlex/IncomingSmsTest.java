/*
 * Robolectric tests for handling SMS replies from panels. Each test feeds a message through
 * receive() or raw PDUs, then reads the database, an open screen or the broadcasts sent. The
 * sender's number selects the panel, including in international form, and replies from an unknown
 * number change nothing. The start of the text chooses the action: $$ for status, text ending in
 * @$ or @# for the charge and status screens, and #$@upst followed by a section for settings, zone
 * names, admin numbers and remotes.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;

public class IncomingSmsTest extends AppTestBase {
    private static final String PHONE = "09121234567";

    /**
     * True when a broadcast with the action SmsMessage.intent.MAIN, the given extra and this app's
     * package was sent during the test.
     */
    private boolean broadcast(String extra) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("SmsMessage.intent.MAIN".equals(intent.getAction()) && intent.hasExtra(extra)
                    && app.getPackageName().equals(intent.getPackage())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void statusIsStoredAndTheOpenDashboardReloads() {
        int id = panel("Home", PHONE, "123456");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        // The +98 form of the number still matches the panel stored as 09121234567, and the text
        // before $$ is dropped from the stored status.
        receive("+989121234567", "OK $$0000100000");
        String today = new JalaliCalendar().getJalaliDate(new java.util.Date());
        assertEquals("0000100000", db.getStatus(id).getString(1));
        assertEquals(today, db.getStatus(id).getString(3));
        assertEquals(today, db.getDevice_Update_Time(id).getString(8));
        // The open dashboard finishes and a new one starts, showing the new phone state and
        // today's Jalali date.
        assertTrue(screen.isFinishing());
        navdrawer again = follow(navdrawer.class);
        assertEquals("تلفن قطع", text(again.findViewById(R.id.txtstatusphone)));
        assertEquals(today, text(again.findViewById(R.id.txtdate_time_update)));
    }

    @Test
    public void statusLandsOnTheSenderOfTwo() {
        int home = panel("Home", PHONE, "123456");
        int shop = panel("Shop", "09127654321", "654321");
        open(Functions.class, panelIntent(home));
        // Only the panel whose number sent the reply changes; the home panel keeps the status it
        // was created with even though its menu is open.
        receive("09127654321", "$$1000000000");
        assertEquals("1000000000", db.getStatus(shop).getString(1));
        assertEquals("00030000000", db.getStatus(home).getString(1));
    }

    @Test
    public void chargeAndStatusDataAreShownOnTheirScreens() {
        int id = panel("Home", PHONE, "123456");
        charge charge = open(charge.class, panelIntent(id));
        // The @$ and @# endings route the text to the charge or status screen and are stripped
        // from what is shown.
        receive(PHONE, "Balance 5000@$");
        assertEquals("Balance 5000", text(charge.findViewById(R.id.textView14)));
        Activitystatus status = open(Activitystatus.class, panelIntent(id));
        receive(PHONE, "Temp 24@#");
        assertEquals("Temp 24", text(status.findViewById(R.id.textView14)));
    }

    @Test
    public void settingsAreStoredForTheSenderOfTwo() {
        int id = panel("Home", PHONE, "123456");
        int shop = panel("Shop", "09127654321", "654321");
        open(Functions.class, panelIntent(id));
        open(Functions.class, panelIntent(shop));
        // Ten timer fields: the first is 0830 with 065 and b, the other nine all zero with a.
        StringBuilder timers = new StringBuilder("0830065b#");
        for (int i = 1; i < 10; i++) {
            timers.append("0000000a#");
        }
        // Order of the reply as checked below: siren time, second and volume, eight three-digit
        // zone groups, two zone values 15 and 20, the timers, then 1123 split into report values 1
        // and 123, and language 2.
        receive(PHONE, "#$@upstaa#30#05#07#101#010#000#000#000#000#000#000#15#20#" + timers + "1123#2#");
        Cursor device = db.getDeviceSettings(id);
        assertEquals(30, device.getInt(5));
        assertEquals(5, device.getInt(6));
        assertEquals(7, device.getInt(7));
        assertEquals("2", device.getString(11));
        // The second panel's settings are untouched.
        assertEquals(0, db.getDeviceSettings(shop).getInt(5));
        Cursor zone = row(db.getAllZones(String.valueOf(id)), 0);
        assertEquals(1, zone.getInt(3));
        assertEquals(0, zone.getInt(4));
        assertEquals(1, zone.getInt(11));
        assertEquals(15, zone.getInt(12));
        assertEquals(20, zone.getInt(13));
        assertEquals(1, row(db.getAllZones(String.valueOf(id)), 1).getInt(4));
        Cursor timer = row(db.getAllTimers(String.valueOf(id)), 0);
        assertEquals(1, timer.getInt(1));
        assertEquals(0, timer.getInt(2));
        assertEquals(1, timer.getInt(7));
        assertEquals("0830", timer.getString(8));
        // The letter after a timer's digits arrives as its mode code: b as 11 and a as 10.
        assertEquals(11, timer.getInt(9));
        assertEquals(10, row(db.getAllTimers(String.valueOf(id)), 9).getInt(9));
        Cursor report = db.getDeviceReports(id);
        assertEquals(123, report.getInt(1));
        assertEquals(1, report.getInt(2));
    }

    @Test
    public void zoneNamesReplaceTheOldOnes() {
        int id = panel("Home", PHONE, "123456");
        open(Functions.class, panelIntent(id));
        db.updateZoneNames(String.valueOf(id), "1", "Old");
        // Letters name slots, A as 0, C as 2 and D as 3; slot 1 held Old and ends empty, while the
        // second part keeps what the first part set.
        receive(PHONE, "#$@upstba#A#Door#C#Hall#");
        receive(PHONE, "#$@upstbb#D#Yard#");
        String zones = String.valueOf(id);
        assertEquals("Door", row(db.getAllZones(zones), 0).getString(1));
        assertEquals("", row(db.getAllZones(zones), 1).getString(1));
        assertEquals("Hall", row(db.getAllZones(zones), 2).getString(1));
        assertEquals("Yard", row(db.getAllZones(zones), 3).getString(1));
        // A broadcast carrying get_ZONES follows, as get_NUMBERS and get_REMOTES do below.
        assertTrue(broadcast("get_ZONES"));
    }

    @Test
    public void aReplyInTwoPartsIsReadWhole() {
        int id = panel("Home", PHONE, "123456");
        // One message split across two PDUs must be joined before parsing, or the name Door would
        // be cut in two.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp")
                .putExtra("pdus", new Object[]{pdu(PHONE, "#$@upstba#A#Do"), pdu(PHONE, "or#C#Hall#")}));
        idle();
        assertEquals("Door", row(db.getAllZones(String.valueOf(id)), 0).getString(1));
        assertEquals("Hall", row(db.getAllZones(String.valueOf(id)), 2).getString(1));
    }

    @Test
    public void adminNumbersAreStoredWithTheirFlags() {
        int id = panel("Home", PHONE, "123456");
        open(Functions.class, panelIntent(id));
        db.updateAdmin(String.valueOf(id), "5", "09129999999", 1, 1, 1, 1);
        // Each admin is a number with a two-digit flag code after the asterisk; slot 5, set
        // beforehand, is cleared by the reply.
        receive(PHONE, "#$@upstca#A#09121111111*15#B#09122222222*01#");
        String admins = String.valueOf(id);
        Cursor first = row(db.getAllAdmins(admins), 0);
        assertEquals("09121111111", first.getString(1));
        assertEquals(1, first.getInt(2));
        assertEquals(1, first.getInt(5));
        Cursor second = row(db.getAllAdmins(admins), 1);
        assertEquals("09122222222", second.getString(1));
        assertEquals(1, second.getInt(2));
        assertEquals(0, second.getInt(3));
        assertEquals("", row(db.getAllAdmins(admins), 5).getString(1));
        assertTrue(broadcast("get_NUMBERS"));
    }

    @Test
    public void remotesAreStoredPerSlot() {
        int id = panel("Home", PHONE, "123456");
        db.updateRemote_Any_name_Status("1", String.valueOf(id), 0, 3, "Old");
        // Each remote's three digits split into on/off and key mask: 115 gives 1 and 15, 007 gives
        // 0 and 7; slot 1, preset as Old, is cleared.
        receive(PHONE, "#$@upstda#A#Car*115#C#Gate*007#");
        String remotes = String.valueOf(id);
        Cursor car = row(db.getAllRemotes(remotes), 0);
        assertEquals("Car", car.getString(1));
        assertEquals(1, car.getInt(2));
        assertEquals(15, car.getInt(4));
        Cursor gate = row(db.getAllRemotes(remotes), 2);
        assertEquals("Gate", gate.getString(1));
        assertEquals(0, gate.getInt(2));
        assertEquals(7, gate.getInt(4));
        assertEquals("", row(db.getAllRemotes(remotes), 1).getString(1));
        assertTrue(broadcast("get_REMOTES"));
    }

    @Test
    public void aStrangerChangesNothing() {
        int id = panel("Home", PHONE, "123456");
        open(Functions.class, panelIntent(id));
        // A status and a zone reply from an unknown number both leave the stored status and names
        // unchanged.
        receive("09350000000", "$$1111111111");
        receive("09350000000", "#$@upstba#A#Door#");
        assertEquals("00030000000", db.getStatus(id).getString(1));
        assertEquals("", row(db.getAllZones(String.valueOf(id)), 0).getString(1));
    }
}
