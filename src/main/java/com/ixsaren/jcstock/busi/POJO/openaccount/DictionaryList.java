/*
 * Groups three lookup lists: academics and professions share the IDInfoItem type, and areas reuses
 * Area. Each getter returns the stored list itself, and each list is null until its setter runs.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

/**
 * @描述：字典
 */
public class DictionaryList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<IDInfoItem> academics;

	private List<Area> areas;

	private List<IDInfoItem> professions;

	public List<IDInfoItem> getAcademics() {
		return academics;
	}

	public List<Area> getAreas() {
		return areas;
	}

	public List<IDInfoItem> getProfessions() {
		return professions;
	}

	public void setAcademics(List<IDInfoItem> academics) {
		this.academics = academics;
	}

	public void setAreas(List<Area> areas) {
		this.areas = areas;
	}

	public void setProfessions(List<IDInfoItem> professions) {
		this.professions = professions;
	}

}
