/*
 * Immutable holder for one int index, fixed when the object is built.
 */
package cn.galvevex.feiyuexuetang.event;

public class IndexEvent {
    public final int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
