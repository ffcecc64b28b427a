/*
 * Describes a nearby petrol station for display. The name, location text, distance text and icon
 * are strings. Latitude and longitude are the only numeric fields, held as doubles.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 附近加油站
 */
public class CityWide_UserinfoModule_Bean_PetrolStation {

    private String petrolStationName;
    private String locationInfo;
    /**
     * Distance is preformatted text, not a number, so sorting or comparing stations by it needs
     * parsing first.
     */
    private String distance;
    private String icon;
    /**
     * Both coordinates default to 0.0 when never set, which cannot be told apart from a real
     * position at 0,0.
     */
    private double latitude;
    private double longitude;

    public String getPetrolStationName() {
        return petrolStationName;
    }

    public void setPetrolStationName(String petrolStationName) {
        this.petrolStationName = petrolStationName;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
