package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the comment at the end of a zip file, from its end of central directory record.
 */
final class ZipCommentReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    private ZipCommentReader() {
    }

    /**
     * Returns the comment as UTF-8 text ("" for a zip without one), or null when the file is no
     * zip or cannot be read.
     */
    static String readComment(File zipFile) {
        try (RandomAccessFile file = new RandomAccessFile(zipFile, "r")) {
            long eocd = findEndOfCentralDirectory(file);
            if (eocd < 0) {
                return null;
            }
            byte[] comment = new byte[(int) (file.length() - eocd - EOCD_SIZE)];
            file.seek(eocd + EOCD_SIZE);
            file.readFully(comment);
            return new String(comment, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Offset of the end of central directory record: searched from the end, it is the signature
     * whose comment length reaches exactly to the end of the file. -1 when there is none.
     */
    static long findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long length = file.length();
        long lowest = Math.max(0, length - EOCD_SIZE - 0xFFFF);
        for (long offset = length - EOCD_SIZE; offset >= lowest; offset--) {
            file.seek(offset);
            if (Integer.reverseBytes(file.readInt()) != EOCD_SIGNATURE) {
                continue;
            }
            file.seek(offset + 20);
            int commentLength = Short.toUnsignedInt(Short.reverseBytes(file.readShort()));
            if (offset + EOCD_SIZE + commentLength == length) {
                return offset;
            }
        }
        return -1;
    }
}
