/*
 * Response holder for security questions, with three lists of question strings kept separate.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class CityWide_UserInfoModule_Bean_SecretSecurity {


    /**
     * Each list is null when its key is absent, so check it before iterating.
     */
    private List<String> problem1;

    private List<String> problem2;

    private List<String> problem3;

    public List<String> getProblem1() {
        return problem1;
    }

    public void setProblem1(List<String> problem1) {
        this.problem1 = problem1;
    }

    public List<String> getProblem2() {
        return problem2;
    }

    public void setProblem2(List<String> problem2) {
        this.problem2 = problem2;
    }

    public List<String> getProblem3() {
        return problem3;
    }

    public void setProblem3(List<String> problem3) {
        this.problem3 = problem3;
    }
}
