package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TableFixHeaders whose first cell column (the stock name) also stays in place beside the
 * header column.
 */
public class TableFixTwoColumnsHeaders extends TableFixHeaders {

    public TableFixTwoColumnsHeaders(Context context) {
        super(context);
    }

    public TableFixTwoColumnsHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int fixedColumns() {
        return 1;
    }
}
