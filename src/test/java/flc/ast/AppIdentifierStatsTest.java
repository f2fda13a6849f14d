/*
 * Tests IdentifierStats, run through DispatchRunnable on the test thread, which sends its counters
 * to a content provider. StatsProvider is registered under the authority the stats insert into,
 * and it keeps every ContentValues it receives. The static counter is set directly, and the test
 * checks that it is cleared after a send and that a run with nothing counted inserts nothing.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.DispatchRunnable;
import deviceid.IdentifierStats;
import idstore.IdStore;

@RunWith(RobolectricTestRunner.class)
public class AppIdentifierStatsTest {
    /**
     * Static, so the values survive whichever provider instance the test framework creates.
     */
    static final List<ContentValues> inserted = new ArrayList<>();

    /**
     * Public and static with a no-argument constructor, so setupContentProvider can instantiate it
     * by class; only insert does anything.
     */
    public static class StatsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { inserted.add(values); return uri; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void countsAreInsertedThenReset() {
        // a batch holding only an OAID limit count is sent too
        Robolectric.setupContentProvider(StatsProvider.class, "com.vivo.vms.IdProvider");
        IdentifierStats stats = new IdentifierStats("app1", new IdStore(RuntimeEnvironment.getApplication()));
        IdentifierStats.oaidLimitCount = 2;
        new DispatchRunnable(stats, 1).run();
        assertEquals(1, inserted.size());
        // Each value is the app id followed by four comma-separated counts; the limit count set
        // above appears as the fifth field.
        assertEquals("app1,0,0,0,2", inserted.get(0).getAsString("oaid"));
        // The vaid value goes in the same insert even though all its counts are zero.
        assertEquals("app1,0,0,0,0", inserted.get(0).getAsString("vaid"));
        // The send resets the static counter, so a count is sent only once.
        assertEquals(0, IdentifierStats.oaidLimitCount);
        // nothing counted: nothing is sent
        new DispatchRunnable(stats, 1).run();
        // With every count at zero, the second run makes no insert.
        assertEquals(1, inserted.size());
    }
}
