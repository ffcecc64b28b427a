/*
 * Data holder with a single name string for one filter entry.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 加油站筛选项
 */
public class OilBenefit_BusinessModule_Bean_PetrolStation_Filter {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
