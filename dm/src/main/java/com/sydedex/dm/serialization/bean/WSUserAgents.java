/*
 * Holds an ordered list of user-agent strings as a Serializable JAXB type, bound as a "uas"
 * wrapper element with one "ua" element per entry. The list is created in the constructor and then
 * changed in place by the add, remove and clear methods. Equality and hash code depend only on the
 * list contents, so two instances holding the same strings in the same order are equal.
 */
package com.sydedex.dm.serialization.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "userAgentList")
public class WSUserAgents implements Serializable {

	private static final long serialVersionUID = -2961779297191744994L;

	private List<String> userAgents;

	public WSUserAgents() {
		this.setUserAgents(new ArrayList<String>());
	}

	/**
	 * Returns the held list itself, so changes made by a caller to the returned list change this
	 * object.
	 */
	@XmlElementWrapper(name = "uas")
	@XmlElement(name = "ua")
	public List<String> getUserAgents() {
		return userAgents;
	}

	/**
	 * Private, so the list instance set by the constructor is the only one ever held.
	 */
	private void setUserAgents(List<String> userAgents) {
		this.userAgents = userAgents;
	}

	public void addAllUserAgents(List<String> userAgents) {
		this.userAgents.addAll(userAgents);
	}

	public void addUserAgent(String userAgent) {
		this.userAgents.add(userAgent);
	}

	/**
	 * Removes only the first equal entry; duplicates can exist because addUserAgent does not check
	 * for them.
	 */
	public void removeUserAgent(String userAgent) {
		this.userAgents.remove(userAgent);
	}

	public void clearUserAgents() {
		this.userAgents.clear();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same list field as equals, keeping equal instances' hash codes equal.
		result = prime * result + ((userAgents == null) ? 0 : userAgents.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WSUserAgents other = (WSUserAgents) obj;
		if (userAgents == null) {
			if (other.userAgents != null)
				return false;
		} else if (!userAgents.equals(other.userAgents))
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WSUserAgents [userAgents=");
		builder.append(userAgents);
		builder.append("]");
		return builder.toString();
	}
}
