// Stand-in for FlycoTabLayout (not served by any registry here): the tab look shared by both tab layouts.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TabStyle {
    static final int SELECTED_COLOR = Color.parseColor("#1797A4");
    static final int NORMAL_COLOR = Color.parseColor("#666666");

    private TabStyle() {
    }

    static TextView newTab(Context context, CharSequence title) {
        TextView tab = new TextView(context);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(15);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tab.setPadding(pad, 0, pad, 0);
        tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        mark(tab, false);
        return tab;
    }

    /** The selected tab is bold and coloured. */
    static void mark(TextView tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    static void markAll(LinearLayout tabs, int current) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            mark((TextView) tabs.getChildAt(i), i == current);
        }
    }
}
