/*
 * Holds a single display name for one petrol station filter option, read and written through its
 * accessors.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 加油站筛选项
 */
public class CityWide_UserinfoModule_Bean_PetrolStation_Filter {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
