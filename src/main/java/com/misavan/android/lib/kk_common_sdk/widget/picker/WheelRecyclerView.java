/*
 * A vertical wheel picker built on RecyclerView shows string options in rows of equal height, with
 * blank rows added above and below the data. setData copies the list, refreshes the adapter and
 * scrolls back to the first row. The adapter maps each row position, shifted by padding, onto the
 * data list. When scrolling stops, the scroll listener snaps the nearest row edge to the top,
 * records the selection and passes it to the listener. A decoration draws two lines around the
 * middle row and fading gradients over the rows above and below it.
 */
package com.misavan.android.lib.kk_common_sdk.widget.picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import app.resource.LayoutIds;

/**
 * 仿ios滚动选择控件
 */
public class WheelRecyclerView extends RecyclerView {
    private List<String> data = new ArrayList<>();
    private int itemHeight;
    /**
     * Number of blank rows added before and after the data, and also the number of rows shown
     * above and below the middle band.
     */
    private int padding = 2;
    private OnSelectListener listener;
    private WheelAdapter adapter;
    /**
     * Holds the position last set by setSelect or by the scroll listener when scrolling settles.
     */
    private int selected;
    private Paint linePaint;
    private float viewWidth;
    private LinearLayoutManager layoutManager;

    public interface OnSelectListener {
        void onSelect(int selected, String text);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = dp(50);
        init();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Converts dp to pixels with the system density, rounding to nearest by adding 0.5 before
     * truncating; 50dp at density 2.0 gives 100 px.
     */
    public static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    /**
     * The adapter reads data and itemHeight from the outer view, and setSelect relies on the
     * layout manager set here.
     */
    private void init() {
        layoutManager = new LinearLayoutManager(getContext());
        this.setLayoutManager(layoutManager);
        this.addItemDecoration(new WheelDecoration());
        adapter = new WheelAdapter();
        this.setAdapter(adapter);
        this.addOnScrollListener(new WheelScrollListener());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height always fits padding*2+1 rows: with padding 2 and 50dp rows that is 5 rows, or
        // 250dp.
        int heightSize = (padding * 2 + 1) * itemHeight;
        viewWidth = widthSpec;
        this.setMeasuredDimension(widthSpec, heightSize);
    }

    /**
     * A null list is ignored and keeps the current data; an empty list makes the adapter report
     * zero rows.
     */
    public void setData(List<String> data) {
        if (data == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
        // With padding 2, row 0 at the top is blank, which leaves the first data item in row 2,
        // inside the middle band.
        setSelect(0);
        scrollTo(0, 0);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setSelect(int position) {
        this.selected = position;
        layoutManager.scrollToPositionWithOffset(selected, 0);
    }

    private class WheelDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            float indicatorStart = getMeasuredWidth()/2 - viewWidth / 2;
            // The band runs from y = padding*itemHeight to (padding+1)*itemHeight; with 100 px
            // rows that is 200 to 300 px.
            float indicatorHeight = padding * itemHeight;
            float indicatorEnd = getMeasuredWidth()/2 + viewWidth / 2;
            float indicatorBottom = (padding + 1) * itemHeight;
            linePaint = new Paint();
            linePaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.color_ccc));
            c.drawLine(indicatorStart, indicatorHeight, indicatorEnd, indicatorHeight, linePaint);
            c.drawLine(indicatorStart, indicatorBottom, indicatorEnd, indicatorBottom, linePaint);
            Paint shaderTopPaint = new Paint();
            // The top gradient fades from translucent grey at y = 0 to transparent at the band's
            // upper line, dimming the rows above.
            shaderTopPaint.setShader(new LinearGradient(0, 0, 0, indicatorHeight, 0xdfe5e5e5, 0x00000000, Shader.TileMode.CLAMP));
            c.drawRect(indicatorStart, indicatorHeight - indicatorHeight, indicatorEnd, indicatorHeight, shaderTopPaint);
            Paint shaderBottomPaint = new Paint();
            // This mirrors the top gradient below the band, going from transparent at the lower
            // line to grey.
            shaderBottomPaint.setShader(new LinearGradient(0, indicatorBottom, 0, indicatorBottom + indicatorHeight, 0x00000000, 0xdfe5e5e5, Shader.TileMode.CLAMP));
            c.drawRect(indicatorStart, indicatorBottom, indicatorEnd, indicatorBottom + indicatorHeight, shaderBottomPaint);
        }

    }

    private class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.WheelViewHolder> {
        @Override
        public WheelAdapter.WheelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            WheelViewHolder viewHolder = new WheelViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.widget_item_wheel, parent, false));
            // Every row is forced to itemHeight so that the measured height and the snapping
            // arithmetic use the same row size.
            viewHolder.textView.getLayoutParams().height = itemHeight;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(WheelAdapter.WheelViewHolder holder, int position) {
            // Rows below padding or beyond data.size()+padding-1 are blank; with 3 items and
            // padding 2, rows 0, 1, 5 and 6 are empty and row 2 shows data[0].
            if (position < padding || position > data.size() + padding - 1) {
                holder.textView.setText("");
            } else {
                holder.textView.setText(data.get(position - padding));
            }
        }

        @Override
        public int getItemCount() {
            // Empty data yields zero rows, so no blank padding rows appear on their own.
            return data.size() == 0 ? 0 : data.size() + 2 * padding;
        }

        class WheelViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public WheelViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(ViewIds.tv_name);
            }
        }
    }

    private class WheelScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    // -1 means no row is laid out, so there is nothing to snap.
                    if(firstPosition == -1) {
                        return;
                    }
                    Rect rect = new Rect();
                    View itemView = layoutManager.findViewByPosition(firstPosition);
                    itemView.getHitRect(rect);
                    // rect.top is zero or negative for a partly hidden first row. If more than
                    // half of it is hidden, scrolling by rect.bottom brings the next row to the
                    // top; otherwise scrolling by rect.top pulls this row fully back. With 100 px
                    // rows and a top of -70, 70 > 50, so the view scrolls by 30.
                    if(Math.abs(rect.top) > itemHeight / 2) {
                        smoothScrollBy(0, rect.bottom);
                        selected = firstPosition + 1;
                    } else {
                        smoothScrollBy(0, rect.top);
                        selected = firstPosition;
                    }
                    // The listener is called only once scrolling reaches idle, not on each
                    // onScrolled step.
                    if(listener != null) {
                        listener.onSelect(selected, data.get(selected));
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
