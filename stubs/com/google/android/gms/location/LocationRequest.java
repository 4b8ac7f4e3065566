// Stand-in for Google Play services location: a location request (MainActivity only holds a
// field of this type).
package com.google.android.gms.location;

/**
 * No members in this stub, unlike Play services.
 */
public class LocationRequest {
}
