/*
 * Part of the stand-in for the game's server (GameServer): the answers of one area of the game.
 */
package game;

/**
 * The game server stand-in's answers for the ops of one area of the game (the world, the
 * character menus, social, the shop ...); GameServer's list of areas holds one of each. Every
 * request reaches every area, after GameServer has answered the login ops, so an area may add its
 * records to a login reply too (entering the world, op 6). handle and left run under the server's
 * lock (synchronized on the GameServer); an area's own threads take it before they touch what the
 * server keeps.
 */
public interface Area {

	/**
	 * Answers the request op of s: reads its body from in, writes the reply's records
	 * (out.op(OP) then the body) into out, which then goes to s in one frame. Whether op is this
	 * area's.
	 */
	boolean handle(GameServer.Session s, int op, GameServer.In in, GameServer.Out out);

	/**
	 * s.role, still set, leaves the world: op 8, or its connection ended.
	 */
	default void left(GameServer.Session s) {
	}
}
