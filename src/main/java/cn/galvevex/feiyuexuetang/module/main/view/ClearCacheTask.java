/*
 * Empties the image loader's disk and memory caches and the contents of the test paper download
 * and unzip directories on a background thread. It then starts a CacheSizeTask so the settings
 * list shows the size that remains.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.AsyncTask;

import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.util.FileUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 清除Cache的任务类。
 */
final class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {
    final SettingFragment fragment;

    ClearCacheTask(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        //完成存储条目的清除
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        FileUtil.deleteContents(StoragePaths.getTestPaperDownloadDir());
        FileUtil.deleteContents(StoragePaths.getTestPaperUnzipDir());
        return null;
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        //完成View的更新
        new CacheSizeTask(fragment).execute();
    }
}
