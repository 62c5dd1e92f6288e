/*
 * Home screen that hands a location to both journeys. onCreate only prompts for the permission;
 * the location is read at tap time through startWithLocation and getStringLocation. Because of
 * that, a permission granted after the prompt is used by the next tap without restarting the
 * screen.
 */
package com.braranix.RethinkPlasticApp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Home screen. Asks for the fine-location permission and starts both journeys with the latest GPS
 * fix in the "stringLocation" extra, or "" when there is no permission or no fix.
 */
public class MainActivity extends AppCompatActivity {

    Button buttonTakeThePledge, buttonRaiseASapling;
    LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!hasLocationPermission()) {
            // The request is asynchronous and onCreate carries on at once. Nothing waits for the
            // answer, because getStringLocation checks the permission again on every tap.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        buttonTakeThePledge = findViewById(R.id.buttonTakeThePledge);
        buttonTakeThePledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWithLocation(PledgeActivity.class);
            }
        });

        buttonRaiseASapling = findViewById(R.id.buttonRaiseASapling);
        buttonRaiseASapling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWithLocation(RaiseASaplingInBottleActivity.class);
            }
        });
    }

    /**
     * Both buttons go through here, so both journeys receive the same extra key and the same
     * format.
     */
    private void startWithLocation(Class<?> activity) {
        Intent intent = new Intent(MainActivity.this, activity);
        intent.putExtra("stringLocation", getStringLocation());
        startActivity(intent);
    }

    /**
     * The latest GPS fix as "latitude, longitude"; "" without the permission or a fix.
     */
    private String getStringLocation() {
        // getLastKnownLocation throws a SecurityException when fine location has not been granted,
        // so this guard must stay ahead of it.
        if (!hasLocationPermission()) {
            return "";
        }
        // Only the GPS provider's cached fix is read, so a fix from another provider is ignored.
        // The call returns null when GPS has no cached fix.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Concatenating the doubles gives, for latitude 12.5 and longitude 77.25, the string
        // "12.5, 77.25".
        return location == null ? "" : location.getLatitude() + ", " + location.getLongitude();
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
