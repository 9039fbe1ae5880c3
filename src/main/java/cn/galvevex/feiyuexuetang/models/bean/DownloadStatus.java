/*
 * Lists the download states in the order of codes 0 to 4.
 */
package cn.galvevex.feiyuexuetang.models.bean;

/**
 * 教材下载状态(0-未下载,1-正在下载,2-等待下载,3-下载完成,4-不可下载)
 */
public enum DownloadStatus {
    NOT_DOWNLOAD, DOWNLOADING, WAITING, DOWNLOADED, NOT_DOWNLOADABLE
}
