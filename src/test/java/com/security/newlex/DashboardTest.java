/*
 * Drives the panel dashboard from stored status rows and from the SMS commands it sends. Each test
 * stores a panel with panel and opens the dashboard with that panel's id, phone and password
 * extras. The tests then check icons and zone radio buttons against the status string, and the
 * command text of each control. They also check what a delivered report writes back, the single
 * restart that follows, and where the drawer items lead.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class DashboardTest extends AppTestBase {

    /**
     * Reads the resource id that the image view's drawable was created from, so icons compare as
     * R.drawable constants.
     */
    private int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean checked(Activity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void showsAPlainStatus() {
        int id = panel("Home", "09121234567", "123456");
        // A newer status row than panel's default, which the dashboard is expected to show. Its
        // leading 1 shows the lock active. Digits 1..3, "210", give zone 1 moment, zone 2 active
        // and zone 3 inactive, as checked below.
        db.insertStatus("1210010000", id, "1405/09/26");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        assertEquals(R.drawable.lock_active, icon(screen, R.id.imgstatuslock));
        assertTrue(checked(screen, R.id.status1moment));
        assertTrue(checked(screen, R.id.status2active));
        assertTrue(checked(screen, R.id.status3deactive));
        TextView power = screen.findViewById(R.id.txtstatuspower);
        assertEquals("برق قطع", text(power));
        assertEquals(ContextCompat.getColor(app, R.color.colorAlert), power.getCurrentTextColor());
        assertEquals("تلفن", text(screen.findViewById(R.id.txtstatusphone)));
        assertEquals("1405/09/26", text(screen.findViewById(R.id.txtdate_time_update)));
    }

    @Test
    public void showsABitMaskStatus() {
        int id = panel("Home", "09121234567", "123456");
        // digits 1..3 "543" reversed give 345; less 300 it is 45, zones 1, 3, 4 and 6 on
        db.insertStatus("2543000000", id, "1405/09/26");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        assertEquals(R.drawable.semilock_active, icon(screen, R.id.imgstatussemilock));
        // Mask 45 leaves bit 7 clear, so zone 7 shows inactive along with zones 2 and 5.
        int[] on = {R.id.status1active, R.id.status2deactive, R.id.status3active, R.id.status4active,
                R.id.status5deactive, R.id.status6active, R.id.status7deactive};
        for (int button : on) {
            assertTrue(checked(screen, button));
        }
    }

    @Test
    public void armsThroughDelivery() {
        int id = panel("Home", "09121234567", "123456");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        // The default status "00030000000" leads with 0, so the lock icon shows inactive until a
        // report arrives.
        assertEquals(R.drawable.lock_deactive, icon(screen, R.id.imgstatuslock));
        click(screen, R.id.layout_lock);
        assertEquals("09121234567", sent(SIM).getDestinationAddress());
        assertEquals("*123456*71*", sentText());
        deliver(Activity.RESULT_OK);
        // Only delivery writes the arm: the leading digit becomes 1, the rest of the default
        // status is kept, and the dashboard restarts itself.
        assertEquals("10030000000", db.getStatus(id).getString(1));
        assertEquals(R.drawable.lock_active, icon(follow(navdrawer.class), R.id.imgstatuslock));
    }

    @Test
    public void aFailedArmThenADeliveredPartialArmStoresOnlyThePartialArm() {
        int id = panel("Home", "09121234567", "123456");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        click(screen, R.id.layout_lock);
        // A cancelled report leaves the status untouched. The partial arm's delivery then sets the
        // leading digit to 2, and next() being null after one follow shows a single restart.
        deliver(Activity.RESULT_CANCELED);
        assertEquals("00030000000", db.getStatus(id).getString(1));
        click(screen, R.id.layout_semilock);
        deliver(Activity.RESULT_OK);
        assertEquals("20030000000", db.getStatus(id).getString(1));
        follow(navdrawer.class);
        assertEquals(null, next());
    }

    @Test
    public void anUnansweredArmIsDroppedByTheNextCommand() {
        int id = panel("Home", "09121234567", "123456");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        // Two commands with no report between them; replaying only the latest send's delivery
        // stores the partial arm with one restart, and nothing comes of the first command.
        click(screen, R.id.layout_lock);
        click(screen, R.id.layout_semilock);
        deliver(Activity.RESULT_OK);
        assertEquals("20030000000", db.getStatus(id).getString(1));
        follow(navdrawer.class);
        assertEquals(null, next());
    }

    @Test
    public void sendsEachCommand() {
        int id = panel("Home", "09121234567", "123456");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        // Pairs of control and expected text: 70 unlock, 72 partial arm, and 58 with zone number
        // then state (1 active, 0 inactive, 2 moment), so zone 7 moment gives 72. No report is
        // replayed, so only the text is checked.
        Object[][] commands = {{R.id.layout_unlock, "*123456*70*"}, {R.id.layout_semilock, "*123456*72*"},
                {R.id.status1active, "*123456*58*11*"}, {R.id.status2deactive, "*123456*58*20*"},
                {R.id.status7moment, "*123456*58*72*"}, {R.id.txtEndCall, "*123456*74*"},
                {R.id.txtEndAgir, "*123456*73*"}, {R.id.txtEndCallagir, "*123456*75*"}, {R.id.updddd, "*123456*76*"}};
        for (Object[] command : commands) {
            click(screen, (Integer) command[0]);
            assertEquals(command[1], sentText());
        }
    }

    /** Clicks a zone button, has the command delivered and follows to the reloaded dashboard. */
    private navdrawer zone(navdrawer screen, int button) {
        // Each zone step needs a delivered report and then follows the restart, so the returned
        // screen shows the freshly stored status.
        click(screen, button);
        deliver(Activity.RESULT_OK);
        return follow(navdrawer.class);
    }

    @Test
    public void zoneCommandsKeepTheBitMaskForm() {
        int id = panel("Home", "09121234567", "123456");
        // Bit-mask trace: the default status has digits 1..3 "003", reversed 300, mask 0. Zones 2
        // and 5 on give mask 18, stored as 318 reversed, "813". Turning zone 2 off leaves 16,
        // stored as "613", hence "06130000000".
        navdrawer screen = zone(zone(open(navdrawer.class, panelIntent(id)), R.id.status2active), R.id.status5active);
        int[] shown = {R.id.status1deactive, R.id.status2active, R.id.status3deactive, R.id.status4deactive,
                R.id.status5active, R.id.status6deactive, R.id.status7deactive};
        for (int button : shown) {
            assertTrue(checked(screen, button));
        }
        screen = zone(screen, R.id.status2deactive);
        assertTrue(checked(screen, R.id.status2deactive));
        assertTrue(checked(screen, R.id.status5active));
        assertEquals("06130000000", db.getStatus(id).getString(1));
    }

    @Test
    public void zoneCommandsInTheDigitFormSetZonesOneToThreeOnly() {
        int id = panel("Home", "09121234567", "123456");
        // Here digits 1..3 hold zones 1 to 3 directly, one state digit each. Zone 3 moment turns
        // "0120000000" into "0122000000", and a zone 6 command is expected to leave the row as it
        // was.
        db.insertStatus("0120000000", id, "1405/09/26");
        navdrawer screen = zone(open(navdrawer.class, panelIntent(id)), R.id.status3moment);
        assertEquals("0122000000", db.getStatus(id).getString(1));
        assertTrue(checked(screen, R.id.status3moment));
        zone(screen, R.id.status6active);
        assertEquals("0122000000", db.getStatus(id).getString(1));
    }

    @Test
    public void drawerOpensTheMenuScreens() {
        int id = panel("Home", "09121234567", "123456");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        NavigationView menu = screen.findViewById(R.id.nav_view);
        // Drawer items are fired through the menu without opening the drawer. Settings is checked
        // only as a started intent carrying the panel's int id, phone and password, while the
        // guide and send screens are actually opened.
        menu.getMenu().performIdentifierAction(R.id.settings, 0);
        Intent functions = next();
        assertEquals(Functions.class.getName(), functions.getComponent().getClassName());
        assertEquals(id, functions.getIntExtra("id", 0));
        assertEquals("09121234567", functions.getStringExtra("phone"));
        assertEquals("123456", functions.getStringExtra("password"));
        menu.getMenu().performIdentifierAction(R.id.guide, 0);
        assertEquals("راهنما", text(follow(Help.class).findViewById(R.id.txt_header)));
        menu.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        menu.getMenu().performIdentifierAction(R.id.nav_send, 0);
        follow(contact.class);
        menu.getMenu().performIdentifierAction(R.id.exit, 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reloadsOnAPanelReply() {
        int id = panel("Home", "09121234567", "123456");
        navdrawer screen = open(navdrawer.class, panelIntent(id));
        // The newer status row is written behind the open screen. The reload broadcast then makes
        // the dashboard finish and start again, and the new instance shows that row's phone text
        // and date.
        db.insertStatus("0000100000", id, "1405/09/27");
        app.sendBroadcast(new Intent("SmsMessage.intent.MAIN"));
        idle();
        assertTrue(screen.isFinishing());
        navdrawer again = follow(navdrawer.class);
        assertEquals("تلفن قطع", text(again.findViewById(R.id.txtstatusphone)));
        assertEquals("1405/09/27", text(again.findViewById(R.id.txtdate_time_update)));
    }
}
