/*
 * Fetches one page of self-test records for RecentTestFragment on a background thread, then
 * applies it to the fragment's list on the main thread. The task reads and writes the fragment's
 * page counter, tests list, adapter, the adapter's loading flag, load indicator and empty hint
 * directly. AsyncTask calls onPreExecute, doInBackground and onPostExecute in that order.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.models.RecentSelfTestModel;
import cn.galvevex.feiyuexuetang.module.recentcourse.adapter.RecentTestAdapter;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 加载自测记录
 *
 */
final class RecentTestLoadTask extends AsyncTask<String, Void, Boolean> {
    final RecentTestFragment fragment;
    RecentSelfTestModel result;
    String message;

    RecentTestLoadTask(RecentTestFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true only when the response parses and reports success; every other path sets
     * message and returns false, so no Exception leaves the background thread.
     */
    private Boolean fetchRecentTests() {
        // The page counter is sent as is, so the first request asks for p=0; page grows only after
        // a non-empty page arrives.
        Request request = HttpClientUtil.buildRequest("http://api.example/v1/recentTests?p=" + fragment.page);
        try {
            Response response = HttpClientUtil.execute(request);
            String json = response.body().string();
            result = GsonUtil.getGson().fromJson(json, RecentSelfTestModel.class);
            if (result.isSuccess()) {
                return true;
            } else {
                message = result.getMsg();
            }
        } catch (IOException e) {
            message = "网络出错了";
            e.printStackTrace();
            e.getMessage();
        } catch (JsonSyntaxException e) {
            message = "服务器端出错了";
            e.getMessage();
        } catch (Exception e) {
            message = "应用出错了";
            e.getMessage();
        }
        return false;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        return fetchRecentTests();
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        // Skips all UI work if the fragment was detached while the request ran.
        if (!fragment.isAdded()) {
            return;
        }
        if (!success) {
            if (message != null) {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
            // Without an adapter nothing was ever listed, so the indicator gives way to the empty
            // hint; otherwise only the footer resets.
            if (fragment.adapter == null) {
                fragment.mLoadIndicator.setVisibility(View.GONE);
                fragment.mNoContentHint.setVisibility(View.VISIBLE);
            } else {
                fragment.adapter.loading = false;
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            fragment.mLoadIndicator.setVisibility(View.GONE);
            fragment.mNoContentHint.setVisibility(View.GONE);
            if (result.getData().size() == 0) {
                if (fragment.adapter == null) {
                    Toast.makeText(fragment.getActivity(), "没有自测记录", Toast.LENGTH_SHORT).show();
                    fragment.mNoContentHint.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(fragment.getActivity(), "已经没有更多了", Toast.LENGTH_SHORT).show();
                    fragment.adapter.loading = false;
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                // A failed or empty fetch leaves page unchanged, so the next load retries it; e.g.
                // after two non-empty pages, page is 2 and the next request asks for p=2.
                fragment.page++;
                fragment.tests.addAll(result.getData());
                if (fragment.adapter == null) {
                    fragment.adapter = new RecentTestAdapter(fragment.getActivity());
                    fragment.mRecentTestListView.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.loading = false;
                }
                // The adapter shares the fragment's list, so later addAll calls show after
                // notifyDataSetChanged.
                fragment.adapter.tests = fragment.tests;
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (fragment.page == 0 || fragment.adapter == null) {
            // load first page or the first load
            fragment.mLoadIndicator.setVisibility(View.VISIBLE);
            fragment.mNoContentHint.setVisibility(View.GONE);
        } else {
            fragment.adapter.loading = true;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
