/*
 * Makes images in HTML rendered through Html clickable. When called for an img tag, handleTag
 * reads the source of the ImageSpan on the last character of the output and lays an ImageLinkSpan
 * over that same character. Each ImageLinkSpan reads this handler's basePath when clicked to build
 * the image file path.
 */
package cn.galvevex.feiyuexuetang.module.examination.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.xml.sax.XMLReader;

/**
 * TagHandler build clickable span for img tag.
 */
public class HtmlImageTagHandler implements Html.TagHandler {
    public static final String TAG = HtmlImageTagHandler.class.getSimpleName();


    //当前页文件基础路径
    String basePath;
    private Context context;

    public HtmlImageTagHandler(Context context,String basePath) {
        this.context = context;
        this.basePath = basePath;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.toLowerCase().equals("img")) {
            int len = output.length();

            // Relies on an ImageSpan already covering the final character; the first span found
            // supplies the source.
            ImageSpan[] images = output.getSpans(len-1, len, ImageSpan.class);
            String imgURL = images[0].getSource();

            output.setSpan(new ImageLinkSpan(this, context, imgURL), len-1, len , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        }

    }


}
