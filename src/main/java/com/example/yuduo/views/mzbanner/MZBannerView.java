/*
 * A FrameLayout carousel: a ViewPager filled from the shared pages list by the inner adapter, with
 * a row of dots overlaid at the bottom centre. setPages replaces the data and the creator, sets a
 * new adapter and builds one dot per page. A page-change listener repaints the dots. start() posts
 * a runnable on the main handler that steps to the next page and reposts itself, and pause()
 * cancels it. The running flag lets onAttachedToWindow restart the loop after a detach stopped it.
 */
package com.example.yuduo.views.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.yuduo.views.mzbanner.holder.MZHolderCreator;
import com.example.yuduo.views.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: a ViewPager of pages made by an MZHolderCreator, with a dot indicator, page clicks and
 * auto-advance every {@link #setDelayedTime(int)} ms between start() and pause().
 */
public class MZBannerView extends FrameLayout {
    protected final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Items are held untyped; each holder receives its item in onBind.
     */
    private final List<Object> pages = new ArrayList<>();
    private MZHolderCreator creator;
    private BannerPageClickListener clickListener;
    /**
     * Delay in ms, default 3000. It is read each time advance is posted, so a change applies from
     * the next post.
     */
    private int delayedTime = 3000;
    private boolean running;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 page there is no step and no repost, so the loop ends until start() runs
            // again.
            if (pages.size() > 1) {
                // The modulo wraps the last page to the first: with 3 pages, item 2 goes to
                // (2+1)%3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
                handler.postDelayed(this, delayedTime);
            }
        }
    };

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // The pager is added first, so the indicator added after it draws on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public <T> void setPages(List<T> data, MZHolderCreator creator) {
        this.creator = creator;
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        // A new adapter makes the ViewPager rebuild its pages from the replaced list.
        viewPager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        // Highlights the first dot; with an empty list there are no dots and nothing changes.
        updateDots(0);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void start() {
        // Cancelling first keeps a second start() from leaving two advance callbacks posted.
        pause();
        running = true;
        handler.postDelayed(advance, delayedTime);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(advance);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaves running untouched, so reattaching restarts the loop.
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    protected int dp(int value) {
        // Converts dp to px, rounded to nearest: 6 dp at density 2.75 is 16.5 + 0.5 = 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void updateDots(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white; the others are white with alpha 0x88.
            d.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new holder for every page the pager instantiates; the raw types are why the
            // unchecked warning is suppressed.
            MZViewHolder holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Reports the page's index in pages, fixed when the view was made.
                        clickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
