/*
 * Mutable holder for one settings entry; description starts as an empty string, and the other
 * fields start as null or false.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

import android.graphics.drawable.Drawable;

public final class SettingItem {
   public String description = "";
   public Drawable icon;
   public String label;
   public boolean selected;
   public boolean visible;
   public boolean enabled;
   public boolean checked;
}
