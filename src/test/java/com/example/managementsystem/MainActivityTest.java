package com.example.managementsystem;

import androidx.fragment.app.Fragment;

import com.example.managementsystem.Fragments.Fragment1;
import com.example.managementsystem.Fragments.Fragment2;
import com.example.managementsystem.Fragments.Fragment3;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.managementsystem.TestSupport.showTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void threeTabsWithIconsEachShowingItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"站内信息", "客户中心", "设置中心"};
        Class<?>[] pages = {Fragment1.class, Fragment2.class, Fragment3.class};
        for (int i = 2; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
            Fragment shown = showTab(activity, i);
            assertTrue(pages[i].isInstance(shown));
            assertTrue(shown.getView().isShown());
        }
    }
}
