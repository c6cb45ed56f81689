/*
 * Supplies a pager with two fixed pages, the history fragment first and the methods fragment
 * second, titled from the given array.
 */
package obvalin.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import obvalin.fragment.PayTmHistoryFragment;
import obvalin.fragment.PayTmMethodsFragment;

public class PayTmPayoutAdapter extends FragmentPagerAdapter {
    private final String[] pageTitles;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public PayTmPayoutAdapter(String[] pageTitles, FragmentManager fm) {
        super(fm);
        this.pageTitles = pageTitles;
        // Both fragments are made once here, and getItem returns these same instances for the
        // adapter's lifetime.
        fragments.add(0, PayTmHistoryFragment.newInstance());
        fragments.add(1, PayTmMethodsFragment.create());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array needs at least two entries, one for each page index.
        return pageTitles[position];
    }


}
