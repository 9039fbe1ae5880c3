/*
 * Feeds an expandable list with self-tests arranged as groups, where each group is a list of
 * SelfTestInfo. The caller assigns testGroups directly. getGroupCount treats a null field as zero
 * groups, but every other method indexes into it, so it must be set before any row is drawn. Group
 * rows show the first test's group name and the group's size. Child rows show one test's name,
 * question count, end date and total score. Recycled row views are reused through a holder kept in
 * each view's tag.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.models.bean.SelfTestInfo;
import cn.galvevex.feiyuexuetang.util.DateUtils;
import cn.galvevex.feiyuexuetang.viewholder.ExaminationViewHolder;
import cn.galvevex.feiyuexuetang.viewholder.GroupViewHolder;

import java.util.List;

public final class SelfTestAdapter extends BaseExpandableListAdapter {
   /**
    * One entry per group. Each inner list must hold at least one test, because getGroupView reads
    * element 0 for the group name.
    */
   public List<List<SelfTestInfo>> testGroups;
   private final LayoutInflater inflater;

   public SelfTestAdapter(Context context) {
      this.inflater = LayoutInflater.from(context);
   }

   /**
    * Shared lookup for getTest and getGroup. It throws if testGroups is still null or the position
    * is out of range.
    */
   private List<SelfTestInfo> getGroupTests(int groupPosition) {
      return this.testGroups.get(groupPosition);
   }

   public final SelfTestInfo getTest(int groupPosition, int childPosition) {
      return this.getGroupTests(groupPosition).get(childPosition);
   }

   @Override
   public final Object getChild(int groupPosition, int childPosition) {
      return this.getTest(groupPosition, childPosition);
   }

   @Override
   public final long getChildId(int groupPosition, int childPosition) {
      // The id is the child's position within its group, so the same id appears in every group.
      return childPosition;
   }

   @Override
   public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      ExaminationViewHolder viewHolder;
      // A new row is inflated only when the list hands over no recycled view. The holder is stored
      // in the tag so a reused row skips the view lookups, and the cast in the else branch relies
      // on every child row having been built here.
      if(convertView == null) {
         convertView = this.inflater.inflate(R.layout.list_item_examination, null);
         viewHolder = new ExaminationViewHolder(convertView);
         convertView.setTag(viewHolder);
      } else {
         viewHolder = (ExaminationViewHolder)convertView.getTag();
      }

      SelfTestInfo test = this.getTest(groupPosition, childPosition);
      viewHolder.examinationName.setText(test.getExaminationName());
      // Concatenating with "" makes the value a String, so the CharSequence overload of setText is
      // used instead of the int overload, which expects a resource id.
      viewHolder.questionCount.setText("" + test.getTotalNum());
      viewHolder.dateDescription.setText(R.string.examination_end_date_desc);
      viewHolder.endDate.setText(DateUtils.formatDate(test.getEndDate()));
      viewHolder.totalScore.setText("" + test.getTotalScore());
      // The status view in this row layout is hidden for every self-test.
      viewHolder.examinationStatus.setVisibility(View.GONE);
      return convertView;
   }

   @Override
   public final int getChildrenCount(int groupPosition) {
      return this.testGroups.get(groupPosition).size();
   }

   @Override
   public final Object getGroup(int groupPosition) {
      return this.getGroupTests(groupPosition);
   }

   @Override
   public final int getGroupCount() {
      return this.testGroups == null?0:this.testGroups.size();
   }

   @Override
   public final long getGroupId(int groupPosition) {
      // The group id is the group's position, matching the position-based child ids.
      return groupPosition;
   }

   @Override
   public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      GroupViewHolder viewHolder;
      if(convertView == null) {
         convertView = this.inflater.inflate(R.layout.layout_course_group_view, null);
         viewHolder = new GroupViewHolder(convertView);
         convertView.setTag(viewHolder);
      } else {
         viewHolder = (GroupViewHolder)convertView.getTag();
      }

      // Reads the name from the first test of the group. An empty inner list would throw
      // IndexOutOfBoundsException here.
      viewHolder.groupName.setText(this.getGroupTests(groupPosition).get(0).getGroupName());
      // Shows the number of tests in the group followed by a fixed suffix.
      viewHolder.courseCount.setText(this.getGroupTests(groupPosition).size() + "\u4e2a\u81ea\u6d4b");
      return convertView;
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }

   @Override
   public final boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
}
