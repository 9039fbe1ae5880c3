/*
 * Loads an examination paper from a directory of encrypted files into the caller-supplied
 * QuestionSet. The caller sets basePath and paper, can locate the index with findNcxFile, decrypts
 * it with decrypt, and passes the text to parseNcx. parseNcx walks the index: docTitle and
 * docAuthor fill the title and description through readMetaText, and the first navPoint hands the
 * rest of the walk to parseContents. parseContents decrypts and parses each referenced content
 * file with parseQuestion and parseOption, then files the resulting question by type and by id.
 * Every decrypt call uses the private key taken from the paper model.
 */
package cn.galvevex.feiyuexuetang.module.examination.parser;

import android.util.Xml;

import cn.galvevex.feiyuexuetang.models.ExaminationPaperModel;
import cn.galvevex.feiyuexuetang.module.examination.exception.PaperParseException;
import cn.galvevex.feiyuexuetang.module.examination.crypto.AesFileDecryptor;
import cn.galvevex.feiyuexuetang.module.examination.model.ChoiceOption;
import cn.galvevex.feiyuexuetang.module.examination.model.MultiChoiceQuestion;
import cn.galvevex.feiyuexuetang.module.examination.model.Question;
import cn.galvevex.feiyuexuetang.module.examination.model.QuestionSet;
import cn.galvevex.feiyuexuetang.module.examination.model.QuestionType;
import cn.galvevex.feiyuexuetang.module.examination.model.SingleChoiceQuestion;
import cn.galvevex.feiyuexuetang.module.examination.model.TrueOrFalseQuestion;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 试卷解析器
 */
public class PaperParser {
    public static final String TAG = PaperParser.class.getName();

    /**
     * Must be assigned before parseNcx, which dereferences it to set title and description and to
     * fill typeNames, questionsByType and questionsById.
     */
    public QuestionSet paper;

    public String paperId;

    private String privateKey;

    public PaperParser(ExaminationPaperModel.PaperModel paperModel) {
        paperId = paperModel.getId().toString();
        privateKey = paperModel.getPrivateKey();
    }

    /**
     * Used as the directory for findNcxFile and as a prefix joined directly to each content src
     * with no separator added, so it must end with one.
     */
    public String basePath = "";

    private void parseContents(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        int event = xmlParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            String target = xmlParser.getName();
            // The && short-circuits, so getName, which is null for non-tag events, is only
            // compared on start tags.
            if (event == XmlPullParser.START_TAG && target.equals("content")) {
                String contentSrc = xmlParser.getAttributeValue(null, "src");
                Question question = null;
                if (contentSrc != null) {
                    // Each content file is decrypted into a string and parsed by its own pull
                    // parser, so the index parser keeps its position.
                    String ncxString = decrypt(basePath + contentSrc);
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(ncxString.getBytes());
                    final XmlPullParser contentParser = Xml.newPullParser();
                    contentParser.setInput(inputStream, "UTF-8");
                    question = parseQuestion(contentParser);
                }

                // A null question comes from a missing src or from a type code that fromCode does
                // not resolve; such entries are skipped.
                if (question != null) {
                    // 按题型分组，并按题目 id 建立索引
                    String typeCode = question.getQuestionType().getLabel();
                    // typeNames keeps the first-seen order of type labels without duplicates; each
                    // label's list is created on first use, and a later question with the same id
                    // replaces the earlier one in questionsById.
                    if (!paper.typeNames.contains(typeCode)) {
                        paper.typeNames.add(typeCode);
                    }
                    if (paper.questionsByType.get(typeCode) == null) {
                        LinkedList<Question> typeQuestions = new LinkedList<>();
                        paper.questionsByType.put(typeCode, typeQuestions);
                    }
                    paper.questionsByType.get(typeCode).add(question);
                    paper.questionsById.put(question.id, question);
                }
            }
            event = xmlParser.next();
        }
    }

    /**
     * parseNcx passes the element name as data and "text" as target, so the first argument names
     * the enclosing element and the second the child whose text is read; the loop ends at the
     * closing tag of data.
     */
    private void readMetaText(XmlPullParser xmlParser, String data, String target)
            throws IOException, XmlPullParserException {
        int event = xmlParser.getEventType();

        while (event != XmlPullParser.END_DOCUMENT) {

            if (event == XmlPullParser.START_TAG && xmlParser.getName().equals(target)) {
                // If several text children appear, each one overwrites the field, so the last one
                // wins.
                if (data.equals("docTitle")) {
                    paper.title = xmlParser.nextText();
                } else if (data.equals("docAuthor")) {
                    paper.description = xmlParser.nextText();
                }
            }
            if (event == XmlPullParser.END_TAG && xmlParser.getName().equals(data)) {
                return;
            }
            event = xmlParser.next();
        }
    }

    /**
     * Reads one question file to its end, taking the text of known child tags; answer comes from
     * audio, and both the image src attribute and the analysis text come from video.
     */
    private static Question parseQuestion(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        Question question;
        List<ChoiceOption> options = new LinkedList<ChoiceOption>();
        int event = xmlParser.getEventType();

        String id = null;

        String remark = null;

        String content = null;

        String paperName = null;

        String difficulty = null;

        String answer = null;

        String type = null;

        String imageUrl = null;

        String analysis = null;

        while (event != XmlPullParser.END_DOCUMENT) {
            String target = xmlParser.getName();
            switch (event) {
                case XmlPullParser.START_TAG:

                    switch (target) {
                        case "id":
                            id = xmlParser.nextText();
                            break;
                        case "difficulty":
                            difficulty = xmlParser.nextText();
                            break;
                        case "type":
                            type = xmlParser.nextText();
                            break;
                        case "paperName":
                            paperName = xmlParser.nextText();
                            break;
                        case "comment":
                            remark = xmlParser.nextText();
                            break;
                        case "content":
                            content = xmlParser.nextText();
                            break;
                        case "audio":
                            answer = xmlParser.nextText();
                            break;
                        case "video":
                            imageUrl = xmlParser.getAttributeValue(null, "src");
                            analysis = xmlParser.nextText();
                            break;
                        case "option":
                            // parseOption consumes everything up to the closing option tag, so the
                            // option's own id and content children never overwrite the question's
                            // fields.
                            ChoiceOption option = parseOption(xmlParser);
                            options.add(option);
                            break;
                        default:
                            break;
                    }
            }
            event = xmlParser.next();
        }
        if (QuestionType.fromCode(type) == null) {
            question = null;
        } else {
            // Any resolved type other than the three listed falls back to a single-choice
            // question.
            switch (QuestionType.fromCode(type)) {
                case SINGLE_CHOICE:
                    question = new SingleChoiceQuestion();
                    break;
                case MULTI_CHOICE:
                    question = new MultiChoiceQuestion();
                    break;
                case TRUE_OR_FALSE:
                    question = new TrueOrFalseQuestion();
                    break;
                default:
                    question = new SingleChoiceQuestion();
                    break;
            }
            question.content = addLineBreaks(content);
            // id and difficulty must be present and numeric, otherwise parseInt throws
            // NumberFormatException, which parseNcx does not catch.
            question.id = Integer.parseInt(id);
            question.remark = addLineBreaks(remark);
            question.difficulty = Integer.parseInt(difficulty);
            question.options = options;
            question.paperName = paperName;
            question.answer = answer;
            question.analysis = analysis;
            question.imageUrl = imageUrl;
        }

        return question;
    }


    /**
     * Starts on the option start tag and returns at the matching end tag; if the document ends
     * first it returns null, which is added to the list as is.
     */
    private static ChoiceOption parseOption(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        int event = xmlParser.getEventType();
        ChoiceOption option = new ChoiceOption();

        while (event != XmlPullParser.END_DOCUMENT) {
            String name = xmlParser.getName();
            switch (event) {
                case XmlPullParser.START_TAG:
                    switch (name) {
                        case "id":
                            option.id = Integer.parseInt(xmlParser.nextText());
                            break;
                        case "name":
                            option.number = xmlParser.nextText();
                            break;
                        case "isAnswer":
                            // Only the text "1" marks the option correct; "0" or any other integer
                            // gives false, and non-numeric text throws.
                            option.correct = Integer.parseInt(xmlParser.nextText()) == 1;
                            break;
                        case "point":
                            option.score = Float.parseFloat(xmlParser.nextText());
                            break;
                        case "content":
                            String content = xmlParser.nextText();
                            option.content = addLineBreaks(content);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (name.equals("option")) {
                        return option;
                    }
            }
            event = xmlParser.next();
        }
        return null;
    }

    /**
     * Puts br tags around each img tag so the image sits on its own line in HTML. For example
     * "Look<img src='a'/>below" becomes "Look<br><img src='a'/><br>below". A tag at the very start
     * gets a br only after it, a tag at the end gets one only before it, and a string that is
     * exactly one tag is left alone. Null passes through.
     */
    private static String addLineBreaks (String str) {
        if (str == null) {
            return null;
        }
        Pattern p = Pattern.compile("<\\s*img\\s*([^>]*)\\s*/?\\s*>");
        List<String> images = new ArrayList<>();
        Matcher m = p.matcher(str);
        while (m.find()) {
            images.add(str.substring(m.start(), m.end()));
            new StringBuilder("m.end() = ").append(m.end());
            new StringBuilder("str.length() = ").append(str.length());
        }

        for (int i = 0; i < images.size(); i++) {
            // The checks run on the string as already rewritten by earlier matches, not on the
            // original.
            if (str.equals(images.get(i))) {
                break;
            }
            if (str.startsWith(images.get(i))) {
                str = str.replace(images.get(i), images.get(i) + "<br>");
            } else if (str.endsWith(images.get(i))) {
                str = str.replace(images.get(i), "<br>" + images.get(i));
            } else {
                str = str.replace(images.get(i), "<br>" + images.get(i) + "<br>");
            }
        }

        return str;
    }

    /**
     * basePath must name an existing directory, since listFiles returns null otherwise and the
     * loop would throw; the first .ncx found in listing order is returned, or null if there is
     * none.
     */
    public final String findNcxFile() {
        File dir = new File(basePath);
        for (File file : dir.listFiles()) {
            if (file.isFile() && file.getPath().endsWith(".ncx")) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    public final void parseNcx(String ncxString) throws PaperParseException {
        // getBytes uses the platform default charset while the parser is told the input is UTF-8.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(ncxString.getBytes());
        final XmlPullParser ncxParser = Xml.newPullParser();
        try {
            ncxParser.setInput(inputStream, "UTF-8");
            int event = ncxParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String target = ncxParser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        switch (target) {
                            case "docTitle":
                            case "docAuthor":
                                readMetaText(ncxParser, target, "text");
                                break;
                            case "navPoint":
                                // parseContents walks on to the end of the document, so later
                                // elements are read there and not by this switch.
                                parseContents(ncxParser);
                                break;
                            default:
                                break;
                        }
                }
                event = ncxParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            // XML and I/O errors are wrapped in PaperParseException with the cause attached.
            throw new PaperParseException("parsing ncx file failed ", e);
        }
        catch (IOException e) {
            e.printStackTrace();
            throw new PaperParseException("parsing ncx file failed ", e);
        }
    }

    /**
     * Returns the decrypted file as UTF-8 text with tabs, carriage returns and newlines removed.
     * Any failure, including a null result from decryptFile that makes new String throw, is
     * printed and yields an empty string.
     */
    public final String decrypt(String path){
        String content = "";
        try {
            byte[] data = AesFileDecryptor.decryptFile(path, privateKey);
            content = new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.replace("\t", "").replace("\n", "").replace("\r", "");
    }
}
