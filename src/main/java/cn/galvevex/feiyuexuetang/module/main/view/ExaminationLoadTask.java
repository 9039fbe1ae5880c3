/*
 * Loads the user's examinations from the server in the background, marks the ones the current user
 * has already started using local database records, sorts them, and shows them in the fragment's
 * list. onPreExecute shows the load indicator and empties any existing adapter. loadExaminations
 * fills fragment.exams on the worker thread. onPostExecute then installs a new adapter or shows
 * the empty hint. The task writes straight into fragment fields, so each run replaces the
 * fragment's exams list.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.UserExaminationInfo;
import cn.galvevex.feiyuexuetang.database.greendao.UserExaminationInfoDao;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.models.ExaminationModel;
import cn.galvevex.feiyuexuetang.models.bean.ExaminationInfo;
import cn.galvevex.feiyuexuetang.module.main.adapter.ExaminationAdapter;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

final class ExaminationLoadTask extends AsyncTask<Void, Void, Boolean> {
    final ExaminationFragment fragment;
    ExaminationModel model;
    /**
     * Set only when loadExaminations returns false, and shown as a toast in onPostExecute; null
     * means there is no message to show.
     */
    String errorMessage;

    ExaminationLoadTask(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    private Boolean loadExaminations() {
        final Request request = HttpClientUtil.buildRequest("https://api.school.example/v1/myExaminations");
        try {
            String content = HttpClientUtil.execute(request).body().string();
            model = GsonUtil.getGson().fromJson(content, ExaminationModel.class);
            if (model.isSuccess()) {
                // Exams from every group are flattened into one fresh list; a group whose exam
                // list is null or empty contributes nothing.
                fragment.exams = new ArrayList<ExaminationInfo>();
                for (ExaminationModel.ExamGroup group : model.getData()) {
                    if (group.getExaminationInfoList() != null && group.getExaminationInfoList().size() > 0) {
                        fragment.exams.addAll(group.getExaminationInfoList());
                    }
                }

                // 找出已经考试过的
                for (int i = 0; i < fragment.exams.size(); i++) {
                    DbManager dbManager = DbManager.getInstance();
                    Integer examinationId = fragment.exams.get(i).getExaminationId();
                    UserExaminationInfo userExamination;
                    // Without a user code no local record is looked up, so every exam is marked as
                    // not started.
                    if (AppContext.getUserCode() == null) {
                        userExamination = null;
                    } else {
                        // 查询当前用户该考试的本地记录
                        userExamination = QueryBuilder.internalCreate(dbManager.daoSession.userExaminationInfoDao)
                                .where(UserExaminationInfoDao.Properties.examinationIdProperty.eq(examinationId),
                                        UserExaminationInfoDao.Properties.userCodeProperty.eq(AppContext.getUserCode()))
                                .build().unique();
                    }
                    // A matching local record marks the exam as started and copies its lastUpdate,
                    // which the comparator then sorts by. greenDAO's unique() throws if more than
                    // one record matches, and the generic catch turns that into the app-error
                    // message.
                    if (userExamination != null) {
                        fragment.exams.get(i).setStarted(true);
                        fragment.exams.get(i).setLastUpdate(userExamination.lastUpdate);
                    } else {
                        fragment.exams.get(i).setStarted(false);
                    }
                }

                // 排序，按照LastUpdate和EndDate顺序显示
                Collections.sort(fragment.exams, new LastUpdateComparator(this));
                return true;
            } else {
                errorMessage = model.getMsg();
            }
        } catch (IOException e) {
            // Network errors, malformed JSON and any other exception each set their own fixed
            // message for the toast, and the method returns false.
            e.getMessage();
            errorMessage = "网络出错了";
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
    protected Boolean doInBackground(Void... params) {
        return loadExaminations();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.mLoadIndicator.setVisibility(View.VISIBLE);
        fragment.mNoExamHint.setVisibility(View.GONE);
        // Clearing the old adapter's data hides the previous list while the new one loads.
        if (fragment.examAdapter != null) {
            fragment.examAdapter.examinations = null;
            fragment.examAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (!fragment.isAdded()) return;

        // When the fragment's loading flag is set, the swipe-refresh spinner is stopped and the
        // flag is cleared so that another refresh can start.
        if (fragment.loading) {
            fragment.loading = false;
            fragment.mSwipeRefresh.setRefreshing(false);
        }

        if (!result) {
            fragment.mNoExamHint.setVisibility(View.VISIBLE);
            fragment.mLoadIndicator.setVisibility(View.GONE);
            if (errorMessage != null)
                Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            fragment.mLoadIndicator.setVisibility(View.GONE);
            // A successful load with no exams shows the no-exam hint instead of an empty list.
            if (fragment.exams.size() == 0) {
                fragment.mNoExamHint.setVisibility(View.VISIBLE);
            } else {
                fragment.mNoExamHint.setVisibility(View.GONE);
                // A new adapter is created for every successful load instead of the old one being
                // refilled.
                fragment.examAdapter = new ExaminationAdapter(fragment.getActivity());
                fragment.examAdapter.examinations = fragment.exams;
                fragment.mExamList.setAdapter(fragment.examAdapter);
            }
        }
    }
}
