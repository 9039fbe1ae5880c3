/*
 * Extracts every entry of a zip archive into an output directory, creating directories as needed
 * and refusing entries whose resolved path falls outside that directory. unzip is static and does
 * all the work; the lazily created singleton holds no state of its own. It returns false for a
 * null output path, an escaping entry, a failed directory creation or any IOException, and true
 * once all entries are written. Entries written before a refusal stay on disk.
 */
package cn.galvevex.feiyuexuetang.module.examination.parser;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 资源包解压缩
 */
public class ZipExtractor {
    private static ZipExtractor instance;
    public static final String TAG = ZipExtractor.class.getName();

    private ZipExtractor() {
    }

    public static ZipExtractor getInstance() {
        if (instance == null) {
            instance = new ZipExtractor();
        }
        return instance;
    }


    public static Boolean unzip(String zipFileString, String outPathString) {
        if (outPathString == null) {
            return false;
        }

        // Output paths below are built by string concatenation, so the directory needs a trailing
        // slash.
        if (!outPathString.endsWith("/")) {
            outPathString = outPathString + "/";
        }

        File outFileDir = new File(outPathString);
        if (!outFileDir.exists()) {
            outFileDir.mkdirs();
        }

        try {
            ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
            ZipEntry zipEntry;
            String szName = "";

            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();

                if (zipEntry.isDirectory()) {
                    File folder = new File(outPathString, szName);
                    // Checked before mkdirs so that no directory is created outside the output
                    // directory.
                    if (!isInside(outFileDir, folder)) {
                        inZip.close();
                        return false;
                    }
                    if (!folder.exists()) {
                        if (!folder.mkdirs()) {
                            return false;
                        }
                    }
                    inZip.closeEntry();
                } else {
                    // Kept relative and appended to the output path; for example entry "q/1.xml"
                    // under "/data/p/" is written to "/data/p/q/1.xml" after creating "/data/p/q".
                    File file = new File(szName);
                    // Canonical resolution makes an entry such as "../x" resolve outside the base,
                    // which stops the whole extraction.
                    if (!isInside(outFileDir, new File(outPathString + file.getPath()))) {
                        inZip.close();
                        return false;
                    }


                    File dir = null;
                    if (file.getParent() != null) {
                        dir = new File(outPathString + file.getParent());
                    } else {
                        dir = new File(outPathString);
                    }

                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    FileOutputStream fout;
                    // false opens the file for overwriting rather than appending.
                    fout = new FileOutputStream(outPathString + file.getPath(), false);
                    DataOutputStream data = new DataOutputStream(fout);

                    int readLen = 0;
                    byte[] readData = new byte[1024];

                    // Reads in 1 KB pieces until read returns -1 at the end of the current entry.
                    while ((readLen = inZip.read(readData)) != -1) {
                        data.write(readData, 0, readLen);
                    }

                    data.close();
                    fout.close();

                    inZip.closeEntry();
                }
            }
            inZip.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments and symbolic links. Requiring
     * a separator after the base rejects siblings, so "/data/p2" does not count as inside
     * "/data/p". The base itself counts as inside.
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }
}
