/*
 * Wraps a list of PersonalStatement values; it has the same shape as OAStatements but a different
 * element type, so the two are not interchangeable.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

public class PersonalStatements implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<PersonalStatement> statements;
    public List<PersonalStatement> getStatements() {
        return statements;
    }

    public void setStatements(List<PersonalStatement> statements) {
        this.statements = statements;
    }
}
