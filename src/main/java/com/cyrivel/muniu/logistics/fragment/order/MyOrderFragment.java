/*
 * Shows the user's orders as four swipeable tabs. A ViewPager holds one OrderFragment per status
 * filter, and a TabLayout shows the pages' titles and switches between them. Pages are created
 * through this fragment's child fragment manager, so they live and die with it.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base.BaseFragment;

public class MyOrderFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With four pages, a limit of four keeps every page alive, so switching tabs never
        // destroys and rebuilds an order list.
        viewPager.setOffscreenPageLimit(4);
        // The child fragment manager nests the pages under this fragment. FragmentPagerAdapter
        // calls getItem only when no fragment exists yet for a position.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position outside 0 to 3 falls back to the "all" title, matching the default
                // branch in getItem.
                return position == 0 ? getString(R.string.all) :
                       position == 1 ? getString(R.string.finished) :
                       position == 2 ? getString(R.string.pend_pay_first_money) :
                       position == 3 ? getString(R.string.pend_pay_end_money) : getString(R.string.all);
            }

            @Override
            public Fragment getItem(int position) {
                // default shares case 0, so an unexpected position still yields the unfiltered
                // list. The keys passed are all, finish, pay_first and pay_finish, for tabs 0 to
                // 3.
                switch (position) {
                    case 0:
                    default:
                        return OrderFragment.newInstance("all");
                    case 1:
                        return OrderFragment.newInstance("finish");
                    case 2:
                        return OrderFragment.newInstance("pay_first");
                    case 3:
                        return OrderFragment.newInstance("pay_finish");
                }
            }
        });

        // This runs after setAdapter, so the tabs are built from getCount and getPageTitle, and
        // tab selection and page swipes stay in sync in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }
}
