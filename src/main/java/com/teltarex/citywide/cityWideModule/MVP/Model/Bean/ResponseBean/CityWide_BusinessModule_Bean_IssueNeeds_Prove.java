/*
 * Pairs a string id with an int drawable resource id for one badge. The no-argument constructor
 * leaves the id null and the image 0, to be filled by setters as getIssueNeedsImg does.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_IssueNeeds_Prove {
    private String proveId;
    private int proveImg;

    public CityWide_BusinessModule_Bean_IssueNeeds_Prove(){

    }

    public CityWide_BusinessModule_Bean_IssueNeeds_Prove(String proveId, int proveImg) {
        this.proveId = proveId;
        this.proveImg = proveImg;
    }

    public String getProveId() {
        return proveId;
    }

    public void setProveId(String proveId) {
        this.proveId = proveId;
    }

    public int getProveImg() {
        return proveImg;
    }

    public void setProveImg(int proveImg) {
        this.proveImg = proveImg;
    }
}
