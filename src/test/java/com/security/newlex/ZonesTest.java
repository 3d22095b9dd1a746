/*
 * Exercises the zone screens of one panel through the helpers of AppTestBase. Most tests start
 * from zones(), which registers a panel, names zone 0 Door and zone 1 Hall, then reaches the zone
 * list from the Functions screen. A typical test presses a button, accepts the confirmation
 * dialog, checks the SMS text built from the panel code and a command number, and reports delivery
 * as RESULT_OK. Zone rows are read back only after that delivery report, by position in
 * db.getAllZones for the panel id the test stored in the id field.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.security.newlex.zones.ZoneDelay;
import com.security.newlex.zones.ZoneSettings;
import com.security.newlex.zones.Zone_Nimstatus;
import com.security.newlex.zones.Zones;

import org.junit.Test;

import java.util.Locale;

public class ZonesTest extends AppTestBase {
    /**
     * The panel's number, used both to register it and as the sender of the simulated replies.
     */
    private static final String PHONE = "09121234567";
    /**
     * Panel id set by zones() or by the test itself; every database read of zone rows uses it.
     */
    private int id;

    private Zones zones() {
        id = panel("Home", PHONE, "123456");
        db.updateZoneNames(String.valueOf(id), "0", "Door");
        db.updateZoneANY("1", String.valueOf(id), "Hall", 0, 1, 3);
        click(open(Functions.class, panelIntent(id)), R.id.card_zones_setting);
        return follow(Zones.class);
    }

    /**
     * Builds the row view straight from the adapter with no view to reuse, so rows past the screen
     * edge can be read without scrolling.
     */
    private View zoneRow(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listview_zones);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsZonesAndRefreshesTheirNames() {
        Zones screen = zones();
        // Eight rows appear even though only two zones were named.
        assertEquals(8, ((ListView) screen.findViewById(R.id.listview_zones)).getAdapter().getCount());
        View hall = zoneRow(screen, 1);
        assertEquals("Hall", text(hall.findViewById(R.id.zone_name)));
        assertEquals("تاخیری", text(hall.findViewById(R.id.model)));
        // The icon is compared by the resource id its drawable was created from.
        assertEquals(R.drawable.ic_cancel_black_24dp,
                shadowOf(((ImageView) hall.findViewById(R.id.status)).getDrawable()).getCreatedFromResId());
        assertEquals("Door", text(zoneRow(screen, 0).findViewById(R.id.zone_name)));

        click(screen, R.id.update_zone_names);
        // Declining the dialog sends nothing, so the same press is repeated and accepted.
        answer(false);
        noSms();
        click(screen, R.id.update_zone_names);
        answer(true);
        assertEquals("*123456*92*", sentText());
        // A names reply from the panel number finishes the list; the reopened list shows Gate for
        // zone 0.
        receive(PHONE, "#$@upstba#A#Gate#");
        assertTrue(screen.isFinishing());
        assertEquals("Gate", text(zoneRow(follow(Zones.class), 0).findViewById(R.id.zone_name)));
    }

    @Test
    public void zoneSettingsSendAndStoreTheZone() {
        Zones screen = zones();
        zoneRow(screen, 0).findViewById(R.id.zone).performClick();
        ZoneSettings settings = follow(ZoneSettings.class);
        // A reply of another shape arriving while the zone settings are open leaves the screen
        // open.
        receive(PHONE, "$$00030000000");
        assertFalse(settings.isFinishing());
        ((EditText) settings.findViewById(R.id.zone_name)).setText("Front");
        click(settings, R.id.takhir);
        click(settings, R.id.ding_dang);
        click(settings, R.id.confirm);
        answer(true);
        // The starred fields come first, and the zone name follows on a second line.
        assertEquals("*123456*42*2*1*1*3*1*\nFront", sentText());
        // The zone row changes only after this delivery report; columns 3, 4 and 11 then hold 1, 1
        // and 3.
        deliver(Activity.RESULT_OK);
        Cursor zone = row(db.getAllZones(String.valueOf(id)), 0);
        assertEquals("Front", zone.getString(1));
        assertEquals(1, zone.getInt(3));
        assertEquals(1, zone.getInt(4));
        assertEquals(3, zone.getInt(11));

        click(settings, R.id.confirm_name);
        answer(true);
        // The name-only command 9 sends just the zone field and the name.
        assertEquals("*123456*42*9*1*\nFront", sentText());
    }

    @Test
    public void zoneDelaysSendAndStore() {
        click(zones(), R.id.btn_delay);
        ZoneDelay delay = follow(ZoneDelay.class);
        ((SeekBar) delay.findViewById(R.id.seekBar)).setProgress(5);
        ((SeekBar) delay.findViewById(R.id.seekBar2)).setProgress(30);
        click(delay, R.id.delay_confirm2);
        answer(true);
        // Progress 5 and 30 go out as the two-digit fields 05 and 30.
        assertEquals("*123456*42*8*05*30*", sentText());
        deliver(Activity.RESULT_OK);
        // The delays land on row 7, the eighth zone, in columns 12 and 13.
        Cursor zone = row(db.getAllZones(String.valueOf(id)), 7);
        assertEquals(5, zone.getInt(12));
        assertEquals(30, zone.getInt(13));
        // The reopened list still has eight rows, so storing the delays added none.
        assertEquals(8, ((ListView) follow(Zones.class).findViewById(R.id.listview_zones)).getAdapter().getCount());
    }

    @Test
    public void halfArmFlagsAreStoredPerZone() {
        click(zones(), R.id.btn_nimstatus);
        Zone_Nimstatus half = follow(Zone_Nimstatus.class);
        assertEquals("Door", text(half.findViewById(R.id.zone1_name)));
        assertEquals("Hall", text(half.findViewById(R.id.zone2_name)));
        ((CheckBox) half.findViewById(R.id.zone1Check)).setChecked(true);
        ((CheckBox) half.findViewById(R.id.zone3Check)).setChecked(true);
        click(half, R.id.voiceon);
        click(half, R.id.btn_nimstatus_submit);
        answer(true);
        // The checked boxes 1 and 3 become 10100000, one character per zone in order; the field
        // after 32 is 1 here, after voiceon was clicked.
        assertEquals("*123456*32*1*10100000*", sentText());
        deliver(Activity.RESULT_OK);
        int[] flags = {1, 0, 1, 0, 0, 0, 0, 0};
        for (int zone = 0; zone < 8; zone++) {
            Cursor stored = row(db.getAllZones(String.valueOf(id)), zone);
            assertEquals("zone " + zone, flags[zone], stored.getInt(7));
            // Column 8 holds 1 on every one of the eight rows, not only the checked ones.
            assertEquals(1, stored.getInt(8));
        }
    }

    @Test
    public void aNameOnlySendStoresTheNameAlone() {
        zoneRow(zones(), 0).findViewById(R.id.zone).performClick();
        ZoneSettings settings = follow(ZoneSettings.class);
        ((EditText) settings.findViewById(R.id.zone_name)).setText("Front");
        click(settings, R.id.takhir);
        click(settings, R.id.ding_dang);
        click(settings, R.id.confirm_name);
        answer(true);
        deliver(Activity.RESULT_OK);
        Cursor zone = row(db.getAllZones(String.valueOf(id)), 0);
        assertEquals("Front", zone.getString(1));
        // Though takhir and ding_dang were clicked, a name-only send leaves columns 4 and 11 at 0.
        assertEquals(0, zone.getInt(4));
        assertEquals(0, zone.getInt(11));
    }

    @Test
    public void zoneDelaysShowTheGivenZoneAndSendLatinDigits() {
        zones();
        db.updateZoneDelayInOut(String.valueOf(id), "7", 5, 30);
        db.updateZoneDelayInOut(String.valueOf(id), "2", 7, 9);
        ZoneDelay delay = open(ZoneDelay.class, panelIntent(2).putExtra("device_id", id));
        // The screen shows 7 and 9, the values stored under zone key 2, not the 5 and 30 stored
        // under key 7.
        assertEquals(7, ((SeekBar) delay.findViewById(R.id.seekBar)).getProgress());
        assertEquals(9, ((SeekBar) delay.findViewById(R.id.seekBar2)).getProgress());
        // Under a Persian default locale, number formatting can yield non-Latin digits; the sent
        // text must still read 07 and 09, and the finally block restores the US locale for later
        // tests.
        Locale.setDefault(new Locale("fa"));
        try {
            click(delay, R.id.delay_confirm2);
            answer(true);
        } finally {
            Locale.setDefault(Locale.US);
        }
        assertEquals("*123456*42*8*07*09*", sentText());
    }

    @Test
    public void theDelayButtonWaitsForZoneRows() {
        // This panel is inserted directly, so it has no zone rows.
        db.insertData("Bare", "123456", "today", PHONE, "1", SIM);
        Zones screen = open(Zones.class, panelIntent(db.getDeviceid()));
        click(screen, R.id.btn_delay);
        // With no zone rows, the delay button starts no screen.
        assertEquals(null, next());
    }

    @Test
    public void eachZoneKeepsItsOwnHalfArmFlagOnTheOlderScreen() {
        id = panel("Home", PHONE, "123456");
        // The older Zone_Nimstatus screen in the main package sends without a dialog, since no
        // answer() call comes before the sent text is read.
        com.security.newlex.Zone_Nimstatus half = open(com.security.newlex.Zone_Nimstatus.class, panelIntent(id));
        ((CheckBox) half.findViewById(R.id.zone2Check)).setChecked(true);
        click(half, R.id.btn_nimstatus_submit);
        // Only box 2 is checked, giving 01000000, and the field after 32 is 0 because voiceon was
        // not clicked.
        assertEquals("*123456*32*0*01000000*", sentText());
        deliver(Activity.RESULT_OK);
        assertEquals(0, row(db.getAllZones(String.valueOf(id)), 0).getInt(7));
        assertEquals(1, row(db.getAllZones(String.valueOf(id)), 1).getInt(7));
    }
}
