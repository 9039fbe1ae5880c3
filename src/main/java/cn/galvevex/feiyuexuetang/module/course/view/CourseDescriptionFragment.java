/*
 * Shows a course's name and description. onCreate copies both strings out of the fragment
 * arguments, and onCreateView inflates the layout, binds the two text views and fills them, so it
 * relies on onCreate having set the strings first.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;

public class CourseDescriptionFragment extends BaseFragment {
    private static final String TAG = CourseDescriptionFragment.class.getSimpleName();
    @Bind(R.id.tv_course_name)
    TextView mCourseNameView;
    @Bind(R.id.tv_course_desc)
    TextView mCourseDescView;

    String courseName;
    String courseDescription;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_course_description, container, false);
        ButterKnife.bind(this, view);

        mCourseNameView.setText(courseName);
        // The four leading spaces indent the first line of the description paragraph.
        mCourseDescView.setText("    " + courseDescription);
        return view;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must exist; the course_name and course_description keys are read
        // from it.
        Bundle args = getArguments();
        courseName = args.getString("course_name");
        courseDescription = args.getString("course_description");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final String getPageName() {
        return getString(R.string.title_course_desc);
    }
}
