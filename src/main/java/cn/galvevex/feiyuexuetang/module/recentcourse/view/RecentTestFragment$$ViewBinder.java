/*
 * Binds RecentTestFragment's list, load indicator and empty-content views from the inflated view.
 * Item taps on the list go through TestItemClickListener to onItemClick. All three ids are
 * required, so a missing one fails during bind. unbind clears only the view fields and leaves the
 * item listener on the list.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

public class RecentTestFragment$$ViewBinder<T extends RecentTestFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recent_test_list, "field 'mRecentTestListView' and method 'onItemClick'");
        target.mRecentTestListView = finder.castView(view, R.id.recent_test_list, "field 'mRecentTestListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new TestItemClickListener(this, target));
        target.mLoadIndicator = finder.castView(finder.findRequiredView(source, R.id.load_indicator, "field 'mLoadIndicator'"), R.id.load_indicator, "field 'mLoadIndicator'");
        target.mNoContentHint = finder.castView(finder.findRequiredView(source, R.id.no_content, "field 'mNoContentHint'"), R.id.no_content, "field 'mNoContentHint'");
    }

    @Override public void unbind(T target) {
        target.mRecentTestListView = null;
        target.mLoadIndicator = null;
        target.mNoContentHint = null;
    }
}
