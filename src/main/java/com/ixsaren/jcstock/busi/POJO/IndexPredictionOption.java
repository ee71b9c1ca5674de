/*
 * Stores one answer option of the index prediction as an ORMLite table row keyed by optionId,
 * holding its name and head count. duplicate makes an independent copy, and IndexPredictionOptions
 * names a list type.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = "IndexPredictionOption")
public class IndexPredictionOption implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key of the table. It defaults to 0, so options built with the no-argument
	 * constructor all carry key 0 until one is set.
	 */
	@DatabaseField(id = true)
	private int optionId = 0; //选项ID
	private String myOptionName; //选项名称

	@DatabaseField 
	private String optionName = null; //选项名称

	@DatabaseField 
	private Integer count = null; //选项人数
	
	public Integer getCount() {
		return count;
	}

	public String getMyOptionName() {
		return myOptionName;
	}

	public int getOptionId() {
		return optionId;
	}

	public String getOptionName() {
		return optionName;
	}
	public void setCount(Integer count) {
		this.count = count;
	}

	public void setMyOptionName(String myOptionName) {
		this.myOptionName = myOptionName;
	}

	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public IndexPredictionOption(int optionId, String optionName) {
		super();
		this.optionName = optionName;
		this.optionId = optionId;
	}
	
	public IndexPredictionOption(int optionId, String optionName, int optionCount) {
		super();
		this.optionName = optionName;
		this.optionId = optionId;
		this.count = optionCount;
	}	
	/**
	 * ORMLite creates row objects through a no-argument constructor, so this must stay.
	 */
	public IndexPredictionOption() {
		super();
	}
	
	/**
	 * Copies count, optionId and optionName into a new instance. myOptionName is not copied and
	 * stays null in the result.
	 */
	public IndexPredictionOption duplicate() {
		IndexPredictionOption ipo = new IndexPredictionOption();
		
		ipo.count = this.count;
		ipo.optionId = this.optionId;
		ipo.optionName = this.optionName;
		
		return ipo;
	}
	
	public static class IndexPredictionOptions extends ArrayList<IndexPredictionOption> {
		private static final long serialVersionUID = 1L;
	}
}
