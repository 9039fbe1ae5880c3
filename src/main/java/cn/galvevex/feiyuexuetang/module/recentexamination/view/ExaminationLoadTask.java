/*
 * Fetches the next page of recent examinations on a background thread and applies it to
 * ExaminationHistoryActivity on the main thread. It reads and writes the activity's page counter,
 * examinations list, adapter, the adapter's loadingMore flag, load indicator and empty hint
 * directly. onPreExecute shows progress, doInBackground fetches and parses, and onPostExecute
 * clears that progress and shows the data or a message.
 */
package cn.galvevex.feiyuexuetang.module.recentexamination.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.models.MyExaminationModel;
import cn.galvevex.feiyuexuetang.module.recentexamination.adapter.ExaminationHistoryAdapter;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 加载最近考试列表
 *
 */
final class ExaminationLoadTask extends AsyncTask<String, Void, Boolean> {
    final ExaminationHistoryActivity activity;
    /**
     * Text toasted on failure; null on success, and also null on failure if the server's message
     * is null.
     */
    String message;
    MyExaminationModel model;

    ExaminationLoadTask(ExaminationHistoryActivity activity) {
        this.activity = activity;
    }

    private Boolean fetchExaminations() {
        // Asks for the page after those loaded: with page 0 the first request is p=1, and after
        // one non-empty page it is p=2.
        Request request = HttpClientUtil
                .buildRequest("http://api.example/v1/recentExams?p=" + (activity.page + 1));
        // Every Exception becomes a message and false, so none escapes the background thread; a
        // null parse result fails at isSuccess and lands in the last catch.
        try {
            Response response = HttpClientUtil.execute(request);
            String json = response.body().string();
            model = GsonUtil.getGson().fromJson(json, MyExaminationModel.class);
            if (model.isSuccess()) {
                return true;
            } else {
                message = model.getMsg();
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
        return fetchExaminations();
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        // A failure before any rows exist shows the empty hint; once rows exist it only returns
        // the footer to load-more.
        if (!result) {
            if (message != null) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            if (activity.adapter == null) {
                activity.mLoadIndicator.setVisibility(View.GONE);
                activity.mNoEntryHint.setVisibility(View.VISIBLE);
            } else {
                activity.adapter.loadingMore = false;
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.mLoadIndicator.setVisibility(View.GONE);
            activity.mNoEntryHint.setVisibility(View.GONE);
            // An empty page means no examinations on the first load, or the end of the list later.
            if (model.getData().size() == 0) {
                if (activity.adapter == null) {
                    Toast.makeText(activity, "没有考试记录", Toast.LENGTH_SHORT).show();
                    activity.mNoEntryHint.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(activity, "已经没有更多了", Toast.LENGTH_SHORT).show();
                    activity.adapter.loadingMore = false;
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                // page advances only on a non-empty page, so a failed or empty fetch retries the
                // same page.
                activity.page++;
                activity.examinations.addAll(model.getData());
                if (activity.adapter == null) {
                    activity.adapter = new ExaminationHistoryAdapter(activity);
                    activity.mExaminationList.setAdapter(activity.adapter);
                } else {
                    activity.adapter.loadingMore = false;
                }
                // Assigned on both branches so a new adapter gets the shared list before it is
                // drawn.
                activity.adapter.items = activity.examinations;
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // With an adapter present, page is already above zero, so progress shows in the footer
        // instead.
        if (activity.page == 0 || activity.adapter == null) {
            // load first page or the first load
            activity.mLoadIndicator.setVisibility(View.VISIBLE);
            activity.mNoEntryHint.setVisibility(View.GONE);
        } else {
            activity.adapter.loadingMore = true;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
