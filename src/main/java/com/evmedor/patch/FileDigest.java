/*
 * Computes a file's message digest with a named MessageDigest algorithm and returns it as a
 * lowercase hex string. The file is read in 8192-byte chunks, so its size does not bound memory
 * use. toHexString then turns each digest byte into two characters.
 */
package com.evmedor.patch;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件摘要
 */
public class FileDigest {

    private static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 计算文件摘要
     *
     * @param filePath  文件路径
     * @param algorithm 算法
     * @return 十六进制摘要
     */
    public static String computeFileDigest(String filePath, String algorithm)
            throws Exception {
        File file = new File(filePath);
        InputStream is = new FileInputStream(file);
        byte[] buffer = new byte[8192];

        int len;
        MessageDigest md = MessageDigest.getInstance(algorithm);
        // read returns -1 only at end of stream, and each chunk updates the digest with just the
        // len bytes actually read.
        while ((len = is.read(buffer)) != -1) {
            md.update(buffer, 0, len);
        }
        is.close();
        byte[] hash = md.digest();
        return toHexString(hash);
    }

    /**
     * 二进制转换成十六进制字符串
     *
     * @param bytes 二进制数据
     * @return 十六进制字符串
     */
    protected static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf0 before the unsigned shift keeps a negative byte from
            // sign-extending. For example, byte -89 (0xA7) gives 0xA0, then 10, which is 'a', and
            // 0x07 gives '7'.
            sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }
}
