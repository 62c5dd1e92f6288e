/*
 * Hosts a five-step ViewPager of fragments and keeps the location passed in the starting intent in
 * a static field. onCreate sets the toolbar, stores the location and fills the pager, and
 * setViewPager lets other code jump to a page by position.
 */
package com.braranix.RethinkPlasticApp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

public class RaiseASaplingInBottleActivity extends AppCompatActivity {

    //declaring variables

    private static final String TAG = "RaiseASaplingInBottleActivity";
    private SectionsStatePagerAdapter mSectionsStatePagerAdapter;
    private ViewPager mViewPager;
    /**
     * Static, so getStringLocation can return it without a reference to this activity; it holds
     * the value from the most recently created instance.
     */
    public static String stringLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_asapling_in_bottle);

        //linking with the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //getting the location extra from the intent
        stringLocation = getIntent().getExtras().getString("stringLocation");

        mSectionsStatePagerAdapter = new SectionsStatePagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        setUpViewPager(mViewPager);


    }

    private void setUpViewPager(ViewPager viewPager){
        //creating an adapter which will use add fragment method
        SectionsStatePagerAdapter adapter = new SectionsStatePagerAdapter(getSupportFragmentManager());
        //now adding the fragments to the pager view
        adapter.addFragment(new FragmentOne(),"Step One");
        adapter.addFragment(new FragmentTwo(),"Step Two");
        adapter.addFragment(new FragmentThree(),"Step Three");
        adapter.addFragment(new FragmentFour(),"Step Four");
        adapter.addFragment(new FragmentFive(),"Step Five");

        viewPager.setAdapter(adapter);
    }

    /**
     * ViewPager positions start at zero.
     */
    public void setViewPager(int fragmentNo){
        mViewPager.setCurrentItem(fragmentNo);
    }


    /**
     * Reads the static field, so it returns whatever the latest onCreate stored.
     */
    public static String getStringLocation()
    {
        return stringLocation;

    }


}
