package com.braranix.RethinkPlasticApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PledgeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File root;

    @Before
    public void pointTheDatabaseAtATemporaryFolder() {
        root = folder.getRoot();
        // FirebaseDatabase.root() reads this property on every getReference. Setting it before any
        // screen starts sends each test's writes into its own empty folder.
        System.setProperty("firebase.dir", root.getPath());
    }

    @Test
    public void aValidPledgeIsWrittenAndThanked() throws Exception {
        PledgeActivity activity = Forms.start(PledgeActivity.class, "12.5, 77.25");
        // The location extra is shown exactly as received.
        assertEquals("12.5, 77.25", ((TextView) activity.findViewById(R.id.textViewLocation)).getText().toString());
        Forms.fillPledgeForm(activity, "asha@example.org");
        // Once the date and time are chosen, their buttons are hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonCalender).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonTime).getVisibility());

        activity.findViewById(R.id.buttonSubmit).performClick();

        // onlyRecord also asserts there is exactly one record, so a double write fails this test.
        JsonObject record = Forms.onlyRecord(root, "UserData");
        assertEquals("Asha", record.get("firstName").getAsString());
        assertEquals("Rao", record.get("lastName").getAsString());
        assertEquals("Green School", record.get("organization").getAsString());
        assertEquals("asha@example.org", record.get("email").getAsString());
        assertEquals("12.5, 77.25", record.get("location").getAsString());
        // Compared with the displayed text, so the test holds whatever format the screen uses for
        // the date and time.
        assertEquals(((TextView) activity.findViewById(R.id.textViewDate)).getText().toString(), record.get("date").getAsString());
        assertEquals(((TextView) activity.findViewById(R.id.textViewTime)).getText().toString(), record.get("time").getAsString());
        assertEquals(ThankYouForTakingThePledgeActivity.class.getName(), Forms.nextStartedClass(activity));
        // The form finishes after starting the thank-you screen, so Back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInvalidEmailIsFlaggedAndNothingIsWritten() {
        PledgeActivity activity = Forms.start(PledgeActivity.class, "12.5, 77.25");
        // The e-mail has no @ while every other field is valid, so only the e-mail check can stop
        // the submit.
        Forms.fillPledgeForm(activity, "asha-at-example");

        activity.findViewById(R.id.buttonSubmit).performClick();

        // Compared word for word, so changing the screen's message breaks this assertion.
        assertEquals("Please enter a valid email id", ((TextView) activity.findViewById(R.id.editTextEmail)).getError().toString());
        assertTrue(Forms.files(root, "UserData").isEmpty());
    }

    @Test
    public void aMissingDateIsFlaggedAndNothingIsWritten() {
        PledgeActivity activity = Forms.start(PledgeActivity.class, "12.5, 77.25");
        // The date dialog and time button are skipped here, so the date is still unset at submit.
        Forms.fillNamesAndEmail(activity, "asha@example.org");

        activity.findViewById(R.id.buttonSubmit).performClick();

        assertEquals("Please enter the date", ((TextView) activity.findViewById(R.id.textViewDate)).getError().toString());
        assertTrue(Forms.files(root, "UserData").isEmpty());
    }

    @Test
    public void anEmptyLocationShowsASnackbarWhoseHomeActionGoesHome() {
        // "" is what MainActivity sends without permission or a fix.
        PledgeActivity activity = Forms.start(PledgeActivity.class, "");

        Forms.tapSnackbarHome(activity);

        assertEquals(MainActivity.class.getName(), Forms.nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theThankYouLinkWorksFromTheFirstTapAndHomeGoesHome() {
        ThankYouForTakingThePledgeActivity activity = Robolectric.setupActivity(ThankYouForTakingThePledgeActivity.class);
        TextView link = activity.findViewById(R.id.textViewLinkToWbsite);
        // A URLSpan reacts to taps only when the TextView has a LinkMovementMethod, so both are
        // checked.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);

        activity.findViewById(R.id.buttonGoToHomeScreen).performClick();
        assertEquals(MainActivity.class.getName(), Forms.nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }
}
