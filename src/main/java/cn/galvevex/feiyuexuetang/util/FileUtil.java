/*
 * Small file helpers. One writes a byte array into a directory, creating the directory if needed.
 * The others delete directory trees or just their contents.
 */
package cn.galvevex.feiyuexuetang.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {
    /**
     * Returns the written file's path, or "" if creating, writing or closing fails. An existing
     * file of that name is overwritten. The mkdirs result is not checked, so a missing directory
     * shows up as a failure to open the stream.
     */
    public static String writeBytes(String fileDir, String fileName, byte[] data) {
        FileOutputStream fout = null;
        String filePath;
        try {
            File folders = new File(fileDir);
            if (!folders.exists()) {
                folders.mkdirs();
            }
            File target = new File(fileDir, fileName);
            filePath = target.getPath();
            fout = new FileOutputStream(target);
            fout.write(data);
        } catch (Exception e) {
            return "";
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    // a failed close counts as a failed write
                    filePath = "";
                }
            }
        }
        return filePath;
    }

    /**
     * Deletes depth-first, children before the directory, because a non-empty directory cannot be
     * deleted. It stops and returns false at the first failure, leaving the remaining entries in
     * place.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            for (String child : dir.list()) {
                if (!deleteRecursively(new File(dir, child))) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * Empties the directory but keeps it. A child that fails to delete is ignored, and the loop
     * moves on to the next one.
     */
    public static void deleteContents(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            for (String child : dir.list()) {
                deleteRecursively(new File(dir, child));
            }
        }
    }
}
