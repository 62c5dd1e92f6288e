package com.braranix.RethinkPlasticApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Receives the location from the pager fragments and passes it on to SaplingDetailsActivity.
 */
public class LearnMoreActivity extends AppCompatActivity {
    private static final String TAG = "LearnMoreActivity";
    public String stringLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_more);
        /*
        The plantSaplingDetails button will take the user to the sapling details activity
         */
        Button buttonPlantSaplingDetails = findViewById(R.id.buttonPlantSaplingDetails);
        /*
        The goHome button will take the user back to the home activity.
         */
        Button buttonGoToHome = findViewById(R.id.buttonGoToHome);

        // receive the value of the string location retrieved from RaiseASaplingInBottle Activity
        stringLocation =getIntent().getExtras().getString("stringLocation");


        // Any intent starting this activity needs extras, since getExtras() above is used without
        // a check; a missing key only leaves stringLocation null.
        buttonPlantSaplingDetails.setOnClickListener(new View.OnClickListener() {
            // initiate the intent to go the sapling details activity
            public void onClick(View v) {
                Intent intent = new Intent(LearnMoreActivity.this, SaplingDetailsActivity.class);
                intent.putExtra("stringLocation", stringLocation); // pass the location on
                // This activity is not finished here, so Back from the details screen returns to
                // it.
                startActivity(intent);
            }
        });

        buttonGoToHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(LearnMoreActivity.this, MainActivity.class);
                startActivity(intent);   // start the home activity
                finish(); // once we switch to the other activity, finish this activity.
            }
        });
    }
}
