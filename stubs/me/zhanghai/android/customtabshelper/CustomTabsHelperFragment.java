// Stand-in for me.zhanghai.android.customtabshelper.CustomTabsHelperFragment (not served): the
// headless fragment a screen attaches once and keeps for opening custom tabs.
package me.zhanghai.android.customtabshelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class CustomTabsHelperFragment extends Fragment {
    private static final String FRAGMENT_TAG = CustomTabsHelperFragment.class.getName();

    public static CustomTabsHelperFragment attachTo(FragmentActivity activity) {
        return attachTo(activity.getSupportFragmentManager());
    }

    public static CustomTabsHelperFragment attachTo(Fragment fragment) {
        return attachTo(fragment.getChildFragmentManager());
    }

    private static CustomTabsHelperFragment attachTo(FragmentManager fragmentManager) {
        // An instance already attached (as after a configuration change) is reused.
        CustomTabsHelperFragment fragment =
                (CustomTabsHelperFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new CustomTabsHelperFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
        }
        return fragment;
    }
}
