package com.braranix.RethinkPlasticApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers the screen tests share: starting a screen with a location, the pledge form, the stand-ins' files. */
class Forms {

    static <T extends Activity> T start(Class<T> screen, String location) {
        Intent intent = new Intent().putExtra("stringLocation", location);
        // setup() takes the activity through create, start, resume and visible, so views and
        // listeners exist on return.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs whatever the screen posted to the main looper during setup before the test inspects
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Fills the names, organisation and e-mail, picks today in the date dialog and stamps the time. */
    static void fillPledgeForm(Activity activity, String email) {
        fillNamesAndEmail(activity, email);
        // This shows a DatePickerDialog, which the next line finds as the latest dialog. Its
        // positive button accepts the preset date, today.
        activity.findViewById(R.id.buttonCalender).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the date callback run before the time button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttonTime).performClick();
    }

    /**
     * Fixed values that the pledge and sapling tests assert in the written records. Only the
     * e-mail varies, so a test can make it valid or invalid.
     */
    static void fillNamesAndEmail(Activity activity, String email) {
        ((EditText) activity.findViewById(R.id.editTextFirstName)).setText("Asha");
        ((EditText) activity.findViewById(R.id.editTextLastName)).setText("Rao");
        ((EditText) activity.findViewById(R.id.editTextOrganization)).setText("Green School");
        ((EditText) activity.findViewById(R.id.editTextEmail)).setText(email);
    }

    /** The files the stand-ins wrote under one node of the root; none when the node is absent. */
    static List<File> files(File root, String node) {
        // listFiles returns null when the node folder was never created, meaning nothing was
        // written there.
        File[] files = new File(root, node).listFiles();
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    /** The one record the database stand-in wrote under a node, parsed. */
    static JsonObject onlyRecord(File root, String node) throws IOException {
        List<File> records = files(root, node);
        // Exactly one file must exist, so a missing write or a duplicate write fails here.
        assertEquals(1, records.size());
        return JsonParser.parseString(new String(Files.readAllBytes(records.get(0).toPath()))).getAsJsonObject();
    }

    /** Taps the Home action of the location snackbar, then lets it close, as it is shared by all screens. */
    static void tapSnackbarHome(Activity activity) {
        // This is the Material library's id for a snackbar's action button.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar manager is process-wide. Advancing the clock one second lets this snackbar
        // finish closing, so it does not block the next screen's snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String nextStartedClass(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        // With none left it returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
