// Stand-in for SpringView (not served by any registry here): a layout around one scrolling child; pulling down at the
// top (or up at the bottom) past a threshold shows the header (footer) and calls OnFreshListener.onRefresh
// (onLoadmore) until onFinishFreshAndLoad.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public enum Type { OVERLAP, FOLLOW }

    public enum Give { BOTH, TOP, BOTTOM, NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private Type type = Type.OVERLAP;
    private Give give = Give.BOTH;
    private View header;
    private View footer;
    private View content;
    private OnFreshListener listener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setHeader(View header) {
        this.header = replace(this.header, header, Gravity.TOP);
    }

    public void setFooter(View footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
    }

    private View replace(View old, View bar, int gravity) {
        if (old != null) {
            removeView(old);
        }
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void onFinishFreshAndLoad() {
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private boolean canPull(boolean down) {
        boolean given = give == Give.BOTH || give == (down ? Give.TOP : Give.BOTTOM);
        return given && content != null && !content.canScrollVertically(down ? -1 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = Math.abs(dy) > touchSlop && canPull(dy > 0);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only FOLLOW moves the content here, by half the drag, and OVERLAP leaves it in
                // place; the library's SpringView moves the content during a pull in both types.
                if (type == Type.FOLLOW && content != null && canPull(dy > 0)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                release(dy);
                return true;
            case MotionEvent.ACTION_CANCEL:
                onFinishFreshAndLoad();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** A pull longer than 60dp starts a refresh (down) or a load-more (up). */
    private void release(float dy) {
        dragging = false;
        // The content snaps back at once here, with no spring animation as in the library.
        if (content != null) {
            content.setTranslationY(0);
        }
        // The trigger distance is a fixed 60dp in this stub, while the library takes it from the
        // header or footer.
        boolean far = Math.abs(dy) > 60 * getResources().getDisplayMetrics().density;
        if (!far || listener == null || !canPull(dy > 0)) {
            return;
        }
        View bar = dy > 0 ? header : footer;
        if (bar != null) {
            bar.setVisibility(VISIBLE);
            bar.bringToFront();
        }
        if (dy > 0) {
            listener.onRefresh();
        } else {
            listener.onLoadmore();
        }
    }
}
