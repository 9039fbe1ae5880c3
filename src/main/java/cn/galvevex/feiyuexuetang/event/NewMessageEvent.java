/*
 * Empty marker type with no fields; only its class carries meaning to receivers.
 */
package cn.galvevex.feiyuexuetang.event;

public class NewMessageEvent {
}
