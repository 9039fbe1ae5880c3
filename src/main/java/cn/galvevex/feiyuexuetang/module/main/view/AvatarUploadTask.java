/*
 * Uploads a local image file as the user's new avatar on a background thread and reports the
 * outcome in a toast. doInBackground delegates to uploadAvatar. uploadAvatar posts the file as a
 * multipart form with credential headers, parses the reply into a BaseModel, and stores any
 * failure text in errorMessage. onPostExecute then reads that field on the UI thread. On success,
 * the image loader's cached copies of the current portrait URL are evicted so that the new avatar
 * is fetched again.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.util.StringUtil;
import cn.galvevex.feiyuexuetang.models.BaseModel;

import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;

final class AvatarUploadTask extends AsyncTask<String, Void, Boolean> {
    final MyPageFragment fragment;
    /**
     * Written on the worker thread by uploadAvatar and read in onPostExecute; it stays null after
     * a successful upload, and then only the success toast is shown.
     */
    String errorMessage;

    AvatarUploadTask(MyPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * params[0] must be the path of the image file; it is sent in the form field imgFile with a
     * JPEG media type.
     */
    private Boolean uploadAvatar(String... params) {
        File file = new File(params[0]);
        RequestBody imageBody = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("imgFile", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        // The user code and password go out Base64-encoded in custom request headers, not in the
        // form body.
        Request request = new Request.Builder()
                .url("https://api.school.example/v1/uploadHeadPortrait")
                .addHeader("User-Code", StringUtil.encodeBase64(AppContext.getUserCode()))
                .addHeader("User-Pass", StringUtil.encodeBase64(AppContext.getUserPassword()))
                .post(imageBody)
                .build();

        try {
            String content = HttpClientUtil.execute(request).body().string();
            final BaseModel model = GsonUtil.getGson().fromJson(content, BaseModel.class);
            // The local file is deleted once the reply has been parsed, whether or not the server
            // accepted it; if the request or the parse throws, it is kept.
            if (file.exists()) {
                file.delete();
            }
            if (model.isSuccess()) {
                // The memory cache and the disk cache are both cleared for the portrait URL, so
                // the loader cannot serve the old avatar from either one.
                MemoryCacheUtils.removeFromCache(ApiUrls.getCurrentPortraitUrl(), ImageLoader.getInstance().getMemoryCache());
                DiskCacheUtils.removeFromCache(ApiUrls.getCurrentPortraitUrl(), ImageLoader.getInstance().getDiskCache());
                return true;
            } else {
                errorMessage = model.getMsg();
            }
        } catch (IOException e) {
            errorMessage = "上传头像失败";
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
    protected Boolean doInBackground(String... params) {
        return uploadAvatar(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // A detached fragment has no activity in which to show a toast, so the result is dropped.
        if (!fragment.isAdded()) return;

        if (result) {
            Toast.makeText(fragment.getActivity(), "已经更新头像", Toast.LENGTH_SHORT).show();
        } else if (errorMessage != null) {
            Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
