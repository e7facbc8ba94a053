/*
 * Serializable bean for a user's profile: id, name, gender, birthday, city, company, brief and
 * pic. Every field is a plain string, so the birthday has no date type or format check here and
 * the gender is not limited to a fixed set. Setters store values as given, null included.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class UserProfileVO implements Serializable {
	private static final long serialVersionUID = 2993802262102069162L;

	private String id;
	private String name;
	private String gender;
	private String birthday;
	private String city;
	private String company;
	private String brief;
	private String pic;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
