/*
 * Shows either a CourseFragment or a SelfTestFragment in its container. It swaps between them when
 * a CountEvent arrives on the EventBus, whose count carries the checked radio button id. checkedId
 * remembers the last choice, so the same child comes back when the view is rebuilt. onCreate
 * resets it to 0, which selects the course list. The fragment registers with EventBus when its
 * view is created and unregisters when the view is destroyed.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.event.CountEvent;

import de.greenrobot.event.EventBus;

/**
 * 课程页Fragment，在课程列表与自测列表之间切换。
 */
public class CourseTabFragment extends BaseFragment {
    private static final String TAG = CourseTabFragment.class.getSimpleName();

    /**
     * Both children are created on the first view creation and reused afterwards, so each keeps
     * one instance across view rebuilds.
     */
    Fragment courseFragment, selfTestFragment;
    int checkedId;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        EventBus.getDefault().register(this);
        return layoutInflater.inflate(R.layout.fragment_course_container, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (courseFragment == null) {
            courseFragment = new CourseFragment();
        }
        if (selfTestFragment == null) {
            selfTestFragment = new SelfTestFragment();
        }
        showFragment(checkedId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkedId = 0;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the method name, so the fragment
     * transaction runs there.
     */
    public void onEventMainThread(CountEvent event) {
        new StringBuilder("CourseRadioGrouppCheckChangedEvent received, id= ").append(event.count);
        showFragment(event.count);
        checkedId = event.count;
    }

    private void showFragment(int id) {
        // 除课程按钮或未选中(0)外，均显示自测
        if (id != R.id.rb_course && id != 0) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.course_fragment_container, selfTestFragment)
                    .disallowAddToBackStack()
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.course_fragment_container, courseFragment)
                    .disallowAddToBackStack()
                    .commit();
        }
    }

    @Override
    public final String getPageName() {
        return getString(R.string.page_fragment_course_container);
    }
}
