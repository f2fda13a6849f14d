/*
 * Tests the local video search screen against three clips in shared storage, two of whose names
 * contain "cat". open() builds the screen and waits for the full list, search() types a query and
 * taps search, and results are read back from the screen's adapter in list order.
 */
package flc.ast;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import flc.ast.activity.PlaySearchActivity;

import static flc.ast.PlayTests.*;
import static org.junit.Assert.*;

/** Local search: a case-sensitive substring of the name, and the actions on a result. */
@RunWith(RobolectricTestRunner.class)
public class PlaySearchTest {

    /**
     * Kept so the rename test can check the file on disk after it moves.
     */
    private File cat;

    private PlaySearchActivity open() throws Exception {
        cat = video("cat1.mp4");
        video("dog.mp4");
        video("my_cat.mkv");
        device(true);
        PlaySearchActivity a = Robolectric.buildActivity(PlaySearchActivity.class).setup().get();
        // Waits until all three clips are loaded so each query runs against the whole list.
        until(() -> PlaySearchActivity.getListAll(a).size() == 3);
        return a;
    }

    private static void search(PlaySearchActivity a, String query) {
        a.mDataBinding.searchInput.setText(query);
        a.mDataBinding.tvSearch.performClick();
        MyTests.settle(1500);
    }

    @Test
    public void listsOnlyNamesContainingTheQuery() throws Exception {
        PlaySearchActivity a = open();
        search(a, "cat");
        assertEquals(View.VISIBLE, a.mDataBinding.resultList.getVisibility());
        // cat1.mp4 comes before my_cat.mkv because video() gives each later file an older
        // timestamp; dog.mp4 is left out.
        assertEquals(Arrays.asList("cat1.mp4", "my_cat.mkv"), names(PlaySearchActivity.getVideoAdapter(a).getData()));
    }

    @Test
    public void noMatchToastsAndHidesTheList() throws Exception {
        PlaySearchActivity a = open();
        // Only the case differs from the "cat" query, so this expects matching to be
        // case-sensitive.
        search(a, "Cat");
        assertEquals(a.getString(R.string.no_video_file_find), MyTests.toast());
        assertEquals(View.GONE, a.mDataBinding.resultList.getVisibility());
    }

    @Test
    public void anEmptyQueryToasts() throws Exception {
        PlaySearchActivity a = open();
        search(a, "");
        assertEquals(a.getString(R.string.str_search_hint), MyTests.toast());
    }

    @Test
    public void renamingAResultReloadsAndSearchesAgain() throws Exception {
        PlaySearchActivity a = open();
        search(a, "cat");
        clickRow(a.mDataBinding.resultList, 0, R.id.ivItemEdit);
        clickInDialog(R.id.llRename);
        typeInDialog(R.id.etDialogRename, "cat_new");
        clickInDialog(R.id.tvDialogSureRename);
        // The new name gets the .mp4 extension back, and the list only changes after a reload, so
        // the test waits for it.
        until(() -> names(PlaySearchActivity.getVideoAdapter(a).getData()).contains("cat_new.mp4"));
        assertFalse(cat.exists());
        assertTrue(new File(cat.getParent(), "cat_new.mp4").exists());
        // dog.mp4 is still absent, which shows the query was applied again after the reload.
        assertEquals(Arrays.asList("cat_new.mp4", "my_cat.mkv"), names(PlaySearchActivity.getVideoAdapter(a).getData()));
    }
}
