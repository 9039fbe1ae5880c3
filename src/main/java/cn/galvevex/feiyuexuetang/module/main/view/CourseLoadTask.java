/*
 * Fetches the user's course list over HTTP on a background thread and parses it with Gson into a
 * CoursesModel. On the UI thread it then either hands the course groups to
 * CourseFragment.showCourses or shows the no-course hint, with a toast when there is an error
 * message. onPreExecute first empties the adapter, so the old list disappears while loading. It
 * shares the fragment's loading flag with CourseRefreshListener, and onPostExecute clears that
 * flag and stops the swipe spinner.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.models.CoursesModel;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 课程Fragment中负责在异步进程中加载数据的任务类。
 */
final class CourseLoadTask extends AsyncTask<String, Void, Boolean> {
    final CourseFragment fragment;
    /**
     * Written by loadCourses on the worker thread and read in onPostExecute. It stays null if the
     * request fails before parsing.
     */
    CoursesModel model = null;
    /**
     * Holds the toast text. It is the server's msg when the reply reports failure, or a fixed text
     * for each exception type. It stays null when the load succeeds.
     */
    String errorMessage;

    CourseLoadTask(CourseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true only when the reply parses and reports success; every other path sets
     * errorMessage and returns false. IOException and JsonSyntaxException are caught first.
     * Anything else, such as a null model from an empty body, lands in the general Exception
     * branch.
     */
    private Boolean loadCourses() {
        //request
        final Request request = HttpClientUtil.buildRequest("http://api.example/v1/myCourses");
        //response
        String resStr;
        try {
            Response getResponse = HttpClientUtil.execute(request);
            resStr = getResponse.body().string();
            model = GsonUtil.getGson().fromJson(resStr, CoursesModel.class);

            if (model.isSuccess()) {
                return true;
            } else {
                errorMessage = model.getMsg();
            }
        } catch (IOException e) {
            errorMessage = "网络出错了";
            e.printStackTrace();
            e.getMessage();
        } catch (JsonSyntaxException e) {
            errorMessage = "服务器端出错了";
            e.getMessage();
        } catch (Exception e) {
            errorMessage = "应用出错了";
            e.getMessage();
        }
        return false;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        return loadCourses();
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        // Skips all view updates when the fragment is no longer attached, since its activity and
        // views may be gone by then.
        if (fragment.isAdded()) {
            if (fragment.loading) {
                fragment.loading = false;
                fragment.mSwipeRefresh.setRefreshing(false);
            }

            fragment.mLoadIndicator.setVisibility(View.INVISIBLE);

            // An empty course list is treated like a failure and shows the hint. errorMessage is
            // null in that case, so no toast appears.
            if (success && model != null && model.getAllCourses().size() != 0) {
                fragment.mNoCourseHint.setVisibility(View.GONE);
                fragment.courseGroups = model.getAllCourses();
                fragment.showCourses();
            } else {
                if (this.errorMessage != null) {
                    Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
                fragment.mNoCourseHint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        fragment.mLoadIndicator.setVisibility(View.VISIBLE);
        fragment.mNoCourseHint.setVisibility(View.GONE);
        if (fragment.courseAdapter != null) {
            fragment.courseAdapter.courses = null;
            fragment.courseAdapter.notifyDataSetChanged();
        }
    }
}
