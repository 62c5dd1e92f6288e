/*
 * Collects a pledge form (name, organization, email, a date picked in a dialog, the current time
 * and a location passed in by the starting intent), then writes one record to the database and
 * moves to the thank-you screen. onCreate binds the views and shows a persistent prompt back to
 * the home screen when the passed location is empty. It then installs three click handlers. The
 * date and time handlers store their text straight into the shared UserData object. The submit
 * handler reads the text fields, checks them in a fixed order and copies them into that same
 * object only when every check passes.
 */
package com.braranix.RethinkPlasticApp;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class PledgeActivity extends AppCompatActivity {

    EditText editTextFirstName, editTextLastName, editTextOrganization, editTextEmail;
    TextView textViewDate, textViewTime, textViewLocation;
    Button buttonCalender, buttonTime, buttonSubmit;
    /**
     * Built up across clicks: the date and time handlers fill in its date and time as they are
     * picked, and submit adds the remaining fields just before the write, so one object carries
     * both.
     */
    UserData userData;
    /**
     * The first four are read again from the edit texts on every submit click; stringLocation is
     * set once from the intent in onCreate.
     */
    String firstName, lastName, organization, email, stringLocation;

    //location
    View viewForSnack;

    //Database
    FirebaseDatabase database;
    DatabaseReference databaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pledge);

        editTextFirstName = findViewById(R.id.editTextFirstName);
        editTextLastName = findViewById(R.id.editTextLastName);
        editTextOrganization = findViewById(R.id.editTextOrganization);
        editTextEmail = findViewById(R.id.editTextEmail);
        textViewDate = findViewById(R.id.textViewDate);
        textViewTime = findViewById(R.id.textViewTime);
        textViewLocation = findViewById(R.id.textViewLocation);

        userData = new UserData();

        //getting the location extra from the intent
        stringLocation = getIntent().getExtras().getString("stringLocation");
        // The location is shown in a TextView, so this screen only displays the passed value and
        // never changes it.
        textViewLocation.setText(stringLocation);

        //location snackbar
        viewForSnack = findViewById(android.R.id.content);

        // An empty location leaves the form usable, but the indefinite snackbar stays up until its
        // Home action starts MainActivity and finishes this screen; submit repeats the check.
        if (stringLocation.isEmpty()){
            View.OnClickListener locationNull = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent startMainActivity = new Intent(PledgeActivity.this, MainActivity.class);
                    startActivity(startMainActivity);
                    finish();
                }
            };
            Snackbar.make(viewForSnack,"Location is empty, go back to the Home screen, turn on the GPS", Snackbar.LENGTH_INDEFINITE).setAction("Home", locationNull).setActionTextColor(ContextCompat.getColor(this, R.color.white)).show();
        }



        buttonCalender = findViewById(R.id.buttonCalender);
        buttonCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, taken from a fresh Calendar on each click.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(PledgeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // month is zero-based, hence the +1: picking the fifth of March gives day
                        // 5 and month 2, so the text starts "5/3/". No zero padding is added.
                        textViewDate.setText(day + "/" + (month + 1) + "/" + year);
                        // The stored date is read back from the view, so the record holds exactly
                        // the text shown.
                        userData.setDate(textViewDate.getText().toString());
                        // Hidden after one pick, so the date can't be changed again on this
                        // screen; INVISIBLE keeps the button's space in the layout.
                        buttonCalender.setVisibility(View.INVISIBLE);
                    }
                }, year, month, day);

                //setting a min date for date set
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                // The minimum set just above is the current instant, so days before today can't be
                // chosen.
                datePickerDialog.show();
            }
        });

        buttonTime = findViewById(R.id.buttonTime);
        buttonTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No picker is shown: the click records the current clock time.
                Calendar calendar = Calendar.getInstance();
                // hh is the 12-hour clock and aa the AM/PM marker, so 14:07:09 is written as
                // 02:07:09 PM.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                String time = simpleDateFormat.format(calendar.getTime());
                textViewTime.setText(time);
                userData.setTime(textViewTime.getText().toString());
                // Hidden after one use like the date button, so the recorded time stays fixed.
                buttonTime.setVisibility(View.INVISIBLE);
            }
        });

        buttonSubmit = findViewById(R.id.buttonSubmit);


        //connecting to the database
        //getting an instance of the database
        database = FirebaseDatabase.getInstance();
        //creating a new reference to the database
        databaseReference = database.getReference("UserData");


        //onClickListener for the submit button
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are read at click time, so edits made after a failed attempt are picked
                // up on the next click.
                firstName = editTextFirstName.getText().toString();
                lastName = editTextLastName.getText().toString();
                organization = editTextOrganization.getText().toString();
                email = editTextEmail.getText().toString();

                // The checks run in order and stop at the first failure, marking only that field;
                // with an empty first name and a malformed email, only the first name is flagged.
                // The organization, date and time branches set an error mark without the toast.
                if (firstName.isEmpty()){
                    editTextFirstName.setError("First name can't be empty");
                    toastMessage();
                }else if (lastName.isEmpty()){
                    editTextLastName.setError("Last name can't be empty");
                    toastMessage();
                }else if (organization.isEmpty()){
                    editTextOrganization.setError("Enter the name of your organization or type other");
                }else if (email.isEmpty()){
                    editTextEmail.setError("email id can't be empty");
                    toastMessage();
                }else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                    editTextEmail.setError("Please enter a valid email id");
                    toastMessage();
                }else if (userData.getDate().isEmpty()) {
                    textViewDate.setError("Please enter the date");
                }else if (userData.getTime().isEmpty()) {
                    textViewTime.setError("Please enter the time");
                }else if(stringLocation.isEmpty()){
                    Toast toastMessage = Toast.makeText(getApplicationContext(),"Location is empty, go back to the Home screen",Toast.LENGTH_LONG);
                    toastMessage.setGravity(Gravity.BOTTOM,0,0);
                    toastMessage.show();
                } else{
                    userData.setFirstName(firstName);
                    userData.setLastName(lastName);
                    userData.setEmail(email);
                    userData.setLocation(stringLocation);
                    userData.setOrganization(organization);
                    // push() makes a new child with a generated unique key under UserData, so each
                    // submission adds a record instead of replacing one; the write is not awaited
                    // before the screen changes.
                    databaseReference.push().setValue(userData);
                    Intent startThankYouForTakingThePledgeActivity = new Intent(PledgeActivity.this, ThankYouForTakingThePledgeActivity.class);
                    startActivity(startThankYouForTakingThePledgeActivity);
                    // finish() removes the form from the back stack, so Back from the thank-you
                    // screen doesn't reopen it.
                    finish();
                }
            }
        });
    }

    /**
     * Generic toast shared by most checks; the field's own error mark says what is wrong.
     */
    public void toastMessage() {
        Toast toastMessage = Toast.makeText(getApplicationContext(), "Please enter valid user credentials", Toast.LENGTH_SHORT);
        toastMessage.setGravity(Gravity.BOTTOM,0,0);
        toastMessage.show();
    }
}
