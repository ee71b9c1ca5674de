/*
 * Wraps the list of NewStockMatchInfo records under the match_list property, storing and returning
 * the list reference as given.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;
import java.util.List;

public class NewStockMatchLists implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<NewStockMatchInfo> match_list;

	public List<NewStockMatchInfo> getMatch_list() {
		return match_list;
	}

	public void setMatch_list(List<NewStockMatchInfo> match_list) {
		this.match_list = match_list;
	}

}
