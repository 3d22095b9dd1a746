/*
 * Robolectric tests for the panel list screen, which shows a row per stored panel, opens the
 * dashboard for a tapped row and deletes a panel after a confirmation dialog. Panels are created
 * through the shared database. After a delete, the tests read back each per-panel table they query
 * to check that only the chosen panel's rows are gone.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DeviceListTest extends AppTestBase {

    @Test
    public void listsOpensAndDeletesPanels() {
        int home = panel("Home", "09121234567", "123456");
        int shop = panel("Shop", "09127654321", "654321");
        MainActivity list = open(MainActivity.class, new Intent());
        ListView view = list.findViewById(R.id.systemsListView);
        assertEquals(2, view.getAdapter().getCount());
        View first = view.getAdapter().getView(0, null, view);
        View second = view.getAdapter().getView(1, null, view);
        assertEquals("Home", text(first.findViewById(R.id.textView)));
        assertEquals("Shop", text(second.findViewById(R.id.textView)));

        // Tapping the row must launch the dashboard with the panel's database id, phone and
        // password as extras.
        second.performClick();
        Intent dashboard = next();
        assertEquals(navdrawer.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(shop, dashboard.getIntExtra("id", 0));
        assertEquals("09127654321", dashboard.getStringExtra("phone"));
        assertEquals("654321", dashboard.getStringExtra("password"));

        first.findViewById(R.id.imageView2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("دستگاه حذف شد", toast());
        // Zones, remotes, admins and timers are queried by the id as a string, settings and status
        // by the int.
        String gone = String.valueOf(home);
        assertEquals(0, db.getDeviceSettings(home).getCount());
        assertEquals(0, db.getAllZones(gone).getCount());
        assertEquals(0, db.getAllRemotes(gone).getCount());
        assertEquals(0, db.getAllAdmins(gone).getCount());
        assertEquals(0, db.getAllTimers(gone).getCount());
        assertEquals(0, db.getStatus(home).getCount());
        // The other panel still has its eight zones and one status row, so the delete is bound to
        // a single id.
        assertEquals(8, db.getAllZones(String.valueOf(shop)).getCount());
        assertEquals(1, db.getStatus(shop).getCount());
    }

    @Test
    public void deletesAPanelThatHasNoOtherRows() {
        // Inserted directly, this panel has no zone, remote, admin, timer or status rows for the
        // delete to find.
        db.insertData("Bare", "123456", "today", "09121234567", "1", SIM);
        MainActivity list = open(MainActivity.class, new Intent());
        ListView view = list.findViewById(R.id.systemsListView);
        view.getAdapter().getView(0, null, view).findViewById(R.id.imageView2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("دستگاه حذف شد", toast());
        // Deleting the only panel leaves the list empty, and the screen is expected to finish.
        assertTrue(list.isFinishing());
    }
}
