/*
 * Inflates fragment_four_layout for a pager page hosted by RaiseASaplingInBottleActivity and wires
 * six buttons. Buttons btnNavFrag1 to btnNavFrag5 map to pager indexes 0 to 4 through the host's
 * setViewPager, so the cast to the host class must succeed for any of them to work. The remaining
 * button forwards the location kept by the host to LearnMoreActivity and closes the host.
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

public class FragmentFour extends Fragment {

    private static final String TAG = "FragmentOne";

    private Button btnNavFrgOne, btnNavFrgTwo,btnNavFrgThree,btnNavFrgFour,btnNavFrgFive, btnNavSecondActivity;
    public String stringLocation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four_layout,container,false);
        // Each id must exist in fragment_four_layout; a missing one leaves the field null, and the
        // setOnClickListener call below then throws NullPointerException.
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
                Intent intent = new Intent(getActivity(), LearnMoreActivity.class);
                // The location is read through a static getter on the host class, not the
                // instance, so it reflects whatever the host stored last; a null value is passed
                // on as a null extra.
                stringLocation = RaiseASaplingInBottleActivity.getStringLocation();
                intent.putExtra("stringLocation", stringLocation);

                startActivity(intent);   // start the second activity
                // Finishing after startActivity removes the host from the back stack, so pressing
                // back in LearnMoreActivity does not return to this pager.
                getActivity().finish(); // once we switch to the other activity, finish this activity.
            }
        });
        return view;
    }
}
