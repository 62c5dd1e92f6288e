/*
 * Checks the extra that MainActivity puts on both journeys in three cases: permission with a GPS
 * fix, permission without a fix, and a fix without permission. The permission and the shadow
 * LocationManager's fix are set before setupActivity, so onCreate's check already sees them.
 */
package com.braranix.RethinkPlasticApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric gives each test a fresh application, so granted permissions and fixes do not
     * carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void setGpsFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets only the GPS provider's fix, which is the only provider MainActivity reads.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void bothJourneysStartWithTheGpsFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 12.5 and 77.25 are exact in binary, so Double.toString yields exactly "12.5" and "77.25"
        // and the string comparison below cannot fail on rounding.
        setGpsFix(12.5, 77.25);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.buttonTakeThePledge).performClick();
        // Reading the started intent removes it, so the second click's intent is read fresh
        // further down.
        Intent pledge = shadowOf(activity).getNextStartedActivity();
        assertEquals(PledgeActivity.class.getName(), pledge.getComponent().getClassName());
        assertEquals("12.5, 77.25", pledge.getStringExtra("stringLocation"));

        activity.findViewById(R.id.buttonRaiseASapling).performClick();
        Intent sapling = shadowOf(activity).getNextStartedActivity();
        assertEquals(RaiseASaplingInBottleActivity.class.getName(), sapling.getComponent().getClassName());
        assertEquals("12.5, 77.25", sapling.getStringExtra("stringLocation"));
    }

    @Test
    public void noFixGivesAnEmptyLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No fix was set, so getLastKnownLocation returns null and the extra is "".
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.buttonTakeThePledge).performClick();
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("stringLocation"));
    }

    @Test
    public void withoutPermissionItAsksAndSendsAnEmptyLocation() {
        // The fix exists but the permission is never granted, so the empty extra below comes from
        // the permission guard, not from a missing fix.
        setGpsFix(12.5, 77.25);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The shadow records the last permission request; onCreate must ask for fine location
        // alone.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.findViewById(R.id.buttonRaiseASapling).performClick();
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("stringLocation"));
    }
}
