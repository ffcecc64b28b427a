/*
 * Groups bank-card data returned together: a list of cards, one separate card object and two
 * standalone strings, all with plain accessors.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class CityWide_UserinfoModule_Bean_BankCardAbout {
    private String bankNo;
    private String idNumber;
    /**
     * Elements are BankCard beans, so their annotated key names apply inside this list too; an
     * absent list stays null.
     */
    private List<CityWide_UserinfoModule_Bean_BankCard> list;
    private CityWide_UserinfoModule_Bean_BankCard bank;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public List<CityWide_UserinfoModule_Bean_BankCard> getList() {
        return list;
    }

    public void setList(List<CityWide_UserinfoModule_Bean_BankCard> list) {
        this.list = list;
    }

    public CityWide_UserinfoModule_Bean_BankCard getBank() {
        return bank;
    }

    public void setBank(CityWide_UserinfoModule_Bean_BankCard bank) {
        this.bank = bank;
    }
}
