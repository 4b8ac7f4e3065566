/*
 * Tests MainActivity's location flow, with a shadowed Geocoder and Robolectric's LocationManager.
 * at() sets the last known GPS fix, the address the geocoder returns and the GeoFire preferences,
 * and grant() and answer() act out the permission dialog. The tests check what is uploaded under
 * users/<id> and geofire/<id>, who GeoFire finds nearby, and the distance shown on cards. They
 * also check how a prohibited state, a prohibited country or a denial sets Singleton flags and
 * blocks later uploads.
 */
package inseq.adopterandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Where the user is: permission, address, uploads, GeoFire and prohibited places. */
@Config(shadows = LocationTest.FixedGeocoder.class)
public class LocationTest extends SwipeScreenTest {

    /** Every Geocoder answers with one address that the test chooses. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Shared by every Geocoder, since shadow methods answer for all instances; at() sets it,
         * and null makes lookups return an empty list.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored, so every lookup returns the address the
            // test chose.
            return address == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
        }
    }

    /**
     * Coarse then fine: the exact array the screen is expected to request.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /** The phone is at lat, lon, in the given place; GeoFire is on, with a 50 km radius. */
    private static void at(double lat, double lon, String city, String state, String country, String code) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        // Gives the LocationManager a last known GPS fix at the chosen coordinates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        FixedGeocoder.address = new Address(Locale.US);
        FixedGeocoder.address.setLocality(city);
        FixedGeocoder.address.setAdminArea(state);
        FixedGeocoder.address.setCountryName(country);
        FixedGeocoder.address.setCountryCode(code);
        // commit() writes synchronously, so useGeoFire and the 50 km radius are stored before the
        // screen opens.
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("useGeoFire", true).putFloat("geoFireRadius", 50).commit();
    }

    private static void grant() {
        // Grants coarse location only; that is enough for the screen to read the fix in these
        // tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static void answer(MainActivity screen, int result) {
        // Code 10 is the request code the screen uses (checked in the first test); both
        // permissions get the same result, and settle() lets the work that follows finish.
        screen.onRequestPermissionsResult(10, LOCATION, new int[] {result, result});
        settle();
    }

    @Test
    public void grantedLocationIsUploadedAndGeoFireFindsWhoIsNear() {
        // Both moms are profiled before the viewer signs up.
        profile("near", "mom", "2023-01-01T10:00:00.000Z");
        profile("far", "mom", "2023-01-01T10:00:00.000Z");
        // The viewer will be at latitude 40.0: "near" is 0.05° north (about 5.6 km) and "far" 1°
        // north (about 111 km), so a 50 km radius keeps only "near".
        Singleton.setGeofireLocation("near", 40.05, -74.0);
        Singleton.setGeofireLocation("far", 41.0, -74.0);
        // Cards show distances from this location string, so only "near" gets one.
        db("users/near/location").setValue("lat_40.05_lon_-74.0");
        String me = signUp("Joe", "Male");
        at(40.0, -74.0, "Newark", "New Jersey", "United States", "US");
        MainActivity screen = open();

        // With GeoFire on, nothing loads until the user answers the permission request.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(LOCATION, request.requestedPermissions);
        assertTrue(cardIds().isEmpty());

        grant();
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertEquals("Permission granted for location", ShadowToast.getTextOfLatestToast());
        Map<?, ?> data = (Map<?, ?>) value("users/" + me + "/locationData");
        assertEquals("Newark", data.get("city"));
        assertEquals("New Jersey", data.get("state"));
        assertEquals("United States", data.get("country"));
        assertEquals("US", data.get("countryCode"));
        assertEquals(40.0, ((Number) data.get("latitude")).doubleValue(), 0);
        assertEquals("Newark, New Jersey, United States", value("users/" + me + "/displayedCityState"));
        assertEquals("Newark, New Jersey, United States", value("users/" + me + "/realCityState"));
        // The uploaded location string gives both coordinates with 13 decimal places.
        assertEquals("lat_40.0000000000000_lon_-74.0000000000000", value("users/" + me + "/location"));
        // GeoFire stores a geohash under "g", so its presence shows the viewer was registered with
        // GeoFire.
        assertNotNull(value("geofire/" + me + "/g"));
        assertTrue(Singleton.nearbyUsers.contains("near"));
        assertFalse(Singleton.nearbyUsers.contains("far"));
        assertEquals(Arrays.asList("near"), cardIds());
        // 0.05° of latitude is about 5.6 km, shown as "6 km away".
        assertEquals("6 km away", card(0).getDistance());

        // A chat request records no swipe; the emptied stack loads the next batch, not the same user again.
        press(R.id.chatButtonCard);
        // The stack stays empty after the chat request, so the next batch does not bring "near"
        // back.
        assertTrue(cardIds().isEmpty());
    }

    @Test
    public void permissionGrantedBeforeTheStartGivesDistancesWithGeoFireOff() {
        profile("ann", "mom", "2023-01-01T10:00:00.000Z");
        db("users/ann/location").setValue("lat_40.05_lon_-74.0");
        String me = signUp("Joe", "Male");
        at(40.0, -74.0, "Newark", "New Jersey", "United States", "US");
        // Overrides the useGeoFire true that at() stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("useGeoFire", false).commit();
        grant();
        // Permission is granted before the screen opens, so distances appear without any answer to
        // a request.
        open();

        assertEquals("6 km away", card(0).getDistance());
        assertEquals("lat_40.0000000000000_lon_-74.0000000000000", value("users/" + me + "/location"));
    }

    @Test
    public void withoutAnAddressOnlyTheCoordinatesAreKept() {
        profile("ann", "mom", "2023-01-01T10:00:00.000Z");
        Singleton.setGeofireLocation("ann", 40.05, -74.0);
        String me = signUp("Joe", "Male");
        // With no address, only the fix itself is used; clearing the geocoder's address makes
        // lookups return nothing.
        at(40.0, -74.0, null, null, null, null);
        FixedGeocoder.address = null;
        grant();
        open();

        assertEquals(40.0, Singleton.latitude, 0);
        // Ann was registered with GeoFire at 40.05, within the radius, so she is found even though
        // the viewer's own position was not uploaded.
        assertEquals(Arrays.asList("ann"), cardIds());
        assertNull(value("users/" + me + "/locationData"));
        assertNull(value("users/" + me + "/location"));
        assertNull(value("geofire/" + me));
    }

    @Test
    public void prohibitedStateToastsAndBlocksTheUploads() {
        // The state entry is keyed by the state name the geocoder reports.
        db("prohibitedStates/Texas").setValue(true);
        String me = signUp("Joe", "Male");
        at(30.27, -97.74, "Austin", "Texas", "United States", "US");
        grant();
        MainActivity screen = open();

        // The flags are read once the lookup has answered, so not even the first location is uploaded.
        assertEquals("state prohibited: Texas", ShadowToast.getTextOfLatestToast());
        assertTrue(Singleton.stateProhibited);
        // Nothing is uploaded once the flag is set.
        assertNull(value("users/" + me + "/location"));

        // A later grant still uploads nothing and sets locationProhibited.
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertNull(value("users/" + me + "/location"));
        assertTrue(Singleton.locationProhibited);
    }

    @Test
    public void prohibitedCountryIsFlaggedAndStatesCountOnlyInTheUnitedStates() {
        db("prohibitedCountries/Canada").setValue(true);
        // Ontario is listed as a prohibited state but does not count here, since the address's
        // country code is CA, not US.
        db("prohibitedStates/Ontario").setValue(true);
        signUp("Joe", "Male");
        at(43.65, -79.38, "Toronto", "Ontario", "Canada", "CA");
        grant();
        open();

        assertEquals("country prohibited: Canada", ShadowToast.getTextOfLatestToast());
        assertTrue(Singleton.countryProhibited);
        assertFalse(Singleton.stateProhibited);
    }

    @Test
    public void deniedLocationCountsAsProhibitedAndBlocksLaterUploads() {
        profile("ann", "mom", "2023-01-01T10:00:00.000Z");
        String me = signUp("Joe", "Male");
        MainActivity screen = open();
        // With GeoFire off, cards load while the permission request waits.
        assertEquals(Arrays.asList("ann"), cardIds());

        // A denial sets both the country and state flags, as if the place were prohibited.
        answer(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("Permission denied for location", ShadowToast.getTextOfLatestToast());
        assertTrue(Singleton.countryProhibited && Singleton.stateProhibited);

        at(40.0, -74.0, "Newark", "New Jersey", "United States", "US");
        grant();
        // Granting after the denial still uploads nothing to the user or GeoFire and marks the
        // location prohibited.
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertNull(value("users/" + me + "/location"));
        assertNull(value("geofire/" + me));
        assertTrue(Singleton.locationProhibited);
    }
}
