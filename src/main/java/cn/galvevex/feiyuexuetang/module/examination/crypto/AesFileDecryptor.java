/*
 * Decrypts a whole file with AES in CBC mode with PKCS5 padding and returns the plaintext bytes.
 * decryptFile builds the key from the string's default-charset bytes, uses those same bytes as the
 * IV, opens the file and hands the stream and the initialised cipher to decryptStream.
 * decryptStream feeds the cipher in chunks of 1000 blocks and gathers the output into one array.
 */
package cn.galvevex.feiyuexuetang.module.examination.crypto;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesFileDecryptor {

    private static String algorithm = "AES";

    /**
     * 获取解密流，并返回解密文件的byte数组
     */
    private static byte[] decryptStream(InputStream in, Cipher dcph)
            throws IOException, BadPaddingException, IllegalBlockSizeException,
            ShortBufferException {
        // With the 16-byte AES block a chunk is 16000 bytes; getOutputSize gives an output buffer
        // big enough for one update on a full chunk.
        int blockSize = dcph.getBlockSize() * 1000;
        int outputSize = dcph.getOutputSize(blockSize);
        byte[] inBytes = new byte[blockSize];
        byte[] outBytes = new byte[outputSize];

        // Sized once from available() before reading; CBC/PKCS5 plaintext is never longer than its
        // ciphertext, so this holds the output when available() reports the whole file.
        byte[] bytes = new byte[in.available()];

        boolean moreToRead = true;
        int pointer = 0;
        int inLength = 0;

        while (moreToRead) {
            inLength = in.read(inBytes);

            // Only a completely filled chunk goes through update; a short read or -1 ends the loop
            // and leaves the tail to doFinal, which also strips the padding.
            if (inLength == blockSize) {
                int outLength = dcph.update(inBytes, 0, blockSize, outBytes);
                for (int i = 0; i < outLength; i++) {
                    bytes[pointer + i] = outBytes[i];
                }
                pointer += outLength;

            } else {
                moreToRead = false;
            }

        }

        // For a 20000-byte file the first read of 16000 goes to update and the second read of 4000
        // goes here; a read of -1 or 0 calls the no-argument doFinal to flush what update
        // buffered.
        if (inLength > 0) {
            outBytes = dcph.doFinal(inBytes, 0, inLength);
        } else {
            outBytes = dcph.doFinal();
        }

        int outLength = outBytes.length;

        for (int i = 0; i < outLength; i++) {
            bytes[pointer + i] = outBytes[i];
        }
        pointer += outLength;

        // Trims to the bytes actually written, dropping the slack the padding leaves at the end of
        // bytes.
        byte[] esort = new byte[pointer];
        System.arraycopy(bytes, 0, esort, 0, pointer);
        return esort;
    }

    /**
     * aes解密
     *
     * @param path 加密文件路径
     * @param key  密钥
     * @return 解密后的明文
     */
    public static byte[] decryptFile(String path, String key)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException {
        Key skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        byte[] raw = skeySpec.getEncoded();
        skeySpec = new SecretKeySpec(raw, "AES");
        Cipher dcph = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");

        // The key bytes double as the IV, so the key string must encode to exactly 16 bytes, the
        // AES block size, or init throws.
        dcph.init(Cipher.DECRYPT_MODE, skeySpec,
                new IvParameterSpec(skeySpec.getEncoded()));

        FileInputStream fis = null;
        byte[] result = null;
        // Open and read failures are printed and swallowed, so the method returns null instead of
        // throwing; padding and block-size errors from the cipher still propagate.
        try {
            fis = new FileInputStream(path);
            result = decryptStream(fis, dcph);

        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
        return result;
    }
}
