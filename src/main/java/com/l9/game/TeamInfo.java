/*
 * Holds one team's leader name, team name, member count and leader uid, all set at once through
 * the setters by the single constructor.
 */
package com.l9.game;

public class TeamInfo {

	public TeamInfo(String leaderName, String teamName, byte member, int teamLeaderUid) {
		this.setLeaderName(leaderName);
		this.setTeam_Name(teamName);
		this.setMember(member);
		this.setTeamLeaderUid(teamLeaderUid);
	}

	private String team_Name;
	private String leaderName;
	/**
	 * The count is a byte, so callers must narrow any larger count to fit.
	 */
	private byte member;
	private int teamLeaderUid;

	public void setTeam_Name(String team_Name) {
		this.team_Name = team_Name;
	}

	public String getTeam_Name() {
		return team_Name;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}

	public String getLeaderName() {
		return leaderName;
	}

	public void setMember(byte member) {
		this.member = member;
	}

	public byte getMember() {
		return member;
	}

	public void setTeamLeaderUid(int teamLeaderUid) {
		this.teamLeaderUid = teamLeaderUid;
	}

	public int getTeamLeaderUid() {
		return teamLeaderUid;
	}
}
