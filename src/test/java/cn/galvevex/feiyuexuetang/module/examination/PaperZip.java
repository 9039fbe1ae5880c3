package cn.galvevex.feiyuexuetang.module.examination;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A test paper as the server ships it: a zip ("{paperId}.epub") holding one .ncx file that names
 * the question files, each file encrypted with AES/CBC/PKCS5Padding where both the key and the IV
 * are the bytes of the paper's private key (16 characters).
 */
public final class PaperZip {

    private final String title;
    private final Map<String, String> questions = new LinkedHashMap<>();

    public PaperZip(String title) {
        this.title = title;
    }

    /** Adds a question file; the ncx lists the files in the order they are added. */
    public PaperZip add(String fileName, String questionXml) {
        questions.put(fileName, questionXml);
        return this;
    }

    /** A question file. typeCode: "01" single choice, "02" true or false, "03" multiple choice. */
    public static String question(int id, String typeCode, String content, String... options) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<question>\n")
                .append("  <id>").append(id).append("</id>\n")
                .append("  <type>").append(typeCode).append("</type>\n")
                .append("  <difficulty>1</difficulty>\n")
                .append("  <paperName>").append("Test paper").append("</paperName>\n")
                .append("  <content>").append(content).append("</content>\n")
                .append("  <comment>").append("See chapter ").append(id).append("</comment>\n");
        for (String option : options) {
            xml.append(option);
        }
        return xml.append("</question>\n").toString();
    }

    /** An option; number 1, 2, 3 ... is shown as A, B, C ... */
    public static String option(int id, int number, boolean answer, String content) {
        return "  <option>\n"
                + "    <id>" + id + "</id>\n"
                + "    <name>" + number + "</name>\n"
                + "    <isAnswer>" + (answer ? 1 : 0) + "</isAnswer>\n"
                + "    <point>" + (answer ? 2 : 0) + "</point>\n"
                + "    <content>" + content + "</content>\n"
                + "  </option>\n";
    }

    String ncx() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ncx>\n")
                .append("  <docTitle><text>").append(title).append("</text></docTitle>\n")
                .append("  <docAuthor><text>").append("Examiner").append("</text></docAuthor>\n")
                .append("  <navMap>\n");
        int order = 1;
        for (String fileName : questions.keySet()) {
            xml.append("    <navPoint id=\"q").append(order).append("\" playOrder=\"").append(order)
                    .append("\"><navLabel><text>").append(order).append("</text></navLabel>")
                    .append("<content src=\"").append(fileName).append("\"/></navPoint>\n");
            order++;
        }
        return xml.append("  </navMap>\n</ncx>\n").toString();
    }

    /** Writes the zip to the given file, every entry encrypted with the key. */
    public File writeTo(File zipFile, String privateKey) throws Exception {
        zipFile.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            put(zip, "paper.ncx", ncx(), privateKey);
            for (Map.Entry<String, String> question : questions.entrySet()) {
                put(zip, question.getKey(), question.getValue(), privateKey);
            }
        }
        return zipFile;
    }

    private static void put(ZipOutputStream zip, String name, String text, String privateKey)
            throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(encrypt(text.getBytes(StandardCharsets.UTF_8), privateKey));
        zip.closeEntry();
    }

    public static byte[] encrypt(byte[] plain, String privateKey) throws Exception {
        byte[] key = privateKey.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher.doFinal(plain);
    }
}
