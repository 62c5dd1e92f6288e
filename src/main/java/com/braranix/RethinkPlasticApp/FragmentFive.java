/*
 * One page of a pager hosted by RaiseASaplingInBottleActivity: onCreateView inflates the page
 * layout, finds six buttons and wires their clicks. Five buttons cast the host activity and call
 * its setViewPager with a zero-based index from 0 to 4, so this page can jump to any of those
 * indexes. The sixth button reads the location from a static getter on the host class, hands it to
 * LearnMoreActivity through an Intent extra, and then closes the host.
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

public class FragmentFive extends Fragment {

    private static final String TAG = "FragmentOne";

    private Button btnNavFrgOne, btnNavFrgTwo,btnNavFrgThree,btnNavFrgFour,btnNavFrgFive, btnNavSecondActivity;
    /**
     * Holds the location copied at the last click of the learn-more button; it stays null until
     * then and is overwritten on each click.
     */
    public String stringLocation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_five_layout,container,false);
        btnNavFrgOne = view.findViewById(R.id.btnNavFrag1);
        btnNavFrgTwo = view.findViewById(R.id.btnNavFrag2);
        btnNavFrgThree = view.findViewById(R.id.btnNavFrag3);
        btnNavFrgFour = view.findViewById(R.id.btnNavFrag4);
        btnNavFrgFive = view.findViewById(R.id.btnNavFrag5);
        btnNavSecondActivity = view.findViewById(R.id.btnNavSecondActivity);

        // Navigating to other pages or activities

        btnNavFrgOne.setOnClickListener(new View.OnClickListener() {
            // The cast needs the host to be RaiseASaplingInBottleActivity, or it throws
            // ClassCastException; the same holds for every navigation button here.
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
                // initiate the intent to go the Second Activity
                Intent intent = new Intent(getActivity(), LearnMoreActivity.class);
                // get the stored location
                stringLocation = RaiseASaplingInBottleActivity.getStringLocation();
                // The key must match the one LearnMoreActivity reads with
                // getString("stringLocation").
                intent.putExtra("stringLocation", stringLocation); // pass the location on

                startActivity(intent);   // start the second activity
                getActivity().finish(); // once we switch to the other activity, finish this activity.
            }
        });
        return view;
    }
}
