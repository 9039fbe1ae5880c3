package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.galvevex.feiyuexuetang.base.BaseActivity;

import java.util.List;

public class CourseFilterActivity extends BaseActivity {
   private static final String TAG = CourseFilterActivity.class.getSimpleName();
   @Bind({2131558699})
   ImageView mBack;
   @Bind({2131558495})
   ListView mCourseFilterList;
   @Bind({2131558693})
   TextView mTitle;
   @Bind({2131558703})
   Toolbar mToolbar;
   List<String> courseNames;
   int selectedIndex;

   @Override
   public final String getPageName() {
      return this.getString(2131099796);
   }

   @Override
   public void finish() {
      new StringBuilder("Item selected: ").append(this.selectedIndex);
      Intent intent = new Intent();
      intent.putExtra("INTENT_COURSE_FILTER_RESULT", this.selectedIndex);
      this.setResult(2, intent);
      super.finish();
   }

   @OnClick({2131558699})
   public void goBack() {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2130968603);
      ButterKnife.bind(this);
      this.setSupportActionBar(this.mToolbar);
      this.mTitle.setText("\u8bfe\u7a0b\u7b5b\u9009");
      this.selectedIndex = -1;
      this.courseNames = this.getIntent().getStringArrayListExtra("course_names");
      if(this.courseNames == null) {
         Toast.makeText(this, "\u6ca1\u6709\u8bfe\u7a0b\u7cfb\u5217", Toast.LENGTH_SHORT).show();
         this.finish();
      } else {
         this.courseNames.add(0, "\u5168\u90e8");
         this.mCourseFilterList.setAdapter(new ArrayAdapter(this, 2130968637, this.courseNames));
      }

   }

   // Position 0 is the "all" entry, so it maps to -1.
   @OnItemClick({2131558495})
   public void returnFilterResult(int position) {
      this.selectedIndex = position - 1;
      this.finish();
   }
}
