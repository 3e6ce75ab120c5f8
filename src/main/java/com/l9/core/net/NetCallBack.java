/*
 * Callback contract for handing received ByteBuffer data, from the socket or from HTTP downloads,
 * to the game.
 */
package com.l9.core.net;

public interface NetCallBack {

    /**
     * Interface fields are final, so this is always null.
     */
    public static NetCallBack netCallBack = null;


    /**
     * 回到主界面，参数0为退回到场景，参数n为至场景n加载界面
     * @param stepId
     * @param explainId
     */
    void backToMainMenu(int stepId, String explainId);


    /**
     * 解析游戏消息
     * @param bb
     * @return true:no need to parse at next UI false:parse the msg again at next UI
     */
    boolean parseData(ByteBuffer bb);


    /**
     * 采用HTTP下载数据结果处理函数。
     * @param bb
     */
    boolean parseDataHttp(ByteBuffer bb);

}
