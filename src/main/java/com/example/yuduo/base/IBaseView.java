package com.example.yuduo.base;

import android.os.Bundle;
import android.view.View;

/**
 * @Description: 基类视图接口
 */

interface IBaseView {

    /**
     * 绑定网络请求/数据解析等的逻辑
     */
    void doBusiness();

    /**
     * 初始化各个组件
     *
     * @param mContentView 根布局
     */
    void initView(Bundle savedInstanceState, View mContentView);

    /**
     * 绑定布局填充
     *
     * @return 布局资源id
     */
    int bindLayout();
}
