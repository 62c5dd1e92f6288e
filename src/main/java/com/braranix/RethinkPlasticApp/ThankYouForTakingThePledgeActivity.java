/*
 * Shows the thank-you screen after a pledge, with a tappable web link and a button that returns to
 * MainActivity and closes this screen.
 */
package com.braranix.RethinkPlasticApp;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ThankYouForTakingThePledgeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you_for_taking_the_pledge);

        //linking the button
        Button buttonGoToHomeScreenPledge = findViewById(R.id.buttonGoToHomeScreen);

        TextView textViewLinkForWebsite = findViewById(R.id.textViewLinkToWbsite);
        // Link handling is installed here, so the link responds from the first tap.
        textViewLinkForWebsite.setMovementMethod(LinkMovementMethod.getInstance());

        //onClick for buttonGoToHomeScreenPledge
        buttonGoToHomeScreenPledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MainActivity is started and finish() removes this screen, so it isn't left
                // behind the home screen.
                Intent startMainActivity = new Intent(ThankYouForTakingThePledgeActivity.this, MainActivity.class);
                startActivity(startMainActivity);
                finish();
            }
        });

    }
}
