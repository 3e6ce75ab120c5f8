/*
 * Tile-grid pathfinding for map objects. searchPath runs A* from the object's tile to its way
 * point's tile and stores the route on the object as a CNode chain; FakeAstar is called each time
 * the object reaches its current point, pops the chain and sets the next pixel target;
 * releaseCNode unlinks a chain that is given up. The open set is an int array kept as a binary
 * min-heap by siftUp and siftDown.
 */
package com.l9.core;

/**
 * A* over the map's collision layer, in tiles, four ways. The path is a chain of CNode from the
 * tile after the object's own to the tile of its way point; the object walks from tile centre to
 * tile centre and at last onto the way point itself.
 */
public class CSearchPath {

	/**
	 * Finds a path from the object's tile to its way point's tile over the tiles that
	 * L9Map.bgCanMove lets it walk on, and keeps its first step in o._pathRoot; null when none.
	 */
	public static void searchPath(L9GameObject o) {
		o._pathRoot = null;
		int w = L9Map.m_nMapWidth;
		int h = L9Map.m_nMapHeight;
		// Pixel positions become tile indices by shifting out the tile size's bits.
		int startCol = o.m_xPosAbs >> L9Consts.TILE_SIZE_WEIYI;
		int startRow = o.m_yPosAbs >> L9Consts.TILE_SIZE_WEIYI;
		int endCol = o.m_nWayPointX >> L9Consts.TILE_SIZE_WEIYI;
		int endRow = o.m_nWayPointY >> L9Consts.TILE_SIZE_WEIYI;
		// A start or goal off the map returns with _pathRoot null, the same result as no route
		// found.
		if (startCol < 0 || startCol >= w || startRow < 0 || startRow >= h
				|| endCol < 0 || endCol >= w || endRow < 0 || endRow >= h) {
			return;
		}
		// Tiles are numbered row-major: column 3, row 2 on a 40-wide map is tile 83.
		int start = startRow * w + startCol;
		int end = endRow * w + endCol;
		int[] cost = new int[w * h];
		int[] parent = new int[w * h];
		boolean[] closed = new boolean[w * h];
		for (int i = 0; i < cost.length; i++) {
			cost[i] = Integer.MAX_VALUE;
		}
		// Binary heap of (estimate << 16 | tile); a tile may stand in it several times, the
		// later copies are skipped once it is closed.
		int[] heap = new int[w * h * 4 + 1];
		// size counts live heap entries; each tile is closed once and then pushes at most four,
		// plus the start's entry, so w*h*4+1 slots can't overflow.
		int size = 0;
		cost[start] = 0;
		parent[start] = -1;
		// The key packs the estimate above bit 16 and the tile in the low 16 bits, so plain int
		// order is estimate order; tile indices must stay below 65536 for the mask to recover
		// them.
		heap[size++] = distance(startCol, startRow, endCol, endRow) << 16 | start;
		boolean found = false;
		while (size > 0) {
			// Pop: take the root, move the last entry to the root and sift it down.
			int cur = heap[0] & 0xffff;
			heap[0] = heap[--size];
			siftDown(heap, size);
			if (closed[cur]) {
				continue;
			}
			// The goal is accepted when popped rather than when pushed, so its cost is already the
			// smallest.
			if (cur == end) {
				found = true;
				break;
			}
			closed[cur] = true;
			int col = cur % w;
			int row = cur / w;
			for (int d = 0; d < 4; d++) {
				// Directions 0..3 step right, left, down, up; with no diagonal moves the Manhattan
				// distance never overestimates, which keeps the path shortest.
				int nc = col + (d == 0 ? 1 : d == 1 ? -1 : 0);
				int nr = row + (d == 2 ? 1 : d == 3 ? -1 : 0);
				// Neighbours are not range-checked here; bgCanMove decides every candidate,
				// including ones past the map's edge.
				if (!L9Map.bgCanMove(o.m_nLocateCollideLayerIdx, nc, nr)) {
					continue;
				}
				int next = nr * w + nc;
				// Skips closed tiles and tiles this route doesn't improve; every step costs 1.
				if (closed[next] || cost[cur] + 1 >= cost[next]) {
					continue;
				}
				cost[next] = cost[cur] + 1;
				parent[next] = cur;
				// A better route pushes a new entry instead of updating the old one; the stale
				// copy is skipped by the closed check when it is popped.
				heap[size] = (cost[next] + distance(nc, nr, endCol, endRow)) << 16 | next;
				siftUp(heap, size++);
			}
		}
		if (!found) {
			return;
		}
		CNode path = null;
		// Walks parents back from the goal, prepending, so the chain runs start to goal without
		// the start tile; when start equals end the path is one node, the goal tile.
		int idx = end;
		do {
			path = new CNode(idx % w, idx / w, path);
			idx = parent[idx];
		} while (idx >= 0 && idx != start);
		o._pathRoot = path;
	}

	/**
	 * The object stands on its next point: its next point becomes the centre of the path's next
	 * tile, and after the last tile the way point, which it must reach exactly to count as there.
	 */
	public static void FakeAstar(L9GameObject o) {
		// The head is the tile just reached; it is unlinked so the dropped node holds no reference
		// into the rest of the path.
		CNode reached = o._pathRoot;
		if (reached != null) {
			o._pathRoot = reached.next;
			reached.next = null;
		}
		if (o._pathRoot != null) {
			// Centre of the next tile in pixels: with 16-pixel tiles, column 5 gives 80 + 8 = 88.
			o.m_nAstarNextX = (o._pathRoot.curX << L9Consts.TILE_SIZE_WEIYI) + L9Consts.TILE_HALF_SIZE;
			o.m_nAstarNextY = (o._pathRoot.curY << L9Consts.TILE_SIZE_WEIYI) + L9Consts.TILE_HALF_SIZE;
		} else {
			o.m_nAstarNextX = o.m_nWayPointX;
			o.m_nAstarNextY = o.m_nWayPointY;
		}
	}

	/**
	 * Unlinks a path so that nothing keeps its nodes.
	 */
	public static void releaseCNode(CNode node) {
		while (node != null) {
			CNode next = node.next;
			node.next = null;
			node = next;
		}
	}

	private static int distance(int col, int row, int endCol, int endRow) {
		return Math.abs(col - endCol) + Math.abs(row - endRow);
	}

	private static void siftUp(int[] heap, int i) {
		// The parent of i is (i - 1) / 2; the entry rises while its parent holds a larger key.
		while (i > 0 && heap[(i - 1) >> 1] > heap[i]) {
			int t = heap[i];
			heap[i] = heap[(i - 1) >> 1];
			heap[(i - 1) >> 1] = t;
			i = (i - 1) >> 1;
		}
	}

	private static void siftDown(int[] heap, int size) {
		int i = 0;
		while (true) {
			// Children of i are 2i+1 and 2i+2; the smaller child is swapped up while it is smaller
			// than the node.
			int c = 2 * i + 1;
			if (c >= size) {
				return;
			}
			if (c + 1 < size && heap[c + 1] < heap[c]) {
				c++;
			}
			if (heap[i] <= heap[c]) {
				return;
			}
			int t = heap[i];
			heap[i] = heap[c];
			heap[c] = t;
			i = c;
		}
	}
}
