/*
 * Wraps a list of OAProblem values in one serializable object; the getter returns the stored list
 * itself, or null if none was set.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

//OA问答型
public class OAProblems implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<OAProblem> problem;
    public List<OAProblem> getProblem() {
        return problem;
    }

    public void setProblem(List<OAProblem> problem) {
        this.problem = problem;
    }
}
