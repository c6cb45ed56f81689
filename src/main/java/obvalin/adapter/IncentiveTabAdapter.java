/*
 * Supplies the two incentive pages, plan today and history, to a view pager and forwards fresh
 * IncentiveData to both. Fragments and titles are kept in parallel lists at positions 0 and 1.
 * instantiateItem swaps in the fragment the pager actually attached, so updateData reaches the
 * live instances.
 */
package obvalin.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import obvalin.fragment.incentive.IncentiveFragment;
import obvalin.fragment.incentive.IncentiveHistoryFragment;
import obvalin.model.incentive.IncentiveData;

/**
 * Adapter used to display incentive plan today tab and history tab.
 */
public class IncentiveTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept index-aligned with titles; instantiateItem replaces these entries.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    // Constructor

    public IncentiveTabAdapter(FragmentManager manager) {
        super(manager);
        // fragment plan today
        fragments.add(0, new IncentiveFragment());
        titles.add("Plan Today");
        // fragment history
        fragments.add(1, new IncentiveHistoryFragment());
        titles.add("History");
    }

    // Overrides

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // FragmentStatePagerAdapter can return a fragment restored from saved state instead of the
        // one from getItem, so the stored entry is replaced to keep updates going to the fragment
        // on screen.
        fragments.set(position, fragment);
        return fragment;
    }

    /**
     * Pushes new data into the fragment instances the pager currently holds; each kind gets the part it
     * shows.
     */
    public void updateData(IncentiveData data) {
        for (Fragment fragment : fragments) {
            // Dispatches by type, so each fragment receives the part of the data it shows,
            // whatever its position.
            if (fragment instanceof IncentiveFragment) {
                ((IncentiveFragment) fragment).updateIncentiveData(data);
            }
            if (fragment instanceof IncentiveHistoryFragment) {
                ((IncentiveHistoryFragment) fragment).showWeeklyReports(data);
            }
        }
    }
}
