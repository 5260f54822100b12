// Stand-in for FlycoDialog (not served by any registry here): a dialog button callback.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
