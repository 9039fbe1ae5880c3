/*
 * Immutable holder for one int progress value, fixed at construction.
 */
package cn.galvevex.feiyuexuetang.event;

public class ProgressEvent {
    public final int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }
}
