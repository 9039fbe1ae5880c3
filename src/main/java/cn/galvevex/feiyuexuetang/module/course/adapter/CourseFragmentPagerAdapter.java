/*
 * Supplies the two tabs of a course screen, building a description fragment and a content fragment
 * from one CourseInfo. The pager asks getItem for a fragment only when it needs one, and the new
 * fragment gets the course name and description, or the course id, as arguments under string keys.
 * getCount fixes the pages at two, so only positions 0 and 1 are requested.
 */
package cn.galvevex.feiyuexuetang.module.course.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.galvevex.feiyuexuetang.models.bean.CourseInfo;
import cn.galvevex.feiyuexuetang.module.course.view.CourseContentFragment;
import cn.galvevex.feiyuexuetang.module.course.view.CourseDescriptionFragment;

public final class CourseFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read only when a fragment is built, so it must be non-null by then.
     */
    CourseInfo courseInfo;

    public CourseFragmentPagerAdapter(FragmentManager fm, CourseInfo courseInfo) {
        super(fm);
        this.courseInfo = courseInfo;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle;
        // The values go into the fragment's arguments Bundle rather than its constructor, because
        // arguments are restored when the system recreates the fragment.
        switch (position) {
            case 0:
                fragment = new CourseDescriptionFragment();
                bundle = new Bundle();
                bundle.putString("course_name", this.courseInfo.getCourseName());
                bundle.putString("course_description", this.courseInfo.getDescription());
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new CourseContentFragment();
                bundle = new Bundle();
                bundle.putInt("course_id", this.courseInfo.getCourseId());
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title = null;
        // Titles are fixed escaped strings; any other position returns null.
        switch (position) {
            case 0:
                title = "\u7b80\u4ecb";
                break;
            case 1:
                title = "\u8d44\u6599";
                break;
            case 2:
                title = "\u8bc4\u8bba";
                break;
        }
        return title;
    }

    @Override
    public final int getCount() {
        return 2;
    }
}
