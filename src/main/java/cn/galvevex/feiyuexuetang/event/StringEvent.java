/*
 * Immutable holder for one String value, which may be null.
 */
package cn.galvevex.feiyuexuetang.event;

public class StringEvent {
    public final String value;

    public StringEvent(String value) {
        this.value = value;
    }
}
