/*
 * Loads game resources and turns packed image formats into MIDP Images. Resources come either as
 * plain files or from numbered block files described by a directory that resReadDirectory reads;
 * resReadByteFile uses that directory to gather a resource that may run across consecutive block
 * files. getImage picks a decoder by suffix: png goes straight to Image.createImage, while pnp and
 * pna bytes are rebuilt into a complete PNG in memory, using a shared bit cursor (sourceData,
 * bitPosition) and a CRC-32 table built when the class loads. All state is static, so directory
 * lookups, block reads and decodes share fields and must not run at the same time.
 */
package com.l9.core;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.briviro.core.DeviceManager;
import org.briviro.core.BriviroActivity;

import unnamed.DownloadManager;

/**
 * 系统接口
 */
public class L9System {

    /**
     * Suffix that getImage routes to getImagePna; with tryComputer set, a png name is rewritten to
     * this suffix before loading.
     */
    public static final String IMAGE_PNA_FILE_SUFFIX = "pna";
    /**
     * Size in bytes of each block file, read from the directory; a resource that runs past it
     * continues at offset 0 of the next block file.
     */
    private static int blockSize;
    private static int resourceCount;
    /**
     * resourceNames, resourceLengths, resourceFileIds and resourceOffsets are parallel arrays
     * indexed by directory entry, filled by resReadDirectory and cleared by resDispose.
     */
    private static int[] resourceLengths;
    private static byte[] resourceFileIds;
    private static int[] resourceOffsets;
    private static String[] resourceNames;
    /**
     * Block file stream that resReadByteFile reads; opened by openResource or when moving to the
     * next block, released by closeStream.
     */
    private static InputStream currentStream;
    /**
     * Byte offset in the current block file where reading began, so blockSize - streamOffset bytes
     * remain in that file; it is 0 after moving to a following block.
     */
    private static int streamOffset;
    private static int currentIndex;
    /**
     * Number N of the "/resN" file being read; resReadByteFile increments it to reach the next
     * block.
     */
    private static int currentFileId;
    /**
     * sourceData is the buffer the bit cursor reads; bitPosition is the next bit, counted from the
     * most significant bit of byte 0.
     */
    private static byte[] sourceData;
    private static int bitPosition;

    private static int readBits(int i) {
        // Reads len bits at the cursor most significant bit first, then advances the cursor past
        // them.
        int ret = readBitsAt(sourceData, bitPosition, i);
        skipBits(i);
        return ret;
    }

    /**
     * convertColor.
     *
     * @param ori int
     * @param depth int
     * @return int
     */
    private static int convertColor(int ori, int depth) {
        int red;
        int green;
        int blue;
        // Depth 0 unpacks RGB 5-6-5 and depth 1 unpacks RGB 3-3-2, each channel scaled to 0..255;
        // any other depth returns the value unchanged as 24-bit RGB.
        switch (depth) {
            case 0:
                // No mask on the red shift, so the input must fit in 16 bits; e.g. 0xF800 gives
                // 31*255/31 = 255, green 0, blue 0, i.e. 0xFF0000.
                red = (ori >> 11) * 255 / 31;
                green = (ori >> 5 & 0x3f) * 255 / 63;
                blue = (ori & 0x1f) * 255 / 31;
                break;
            case 1:
                // Same here for 8 bits; e.g. 0xFF gives 7*255/7, 7*255/7 and 3*255/3, all 255, so
                // 0xFFFFFF.
                red = (ori >> 5) * 255 / 7;
                green = (ori >> 2 & 7) * 255 / 7;
                blue = (ori & 3) * 255 / 3;
                break;
            default:
                return ori;
        }
        return red << 16 | green << 8 | blue;
    }

    /**
     * findResourceIndex.
     *
     * @param name String
     * @return int
     */
    private static int findResourceIndex(String name) {
        int index;
        // Linear scan by exact name; with duplicate names the first entry wins, and -1 means the
        // name is absent.
        for (index = 0; index < resourceCount; index++) {
            if ((resourceNames[index] != null) && (name.equals(resourceNames[index]))) {
                return index;
            }
        }
        return -1;
    }

    /**
     * readBitsAt.
     *
     * @param bytes byte[]
     * @param start int
     * @param len int
     * @return int
     */
    private static int readBitsAt(byte[] bytes, int start, int len) {
        int ret = 0;
        // Fast path when both start and length are byte aligned: whole bytes are shifted in, so 32
        // bits fill the int and may come out negative.
        if (((start & 0x7) == 0) && ((len & 0x7) == 0)) {
            int j = len >> 3;
            for (int i = 0; i < j; i++) {
                ret = (ret << 8) + (bytes[start >> 3] & 0xFF);
                start += 8;
            }
        } else {
            for (int i = 1; i <= len; i++) {
                int j = start >> 3;
                // Takes bit (7 - bit offset in byte) of byte j and places it at weight len - i;
                // e.g. byte 0xA5 (10100101), start 2, len 3 reads bits 1,0,0 and returns 4.
                ret += ((bytes[j] >> 7 - (start - (j << 3)) & 1) << len - i);
                start++;
            }
        }
        return ret;
    }

    /**
     * closeStream.
     *
     * @throws IOException
     */
    private static void closeStream() throws IOException {
        if (currentStream != null) {
            // Clears the field after closing so a later closeStream call does nothing.
            currentStream.close();
            currentStream = null;
        }
        System.gc();
    }

    /**
     * writeBits.
     *
     * @param bytes byte[]
     * @param start int
     * @param len int
     * @param value int
     */
    private static void writeBits(byte[] bytes, int start, int len, int value) {
        // Left-aligns the value so bit 31 holds the first bit to write; for len 8 a sign-extended
        // byte is cut to its low 8 bits by this shift.
        value <<= 32 - len;
        for (int i = 0; i < len; i++) {
            int j = start >> 3;
            // Mask of the target bit inside byte j, most significant bit first; the branch below
            // sets or clears only that bit, leaving neighbours intact.
            byte b = (byte) (1 << 7 - (start - (j << 3)));
            if ((value >> 31 & 0x1) == 1) {
                bytes[j] |= b;
            } else {
                bytes[j] &= (byte) (b ^ 0xFFFFFFFF);
            }
            value <<= 1;
            start++;
        }
    }

    /**
     * applyPaletteFilter.调整调色板颜色，第 0 个颜色保持不变
     *
     * 1: 灰度模式，2: 灰度值放入红色通道，3: 全部置为白色
     */
    private static void applyPaletteFilter(int[] palette, int filterMode) {
        // Changes the palette in place; each loop starts at 1 so entry 0 keeps its colour.
        int numElements = palette.length;
        switch (filterMode) {
            case 1: // 灰度模式
            {
                int i;
                for (i = 1;
                    i < numElements;
                    i++) {
                    
                    int pixel = palette[i];
                    // 灰度值: (红色 * 3 + 绿色 * 6 + 蓝色) / 16
                    int v = (((pixel & 0x00FF0000) >> 16) * 3 + ((pixel & 0x0000FF00) >> 8) * 6 + (pixel & 0x000000FF)) / 16;
                    // With divisor 16 white maps to (765 + 1530 + 255) / 16 = 159, so this mode
                    // also darkens the image.
                    pixel = v << 16 | v << 8 | v;
                    palette[i] = pixel;
                }
            }
            break;
            case 2: // 灰度值放入红色通道
            {
                int i;
                for (i = 1;
                    i < numElements;
                    i++) {
                    int v = palette[i];
                    // Divisor 10 here: white gives 2550 / 10 = 255 in the red channel, while green
                    // and blue become 0.
                    v = (((v & 0x00FF0000) >> 16) * 3 + ((v & 0x0000FF00) >> 8) * 6 + (v & 0x000000FF)) / 10 << 16;
                    palette[i] = v;
                }
            }
            break;
            case 3: // 全部置为白色
            {
                int i;
                for (i = 1;
                    i < numElements;
                    i++) {
                    palette[i] = 0xFFFFFF;
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * readByte.
     *
     * @return byte
     */
    private static byte readByte() {
        // Eight bits at the cursor, which may be unaligned, cast to a signed byte.
        return (byte) readBits(8);
    }

    /**
     * openResource.
     *
     * @param name String
     * @return int
     * @throws Exception
     */
    private static int openResource(String name) throws Exception {
        // A missing name gives index -1, so the array reads below throw; resReadByteFile catches
        // that and returns null.
        currentIndex = findResourceIndex(name);
        // The first block is always opened from packaged resources (tryComputer false).
        currentStream = getResourceAsStream("/res" + resourceFileIds[currentIndex], false);
        currentFileId = resourceFileIds[currentIndex];
        if (currentStream != null) {
            // Moves to the start of the resource and records that offset for the block-boundary
            // arithmetic in resReadByteFile.
            currentStream.skip(resourceOffsets[currentIndex]);
            streamOffset = resourceOffsets[currentIndex];
        }
        // Total resource length, which may extend beyond the end of this block file.
        return resourceLengths[currentIndex];
    }

    /**
     * 256-entry lookup table for the reflected CRC-32 polynomial 0xEDB88320, the checksum PNG uses
     * for chunk CRCs.
     */
    private static long[] crcTable;

    static {
        // Built once at class load, before any decoder can call crc32.
        initCrcTable();
    }

    /**
     * crc32.
     *
     * @param bytes byte[]
     * @param start int
     * @param end int
     * @return int
     */
    private static int crc32(byte[] bytes, int start, int end) {
        // Covers bytes from start up to end (exclusive), with the usual all-ones start value and
        // final inversion.
        long crc32 = 0xFFFFFFFFL;
        int i;
        for (i = start; i < end; i++) {
            // Processes one byte per step: the low 8 bits of crc XOR the byte select a table
            // entry, which is XORed into crc shifted right by 8.
            crc32 = crc32 >> 8 ^ crcTable[(int) ((bytes[i] ^ crc32) & 0xFF)];
        }
        return (int) (crc32 ^ 0xFFFFFFFFL);
    }

    /**
     * skipBits.
     *
     * @param nbits int
     */
    private static void skipBits(int nbits) {
        bitPosition += nbits;
    }

    /**
     * initCrcTable.
     */
    private static void initCrcTable() {
        crcTable = new long[256];
        // Each entry is its index run through eight shift-and-XOR steps, one per bit.
        int i = 0;
        while (i < 256) {
            long l = i;
            int j = 0;
            while (j < 8) {
                if ((l & 1L) == 1L) {
                    l = l >> 1 ^ 0xedb88320L;
                } else {
                    l >>= 1;
                }
                j++;
            }
            crcTable[i] = l;
            i++;
        }
    }

    /**
     * skipBytes.
     *
     * @param nbytes int
     */
    private static void skipBytes(int nbytes) {
        // Moves the cursor by whole bytes expressed in bits; alignment is not checked.
        bitPosition += (nbytes << 3);
    }

    public static void cleanImage(Image image) {
        // Null images are ignored; otherwise the Image's own clean call is made.
        if (image != null) {
            image.clean();
        }
    }
    
    /**
     * readBytes.
     *
     * @param nbytes int
     * @return byte[]
     */
    private static byte[] readBytes(int nbytes) {
        byte abyte0[] = new byte[nbytes];
        int i;
        // When aligned, copies bytes straight from sourceData; otherwise assembles each byte bit
        // by bit.
        if ((bitPosition & 7) == 0) {
            System.arraycopy(sourceData, bitPosition >> 3, abyte0, 0, nbytes);
            skipBytes(nbytes);
        } else {
            for (i = 0; i < nbytes; i++) {
                abyte0[i] = readByte();
            }
        }
        return abyte0;
    }

    public static Image getAlphaPngImage(Image image, int alpha) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Drawing the source onto a magenta-filled copy makes its transparent areas magenta, which
        // the loop below keys out.
        Image img = Image.createImage(width, height);
        Graphics g = img.getGraphics();
        g.setColor(0xff00ff);
        g.fillRect(0, 0, width, height);
        g.drawImage(image, 0, 0, Graphics.LEFT | Graphics.TOP);

        int[] pixels = new int[width * height];
        
        img.getRGB(pixels, 0, width, 0, 0, width, height);
        
        for (int i = 0; i < pixels.length; i++) {
            // Pixels within 8 of magenta (green at most 8, red and blue at least 248) become
            // 0xff00ff with alpha byte 0, i.e. fully transparent; others keep RGB and take alpha
            // in the top byte, e.g. alpha 128 gives 0x80RRGGBB, so alpha should lie in 0..255.
            if (((pixels[i] & 0xff00) >> 8) <=8
            &&  ((pixels[i] & 0xff0000) >> 16) >=248
            &&  (pixels[i] & 0xff) >=248) {
                pixels[i] = 0xff00ff;
            } else {
                pixels[i] = pixels[i] & 0xffffff;
                pixels[i] = pixels[i] | (alpha << 24); 
            }
        }
        System.gc();
        
        // With SUPPORT_NOKIA_API set the input image is returned as it is and the pixel array is
        // not used.
        if (L9Consts.SUPPORT_NOKIA_API) {
    		return image;
    	} else {
        return Image.createRGBImage(pixels, width, height, true);
    	}
    }
    
    /**
     * getImage.
     *
     * @param filename String
     * @param isSpriteSheet boolean 是否从打包资源文件中读取
     * @param depth int
     * @param filterMode int 调色板滤镜模式
     * @return javax.microedition.lcdui.Image
     */
    public static Image getImage(String filename, boolean isSpriteSheet, int depth, int filterMode, boolean tryComputer) {
        Image image = null;
        // The suffix is everything after the first dot; with no dot pos is -1 and the whole
        // lowercased name is used.
        int pos = filename.indexOf(".");
        String suffix = filename.substring(pos + 1).toLowerCase();
        
        // With tryComputer set, a png request is turned into a pna request: e.g. "a.png" loads
        // "a.pna".
        if (tryComputer && suffix.equals("png")) {
            suffix = "pna";
            filename = filename.substring(0, pos + 1) + suffix;
        }
        
        System.out.println("sdCard=" + tryComputer + filename);
        
        if (suffix.equals("png")) {
            InputStream resourceAsStream = resReadByteFileStream(filename, isSpriteSheet, tryComputer);
            if (resourceAsStream != null) {
                try {
                    // A decode failure yields null, and the stream is closed in either case.
                    image = Image.createImage(resourceAsStream);
                } catch (Exception e) {
                    image = null;
                } finally {
                    if (resourceAsStream != null) {
                        try {
                            resourceAsStream.close();
                        } catch (Exception ex) {
                        }
                    }
                }
            } else {
                System.out.println("worning: file " + filename + " is null");
            }
        } else if (suffix.equals("pnp")) {
            // The depth argument is passed on as the palette set index of the pnp file.
            byte abyte0[] = resReadByteFile(filename, isSpriteSheet, tryComputer);
            if (abyte0 != null) {
                image = getImagePnp(abyte0, depth, filterMode);
            } else {
                System.out.println("worning: file " + filename + " is null");
            }
        } else if (suffix.equals(IMAGE_PNA_FILE_SUFFIX)) {
            byte abyte0[] = resReadByteFile(filename, isSpriteSheet, tryComputer);
            if (abyte0 != null) {
                image = getImagePna(abyte0);
            } else {
                System.out.println("worning: file " + filename + " is null");
            }
        }
        
        // Any suffix other than png, pnp or pna returns null.
        return image;
    }

    /**
     * getImagePna.
     *
     * @param abyte0 byte[]
     * @return javax.microedition.lcdui.Image
     */
    public static Image getImagePna(byte[] abyte0) {

        Image image = null;

        // Null or single-byte input yields null.
        if (abyte0 == null) {
        } else if (abyte0.length == 1) {
        } else {
            byte[] bytes;

            int width;

            bitPosition = 0;
            sourceData = abyte0;

            width = abyte0.length;

            // Buffer holds 8 signature bytes, 8 bytes of IHDR length and type, the whole input,
            // and a 12-byte IEND chunk.
            bytes = new byte[16 + width + 12];

            int pos = 0;
            int eventOffset = 0;

            /* PNG 文件头 */
            writeBits(bytes, pos, 32, -1991225785);
            writeBits(bytes, pos + 32, 32, 218765834);

            pos += 64;

            eventOffset = pos;

            /* IHDR 长度与类型 */
            writeBits(bytes, eventOffset, 32, 13);
            writeBits(bytes, eventOffset + 32, 32, 1229472850);

            eventOffset += 64;

            // Input is copied unchanged right after the IHDR type, so it must supply the 13-byte
            // IHDR body, its CRC and every chunk that follows up to IEND.
            for (int i=0; i<width; i++) {
                writeBits(bytes, eventOffset, 8, abyte0[i]);
                eventOffset += 8;
            }

            /* IEND */
            writeBits(bytes, eventOffset, 32, 0);
            writeBits(bytes, eventOffset + 32, 32, 1229278788);
            writeBits(bytes, eventOffset + 64, 32, -1371381630);
            eventOffset += 32 + 32 + 32;

            sourceData = null;

            image = Image.createImage(bytes, 0, bytes.length);
        }
        
        return image;
    }

    /**
     * getImagePnp.
     *
     * @param inputbytes byte[]
     * @param paletteIndex int
     * @param filterMode int
     * @return javax.microedition.lcdui.Image
     */
    public static Image getImagePnp(byte[] inputbytes, int paletteIndex, int filterMode) {
        // Null or single-byte input yields null.
        if (inputbytes == null) {
            return null;
        } else if (inputbytes.length == 1) {
            return null;
        }
        bitPosition = 0;
        sourceData = inputbytes;
        // Header fields in order: bit depth, palette set count, width, height and palette size,
        // each stored minus one; then 4-bit entry format, 4-bit alpha flag and alpha entry count.
        int bitDepth = readBits(8) + 1;
        int numSets = readBits(8) + 1;
        int width = readBits(16) + 1;
        int height = readBits(16) + 1;
        int numElements = readBits(8) + 1;
        int indexType = readBits(4);
        int alphaFlag = readBits(4);
        int alphaSize = readBits(8);
        int[] palette = new int[numElements];
        int depth = 24;
        // Entry format 0 reads 16-bit 5-6-5 colours, 1 reads 8-bit 3-3-2 colours, anything else
        // reads raw 24-bit RGB.
        if (indexType == 0) {
            depth = 16;
        } else if (indexType == 1) {
            depth = 8;
        }
        for (int i = 0; i < numSets; i++) {
            // Only set paletteIndex is decoded and the other sets are skipped; an index outside
            // 0..numSets-1 leaves every entry 0 (black).
            if (paletteIndex != i) {
                skipBits(numElements * depth);
                continue;
            }
            for (int j = 0; j < numElements; j++) {
                palette[j] = convertColor(readBits(depth), indexType);
            }
        }
        applyPaletteFilter(palette, filterMode);
        // A 16-bit byte count precedes the image data, which goes into IDAT unchanged, so it must
        // already be compressed PNG data matching bitDepth and size.
        int valuesSize = readBits(16);
        byte[] idat = readBytes(valuesSize);

        byte[] colors;
        // Exact PNG size: 45 + 3n bytes through PLTE, 13 + alphaSize for tRNS, 12 + valuesSize for
        // IDAT and 12 for IEND; e.g. 4 colours, no alpha, 100 data bytes gives 57 + 112 + 12 =
        // 181.
        colors = new byte[(alphaFlag == 1 ? alphaSize + 1 + 12 : 0) + (numElements * 3 + 45) + 12 + valuesSize + 12];

        /* PNG 文件头 */
        writeBits(colors, 0, 32, -1991225785);
        writeBits(colors, 32, 32, 218765834);

        /* IHDR */
        writeBits(colors, 64, 32, /* length */ 13);
        writeBits(colors, 96, 32, 1229472850);
        // IHDR body starts at byte 16: width, height, then bit depth at byte 24.
        writeBits(colors, 128, 32, width);
        writeBits(colors, 160, 32, height);
        writeBits(colors, 192, 8, bitDepth);
        // 颜色类型 3 (索引色)，压缩、过滤、隔行均为 0
        writeBits(colors, 200, 32, 0x03000000);
        // CRC over bytes 12..28 (type plus the 13 body bytes), stored at byte 29.
        writeBits(colors, 232, 32, crc32(colors, 12, 29));

        /* PLTE */
        writeBits(colors, 264, 32, /* length */ numElements * 3);
        writeBits(colors, 296, 32, 0x504C5445);
        for (int i = 0; i < numElements; i++) {
            // Three bytes per palette entry, starting at byte 41.
            writeBits(colors, i * 24 + 328, 24, palette[i]);
        }
        // CRC at byte 41 + 3n, covering the PLTE type and the 3n entry bytes.
        writeBits(colors, (numElements * 3 + 8 << 3) + 264, 32, crc32(colors, 37, numElements * 3 + 41));
        // Bit position of byte 45 + 3n, the first byte after PLTE.
        int pos = (numElements * 3 + 8 + 4 << 3) + 264;

        if (alphaFlag == 1) {
            /* tRNS */
            writeBits(colors, pos, 32, /* length */ alphaSize + 1);
            writeBits(colors, pos + 32, 32, 0x74524E53);
            int i;
            for (i = 0; i < alphaSize; i++) {
                writeBits(colors, pos + 64 + (i << 3), 8, /* alpha */ 0xFF);
            }
            writeBits(colors, (i << 3) + (pos + 64), 8, /* alpha */ 0x00);
            writeBits(colors, (alphaSize + 1 + 8 << 3) + pos, 32, crc32(colors, (pos >> 3) + 4, (pos >> 3) + 4 + 4 + (alphaSize + 1)));
            // Advances past the whole tRNS chunk: 12 bytes of framing plus alphaSize + 1 values.
            pos += alphaSize + 1 + 8 + 4 << 3;
        }

        /* IDAT */
        writeBits(colors, pos, 32, /* length */ valuesSize);
        writeBits(colors, pos + 32, 32, 0x49444154);
        for (int i = 0; i < valuesSize; i++) {
            writeBits(colors, pos + 64 + (i << 3), 8, /* index */ idat[i]);
        }
        // Each CRC starts 4 bytes into its chunk, skipping the length, and covers type plus data.
        writeBits(colors, (valuesSize + 8 << 3) + pos, 32, crc32(colors, (pos >> 3) + 4, (pos >> 3) + 4 + 4 + valuesSize));

        /* IEND */
        int eventOffset = pos + (valuesSize + 8 + 4 << 3);
        writeBits(colors, eventOffset, 32, /* length */ 0);
        writeBits(colors, eventOffset + 32, 32, 0x49454E44);
        writeBits(colors, eventOffset + 64, 32, crc32(colors, (eventOffset >> 3) + 4, (eventOffset >> 3) + 4 + 4 + 0));
        eventOffset += 96;

        // Drops the reference to the input so it is no longer held by the shared cursor.
        sourceData = null;

        Image image = Image.createImage(colors, 0, colors.length);

        return image;
    }
    
    /**
     * getResourceAsStream.
     *
     * @param filename String
     * @return java.io.InputStream
     * @throws Exception
     */
    public static InputStream getResourceAsStream(String filename, boolean tryComputer) throws Exception {
        InputStream is = null;
        // A null name throws; any failure while opening is printed and turned into a null return.
        if (filename == null) {
            throw new Exception("Can't load resource noname.");
        }
        try {
            // Local files are used only when both tryComputer and the supportSdCard setting are
            // on; otherwise the name is resolved through the device's packaged resources.
            if (tryComputer == true && L9Consts.supportSdCard) {
                is = DownloadManager.openLocalFile(filename);
            } else {
                is = DeviceManager.device.getResourceAsStream(filename);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (is != null) {
                is.close();
            }
            is = null;
        }
        if (is == null) {
            System.out.println("getResourceAsStream fail name=" + filename);
        }
        return is;
    }

    public static String getUserAgent() {
    	String ua = BriviroActivity.getUserAgent();
    	// Truncated to at most 20 characters; a null or empty agent becomes the text "null".
    	if (ua != null && !ua.equals("")) {
    		if (ua.length() > 20) {
    			ua = ua.substring(0, 20);
    		}
    	} else {
        	ua = "null";
    	}
    	
    	return ua;
    }
    
    /**
     * resDispose.
     */
    public static void resDispose() {
        // blockSize and resourceCount keep their values, so resReadDirectory must run again before
        // further block reads.
        resourceNames = null;
        resourceLengths = null;
        resourceFileIds = null;
        resourceOffsets = null;
    }
    
    /**
     * resReadByteFile.
     *
     * @param filename String
     * @param isSpriteSheet boolean 是否从打包资源文件中读取
     * @return byte[]
     */
    public static byte[] resReadByteFile(String filename, boolean isSpriteSheet, boolean tryComputer) {
        
        InputStream is = null;
        byte abyte0[] = null;
        
        // Block path: the directory must already be loaded by resReadDirectory.
        if (isSpriteSheet) {
            try {
                int i = openResource(filename);
                
                abyte0 = new byte[i];
                
                int j = abyte0.length;
                
                // First read is limited to what is left in this block; e.g. blockSize 1000, offset
                // 900, length 250 reads 100 bytes here and 150 from the next file.
                if (j <= blockSize - streamOffset) {
                    i = j;
                } else {
                    i = blockSize - streamOffset;
                }
                // 资源可能跨越多个分块文件，读完当前块后继续打开下一个
                for (int k = 0; ; ) {
                    // k is the destination offset, i the bytes still due from this block, j the
                    // bytes still due overall; a short read just loops again.
                    int read = currentStream.read(abyte0, k, i);
                    k += read;
                    i -= read;
                    j -= read;
                    if (i <= 0) {
                        closeStream();
                        if (j <= 0) {
                            break;
                        }
                        currentFileId++;
                        // Following blocks honour tryComputer, unlike the first one opened in
                        // openResource.
                        currentStream = getResourceAsStream("/res" + currentFileId, tryComputer);
                        streamOffset = 0;
                        if (j < blockSize) {
                            i = j;
                        } else {
                            i = blockSize;
                        }
                    }
                }
            } catch (Exception exception) {
            }
        } else {
            try {
                is = getResourceAsStream("/" + filename, tryComputer);
                int length = is.available();
                // When available() reports nothing, copies byte by byte; otherwise copies with a
                // buffer of that size. Both read to end of stream.
                if (length <= 0) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    
                    int ch;
                    while ((ch = is.read()) != -1) {
                        baos.write(ch);
                    }
                    abyte0 = baos.toByteArray();
                    baos.close();
                } else {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(length);
                    byte[] buf = new byte[length];
                    int n;
                    while ((n = is.read(buf)) != -1) {
                        baos.write(buf, 0, n);
                    }
                    abyte0 = baos.toByteArray();
                    baos.close();
                }
                
            } catch (Exception e) {
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception ex) {
                }
            }
        }
        return abyte0;
    }
    
    /**
     * resReadByteFileStream.
     *
     * @param filename String
     * @param isSpriteSheet boolean 是否从打包资源文件中读取
     * @return java.io.InputStream
     */
    public static InputStream resReadByteFileStream(String filename, boolean isSpriteSheet, boolean tryComputer) {
        
        InputStream is = null;
        // Block resources cannot be streamed, so a sprite sheet request returns null; the caller
        // must close a returned stream.
        if (!isSpriteSheet) {
            try {
                is = getResourceAsStream("/" + filename, tryComputer);
            } catch (Exception exception1) {
            }
        }
        return is;
    }
    
    /**
     * resReadDirectory.
     */
    public static void resReadDirectory() {
        try {
            // Directory file "level-9" is always read from packaged resources.
            DataInputStream datainputstream = new DataInputStream(getResourceAsStream("level-9", false));
            if (datainputstream != null) {
                // Layout: block size, entry count, then per entry a UTF name, length, block file
                // number and offset.
                blockSize = datainputstream.readInt();
                resourceCount = datainputstream.readInt();
                resourceNames = new String[resourceCount];
                resourceLengths = new int[resourceCount];
                resourceFileIds = new byte[resourceCount];
                resourceOffsets = new int[resourceCount];
                
                for (int i = 0; i < resourceCount; i++) {
                    resourceNames[i] = datainputstream.readUTF();
                    resourceLengths[i] = datainputstream.readInt();
                    resourceFileIds[i] = datainputstream.readByte();
                    resourceOffsets[i] = datainputstream.readInt();
                }
                
                datainputstream.close();
            }
            // Any read failure is swallowed, leaving whatever was read so far.
            System.gc();
        } catch (Exception exception) {
        }
    }
    
    /**
     * sysoMemory.
     *
     * @return long
     */
    public static long sysoMemory() {
        // Delegates to the activity's memory report.
        return BriviroActivity.getBriviro().displayBriefMemory();
    }
    
    /**
     * sysoMemoryClass.
     *
     * @return int
     */
    public static int sysoMemoryClass() {
        // Delegates to the activity's memory class.
        return BriviroActivity.getBriviro().getMemoryClass();
    }

}
