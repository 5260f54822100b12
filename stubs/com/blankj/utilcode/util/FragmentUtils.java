// Stand-in for AndroidUtilCode (com.blankj:utilcode, not served by any registry here in a pre-AndroidX form): adding support fragments and switching between them.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds all fragments to the container and shows only the one at showIndex. */
    public static void add(FragmentManager fm, Fragment[] adds, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < adds.length; i++) {
            Fragment fragment = adds[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i == showIndex) ft.show(fragment);
            else ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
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
