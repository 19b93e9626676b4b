/*
 * Checks that vlayout's VirtualLayoutManager lays out DelegateAdapter sections on an androidx
 * RecyclerView. A one-row header section and a two-row linear section are joined in one adapter
 * and measured at 400 by 800. The test then checks the row count, the text of the last row and
 * where that row sits. Every row is 50 pixels tall, so each row's top follows from its position.
 */
package com.selritix.jollychic.libs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The jetified vlayout lays out its sections on the app's androidx RecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class VlayoutOnAndroidxTest {

    /**
     * One section of the DelegateAdapter: it hands back the layout helper it was given and shows
     * one fixed-height text row per string, so its item count is the number of strings.
     */
    static class TextAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        private final LayoutHelper helper;
        private final String[] texts;

        TextAdapter(LayoutHelper helper, String... texts) {
            this.helper = helper;
            this.texts = texts;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return helper;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // The fixed 50-pixel height makes the tops predictable: the row at overall position n
            // starts at n times 50.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // hold the view.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(texts[position]);
        }

        @Override
        public int getItemCount() {
            return texts.length;
        }
    }

    @Test
    public void laysOutSectionsOnAndroidxRecyclerView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Sections take overall positions in the order they are added: the header is 0, "first" is
        // 1 and "second" is 2.
        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        adapter.addAdapter(new TextAdapter(new SingleLayoutHelper(), "header"));
        adapter.addAdapter(new TextAdapter(new LinearLayoutHelper(), "first", "second"));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);

        // An explicit exact measure and layout makes the rows exist now, before the asserts,
        // instead of waiting for a frame.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 800);

        // All three 50-pixel rows fit in the 800-pixel height, so every row is attached as a
        // child.
        assertEquals(3, recyclerView.getChildCount());
        assertEquals("second", ((TextView) layoutManager.findViewByPosition(2)).getText().toString());
        // 100 is the header's 50 pixels plus the 50 pixels of "first", which puts "second"
        // directly below both.
        assertEquals(100, layoutManager.findViewByPosition(2).getTop());
    }
}
