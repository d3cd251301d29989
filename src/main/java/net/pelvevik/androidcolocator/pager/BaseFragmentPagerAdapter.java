package net.pelvevik.androidcolocator.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the app's fragment pagers: only the page on screen is resumed, the others are kept
 * created.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
