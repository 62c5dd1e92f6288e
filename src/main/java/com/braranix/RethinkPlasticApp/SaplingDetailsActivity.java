/*
 * Collects a sapling-planting report with the same personal fields, date and time as the pledge
 * form plus a sapling count and a gallery photo, uploads the photo to Firebase Storage and writes
 * the report to the database. Picking the photo triggers onActivityResult, which previews it and
 * calls storeSaplingImage to upload it under a generated name, but only if the rest of the form
 * already passes its checks. That name lives in saplingImageId and in the shared SaplingUserData
 * object. The submit handler checks the fields in order, requires the name, then pushes the record
 * and opens the thank-you screen.
 */
package com.braranix.RethinkPlasticApp;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public class SaplingDetailsActivity extends AppCompatActivity {
    //declaring variables
    EditText editTextFirstName, editTextLastName, editTextOrganization, editTextEmail, editTextNumberOfSaplings;
    TextView textViewDate, textViewTime, textViewLocation;
    Button buttonCalender, buttonTime, buttonSubmit, buttonOpenGallery;
    String firstName, lastName, organization, email, numberOfSaplings, stringLocation;
    /**
     * Filled in steps: the pickers set date and time, a finished upload sets the image name, and
     * submit sets the rest just before the write.
     */
    SaplingUserData saplingUserData;
    ImageView imageViewSelectedImage;
    /**
     * Null until storeSaplingImage runs, then the generated storage name, or empty again after a
     * failed upload.
     */
    String saplingImageId;
    /**
     * Content URI returned by the gallery; both the preview and the upload read it.
     */
    Uri uriSelectedImage;
    /**
     * Folder reference under which each image is stored as a child named by saplingImageId.
     */
    StorageReference mStorageRef;


    //location
    View viewForSnack;

    //Database
    FirebaseDatabase database;
    DatabaseReference databaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saplings_details);

        editTextFirstName = findViewById(R.id.editTextFirstName);
        editTextLastName = findViewById(R.id.editTextLastName);
        editTextOrganization = findViewById(R.id.editTextOrganization);
        editTextEmail = findViewById(R.id.editTextEmail);
        textViewDate = findViewById(R.id.textViewDate);
        textViewTime = findViewById(R.id.textViewTime);
        textViewLocation = findViewById(R.id.textViewLocation);
        imageViewSelectedImage = findViewById(R.id.imageViewSelectedImage);
        saplingUserData = new SaplingUserData();

        buttonCalender = findViewById(R.id.buttonCalender);
        buttonCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(SaplingDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // As on the pledge screen, month is zero-based; here the button stays
                        // visible, so a later pick overwrites the stored date.
                        textViewDate.setText(day + "/" + (month + 1) + "/" + year);
                        saplingUserData.setDate(textViewDate.getText().toString());
                    }
                }, year, month, day);

                //setting a min date for date set
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        buttonTime = findViewById(R.id.buttonTime);
        buttonTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                String time = simpleDateFormat.format(calendar.getTime());
                // Records the current time as hh:mm:ss with AM/PM, e.g. 09:30:00 AM; the button
                // stays visible, so each click replaces the time.
                textViewTime.setText(time);
                saplingUserData.setTime(textViewTime.getText().toString());
            }
        });

        buttonOpenGallery = findViewById(R.id.buttonOpenGallery);
        buttonOpenGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK on the external images collection asks a gallery app for one image.
                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The request code 1234 is what onActivityResult checks to recognise this result.
                startActivityForResult(intent, 1234);
            }
        });

        buttonSubmit = findViewById(R.id.buttonSubmit);

        //connecting to the database
        //getting an instance of the database
        database = FirebaseDatabase.getInstance();
        //creating a new reference to the database
        databaseReference = database.getReference("SaplingUserData");

        //creating a folder Ref for the storage
        mStorageRef = FirebaseStorage.getInstance().getReference("PlantSaplingImages");


        //linking the number of saplings field
        editTextNumberOfSaplings = findViewById(R.id.editTextNumberOfSaplings);


        //getting the location extra from the intent
        stringLocation = getIntent().getExtras().getString("stringLocation");

        //showing the location
        textViewLocation.setText(stringLocation);

        //creating view for snackbar
        viewForSnack = findViewById(android.R.id.content);


        //location if and else block
        if (stringLocation.isEmpty()){
            // Same handling as the pledge screen: the form stays usable, and the snackbar's Home
            // action leaves it.
            View.OnClickListener locationNull = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent startMainActivity = new Intent(SaplingDetailsActivity.this, MainActivity.class);
                    startActivity(startMainActivity);
                    finish();
                }
            };
            Snackbar.make(viewForSnack,"Location is empty, go back to the Home screen, turn on the GPS", Snackbar.LENGTH_INDEFINITE).setAction("Home", locationNull).setActionTextColor(ContextCompat.getColor(this, R.color.white)).show();
        }


        //onClickListener for buttonSubmit
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstName = editTextFirstName.getText().toString();
                lastName = editTextLastName.getText().toString();
                organization = editTextOrganization.getText().toString();
                email = editTextEmail.getText().toString();
                numberOfSaplings = editTextNumberOfSaplings.getText().toString();
                // The try covers every check, so an exception from any of them, e.g. isEmpty on
                // saplingImageId while it is still null because no upload was started, shows the
                // catch's general toast instead of a field error.
                try {
                    // Checks stop at the first failure; their order decides which field is flagged
                    // when several are wrong.
                    if (firstName.isEmpty()) {
                        editTextFirstName.setError("First name can't be empty");
                        toastMessage();
                    } else if (lastName.isEmpty()) {
                        editTextLastName.setError("Last name can't be empty");
                        toastMessage();
                    } else if (organization.isEmpty()) {
                        editTextOrganization.setError("Please state name of organization or type other");
                    } else if (email.isEmpty()) {
                        editTextEmail.setError("email id can't be empty");
                        toastMessage();
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        editTextEmail.setError("Please enter a valid email id");
                        toastMessage();
                    } else if (saplingUserData.getDate().isEmpty()) {
                        textViewDate.setError("Please enter the date");
                        toastMessage();
                    } else if (saplingUserData.getTime().isEmpty()) {
                        textViewTime.setError("Please enter the time");
                        toastMessage();
                    } else if (numberOfSaplings.isEmpty()) {
                        editTextNumberOfSaplings.setError("Please enter the number of Saplings");
                        toastMessage();
                    } else if (saplingImageId.isEmpty()) {
                        Toast toastMessage = Toast.makeText(getApplicationContext(), "Please choose image of tree saplings to be uploaded", Toast.LENGTH_LONG);
                        toastMessage.setGravity(Gravity.BOTTOM, 0, 0);
                        toastMessage.show();
                    } else if (stringLocation.isEmpty()) {
                        Toast toastMessage = Toast.makeText(getApplicationContext(), "Location is empty, go back to the Home Screen", Toast.LENGTH_LONG);
                        toastMessage.setGravity(Gravity.BOTTOM, 0, 0);
                        toastMessage.show();
                    } else {
                        saplingUserData.setFirstName(firstName);
                        saplingUserData.setLastName(lastName);
                        saplingUserData.setOrganization(organization);
                        saplingUserData.setEmail(email);
                        saplingUserData.setNumberOfSaplings(numberOfSaplings);
                        saplingUserData.setLocation(stringLocation);
                        // Set again here because the success callback may not have run yet; the
                        // record can then name a file that is still uploading.
                        saplingUserData.setSaplingImageId(saplingImageId);
                        // push() adds a new uniquely keyed child under SaplingUserData, so earlier
                        // reports are kept.
                        databaseReference.push().setValue(saplingUserData);
                        Intent startThankYouForContributingActivity = new Intent(SaplingDetailsActivity.this, ThankYouForContributingActivity.class);
                        startActivity(startThankYouForContributingActivity);
                        // Finishing keeps Back on the thank-you screen from returning to this
                        // form.
                        finish();
                    }
                }catch (Exception exception){
                    Toast toastMessage = Toast.makeText(getApplicationContext(), "Please fill in all the fields", Toast.LENGTH_LONG);
                    toastMessage.setGravity(Gravity.BOTTOM, 0, 0);
                    toastMessage.show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results from other requests.
        if (requestCode == 1234 && resultCode == RESULT_OK){
            uriSelectedImage = data.getData();
            String[] projection = {MediaStore.Images.Media.DATA};
            // Looks up the file path column for the picked image; imagePath stays null when no
            // cursor comes back.
            Cursor cursor = getContentResolver().query(uriSelectedImage,projection,null,null,null);
            String imagePath = null;
            if (cursor != null) {
                // The gallery may give no row, or no path column, for the picked image.
                int column = cursor.getColumnIndex(projection[0]);
                if (cursor.moveToFirst() && column >= 0) {
                    imagePath = cursor.getString(column);
                }
                cursor.close();
            }
            BitmapFactory.decodeFile(imagePath);
            // The preview is loaded from the content URI directly, not from the path.
            imageViewSelectedImage.setImageURI(uriSelectedImage);

            // The form is re-read here because the upload only starts when the rest of the form is
            // already valid.
            firstName = editTextFirstName.getText().toString();
            lastName = editTextLastName.getText().toString();
            organization = editTextOrganization.getText().toString();
            email = editTextEmail.getText().toString();
            numberOfSaplings = editTextNumberOfSaplings.getText().toString();

            try {
                // Same conditions as submit, without the image and location checks. If the photo
                // is picked before the sapling count is typed, it is previewed but not uploaded,
                // so submit later asks for an image and the photo must be picked again.
                if (!firstName.isEmpty() && !lastName.isEmpty() && !organization.isEmpty() && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches() && !saplingUserData.getDate().isEmpty() && !saplingUserData.getTime().isEmpty() && !numberOfSaplings.isEmpty()) {
                    storeSaplingImage();
                }

            }catch (Exception exception){
                // Reached when a check or the start of the upload throws; the preview stays, but
                // the user is asked to pick the image again.
                Toast toastMessage = Toast.makeText(getApplicationContext(), "Please re-fill all the fields and upload the image again", Toast.LENGTH_LONG);
                toastMessage.setGravity(Gravity.BOTTOM, 0, 0);
                toastMessage.show();

            }
        }
    }

    private void storeSaplingImage(){
        // The name is the current epoch milliseconds plus the extension of the picked content,
        // e.g. "1700000000000.jpg". It is set before the upload completes and cleared if it fails.
        saplingImageId = System.currentTimeMillis() + "." + getExtension(uriSelectedImage);
        // The upload runs in the background; this method returns at once and the listeners fire
        // later.
        mStorageRef.child(saplingImageId).putFile(uriSelectedImage).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>(){

            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // Copies the name into the record so a later submit carries it.
                saplingUserData.setSaplingImageId(saplingImageId);

            }
        }) .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The image was not stored, so submit asks for an image again.
                saplingImageId = "";
            }
        });
    }

    /**
     * Maps the provider's MIME type to a file extension, e.g. image/jpeg to jpg; the URI's own
     * path is not used.
     */
    private String getExtension(Uri uri){
        ContentResolver cr = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cr.getType(uri));
    }

    /**
     * Generic toast shared by most checks; the field's error mark says what is wrong.
     */
    public void toastMessage() {
        Toast toastMessage = Toast.makeText(getApplicationContext(), "Please enter valid user credentials", Toast.LENGTH_SHORT);
        toastMessage.setGravity(Gravity.BOTTOM,0,0);
        toastMessage.show();
    }
}
