/*
 * Plain data for one menu row: icon, label, arrow and badge flag.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

public final class MyPageMenuItem
{
    public int arrowRes;
    public int iconRes;
    public String label;
    public boolean showNewIndicator;
}
