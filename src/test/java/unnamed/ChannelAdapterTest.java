/*
 * Feeds TvActivity's grid adapter a sequence of channel lists. After each update it checks that
 * the grid shows exactly the new list in order, and it counts the change notices sent by the
 * adapter's updater. Seven fixed steps pin the notice count for each diff case. Forty lists from a
 * seeded Random then only require some notice when the list changed and none when it stayed the
 * same.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.R;
import com.zaltatix.mobile.devcode.TvActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {
    /** Tokens "id" or "id.v" (same id, other title "Ch" + token). */
    static ArrayList<ChannelItem> list(String tokens) {
        // "1 9" gives ids 1 and 9 titled Ch1 and Ch9; "1.1" keeps id 1 but is titled Ch1.1, so the
        // diff sees a changed item. Empty tokens are skipped, so "" gives an empty list.
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (String t : tokens.split(" ")) {
            if (!t.isEmpty()) {
                ChannelItem c = new ChannelItem();
                c.id = Integer.parseInt(t.split("\\.")[0]);
                c.title = "Ch" + t;
                list.add(c);
            }
        }
        return list;
    }

    @Test
    public void updateItemsShowsTheNewListThroughOneNoticePerDiffStep() {
        TvActivity tv = Robolectric.buildActivity(TvActivity.class).setup().get();
        int[] notices = {0};
        // Counts every notice the updater sends, alongside the grid's own observer.
        tv.gridAdapter.updater.observers.add(() -> notices[0]++);
        // new list, notices: insert, insert, joined remove, move + insert, change, move + change, none
        Object[][] steps = {{"1 2 3 4", 1}, {"1 9 2 3 4", 1}, {"1 4", 1}, {"4 1 5", 2},
                {"4 1.1 5", 1}, {"5.1 4 1.1", 2}, {"5.1 4 1.1", 0}};
        // The fixed seed 7 makes the random lists the same on every run.
        Random random = new Random(7);
        String shown = "";
        for (int i = 0; i < steps.length + 40; i++) {
            String next = "";
            if (i < steps.length) {
                next = (String) steps[i][0];
            } else {
                ArrayList<Integer> ids = new ArrayList<>();
                for (int id = 1; id <= 8; id++) ids.add(id);
                Collections.shuffle(ids, random);
                // Takes 0 to 8 distinct ids in shuffled order; about a quarter of them get ".1", a
                // changed title.
                for (int id : ids.subList(0, random.nextInt(9))) next += " " + id + (random.nextInt(4) == 0 ? ".1" : "");
                next = next.trim();
            }
            notices[0] = 0;
            tv.gridAdapter.updateItems(list(next));
            // Updates may be posted, so idling the main looper applies them before the grid is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            String titles = "";
            for (int r = 0; r < tv.channelGrid.getChildCount(); r++) {
                // substring(2) drops the "Ch" prefix, so the titles rebuild the token string that
                // is compared with next.
                titles += " " + ((TextView) tv.channelGrid.getChildAt(r).findViewById(R.id.channelTitle)).getText().toString().substring(2);
            }
            assertEquals(next, titles.trim());
            if (i < steps.length) {
                assertEquals(next, steps[i][1], notices[0]);
            } else {
                // For random lists only whether notices were sent is checked, since their count
                // depends on how the diff splits the change.
                assertEquals(next, !next.equals(shown), notices[0] > 0);
            }
            shown = next;
        }
    }
}
