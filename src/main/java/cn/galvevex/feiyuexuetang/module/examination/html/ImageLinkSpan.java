/*
 * A clickable span that opens the image it covers in an external viewer. On click it joins its
 * owner's basePath with the image source and collapses doubled slashes. It starts an ACTION_VIEW
 * intent with a file URI and image type only if that file exists; a missing file does nothing.
 */
package cn.galvevex.feiyuexuetang.module.examination.html;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import java.io.File;

final class ImageLinkSpan extends ClickableSpan {
    private Context context;
    private String imagePath;

    final HtmlImageTagHandler owner;


    public ImageLinkSpan(HtmlImageTagHandler owner, Context ctx, String imgPath) {
        super();
        this.owner = owner;
        this.context = ctx;
        this.imagePath = imgPath;
    }

    @Override
    public final void onClick(View widget) {
        String imagePathWraped;

        // For example basePath "/a/b/" and source "/img/1.png" join to "/a/b//img/1.png", which
        // becomes "/a/b/img/1.png".
        imagePathWraped = (owner.basePath + this.imagePath).replace("//", "/");

        File file = new File(imagePathWraped);
        if (file.exists()) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // 如果是图片的话使用image/*
            intent.setDataAndType(Uri.parse("file://" + file.getPath()), "image/*" );
            this.context.startActivity(intent);
        }


    }
}
