/*
 * Groups one or two Partners beans in a single object, built through either of two constructors.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

public class OilBenefit_BusinessModule_Bean_PartnersFreedom {
    /**
     * Both fields are package-private, so classes in this package can also read and change them
     * without the getters.
     */
    OilBenefit_BusinessModule_Bean_Partners bean1;
    OilBenefit_BusinessModule_Bean_Partners bean2;

    public OilBenefit_BusinessModule_Bean_PartnersFreedom(OilBenefit_BusinessModule_Bean_Partners bean1, OilBenefit_BusinessModule_Bean_Partners bean2) {
        this.bean1 = bean1;
        this.bean2 = bean2;
    }

    /**
     * Leaves bean2 null, so code reading getBean2 must handle null when this constructor was used.
     */
    public OilBenefit_BusinessModule_Bean_PartnersFreedom(OilBenefit_BusinessModule_Bean_Partners bean1) {
        this.bean1 = bean1;
    }

    public OilBenefit_BusinessModule_Bean_Partners getBean1() {
        return bean1;
    }

    public void setBean1(OilBenefit_BusinessModule_Bean_Partners bean1) {
        this.bean1 = bean1;
    }

    public OilBenefit_BusinessModule_Bean_Partners getBean2() {
        return bean2;
    }

    public void setBean2(OilBenefit_BusinessModule_Bean_Partners bean2) {
        this.bean2 = bean2;
    }
}
