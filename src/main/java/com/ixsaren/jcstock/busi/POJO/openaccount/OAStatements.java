/*
 * Wraps a list of OAStatement values in one serializable object; the list is kept by reference and
 * stays null until setStatements runs.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

public class OAStatements implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<OAStatement> statements;

    public List<OAStatement> getStatements() {
        return statements;
    }

    public void setStatements(List<OAStatement> statements) {
        this.statements = statements;
    }
}
