/*
 * Getter and setter record of a family's name, level, leader name, contribution, member count and
 * uid.
 */
package com.l9.game;

public class FamilyInfo {
	private String familyName;
	private int familyLevel;
	private String FamilyLeaderName;
	private int FamilyContribute;
	private int FamilyMember;
	private int FamilyUid;

	/**
	 * Leaves names null and numbers 0 for filling through the setters.
	 */
	public FamilyInfo() {
	}

	/**
	 * Fills every field but the uid, which stays 0 until setFamilyUid is called.
	 */
	public FamilyInfo(String familyName, int familylevel, String familyleadername, int familycontribute,
			int familymember) {
		this.familyName = familyName;
		this.familyLevel = familylevel;
		this.FamilyLeaderName = familyleadername;
		this.FamilyContribute = familycontribute;
		this.FamilyMember = familymember;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getFamilyName() {
		return this.familyName;
	}

	public void setFamilyLevel(int familyLevel) {
		this.familyLevel = familyLevel;
	}

	public int getFamilyLevel() {
		return this.familyLevel;
	}

	public void setFamilyLeaderName(String familyLeaderName) {
		this.FamilyLeaderName = familyLeaderName;
	}

	public String getFamilyLeaderName() {
		return this.FamilyLeaderName;
	}

	public void setFamilyContribute(int familyContribute) {
		this.FamilyContribute = familyContribute;
	}

	public int getFamilyContribute() {
		return this.FamilyContribute;
	}

	public void setFamilyMember(int familyMember) {
		this.FamilyMember = familyMember;
	}

	public int getFamilyMember() {
		return this.FamilyMember;
	}

	public void setFamilyUid(int familyUid) {
		this.FamilyUid = familyUid;
	}

	public int getFamilyUid() {
		return this.FamilyUid;
	}

}
