/*
 * Keeps an inventory as rows of three ints (id, count, type), with -1 in the id marking an empty
 * row. Adding works only within the first limitSize rows. It keeps rows of one type ordered by id
 * by inserting and shifting later rows down, stacks plain items up to 99, and gives each equipment
 * a row of its own. Removing decrements a count and, once it reaches zero, shifts every later row
 * up so used rows stay packed at the front. The whole table can be written to and rebuilt from a
 * byte array holding a short row count followed by three bytes per row.
 */
package com.l9.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class L9Item {
	public static final int NONE_ITEM = -1;
	public static final int TYPE_ITEM = 0;//物品
	public static final int TYPE_EQUIP = 1;//装备

	/**
	 * Each row is {id, count, type}; initItemPack or initFromRmsByteArray must run before any
	 * other call, as every method reads this array.
	 */
	private int[][] slots = null;
	/**
	 * Rows that adding and the add check may use; setLimitSize caps it at the table length, but
	 * initItemPack stores usedSize as given.
	 */
	private int limitSize = 0;

	public L9Item(int size, int usedSize) {
		super();
		initItemPack(size, usedSize);
	}

	public byte[] createToRmsByteArray() {
		byte[] toRms = null;
		DataOutputStream dos = null;
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			// Layout is the row count as a short, then id, count and type as one byte each, so a
			// 2-row table takes 2 + 6 = 8 bytes.
			dos.writeShort(slots.length);
			for (int i = 0; i < slots.length; i++) {
				dos.writeByte(slots[i][0]);
				dos.writeByte(slots[i][1]);
				dos.writeByte(slots[i][2]);
			}
			toRms = bos.toByteArray();
		} catch (Exception e) {
			// If writing fails, toRms stays null and null is returned.
			e.printStackTrace();
		}finally{
			try {
				dos.close();
				bos.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return toRms;
	}
	public boolean addItemToItemPack(int itemId) {
		return addItemToItemPack(itemId,0);
	}

	/**
	 * 物品添加到ItemPack中去
	 * 
	 * @param itemId
	 * @param itemType
	 */
	public boolean addItemToItemPack(int itemId, int itemType) {
		// Plain-item path: first look for a row with the same id and type to stack onto.
		if (itemType == TYPE_ITEM) {
			// 放物品
			int itemCount = 0;
			boolean flag = false;
			for (int i = 0; i < limitSize; i++) {
				// The counter stops at a match, but it is only read when no match was found, and
				// then it covers all limitSize rows.
				if (slots[i][0] != NONE_ITEM) {
					itemCount++;
				}
				if (itemId == slots[i][0] && (slots[i][2] == itemType)) {
					// 同一物品累加
					flag = true;
					slots[i][1]++;
					// Stacks cap at 99; adding to a full stack returns false and leaves the count
					// at 99.
					if (slots[i][1] > 99) {
						slots[i][1] = 99;
						return false;
					}
					break;
				}
			}
			if (!flag) {
				// 新放入物品
				if (itemCount == 0) {
					slots[0][0] = itemId;
					slots[0][1] = 1;
					slots[0][2] = itemType;
				} else if (itemCount < limitSize) {
					flag = false;
					for (int i = 0; i < limitSize; i++) {
						// Empty rows carry id -1 and type TYPE_ITEM, so for non-negative ids they
						// never satisfy itemId < id; the first larger id of the same type decides
						// the position.
						if (slots[i][2] == itemType) {
							if (itemId < slots[i][0]) {
								flag = true;
								// 放这了
								for (int j = limitSize - 1; j > i; j--) {
									slots[j][0] = slots[j - 1][0];
									slots[j][1] = slots[j - 1][1];
									slots[j][2] = slots[j - 1][2];
								}
								slots[i][0] = itemId;
								slots[i][1] = 1;
								slots[i][2] = itemType;
								break;
							}
						}
					}
					if (!flag) {
						// 放后头了
						for (int i = 0; i < limitSize; i++) {
							if (slots[i][0] == NONE_ITEM) {
								slots[i][0] = itemId;
								slots[i][1] = 1;
								slots[i][2] = itemType;
								break;
							}
						}
					}
				} else {
					return false;
				}
			}
			return true;
		} else {
			// 放装备
			int itemCount = 0;
			int i = 0;
			// Equipment never stacks: each call takes a row with count 1 while fewer than
			// limitSize rows are used.
			for (i = 0; i < limitSize; i++) {
				if (slots[i][0] != NONE_ITEM) {
					itemCount++;
				}
			}
			if (itemCount == 0) {
				slots[0][0] = itemId;
				slots[0][1] = 1;
				slots[0][2] = itemType;
				return true;
			} else if (itemCount < limitSize) {
				boolean flag = false;
				for (i = 0; i < limitSize; i++) {
					if (slots[i][2] == itemType) {
						// <= places a new equipment before an existing one with the same id, so
						// duplicates sit in adjacent rows.
						if (itemId <= slots[i][0]) {
							flag = true;
							// 放这了
							for (int j = limitSize - 1; j > i; j--) {
								slots[j][0] = slots[j - 1][0];
								slots[j][1] = slots[j - 1][1];
								slots[j][2] = slots[j - 1][2];
							}
							slots[i][0] = itemId;
							slots[i][1] = 1;
							slots[i][2] = itemType;
							break;
						}
					}
				}
				if (!flag) {
					// 放后头了
					for (i = 0; i < limitSize; i++) {
						if (slots[i][0] == NONE_ITEM) {
							slots[i][0] = itemId;
							slots[i][1] = 1;
							slots[i][2] = itemType;
							break;
						}
					}
				}
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 清除所有包内物品
	 */
	public void cleanAll() {
		// Resets every row, not just the first limitSize.
		for (int i = 0; i < slots.length; i++) {
			slots[i][0] = NONE_ITEM;
			slots[i][1] = 0;
			slots[i][2] = TYPE_ITEM;
		}
	}

	/**
	 * 删除ItemPack中1件索引号为index的物品，仅当此格被清空时返回true
	 * 
	 * @param index
	 */
	public boolean deleteItemInItemPack(int index) {
		if ((index >= 0) && (index < slots.length)) {
			if ((slots[index][0] == NONE_ITEM) || (slots[index][1] <= 0)) {
				return false;
			} else {
				slots[index][1]--;// 物品个数减少1
				// When the count reaches 0 the row is cleared, each later row is copied up by one,
				// and the last row is reset; e.g. ids [3,5,7] deleting row 0 gives [5,7,-1].
				if (slots[index][1] <= 0) {
					// 物品个数为0，此格清空
					slots[index][0] = NONE_ITEM;
					slots[index][1] = 0;
					slots[index][2] = TYPE_ITEM;
					for (; index < slots.length; index++) {
						if (index == slots.length - 1) {
							slots[index][0] = NONE_ITEM;
							slots[index][1] = 0;
							slots[index][2] = TYPE_ITEM;
						} else {
							slots[index][0] = slots[index + 1][0];
							slots[index][1] = slots[index + 1][1];
							slots[index][2] = slots[index + 1][2];
						}
					}
					return true;
				}
				// A decrement that leaves units in the row returns false.
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 删除ItemPack中1件指定id和类别的物品
	 * 
	 * @param itemId
	 * @param itemType
	 */
	public boolean deleteItemInItemPack(int itemId, int itemType) {
		// Removes one unit from the first matching row and returns true whenever a row was found,
		// whether or not it was emptied.
		int index = getIndexFromItemPack(itemId, itemType);
		if (index >= 0) {
			deleteItemInItemPack(index);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 取得物品在包内位置
	 * 
	 * @param itemId
	 */
	public int getIndexFromItemPack(int itemId) {
		return getIndexFromItemPack(itemId,0);
	}
	
	/**
	 * 取得物品在包内位置
	 * 
	 * @param itemId
	 * @param type
	 */
	public int getIndexFromItemPack(int itemId, int type) {
		// Searches the whole table, beyond limitSize.
		for (int i = 0; i < slots.length; i++) {
			if ((slots[i][0] == itemId) && (slots[i][2] == type)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 取得包内物品id
	 * 
	 * @param index
	 */
	public int getItem(int index) {
		if (index >= slots.length) {
			System.out.println("out of item package size");
			// -1 is also the NONE_ITEM value, so this result looks the same as an empty row.
			return -1;
		} else {
			return slots[index][0];
		}
	}

	/**
	 * 取得包内物品数量
	 * 
	 * @param index
	 */
	public int getItemNum(int index) {
		if (index >= slots.length) {
			System.out.println("out of item package size");
			return -1;
		} else {
			return slots[index][1];
		}
	}

	/**
	 * 获取包大小
	 * 
	 * @return int
	 */
	public int getItemPackSize() {
		return slots.length;
	}

	/**
	 * 获取包使用大小
	 * 
	 * @return int
	 */
	public int getItemPackUsedSize() {
		int i = 0;
		// Counts non-empty rows across the whole table, not only the first limitSize.
		for (int j = 0; j < slots.length; j++) {
			if (slots[j][0] != NONE_ITEM) {
				i++;
			}
		}
		return i;
	}

	/**
	 * 取得包内物品类别
	 * 
	 * @param index
	 */
	public int getItemType(int index) {
		if (index >= slots.length) {
			System.out.println("out of item package size");
			return -1;
		} else {
			return slots[index][2];
		}
	}

	public void initFromRmsByteArray(byte[] byteArray) {
		DataInputStream dos = null;
		ByteArrayInputStream bos = null;
		try {
			bos = new ByteArrayInputStream(byteArray);
			dos = new DataInputStream(bos);
			int packSize = dos.readShort();
			// The table is replaced with the stored row count; limitSize keeps its previous value.
			slots = new int[packSize][3];
			for (int i = 0; i < slots.length; i++) {
				// readByte sign-extends, so a stored -1 comes back as NONE_ITEM, and counts up to
				// 99 fit in a byte.
				slots[i][0] = dos.readByte();
				slots[i][1] = dos.readByte();
				slots[i][2] = dos.readByte();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				dos.close();
				bos.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * 初始化物品ItemPack
	 * 
	 * @param size
	 * @param usedSize
	 */
	public void initItemPack(int size, int usedSize) {
		slots = new int[size][3];
		for (int i = 0; i < slots.length; i++) {
			slots[i][0] = NONE_ITEM;
			slots[i][1] = 0;
			slots[i][2] = TYPE_ITEM;
		}
		limitSize = usedSize;
	}

	/**
	 * 判断物品是否可添加到ItemPack中去
	 * 
	 * @param itemId
	 * @param itemType
	 */
	public boolean isItemCanAddToItemPack(int itemId, int itemType) {
		int itemCount = 0;
		boolean flag = false;
		for (int i = 0; i < limitSize; i++) {
			if (slots[i][0] != NONE_ITEM) {
				itemCount++;
			}
			// Only plain items can stack; for equipment only the free-row test below decides.
			if ((itemType == TYPE_ITEM) && (itemId == slots[i][0])&& (slots[i][2] == itemType)) {
				// 同一物品累加
				flag = true;
				if (slots[i][1] >= 99) {
					return false;
				}
				break;
			}
		}
		// True when a matching stack has room or some of the first limitSize rows are empty.
		if (flag || (itemCount < limitSize)) {
			return true;
		}
		return false;
	}

	/**
	 * 设置包可用格数上限，不超过包大小
	 * 
	 * @param size
	 */
	public void setLimitSize(int size) {
		if (size > slots.length) {
			limitSize = slots.length;
		} else {
			limitSize = size;
		}
	}
}
