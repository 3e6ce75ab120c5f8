/*
 * Holds one leaderboard row: the name, job and value are all kept as strings, and the uid as an
 * int. The constructors are package-private, so only classes in com.l9.game can build rows, while
 * the setters and getters are public.
 */
package com.l9.game;

public class RankInfo {

    private String rankListName;
    private String rankListJob;
    private String rankListValue;
    private int rankListUid;

    /**
     * Leaves every string null and the uid at 0. The three-argument constructor below also leaves
     * the uid at 0 until setRankListUid is called.
     */
    RankInfo() {

    }

    RankInfo(String rankListName, String rankListJob, String rankValue) {
        this.rankListName = rankListName;
        this.rankListJob = rankListJob;
        this.rankListValue = rankValue;
    }

    RankInfo(String rankListName, String rankListJob,
             String rankValue, int rankListUid) {
        this.rankListName = rankListName;
        this.rankListJob = rankListJob;
        this.rankListValue = rankValue;
        this.rankListUid = rankListUid;
    }

    public void setRankListName(String name) {
        this.rankListName = name;
    }

    public String getRankListName() {
        return rankListName;
    }

    public void setRankListJob(String j) {
        this.rankListJob = j;
    }

    public String getRankListJob() {
        return rankListJob;
    }

    public void setRankListValue(String v) {
        this.rankListValue = v;
    }

    public String getRankListValue() {
        return rankListValue;
    }

    public void setRankListUid(int Uid) {
        this.rankListUid = Uid;
    }

    public int getRankListUid() {
        return rankListUid;
    }
}
