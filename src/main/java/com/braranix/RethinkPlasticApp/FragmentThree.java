/*
 * Builds one pager page from fragment_three_layout inside RaiseASaplingInBottleActivity and
 * attaches click handlers to six buttons. The five numbered buttons ask the host to switch the
 * pager to index 0 to 4, one less than the number in each button id. The last button copies the
 * host's stored location into an Intent for LearnMoreActivity, starts it and finishes the host.
 */
package com.braranix.RethinkPlasticApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FragmentThree extends Fragment {

    private static final String TAG = "FragmentOne";

    private Button btnNavFrgOne, btnNavFrgTwo,btnNavFrgThree,btnNavFrgFour,btnNavFrgFive, btnNavSecondActivity;
    public String stringLocation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the inflated view unattached; Fragment adds it to
        // the container after onCreateView returns.
        View view = inflater.inflate(R.layout.fragment_three_layout,container,false);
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
                ( (RaiseASaplingInBottleActivity) getActivity()).setViewPager(0);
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

        btnNavSecondActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit Intent names LearnMoreActivity, which reads this Intent's extras in
                // its onCreate and from there goes on to SaplingDetailsActivity or MainActivity.
                Intent intent = new Intent(getActivity(), LearnMoreActivity.class);
                stringLocation = RaiseASaplingInBottleActivity.getStringLocation();
                // Stored under "stringLocation", the key LearnMoreActivity expects; it in turn
                // passes the same key on to SaplingDetailsActivity.
                intent.putExtra("stringLocation", stringLocation);

                startActivity(intent);   // start the second activity
                getActivity().finish(); // once we switch to the other activity, finish this activity.
            }
        });
        // The returned view becomes this fragment's root view, which holds the listeners set
        // above.
        return view;
    }
}
