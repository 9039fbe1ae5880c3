/*
 * Empty event type; HideVideoControlTask posts a new instance on the default EventBus each time it
 * runs.
 */
package cn.galvevex.feiyuexuetang.event;

public class HideVideoControlEvent {
}
