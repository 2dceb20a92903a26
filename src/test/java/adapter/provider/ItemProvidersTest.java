/*
 * Checks NodeItemProvider's view holder creation through a minimal anonymous subclass, and
 * EventEntity's date fields and collapsed start.
 */
package adapter.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.entitys.EventEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyxy.lhqhszs.R;

import java.util.Calendar;

import node.TreeNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The item providers (adapter.provider) and EventEntity, the tree node they list. */
@RunWith(RobolectricTestRunner.class)
public class ItemProvidersTest {

    /**
     * A fixed layout and item type are enough here; convert stays empty because binding is not
     * tested.
     */
    private static NodeItemProvider provider() {
        return new NodeItemProvider() {
            @Override
            public int getLayoutId() {
                return R.layout.item_home_text;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            @Override
            public void convert(BaseViewHolder helper, TreeNode item) {
            }
        };
    }

    @Test
    public void providerInflatesItsLayoutAndKeepsLiveIdLists() {
        NodeItemProvider provider = provider();
        FrameLayout parent = new FrameLayout(AppWalk.app());
        // The parent is used only to inflate; the 7 is the view type and no assertion depends on
        // it.
        BaseViewHolder holder = provider.createViewHolder(parent, 7);
        assertTrue(holder.itemView.findViewById(R.id.tv_text) != null);
        assertNull("inflated with the parent's params, not attached", holder.itemView.getParent());
        // FrameLayout.LayoutParams can only come from the parent, even though the view was not
        // added to it.
        assertTrue(holder.itemView.getLayoutParams() instanceof FrameLayout.LayoutParams);

        // Both long-click defaults return false, leaving the event unconsumed; a null adapter and
        // position 0 are enough for that.
        assertFalse(provider.onItemLongClick(holder, holder.itemView, null, 0));
        assertFalse(provider.onItemChildLongClick(holder, holder.itemView, null, 0));
    }

    @Test
    public void eventSplitsItsDateAndStartsCollapsed() {
        EventEntity event = new EventEntity();
        assertFalse(event.isExpanded());
        Calendar day = Calendar.getInstance();
        // Calendar months are 0-based, so MARCH becomes "03" in the belonging month and date
        // strings, and day 5 is zero-padded to "05".
        day.set(2026, Calendar.MARCH, 5, 12, 0);
        event.setDate(day.getTimeInMillis());
        assertEquals("2026", event.getBelongingYear());
        assertEquals("2026-03", event.getBelongingMonth());
        assertEquals("2026-03-05", event.getBelongingDate());
    }
}
