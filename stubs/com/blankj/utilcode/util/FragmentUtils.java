// Stand-in for AndroidUtilCode (com.blankj:utilcode, not served by any registry here in a pre-AndroidX form): adding support fragments and switching between them.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Adds all fragments to the container hidden, then shows only the one at showIndex in a transaction of its own,
     * so that it is told it was shown (onHiddenChanged(false)), as a fragment switched to is.
     */
    public static void add(FragmentManager fm, Fragment[] adds, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : adds) {
            ft.add(containerId, fragment, fragment.getClass().getName());
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
        fm.beginTransaction().show(adds[showIndex]).commitAllowingStateLoss();
    }

    /** Shows the fragment at showIndex and hides the others (all added to one manager). */
    public static void showHide(int showIndex, Fragment... fragments) {
        FragmentManager fm = fragments[showIndex].getFragmentManager();
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == showIndex) ft.show(fragments[i]);
            else ft.hide(fragments[i]);
        }
        ft.commitAllowingStateLoss();
    }
}
