/*
 * Lets the user pick one course from the names passed in the starting intent under "course_names",
 * with an extra entry inserted at the top. It reports the choice back to the caller. Every exit
 * goes through finish, which puts selectedIndex into the result under
 * "INTENT_COURSE_FILTER_RESULT" with result code 2. selectedIndex starts at -1, so leaving by the
 * back image, the system back press or the missing-list path reports the same value as choosing
 * the top entry.
 */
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

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;

import java.util.List;

public class CourseFilterActivity extends BaseActivity {
   private static final String TAG = CourseFilterActivity.class.getSimpleName();
   @Bind(R.id.image_view_back)
   ImageView mBack;
   @Bind(R.id.course_filter_list)
   ListView mCourseFilterList;
   @Bind(R.id.toolbar_title)
   TextView mTitle;
   @Bind(R.id.toolbar_with_back_title)
   Toolbar mToolbar;
   /**
    * The list taken from the intent, with the extra entry added at index 0.
    */
   List<String> courseNames;
   /**
    * Index into the caller's course list, or -1 when no specific course is chosen.
    */
   int selectedIndex;

   @Override
   public final String getPageName() {
      return this.getString(R.string.page_activity_course_filter);
   }

   /**
    * Overridden so that every way of closing the screen sets the same result before the activity
    * ends.
    */
   @Override
   public void finish() {
      new StringBuilder("Item selected: ").append(this.selectedIndex);
      Intent intent = new Intent();
      intent.putExtra("INTENT_COURSE_FILTER_RESULT", this.selectedIndex);
      // Result code 2 is the value HomePageActivity.onActivityResult checks before it reads the
      // extra.
      this.setResult(2, intent);
      super.finish();
   }

   @OnClick(R.id.image_view_back)
   public void goBack() {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_course_filter);
      ButterKnife.bind(this);
      this.setSupportActionBar(this.mToolbar);
      this.mTitle.setText("\u8bfe\u7a0b\u7b5b\u9009");
      // Reset before any exit path, so finish always has a defined value to return.
      this.selectedIndex = -1;
      this.courseNames = this.getIntent().getStringArrayListExtra("course_names");
      // With no course list the screen shows a short message and closes at once, still returning
      // -1.
      if(this.courseNames == null) {
         Toast.makeText(this, "\u6ca1\u6709\u8bfe\u7a0b\u7cfb\u5217", Toast.LENGTH_SHORT).show();
         this.finish();
      } else {
         // Inserting at index 0 shifts every course down by one position. returnFilterResult
         // subtracts one to undo the shift.
         this.courseNames.add(0, "\u5168\u90e8");
         this.mCourseFilterList.setAdapter(new ArrayAdapter(this, R.layout.list_item_course_filter, this.courseNames));
      }

   }

   // Position 0 is the "all" entry, so it maps to -1.
   @OnItemClick(R.id.course_filter_list)
   public void returnFilterResult(int position) {
      // For example, tapping position 3 yields 2, the index of the third course name passed in,
      // which is the same index into the caller's original list.
      this.selectedIndex = position - 1;
      this.finish();
   }
}
