package com.example.yuduo.ui.adapter;

import android.widget.ImageView;

/**
 * View holder whose iv is filled by TextAdapter_ViewBinding.
 */
public class TextAdapter {
    ImageView iv;
}
