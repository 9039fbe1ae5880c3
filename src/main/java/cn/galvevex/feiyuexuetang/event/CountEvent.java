/*
 * Immutable holder for one int count, fixed when the object is built.
 */
package cn.galvevex.feiyuexuetang.event;

public class CountEvent {
    public final int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
