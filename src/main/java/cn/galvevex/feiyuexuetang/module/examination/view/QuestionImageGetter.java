/*
 * Supplies the inline images for question HTML. Each image reference is resolved under the paper's
 * unzip path, decoded, scaled to the screen width, re-encoded as JPEG and wrapped in a drawable
 * sized to its own pixels. A file that does not exist is replaced by a placeholder resource.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.galvevex.feiyuexuetang.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

final class QuestionImageGetter implements Html.ImageGetter
{
    final QuestionItemFragment fragment;

    QuestionImageGetter( QuestionItemFragment fragment )
    {
        this.fragment = fragment;
    }

    public final Drawable getDrawable( String fileUri )
    {
        if ( fileUri != null ) {
            // The reference is appended to the unzip path and a doubled slash is collapsed, so a
            // path and a reference that both carry a slash meet only once.
            String fileName = ( (fragment.paperSession).getUnzipPath() + fileUri ).replace( "//", "/" );
            Drawable image = null;
            File localFile = new File( fileName );

            Bitmap bitmap;
            if ( localFile.exists() ) {
                bitmap = BitmapFactory.decodeFile( fileName );
            }
            else {
                bitmap = BitmapFactory.decodeResource( fragment.getActivity().getResources(), R.drawable.exam_image_placeholder );
            }

            Context context = fragment.getActivity();
            int sw = bitmap.getWidth();
            int sh = bitmap.getHeight();

            // 20 dp converted to pixels and rounded; at density 3 this gives (int)60.5 = 60.
            int actMarginPadding = (int)( 20.0F * context.getResources().getDisplayMetrics().density + 0.5F );

            Matrix matrix = new Matrix();
            WindowManager wm = (WindowManager)context.getSystemService( Context.WINDOW_SERVICE );
            DisplayMetrics dm = new DisplayMetrics();
            (wm.getDefaultDisplay()).getMetrics( dm );

            // available width: screen width minus the horizontal margin
            int dw = dm.widthPixels - actMarginPadding;
            float scale;

            // small images get a fixed enlargement, all others are fitted to the available width
            if ( sw > dw || sw >= dw * 0.45D ) {
                scale = (float)( (float)dw / sw * 0.99D );
            }
            else {
                scale = 1.8F;
            }

            matrix.setScale( scale, scale );
            Bitmap dst = Bitmap.createBitmap( bitmap, 0, 0, sw, sh, matrix, true );
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            dst.compress( Bitmap.CompressFormat.JPEG, 100, baos );
            byte[] dstContent = baos.toByteArray();

            // Integer division means this fires at 103424 bytes or more, and the new quality is
            // 10240000/length; for example, 204800 bytes gives quality 50.
            if ( dstContent.length / 1024 > 100 ) {
                int quality = 10240000 / dstContent.length;
                baos.reset();
                dst.compress( Bitmap.CompressFormat.JPEG, quality, baos );
            }

            // Decoding the encoded bytes gives a bitmap that carries the JPEG compression, after
            // which the scaled bitmap can be recycled.
            ByteArrayInputStream bais = new ByteArrayInputStream( baos.toByteArray() );
            Bitmap newBitmap = BitmapFactory.decodeStream( bais, null, null );
            dst.recycle();

            image = new BitmapDrawable( fragment.getActivity().getResources(), newBitmap );
            image.setBounds( 0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight() );

            return image;
        }

        return null;
    }
}
