package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads values from the APK signing block, which sits just before the zip's central directory:
 * size (8 bytes), ID-value pairs (each an 8-byte length, a 4-byte id and the value), size again,
 * and the magic "APK Sig Block 42".
 */
final class ChannelFileReader {
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ChannelFileReader() {
    }

    /**
     * Returns the value of each id, as UTF-8 text, at the id's index (null where the block lacks
     * the id); null when the file cannot be read or has no signing block.
     */
    static String[] readValues(File apkFile, int[] ids) {
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            long eocd = ZipCommentReader.findEndOfCentralDirectory(file);
            if (eocd < 0) {
                return null;
            }
            file.seek(eocd + 16);
            long centralDirOffset = Integer.toUnsignedLong(Integer.reverseBytes(file.readInt()));
            if (centralDirOffset < 24) {
                return null;
            }
            // the footer: the block's size and the magic
            byte[] footer = new byte[24];
            file.seek(centralDirOffset - 24);
            file.readFully(footer);
            ByteBuffer footerBuffer = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            long blockSize = footerBuffer.getLong();
            for (int i = 0; i < MAGIC.length; i++) {
                if (footer[8 + i] != MAGIC[i]) {
                    return null;
                }
            }
            // blockSize counts the pairs, the second size field and the magic
            long pairsStart = centralDirOffset - blockSize;
            long pairsLength = blockSize - 24;
            if (pairsStart < 8 || pairsLength < 0) {
                return null;
            }
            byte[] pairs = new byte[(int) pairsLength];
            file.seek(pairsStart);
            file.readFully(pairs);
            ByteBuffer buffer = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            String[] values = new String[ids.length];
            while (buffer.remaining() >= 12) {
                long length = buffer.getLong();
                if (length < 4 || length > buffer.remaining()) {
                    return null;
                }
                int id = buffer.getInt();
                byte[] value = new byte[(int) length - 4];
                buffer.get(value);
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i] == id) {
                        values[i] = new String(value, StandardCharsets.UTF_8);
                    }
                }
            }
            return values;
        } catch (IOException e) {
            return null;
        }
    }
}
