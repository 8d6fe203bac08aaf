/*
 * Keeps a location fixed at construction, with an Address holding only a city, unlike Baidu's
 * settable location and fuller address.
 */
package com.baidu.location;

/** Stand-in for Baidu location's result (the SDK is not served by any registry). */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final Address address;

    public BDLocation(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public Address getAddress() { return address; }

    public static class Address {
        public final String city;

        public Address(String city) {
            this.city = city;
        }
    }
}
