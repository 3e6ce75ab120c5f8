/*
 * Family info extended with a name and damage value; family_name is its own field, apart from
 * FamilyInfo's familyName.
 */
package com.l9.game;

public class FamilyFight extends FamilyInfo {
	private String family_name;
	private int family_damage;

	public void setFamily_name(String family_name) {
		this.family_name = family_name;
	}

	public String getFamily_name() {
		return family_name;
	}

	public void setFamily_damage(int family_damage) {
		this.family_damage = family_damage;
	}

	public int getFamily_damage() {
		return family_damage;
	}

}
