/*
 * Robolectric tests for the remotes screen reached from the function menu. Each test selects
 * remote 3, preset as Car with key mask 9, then checks the SMS a button sends after its
 * confirmation and the row stored once the delivery report succeeds. Command 43 enables, disables
 * or renames with the remote number padded to two digits, 31 deletes, 94 asks for names and 38
 * sets volume.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.security.newlex.remotes.Remotes;

import org.junit.Test;

public class RemotesTest extends AppTestBase {
    private static final String PHONE = "09121234567";
    private int id;

    /** The remotes screen with remote 3 ("Car", on, ring and lock) chosen. */
    private Remotes remotes() {
        id = panel("Home", PHONE, "123456");
        // Row index 2 is remote 3, sent as 03; 1 marks it enabled and 9 is its key mask.
        db.updateRemote_Any_name_Status("2", String.valueOf(id), 1, 9, "Car");
        click(open(Functions.class, panelIntent(id)), R.id.card_remote);
        Remotes screen = follow(Remotes.class);
        ListView list = screen.findViewById(R.id.remotes_list);
        // Clicking the list item loads the remote into the form the buttons below act on.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        idle();
        return screen;
    }

    private Cursor remote(int slot) {
        return row(db.getAllRemotes(String.valueOf(id)), slot);
    }

    @Test
    public void listsTheRemotesAndKeepsThemOnOtherReplies() {
        Remotes screen = remotes();
        // A status reply must not close this screen, unlike a remotes reply.
        receive(PHONE, "$$00030000000");
        assertFalse(screen.isFinishing());
        ListView list = screen.findViewById(R.id.remotes_list);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("Car", text(list.getAdapter().getView(2, null, list).findViewById(R.id.textView20)));
        assertEquals("فعال", text(list.getAdapter().getView(2, null, list).findViewById(R.id.textViewstatus)));
    }

    @Test
    public void enablesWithTheKeyMask() {
        Remotes screen = remotes();
        // Mute changes the mask from 9 to 13; the message carries the remote number, enabled flag
        // 1 and that mask.
        click(screen, R.id.ic_mute);
        click(screen, R.id.btn_remote_enabler);
        answer(true);
        assertEquals("*123456*43*1*03*1*13*", sentText());
        deliver(Activity.RESULT_OK);
        assertEquals(1, remote(2).getInt(2));
        assertEquals(13, remote(2).getInt(4));
    }

    @Test
    public void disables() {
        Remotes screen = remotes();
        // Toggling the switch sends enabled 0 with the unchanged mask, padded as 09.
        click(screen, R.id.switchConfirmation_remote_enabler);
        click(screen, R.id.btn_remote_enabler);
        answer(true);
        assertEquals("*123456*43*1*03*0*09*", sentText());
        deliver(Activity.RESULT_OK);
        assertEquals(0, remote(2).getInt(2));
    }

    @Test
    public void renames() {
        Remotes screen = remotes();
        ((EditText) screen.findViewById(R.id.remote_name)).setText("Gate");
        // A rename sends the new name on a line after the command rather than as a field.
        click(screen, R.id.btn_remote_change_name);
        answer(true);
        assertEquals("*123456*43*2*03*\nGate", sentText());
        deliver(Activity.RESULT_OK);
        assertEquals("Gate", remote(2).getString(1));
    }

    @Test
    public void deletes() {
        Remotes screen = remotes();
        click(screen, R.id.btn_delete_remote);
        answer(true);
        assertEquals("*123456*31*03**", sentText());
        // Once delivered, the delete clears both the name and the enabled flag.
        deliver(Activity.RESULT_OK);
        assertEquals("", remote(2).getString(1));
        assertEquals(0, remote(2).getInt(2));
    }

    @Test
    public void refreshesTheNames() {
        Remotes screen = remotes();
        click(screen, R.id.btn_remote_update_name);
        answer(true);
        assertEquals("*123456*94*", sentText());
        // The names reply rebuilds the list: the screen is restarted, Door fills slot 0 and slot 2
        // loses Car.
        receive(PHONE, "#$@upstda#A#Door*115#");
        assertTrue(screen.isFinishing());
        ListView list = follow(Remotes.class).findViewById(R.id.remotes_list);
        assertEquals("Door", text(list.getAdapter().getView(0, null, list).findViewById(R.id.textView20)));
        assertEquals("", text(list.getAdapter().getView(2, null, list).findViewById(R.id.textView20)));
    }

    @Test
    public void volumeIsStoredForThisPanelOnly() {
        Remotes screen = remotes();
        int shop = panel("Shop", "09127654321", "654321");
        click(screen, R.id.remote_valume);
        RemoteValume volume = follow(RemoteValume.class);
        ((SeekBar) volume.findViewById(R.id.emote_seekbar)).setProgress(20);
        click(volume, R.id.valume_confirm);
        assertEquals("*123456*38*20*", sentText());
        deliver(Activity.RESULT_OK);
        assertEquals(20, remote(1).getInt(3));
        // Volume is kept in column 3 of row 1; the other panel keeps 55 there.
        assertEquals(55, row(db.getAllRemotes(String.valueOf(shop)), 1).getInt(3));
    }

    @Test
    public void aDeleteWithNoReportIsNotAppliedByTheNextSendsReport() {
        Remotes screen = remotes();
        click(screen, R.id.btn_delete_remote);
        answer(true);
        ((EditText) screen.findViewById(R.id.remote_name)).setText("Gate");
        click(screen, R.id.btn_remote_change_name);
        answer(true);
        // One report arrives after two commands; it applies the rename, not the delete, and starts
        // one reload with nothing after it.
        deliver(Activity.RESULT_OK);
        assertEquals("Gate", remote(2).getString(1));
        assertEquals(1, remote(2).getInt(2));
        follow(Remotes.class);
        assertEquals(null, next());
    }

    @Test
    public void opensForAPanelWithNoRemoteRows() {
        db.insertData("Bare", "123456", "today", PHONE, "1", SIM);
        // This Remotes in the main package opens with an empty list when the panel has no remote
        // rows.
        com.security.newlex.Remotes screen = open(com.security.newlex.Remotes.class, panelIntent(db.getDeviceid()));
        assertEquals(0, ((ListView) screen.findViewById(R.id.remotes_list)).getAdapter().getCount());
    }
}
