/*
 * Fetches the user's self-tests over HTTP on a background thread and parses them with Gson into a
 * SelfTestModel. On the UI thread it then either stores the groups in SelfTestFragment and calls
 * refreshGroups, or shows the no-self-test hint, with a toast when there is an error message.
 * onPreExecute first clears the adapter's testGroups, so stale rows vanish while loading.
 * onPostExecute resets the fragment's loading flag and stops the swipe spinner.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.models.SelfTestModel;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 自测Fragment中负责在异步进程中加载数据的任务类。
 */
final class SelfTestLoadTask extends AsyncTask<Void, Void, Boolean> {
    final SelfTestFragment fragment;
    /**
     * Written by loadSelfTests on the worker thread and read in onPostExecute. It stays null if
     * the request fails before parsing.
     */
    SelfTestModel model = null;
    /**
     * Holds the toast text. It is the server's msg when the reply reports failure, or a fixed text
     * for each exception type. It stays null when the load succeeds.
     */
    String errorMessage;

    SelfTestLoadTask(SelfTestFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true only when the reply parses and reports success; every other path sets
     * errorMessage and returns false. IOException and JsonSyntaxException are caught first.
     * Anything else, such as a null model from an empty body, lands in the general Exception
     * branch.
     */
    private Boolean loadSelfTests() {
        //request
        final Request request = HttpClientUtil.buildRequest("http://api.example/v1/myTests");
        //response
        String resStr;
        try {
            Response getResponse = HttpClientUtil.execute(request);
            resStr = getResponse.body().string();
            model = GsonUtil.getGson().fromJson(resStr, SelfTestModel.class);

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
    protected final Boolean doInBackground(Void... params) {
        return loadSelfTests();
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        // Skips all view updates once the fragment is detached, since its activity and views may
        // be gone by then.
        if (fragment.isAdded()) {
            if (fragment.loading) {
                fragment.loading = false;
                fragment.mSwipeRefresh.setRefreshing(false);
            }

            fragment.mLoadIndicator.setVisibility(View.INVISIBLE);

            // An empty self-test list is treated like a failure and shows the hint. errorMessage
            // is null in that case, so no toast appears.
            if (success && model != null && model.getAllSelfTest().size() != 0) {
                fragment.mNoSelfTestHint.setVisibility(View.GONE);
                fragment.groups = model.getAllSelfTest();
                fragment.refreshGroups();
            } else {
                if (this.errorMessage != null) {
                    Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
                fragment.mNoSelfTestHint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        fragment.mLoadIndicator.setVisibility(View.VISIBLE);
        fragment.mNoSelfTestHint.setVisibility(View.GONE);
        if (fragment.adapter != null) {
            fragment.adapter.testGroups = null;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
