/*
 * Data holder for one petrol station's name, brand, address, coordinates, distance and nested
 * prices. It has no logic: values are stored and returned exactly as set.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 附近加油站
 */
public class OilBenefit_BusinessModule_Bean_PetrolStation_New {

    private String name;
    private String brandname;
    private String address;
    /**
     * lat and lon are primitive doubles, so an unset coordinate reads as 0.0. That cannot be told
     * apart from a real zero.
     */
    private double lat;
    private double lon;
    /**
     * The unit is not fixed by this class. Callers must use whatever unit the data supplies.
     */
    private double distance;
    /**
     * Null until set, so callers must check it before reading any grade.
     */
    private PriceBean price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    /**
     * 各油号价格（E90/E93/E97/E0）
     */
    public static class PriceBean {
        /**
         * Prices are kept as strings, so any numeric parsing or formatting is up to the caller. A
         * grade that was never set stays null.
         */
        private String E90;
        private String E93;
        private String E97;
        private String E0;

        public String getE90() {
            return E90;
        }

        public void setE90(String E90) {
            this.E90 = E90;
        }

        public String getE93() {
            return E93;
        }

        public void setE93(String E93) {
            this.E93 = E93;
        }

        public String getE97() {
            return E97;
        }

        public void setE97(String E97) {
            this.E97 = E97;
        }

        public String getE0() {
            return E0;
        }

        public void setE0(String E0) {
            this.E0 = E0;
        }

    }
}
