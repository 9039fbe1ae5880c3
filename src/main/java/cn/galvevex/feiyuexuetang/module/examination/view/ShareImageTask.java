/*
 * Captures the exam result view as an image and shares it. onPreExecute grabs the view's drawing
 * cache on the UI thread, doInBackground writes it as JPEG to the share image path, and
 * onPostExecute releases the cache. If the write succeeded, onPostExecute then hands that file to
 * the chosen platform. The platform name arrives as the first execute argument.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import java.io.File;
import java.io.FileOutputStream;

final class ShareImageTask extends AsyncTask {
    Bitmap bitmap;
    View shareView;
    String platformName;
    final ResultActivity activity;

    ShareImageTask(ResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false when creating or writing the file throws; the exception is only printed.
     */
    private Boolean saveShareImage(String... args) {
        platformName = args[0];

        String localImagePath = StoragePaths.getShareResultImagePath();
        File localImage = new File(localImagePath);
        boolean isSuccessful = false;

        try {
            if (!localImage.exists()) {
                localImage.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(localImage);
            // The bitmap is the view's drawing cache, so the cache has to stay enabled until this
            // write ends.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            isSuccessful = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccessful;
    }

    protected final Object doInBackground(Object[] args) {
        return saveShareImage( (String[])args );
    }

    protected final void onPostExecute(Object obj) {
        Boolean result = (Boolean)obj;
        super.onPostExecute( result );
        // The captured bitmap and drawing cache are released whether or not saving succeeded.
        bitmap = null;
        shareView.invalidate();
        shareView.setDrawingCacheEnabled( false );

        if ( result.booleanValue() ) {
            Platform platform = ShareSDK.getPlatform( activity, platformName );
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType( 2 );
            params.setTitle( "我刚刚在晨星书院上完成了考试" );
            params.setText( "快来看看我的考试成绩" );
            params.setImagePath( StoragePaths.getShareResultImagePath() );

            // QQ and QZone get extra link fields, while any other platform shares only the title,
            // the text and the local image.
            if ( platformName.equals( QQ.NAME ) ) {
                params.setTitleUrl( "http://school.example/app/download" );
            }
            else if ( platformName.equals( QZone.NAME ) ) {
                params.setTitleUrl( "http://school.example/app/download" );
                params.setSite( "晨星书院" );
                params.setSiteUrl( "http://school.example/app/download" );
                params.setImageUrl( "http://school.example/assets/img/logo.png" );
            }

            // Share results go to ShareCallback, which only reports errors.
            platform.setPlatformActionListener( new ShareCallback(this) );
            platform.share( params );
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        shareView = activity.findViewById( R.id.share_result );
        shareView.setDrawingCacheEnabled( true );
        bitmap = shareView.getDrawingCache();
    }
}
