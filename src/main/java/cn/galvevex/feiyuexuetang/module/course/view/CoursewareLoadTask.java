/*
 * Loads the courseware list for the fragment's course off the main thread and shows it.
 * onPreExecute shows the load indicator and empties any existing adapter. The background step
 * fetches and parses the response and lets the fragment build its courseware list. onPostExecute
 * hides the indicator and ends a refresh, then either shows the no-courseware hint with an
 * optional error toast or binds the fragment's list to the adapter. The parsed model and the error
 * message are fields so that results from the background thread reach the main-thread step.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.models.CoursewareModel;
import cn.galvevex.feiyuexuetang.module.course.adapter.CourseContentAdapter;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class CoursewareLoadTask extends AsyncTask<Void, Void, Boolean> {
    final CourseContentFragment fragment;
    private CoursewareModel model;
    /**
     * Set only on failure paths. A successful reply with an empty data list leaves it null, so the
     * hint appears without a toast.
     */
    String errorMessage;

    CoursewareLoadTask(CourseContentFragment fragment) {
        this.fragment = fragment;
    }

    private Boolean fetchCourseware() {
        // The fragment's course id is appended as the last path segment of the URL.
        String baseUrl = "https://api.learning.example/v1/Datums/" + fragment.courseId;
        Request request = HttpClientUtil.buildRequest(baseUrl);
        try {
            Response response = HttpClientUtil.execute(request);

            String responseBody = response.body().string();
            model = GsonUtil.getGson().fromJson(responseBody, CoursewareModel.class);
            if (model.isSuccess()) {
                // Only a reply flagged as success fills the fragment's coursewares and returns
                // true. Any other reply stores the server's message as the error.
                CourseContentFragment.buildCoursewares(fragment, model);
                return true;
            }
            errorMessage = model.getMsg();
        } catch (IOException ex) {
            errorMessage = "网络出错了";
            ex.printStackTrace();
        } catch (JsonSyntaxException ex) {
            errorMessage = "服务器端出错了";
        } catch (Exception ex) {
            errorMessage = "应用出错了";
        }
        // A non-success reply and each caught exception reach this false return. IO errors, JSON
        // syntax errors and any other exception each set a different user message first.
        return false;
    }

    @Override
    protected final Boolean doInBackground(Void[] params) {
        return fetchCourseware();
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        // All UI work is skipped once the fragment is detached, since getActivity() and its views
        // can no longer be relied on.
        if (!fragment.isAdded()) {
            return;
        }
        // A load flagged as refreshing also stops the swipe spinner and clears the flag, so the
        // next load is treated as a plain one.
        if (fragment.isRefreshing) {
            fragment.isRefreshing = false;
            fragment.mSwipeRefresh.setRefreshing(false);
        }
        fragment.mLoadIndicator.setVisibility(View.INVISIBLE);
        // There are three ways to land in the empty state: a false result, no parsed model, or a
        // model with zero data items. For example, a JSON error leaves the model null and shows a
        // toast, while an empty success shows only the hint.
        if ((!success) || (model == null) || (model.getData().size() == 0)) {
            if (errorMessage != null) {
                Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
            fragment.mNoCoursewareHint.setVisibility(View.VISIBLE);
            return;
        }
        fragment.mNoCoursewareHint.setVisibility(View.GONE);
        // The adapter is created lazily on the first successful load and reused afterwards.
        if (fragment.adapter == null) {
            fragment.adapter = new CourseContentAdapter(fragment.getActivity());
        }
        // The adapter reads the list that the background step stored in the fragment. setAdapter
        // runs even for an existing adapter, which rebinds the list to the refreshed data.
        fragment.adapter.coursewares = fragment.coursewares;
        fragment.mCourseContentListView.setAdapter(fragment.adapter);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        fragment.mLoadIndicator.setVisibility(View.VISIBLE);
        fragment.mNoCoursewareHint.setVisibility(View.GONE);
        // The old list is cleared before the request so stale items are not shown under the load
        // indicator.
        if (fragment.adapter != null) {
            fragment.adapter.coursewares = null;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
