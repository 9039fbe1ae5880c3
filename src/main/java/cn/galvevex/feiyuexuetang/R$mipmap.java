/*
 * Holds one named compile-time integer constant and an empty constructor.
 */
package cn.galvevex.feiyuexuetang;

public final class R$mipmap {
    public static final int ic_launcher = 2130903040;

    public R$mipmap() {
    }
}
