/*
 * Final screen after a sapling record is sent. It only inflates its layout and has no handlers of
 * its own.
 */
package com.braranix.RethinkPlasticApp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ThankYouForContributingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you_for_contributing);
    }
}
