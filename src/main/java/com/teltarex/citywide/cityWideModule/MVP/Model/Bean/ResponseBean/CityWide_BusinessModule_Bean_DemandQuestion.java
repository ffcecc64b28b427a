/*
 * Represents one demand question with its id, title, required flag, choice-type code and option
 * list. It is filled from JSON through key-renaming annotations and is Parcelable. The four
 * Strings are parceled first and the option list last with writeList. The Parcel constructor reads
 * them back in that order, loading options with the class loader of
 * CityWide_BusinessModule_Bean_DemandOption.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 *   描述：需求问题实体
 *
 */

public class CityWide_BusinessModule_Bean_DemandQuestion implements Parcelable {


    //问题ID
    @JSONField(name = "id")
    private String  questionId;


    //问题标题
    @JSONField(name = "attrName")
    private String  questionTitle;

    //问题是否必填
    @JSONField(name = "isRequired")
    private String   isRequired;

    //(是否是单选  0单选 1多选)
    @JSONField(name = "controlType")
    private String  isSingle;



    //问题选项
    @JSONField(name = "attrValueList")
    private List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList;


    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    /**
     * Returns the raw controlType code as a String; nothing here checks that it is one of the two
     * values named in the field comment.
     */
    public String getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }

    public List<CityWide_BusinessModule_Bean_DemandOption> getDemandOptionList() {
        return demandOptionList;
    }

    public void setDemandOptionList(List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList) {
        this.demandOptionList = demandOptionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionId);
        dest.writeString(this.questionTitle);
        dest.writeString(this.isRequired);
        dest.writeString(this.isSingle);
        // writeList records the list size and then each element, so every option must be a value
        // Parcel can write. The list is written after the four strings, matching the constructor's
        // four readString calls that come first.
        dest.writeList(this.demandOptionList);
    }

    public CityWide_BusinessModule_Bean_DemandQuestion() {
    }

    /**
     * This constructor always leaves demandOptionList as a fresh ArrayList that readList fills, so
     * a question rebuilt from a Parcel never has a null option list.
     */
    protected CityWide_BusinessModule_Bean_DemandQuestion(Parcel in) {
        this.questionId = in.readString();
        this.questionTitle = in.readString();
        this.isRequired = in.readString();
        this.isSingle = in.readString();
        this.demandOptionList = new ArrayList<CityWide_BusinessModule_Bean_DemandOption>();
        // The class loader argument lets Parcel locate the option class when it reads each element
        // back.
        in.readList(this.demandOptionList, CityWide_BusinessModule_Bean_DemandOption.class.getClassLoader());
    }

    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_DemandQuestion> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_DemandQuestion>() {
        @Override
        public CityWide_BusinessModule_Bean_DemandQuestion createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_DemandQuestion(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_DemandQuestion[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_DemandQuestion[size];
        }
    };
}
