/*
 * Builds file paths under the app's external files directory, creating each directory when it is
 * asked for. It also holds two unrelated helpers: the per-user push preference key and a label for
 * each message type. The String directory helpers end in "/" so callers can append a file name
 * directly, as getShareResultImagePath does. getCourseDir returns a File instead.
 */
package cn.galvevex.feiyuexuetang.util;

import android.os.Environment;

import cn.galvevex.feiyuexuetang.AppContext;

import java.io.File;

/**
 * 应用文件的存放位置(应用的外部文件目录下)
 */
public final class StoragePaths {
    /**
     * 应用文件根目录,以"/"结尾
     */
    public static String getRootDir() {
        return getDir(AppContext.getContext().getExternalFilesDir(null));
    }

    /**
     * 试卷(epub)下载目录,以"/"结尾
     */
    public static String getTestPaperDownloadDir() {
        return getDir(new File(getRootDir(), "epub"));
    }

    /**
     * 试卷解压目录,以"/"结尾
     */
    public static String getTestPaperUnzipDir() {
        return getDir(new File(getRootDir(), "unzip"));
    }

    /**
     * 课程教材目录
     */
    public static File getCourseDir(int courseId) {
        File dir = new File(getRootDir(), "course/" + courseId);
        // The mkdirs result is ignored; it is also false when the directory already exists.
        dir.mkdirs();
        return dir;
    }

    /**
     * 分享成绩的图片
     */
    public static String getShareResultImagePath() {
        return getRootDir() + "share_result.jpg";
    }

    /**
     * 拍照头像相对外部存储根目录的路径
     */
    public static String getAvatarImagePath() {
        String storageRoot = Environment.getExternalStorageDirectory().getPath();
        // Removes the external storage root prefix from the files directory. For example, root
        // "/sdcard" and root dir "/sdcard/a/files/" give "/a/files/avatar_camera.jpg".
        return getRootDir().substring(storageRoot.length()) + "avatar_camera.jpg";
    }

    /**
     * 当前用户是否接收推送消息的设置项
     */
    public static String getMessagePushKey() {
        return "PREFS_MESSAGE_PUSH" + AppContext.getUserCode();
    }

    /**
     * 系统消息类型名(1-系统通知,2-课程通知,3-考试通知)
     */
    public static String getMessageTypeName(Integer type) {
        // Switching on an Integer unboxes it, so a null type throws NullPointerException. Any
        // number other than 1 to 3 gets the generic label.
        switch (type) {
            case 1:
                return "系统通知";
            case 2:
                return "课程通知";
            case 3:
                return "考试通知";
            default:
                return "通知";
        }
    }

    private static String getDir(File dir) {
        // Creating on every call means callers never have to check that the directory exists; the
        // boolean result is not used.
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
