/*
 * Shows a wrap-content popup listing either course sort options or VIP filter options, both read
 * from string array resources. The caller builds it with a context, the host window and a type,
 * then calls setListener, then initView, then shows it. initView reads the listener field, so a
 * listener set after initView is never bound. initView also calls AnimUtils.changeLight2Show on
 * the host window, and a dismiss listener calls AnimUtils.changeLight2close on that same window.
 */
package com.example.yuduo.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.ui.adapter.CourseSortAdapter;
import com.example.yuduo.utils.AnimUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @des 排序Popup
 */

public class CourseSortPopup extends PopupWindow {

    /**
     * Refilled from the chosen string array on each initView call, then handed to the adapter as
     * its data.
     */
    private List<String> dataList = new ArrayList<>();
    private String[] state;
    private CourseSortAdapter adapter;
    private Context context;
    private BaseQuickAdapter.OnItemClickListener listener;
    private Window window;

    /**
     * Chooses the option array in initView: 1 loads course_order and 2 loads course_sort_vip.
     */
    private int type;

    public CourseSortPopup(Context context, Window window, int type) {
        super(context);
        this.context = context;
        this.window = window;
        this.type = type;
    }

    public void setListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.ppw_course_sort, null);
        setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (adapter == null) {
            adapter = new CourseSortAdapter(null);
        }
        recyclerView.setAdapter(adapter);
        dataList.clear();
        if (type == 1) {//排序
            state = context.getResources().getStringArray(R.array.course_order);
        } else if (type == 2) {//会员
            state = context.getResources().getStringArray(R.array.course_sort_vip);
        }
        // state holds only what the type branch above assigned, so type needs to be 1 or 2 here.
        Collections.addAll(dataList, state);
        adapter.setNewData(dataList);
        // Binds whatever listener is held right now, so setListener has to come first.
        adapter.setOnItemClickListener(listener);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        AnimUtils.changeLight2Show(window);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimUtils.changeLight2close(window);
            }
        });
    }
}
