/*
 * Measures the combined size of the image loader's disk cache and the test paper download and
 * unzip directories on a background thread. Back on the UI thread it formats the total and writes
 * it as the description of the cache row in SettingFragment's list, then refreshes the adapter.
 * The total is kept in the size field, which doInBackground writes and onPostExecute reads.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.AsyncTask;

import cn.galvevex.feiyuexuetang.util.StoragePaths;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 在异步进程中获取缓存大小的任务类。
 */
final class CacheSizeTask extends AsyncTask<String, Void, Boolean> {
    final SettingFragment fragment;
    long size;

    CacheSizeTask(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        //完成存储条目的计算、获取
        size = SettingFragment.getDirSize(ImageLoader.getInstance().getDiskCache().getDirectory().getPath());
        size += SettingFragment.getDirSize(StoragePaths.getTestPaperDownloadDir());
        size += SettingFragment.getDirSize(StoragePaths.getTestPaperUnzipDir());
        new StringBuilder("Cache folder size: ").append(size);
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (success) {
            String showText;
            // Picks the largest unit whose whole part is nonzero, cutting off fractions by integer
            // division. For example, 3,500,000 bytes gives 3MB, 5,000 gives 4KB and 900 gives
            // 900B.
            if (size / (1024 * 1024) > 0) {
                showText = size / (1024 * 1024) + "MB";
            } else if (size / 1024 > 0) {
                showText = size / 1024 + "KB";
            } else {
                showText = size + "B";
            }

            fragment.settingItems.get(SettingFragment.cacheIndex).description = showText;
            fragment.settingAdapter.notifyDataSetChanged();
        }
    }
}
