/*
 * ListView that can size itself to its content so it can sit inside another scrolling container.
 * Unless given an exact height, it measures up to the first 99 items plus dividers and takes that
 * total, capped by any AT_MOST limit. It registers itself as its own scroll and touch listener.
 * When scrollMode is 2 and the adapter has more than 99 items, touches nudge it down one pixel and
 * scroll callbacks nudge it back up one.
 */
package net.jalvilio.sindhitipno.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView implements View.OnTouchListener, AbsListView.OnScrollListener
{
    /**
     * Starts at -1 and is not changed in this class; only the value 2 enables the one-pixel
     * nudges.
     */
    public int scrollMode = -1;

    public NestedListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height;

        if(heightMode == MeasureSpec.EXACTLY)
        {
            height = getMeasuredHeight();
        }
        else
        {
            ListAdapter adapter = getAdapter();

            int totalHeight = 0;

            if(adapter != null && !adapter.isEmpty())
            {
                int count = adapter.getCount();
                // Example: 150 items of 40 px with 1 px dividers are counted as 99, giving 99*40 +
                // 99*1 = 4059 px, which an AT_MOST bound of 2000 px cuts to 2000.
                int limit = 99;
                count = (count<limit) ? count :limit;
                for(int i = 0; i < count; i++)
                {
                    // A null convertView makes the adapter build a fresh view for each measured
                    // item on every measure pass.
                    View view = adapter.getView(i, null, this);

                    if(view instanceof ViewGroup == true)
                    {
                        // ViewGroup rows get wrap_content params here, so each one is measured to
                        // its content instead of with whatever params the adapter gave it.
                        view.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT));
                    }

                    view.measure(widthMeasureSpec, heightMeasureSpec);

                    totalHeight += view.getMeasuredHeight();
                }

                totalHeight += (getDividerHeight() * count);
            }

            if(heightMode == MeasureSpec.AT_MOST)
            {
                height = (totalHeight > heightSize) ? heightSize : totalHeight;
            }
            else
            {
                height = totalHeight;
            }
        }

        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if(getAdapter() != null && (getAdapter().getCount()>99) && scrollMode == 2)
        {
            scrollBy(0, -1);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if(getAdapter() != null && (getAdapter().getCount()>99) && scrollMode == 2)
        {
            scrollBy(0, 1);
        }
        // Returning false lets the list's own touch handling run as well.
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // DO NOTHING
    }
}
