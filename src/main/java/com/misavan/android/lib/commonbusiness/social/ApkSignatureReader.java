/*
 * Finds the zip end record of the file by scanning back from its end and returns that record's
 * comment decoded as UTF-8. The reader closes the file it was given after one call, so each reader
 * serves a single read.
 */
package com.misavan.android.lib.commonbusiness.social;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the signature text written into an APK's zip comment (end of central directory record).
 */
public class ApkSignatureReader {
    private final RandomAccessFile file;

    public ApkSignatureReader(RandomAccessFile file) {
        this.file = file;
    }

    /**
     * The comment text, or null when the file has no end record or an empty comment.
     */
    public String readSignature() throws IOException {
        try {
            long length = file.length();
            // The record is 22 bytes plus a comment of at most 65535 bytes, at the end of the file.
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xffff); pos--) {
                file.seek(pos);
                // The signature is stored little-endian and readInt reads big-endian, hence the
                // byte swap.
                if (Integer.reverseBytes(file.readInt()) != 0x06054b50) {
                    continue;
                }
                file.seek(pos + 20);
                // The comment length is an unsigned little-endian 16-bit value at offset 20 of the
                // record.
                int size = Short.reverseBytes(file.readShort()) & 0xffff;
                // Only a record whose comment reaches exactly the end of the file is accepted, so
                // signature bytes inside a comment are passed over; e.g. a length of 1000 with a
                // 10-byte comment needs the record at 968.
                if (pos + 22 + size != length) {
                    continue;
                }
                byte[] comment = new byte[size];
                // Reading continues at pos + 22, where the comment begins.
                file.readFully(comment);
                return size == 0 ? null : new String(comment, StandardCharsets.UTF_8);
            }
            return null;
        } finally {
            file.close();
        }
    }
}
