/*
 * Joins several WAV files into one by keeping the first file's header and appending only the
 * sample bytes of each later file. concatWavFiles copies file one whole. For each later file it
 * calls parseWavHeader, which walks the chunk list and returns a stream positioned at the first
 * sample byte. After writing, it parses the output's own header to find the size fields and
 * rewrites the RIFF and data sizes in place. The later files' headers are dropped, so their
 * samples are read in the first file's format.
 */
package com.garrolin.appread.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 合并多个wav文件
 */
public class WavConcatenator {

    /**
     * 合并多个wav文件，只保留第一个文件的头部，之后的文件只追加数据部分
     */
    public static void concatWavFiles(List<String> inputFilePaths, File outputFile) throws IOException {

        // validate input size
        if (inputFilePaths.size() < 1) {
            // An empty list opens nothing and leaves the output untouched.
            return;
        }

        FileInputStream fis = new FileInputStream(inputFilePaths.get(0));
        FileOutputStream fos = new FileOutputStream(outputFile);

        // Counts every byte written, including file one's header; that header length is subtracted
        // at the end.
        int realDataSize = 0;
        byte[] buffer = new byte[2048];
        int byteCount;

        // copy file 1
        while ((byteCount = fis.read(buffer)) > -1) {
            fos.write(buffer, 0, byteCount);

            realDataSize += byteCount;
        }

        fis.close();

        for (int i = 1; i < inputFilePaths.size(); i++) {
            // The returned stream sits just past the data size field, so everything from there to
            // end of file is appended.
            WavHeader wavHeader = parseWavHeader(new File(inputFilePaths.get(i)));
            fis = wavHeader.stream;

            // copy the data of file i, without its header
            while ((byteCount = fis.read(buffer)) > -1) {
                fos.write(buffer, 0, byteCount);

                realDataSize += byteCount;
            }
            fis.close();
        }


        fos.flush();
        fos.close();

        // Parsed only for the header offsets, which is why the output is closed first; the stream
        // it opens is closed at once.
        WavHeader wavHeader = parseWavHeader(outputFile);
        fis = wavHeader.stream;
        fis.close();
        // file 1 was copied with its header, which is not audio data
        realDataSize -= wavHeader.dataOffset;

        // 按合并后的实际数据大小修正头部的RIFF大小和data大小
        RandomAccessFile outputAccess = new RandomAccessFile(outputFile, "rw");
        // replace riff size
        outputAccess.seek(4);
        // The RIFF size is the file length minus 8. With a 44-byte header and two files of 1000
        // sample bytes each, realDataSize is 2044 - 44 = 2000, and this writes 44 + 2000 - 4 - 4 =
        // 2036.
        outputAccess.write(intToBytes(wavHeader.dataOffset + realDataSize - 4 - wavHeader.sizeFieldLength), 0, 4);
        // replace data size
        outputAccess.seek(wavHeader.dataSizeOffset);
        outputAccess.write(intToBytes(realDataSize), 0, 4);
        outputAccess.close();

    }

    /**
     * 解析wav文件存储信息的结构块
     */
    private static WavHeader parseWavHeader(File file) throws IOException {

        // This stream is returned open in WavHeader.stream, and callers close it.
        FileInputStream fis =  new FileInputStream(file);
        WavHeader wavHeader = new WavHeader();

        // 用于临时存储数据
        byte[] num4Bytes = new byte[4];
        byte[] buff = new byte[2048];
        // Counts the bytes before the fmt body: 12 for the RIFF id, size and form type, plus 8 for
        // the fmt id and its length.
        int offset = 20;

        // riff string, then riff size
        fis.read(num4Bytes);
        fis.read(num4Bytes);
        wavHeader.sizeFieldLength = 4;
        wavHeader.riffSize = bytesToInt(num4Bytes);
        fis.read(num4Bytes); //skip wave string

        // skip fmt string
        fis.read(num4Bytes);
        // With a 16-byte fmt body, offset becomes 20 + 16 + 4 = 40, which is where the data size
        // field sits if data follows fmt directly; the body must fit in the 2048 bytes of buff.
        fis.read(num4Bytes);
        // get fmt length
        int fmtLength = bytesToInt(num4Bytes);
        // skip fmt chunk metadata
        fis.read(buff, 0, fmtLength);
        // read the next chunk id
        fis.read(num4Bytes);

        // calc read offset
        offset += fmtLength + 4;

        // any other chunk before the data chunk: skip it
        while (!isDataChunk(num4Bytes, 0)) {
            // skip size info
            if (fis.read(num4Bytes) < 4) {
                // A short read means the file ended before a data chunk id was found.
                throw new IOException("data chunk not found");
            }
            int factLength = bytesToInt(num4Bytes);
            // chunk bodies are padded to an even length
            factLength += factLength & 1;
            // skip chunk metadata
            fis.skip(factLength);
            // read the next chunk id
            fis.read(num4Bytes);

            // For example, a 26-byte chunk after a 16-byte fmt moves offset from 40 to 74, so the
            // samples start at 78.
            offset += factLength + 8;
        }

        // 小尾序 int
        fis.read(num4Bytes);
        wavHeader.dataLength = bytesToInt(num4Bytes);
        wavHeader.dataSizeOffset = offset;
        wavHeader.dataOffset = offset + 4;
        wavHeader.stream = fis;

        return wavHeader;

    }

    static class WavHeader {

        public int riffSize;
        /**
         * Always 4 here; it is used in the RIFF size formula.
         */
        public int sizeFieldLength;
        public int dataLength;
        // offset of the data chunk's size field
        public int dataSizeOffset;
        // data raw offset
        public int dataOffset;
        public FileInputStream stream;

        public WavHeader() {

        }

    }

    /**
     * Little-endian, as WAV stores integers, so {0x10, 0, 0, 0} gives 16.
     */
    private static int bytesToInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes)
                .order (ByteOrder.LITTLE_ENDIAN)
                .getInt();
    }

    private static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(value)
                .array();
    }

    private static byte[] shortToBytes(short value) {
        return ByteBuffer.allocate(2)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(value)
                .array();
    }

    private static short bytesToShort(byte[] bytes) {
        return ByteBuffer.wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN)
                .getShort();
    }

    private static boolean isDataChunk(byte[] bytes, int offset) {
        return bytes[offset] == 0x64 &&
                bytes[offset + 1] == 0x61 &&
                bytes[offset + 2] == 0x74 &&
                bytes[offset + 3] == 0x61;
    }

    private static boolean isFmtChunk(byte[] bytes, int offset) {
        return bytes[offset] == 0x66 &&
                bytes[offset + 1] == 0x6D &&
                bytes[offset + 2] == 0x74 &&
                bytes[offset + 3] == 0x20;
    }

    private static boolean isRiffChunk(byte[] bytes, int offset) {
        return bytes[offset] == 0x52 &&
                bytes[offset + 1] == 0x49 &&
                bytes[offset + 2] == 0x46 &&
                bytes[offset + 3] == 0x46;
    }

}
