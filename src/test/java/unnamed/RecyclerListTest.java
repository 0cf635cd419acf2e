package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lists bind one view per item, rebind what changed, and lay out and scroll as their managers say. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Rows 100 px tall showing their item's text; counts binds per position. */
    private static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();
        final List<Integer> bound = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
            bound.add(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static void layout(RecyclerView list, int width, int height) {
        list.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    private static String text(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    @Test
    public void showsOneBoundRowPerItemAndRebindsOnlyWhatChanged() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        RowAdapter adapter = new RowAdapter();
        adapter.items.add("a");
        adapter.items.add("b");
        adapter.items.add("c");
        list.setAdapter(adapter);
        layout(list, 400, 250);

        assertEquals(3, list.getChildCount());
        assertEquals("b", text(list, 1));
        assertEquals(100, list.getChildAt(1).getTop());
        assertEquals(3, adapter.bound.size());

        adapter.bound.clear();
        adapter.items.set(1, "B");
        adapter.notifyItemChanged(1);
        adapter.items.remove(0);
        adapter.notifyItemRemoved(0);
        layout(list, 400, 250);
        assertEquals(2, list.getChildCount());
        assertEquals("B", text(list, 0));
        assertEquals(0, list.getChildAt(0).getTop());
        assertEquals(1, list.getChildAdapterPosition(list.getChildAt(1)));
        assertEquals(List.of(0), adapter.bound);
    }

    @Test
    public void scrollingToTheEndTellsTheEndOfListListener() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        RowAdapter adapter = new RowAdapter();
        for (int i = 0; i < 5; i++) {
            adapter.items.add("row " + i);
        }
        list.setAdapter(adapter);
        int[] ends = {0};
        list.addOnScrollListener(new EndOfListScrollListener(() -> ends[0]++));
        layout(list, 400, 250);
        ends[0] = 0;

        list.scrollBy(0, 100);
        assertEquals(0, ends[0]);
        assertEquals(-100, list.getChildAt(0).getTop());
        list.scrollBy(0, 1000);
        // 5 rows of 100 in 250 px scroll at most 250.
        assertEquals(-250, list.getChildAt(0).getTop());
        assertEquals(1, ends[0]);
        assertTrue(list.canScrollVertically(-1));
    }

    @Test
    public void gridPutsItemsInColumnsWithTheAppsSpacing() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.addItemDecoration(new GridSpacingItemDecoration(10, 20));
        RowAdapter adapter = new RowAdapter();
        for (int i = 0; i < 4; i++) {
            adapter.items.add("cell " + i);
        }
        list.setAdapter(adapter);
        layout(list, 300, 500);

        View first = list.getChildAt(0);
        View middle = list.getChildAt(1);
        View nextRow = list.getChildAt(3);
        // First column: spacing on the right only; middle: both sides; each row 100 + 20 below.
        assertEquals(0, first.getLeft());
        assertEquals(90, first.getWidth());
        assertEquals(110, middle.getLeft());
        assertEquals(80, middle.getWidth());
        assertEquals(120, nextRow.getTop());
        assertEquals(0, nextRow.getLeft());
    }

    @Test
    public void diffedUpdatesTurnTheShownListIntoTheNewOne() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        RowAdapter adapter = new RowAdapter();
        adapter.items.addAll(List.of("a", "b", "c", "d"));
        list.setAdapter(adapter);
        layout(list, 400, 600);
        adapter.bound.clear();

        List<String> newItems = List.of("b", "x", "d", "e");
        DiffOutcome diff = DiffUtil.calculateDiff(new ListDiffCallback<>(newItems, adapter.items));
        adapter.items.clear();
        adapter.items.addAll(newItems);
        diff.dispatchTo(adapter);
        layout(list, 400, 600);

        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(newItems.get(i), text(list, i));
        }
        // Kept rows are not rebound; only the new x and e are.
        assertEquals(List.of(1, 3), adapter.bound);
    }
}
