/*
 * Fetches one page of recent courses in the background and merges it into RecentCourseFragment's
 * state on the main thread. onPreExecute shows either the full-screen indicator or the adapter's
 * loading footer. doInBackground requests fragment.page and parses the reply, recording a message
 * on failure. onPostExecute returns early when fragment.isAdded() is false; otherwise it updates
 * visibility, appends rows, advances page and creates or refreshes the adapter.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.models.RecentCourseModel;
import cn.galvevex.feiyuexuetang.module.recentcourse.adapter.RecentCourseAdapter;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

final class RecentCourseLoadTask extends AsyncTask<Void, Void, Boolean> {
  final RecentCourseFragment fragment;
  /**
   * Set on the background thread and read in onPostExecute only after success.
   */
  RecentCourseModel response;
  String errorMessage;

  RecentCourseLoadTask(RecentCourseFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns true only when the reply parses and isSuccess() holds; otherwise errorMessage is set
   * from the server's msg or from a fixed message chosen by the exception type.
   */
  private Boolean fetchCourses(){
    String url = "http://api.example/v1/recentCourses?p=" + fragment.page;
    Request request = HttpClientUtil.buildRequest(url);
    String jsonResponse = null;
    try {
      jsonResponse = HttpClientUtil.execute(request).body().string();
      response = GsonUtil.getGson().fromJson(jsonResponse, RecentCourseModel.class);
      if(response.isSuccess()) {
        return true;
      } else {
        errorMessage = response.getMsg();
      }
    } catch(IOException ie) {
      errorMessage = "网络出错了";
      ie.printStackTrace();
      ie.getMessage();
    } catch(JsonSyntaxException je) {
      errorMessage = "服务器端出错了";
      je.getMessage();
    } catch (Exception e) {
      errorMessage = "应用出错了";
      e.getMessage();
    }
    return false;
  }

  @Override
  protected Boolean doInBackground(Void... voids) {
    return fetchCourses();
  }

  @Override
  protected void onPostExecute(Boolean success) {
    if(!fragment.isAdded()) {
      return;
    }

    if(success) {
      fragment.mLoadIndicator.setVisibility(View.GONE);
      fragment.mNoCourseHint.setVisibility(View.GONE);
      // An empty page with no adapter yet means no courses at all. With an adapter it means the
      // end of the list; page is not advanced, so a later footer tap requests the same page again.
      if(response.getData().size()==0) {
        if(fragment.adapter==null) {
          Toast.makeText(fragment.getActivity(), "没有课程记录", Toast.LENGTH_SHORT).show();
          fragment.mNoCourseHint.setVisibility(View.VISIBLE);
        } else {
          Toast.makeText(fragment.getActivity(), "已经没有更多了", Toast.LENGTH_SHORT).show();
          fragment.adapter.loading = false;
          fragment.adapter.notifyDataSetChanged();
        }
        return;
      }


      // Example: after page 1 returns rows, page becomes 2 for the next footer tap.
      fragment.page++;
      fragment.courses.addAll(response.getData());

      if(fragment.adapter==null) {
        fragment.adapter = new RecentCourseAdapter(fragment.getActivity());
        fragment.mRecentCourseListView.setAdapter(fragment.adapter);
      } else {
        fragment.adapter.loading = false;
      }
      fragment.adapter.courses=fragment.courses;
      fragment.adapter.notifyDataSetChanged();
    } else {
      if(errorMessage!=null)
        Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
      // On failure before any adapter exists, the empty hint replaces the spinner. With an
      // adapter, the shown rows stay and only the footer stops loading.
      if(fragment.adapter==null) {
        fragment.mLoadIndicator.setVisibility(View.GONE);
        fragment.mNoCourseHint.setVisibility(View.VISIBLE);
      } else {
        fragment.adapter.loading = false;
        fragment.adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    // Later loads mark the footer as loading, which also stops openCourseDetail from starting a
    // second load while this one runs.
    if(fragment.page==0 || fragment.adapter==null) {
      fragment.mLoadIndicator.setVisibility(View.VISIBLE);
      fragment.mNoCourseHint.setVisibility(View.GONE);
    } else {
      fragment.adapter.loading=true;
      fragment.adapter.notifyDataSetChanged();
    }
  }
}
