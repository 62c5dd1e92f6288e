package com.braranix.RethinkPlasticApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * First pager page. Like its siblings it relies on being hosted by RaiseASaplingInBottleActivity;
 * the casts in the handlers throw ClassCastException under any other host.
 */
public class FragmentOne extends Fragment {

    private static final String TAG = "FragmentOne";

    private Button btnNavFrgOne, btnNavFrgTwo,btnNavFrgThree,btnNavFrgFour,btnNavFrgFive, btnNavSecondActivity;
    public String stringLocation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned unattached; the fragment manager adds it to the container, so
        // attachToRoot must stay false.
        View view = inflater.inflate(R.layout.fragment_one_layout,container,false);
        // fragment_one_layout must contain all six ids; a missing id gives null and
        // setOnClickListener below throws.
        btnNavFrgOne = view.findViewById(R.id.btnNavFrag1);
        btnNavFrgTwo = view.findViewById(R.id.btnNavFrag2);
        btnNavFrgThree = view.findViewById(R.id.btnNavFrag3);
        btnNavFrgFour = view.findViewById(R.id.btnNavFrag4);
        btnNavFrgFive = view.findViewById(R.id.btnNavFrag5);
        btnNavSecondActivity = view.findViewById(R.id.btnNavSecondActivity);
        // Navigating to other pages or activities
        btnNavFrgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*
                Here, we explicitly cast the hosting RaiseASaplingInBottle Activity and set the view pager to be
                on the first page, FragmentOne.
                Similarly, the other buttons set the view pager to the pages of fragment two, three, four and five.
                 */
                (( RaiseASaplingInBottleActivity) getActivity()).setViewPager(0);
            }
        });
        btnNavFrgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ( (RaiseASaplingInBottleActivity) getActivity()).setViewPager(1);
            }
        });
        btnNavFrgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ( (RaiseASaplingInBottleActivity) getActivity()).setViewPager(2);
            }
        });
        btnNavFrgFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ( (RaiseASaplingInBottleActivity) getActivity()).setViewPager(3);
            }
        });

        btnNavFrgFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ( (RaiseASaplingInBottleActivity) getActivity()).setViewPager(4);
            }
        });

        // Leaving the pager: the location travels as an intent extra under the key
        // "stringLocation", which LearnMoreActivity reads back with the same key.
        btnNavSecondActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initiate the intent to go the Second Activity
                Intent intent = new Intent(getActivity(), LearnMoreActivity.class);
                // get the stored location
                stringLocation = RaiseASaplingInBottleActivity.getStringLocation();
                intent.putExtra("stringLocation", stringLocation); // pass the location on

                startActivity(intent);   // start the second activity
                // Finishing the host removes the pager, so Back in LearnMoreActivity does not
                // return here.
                getActivity().finish(); // once we switch to the other activity, finish this activity.
            }
        });
        return view;
    }
}
