/*
 * Describes one PDF or video courseware item: its name, path, size, id, download status and a
 * current count. getCurrentProgress turns that count into a display label by comparing it with
 * totalPageCount for PDFs or with duration for videos. isDownloaded and isDownloading reduce the
 * five download states to two checks; NOT_DOWNLOADABLE counts as downloaded, and a null status
 * makes both false.
 */
package cn.galvevex.feiyuexuetang.models.bean;

import java.io.Serializable;

public class Courseware implements Serializable {
    String coursewareName;
    String coursewarePath;
    CoursewareType coursewareType;
    int currentCount;
    DownloadStatus downloadStatus;
    int duration;
    long fileSize;
    int id;
    int totalPageCount;

    public String getCoursewareName() {
        return coursewareName;
    }

    public String getCoursewarePath() {
        return coursewarePath;
    }

    public CoursewareType getCoursewareType() {
        return coursewareType;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    /**
     * Returns an empty string when the type has no case or the divisor is zero. Otherwise it
     * returns a finished label when the count equals the total, a not-viewed label when the
     * truncated percentage is 0, or else the number followed by %. coursewareType must be set
     * first, because switching on a null enum throws NullPointerException.
     */
    public String getCurrentProgress() {

        String result = "";

        switch (coursewareType) {
            case PDF:
                // 页数或时长未知时不显示进度
                if (totalPageCount == 0) {
                    break;
                }
                // Integer division truncates. 3 of 7 pages gives 300 / 7 = 42, shown as "42%". 1
                // of 150 pages gives 0, shown as not viewed.
                int progress = currentCount * 100 / totalPageCount;

                if (currentCount == totalPageCount) {
                    result = "已完成";
                } else if (progress == 0) {
                    result = "未看";
                } else {
                    result = progress + "%";
                }

                break;
            case VIDEO:
                if (duration == 0) {
                    break;
                }
                // Reuses the progress variable declared in the PDF case, since a switch block has
                // one scope. A count of 90 against a duration of 600 gives 15, shown as "15%".
                progress = currentCount * 100 / duration;

                if (currentCount == duration) {
                    result = "已完成";
                } else if (progress == 0) {
                    result = "未看";
                } else {
                    result = progress + "%";
                }

                break;
            default:
                break;
        }

        return result;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public int getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getId() {
        return id;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public boolean isDownloaded() {
        return downloadStatus == DownloadStatus.DOWNLOADED ||
                downloadStatus == DownloadStatus.NOT_DOWNLOADABLE;
    }

    public boolean isDownloading() {
        return downloadStatus == DownloadStatus.DOWNLOADING
                || downloadStatus == DownloadStatus.WAITING;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

    public void setCoursewarePath(String coursewarePath) {
        this.coursewarePath = coursewarePath;
    }

    public void setCoursewareType(CoursewareType coursewareType) {
        this.coursewareType = coursewareType;
    }

    /**
     * Maps 1 to PDF and 2 to VIDEO, as the CoursewareType comment lists. Any other code leaves the
     * current type unchanged. A null argument throws NullPointerException when it is unboxed for
     * the comparison.
     */
    public void setCoursewareType(Integer intCoursewareType) {

        if (intCoursewareType == 1) {
            this.coursewareType = CoursewareType.PDF;
        } else if (intCoursewareType == 2) {
            this.coursewareType = CoursewareType.VIDEO;
        }
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }
}
