/*
 * Supplies one page of the pager in RaiseASaplingInBottleActivity: onCreateView inflates
 * fragment_two_layout, looks up six buttons and registers a click handler on each. Five handlers
 * cast getActivity() and call setViewPager with a fixed index from 0 to 4. The sixth collects the
 * host's stored location, opens LearnMoreActivity with it and finishes the host, ending the pager
 * flow.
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

public class FragmentTwo extends Fragment {

    private static final String TAG = "FragmentTwo";

    private Button btnNavFrgOne, btnNavFrgTwo,btnNavFrgThree,btnNavFrgFour,btnNavFrgFive, btnNavSecondActivity;
    /**
     * Public, and set only when the learn-more button is clicked, from the host's static
     * getStringLocation.
     */
    public String stringLocation;

   @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Inflating with attachToRoot false is what onCreateView needs, since the fragment
       // framework attaches the returned view to container.
       View view = inflater.inflate(R.layout.fragment_two_layout,container,false);
        btnNavFrgOne = view.findViewById(R.id.btnNavFrag1);
        btnNavFrgTwo = view.findViewById(R.id.btnNavFrag2);
        btnNavFrgThree = view.findViewById(R.id.btnNavFrag3);
        btnNavFrgFour = view.findViewById(R.id.btnNavFrag4);
        btnNavFrgFive = view.findViewById(R.id.btnNavFrag5);
        btnNavSecondActivity = view.findViewById(R.id.btnNavSecondActivity);


         // Navigating to other pages or activities
         btnNavFrgOne.setOnClickListener(new View.OnClickListener() {
             // setViewPager(0) selects the first pager page; the other handlers differ only in the
             // index they pass.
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
                 // Copies the location into the field before bundling it, so the field matches the
                 // most recent extra sent.
                 stringLocation = RaiseASaplingInBottleActivity.getStringLocation();
                 intent.putExtra("stringLocation", stringLocation);

                 startActivity(intent);   // start the second activity
                 // getActivity() is the host activity; finishing it ends the host along with this
                 // fragment, leaving LearnMoreActivity on top.
                 getActivity().finish(); // once we switch to the other activity, finish this activity.
             }
         });
       return view;
    }
}
