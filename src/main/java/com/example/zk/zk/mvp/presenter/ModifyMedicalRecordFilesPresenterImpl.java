/*
 * Uploads a list of picked medical-record files one after another and gives the view a
 * comma-separated list of the names the server returns. It also asks for camera and storage
 * permission and saves a patient's file string. uploadFile drops the last entry and starts the
 * first upload. Each upload reports back by posting a message to the inner Handler, which appends
 * the returned name and starts the next file, so only one upload is in flight at a time. The
 * fields filePathList, position and imgUrlList carry that progress between the callbacks, and each
 * uploadFile call resets them.
 */
package com.example.zk.zk.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.os.Message;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.bean.UploadFileBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.ModifyMedicalRecordFilesContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ApiUtil;
import com.example.zk.zk.utils.CompressImgUtils;
import com.example.zk.zk.utils.MediaFileUtil;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.permission.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class ModifyMedicalRecordFilesPresenterImpl extends BasePresenterImpl<ModifyMedicalRecordFilesContract.View> implements ModifyMedicalRecordFilesContract.Presenter{
    Model model = new ModelImpl();

    @Override
    public void initCameraPermissions(Activity activity) {
        RxPermissions rxPermissions = RxPermissions.getInstance(activity);
        // Asks for storage and camera access together and passes the single boolean result
        // straight to the view, which decides what to do when it is false.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            //相机权限判断
                            getMvpView().initCameraPermissions(true);

                        } else
                            getMvpView().initCameraPermissions(false);
                    }
                });
    }

    @Override
    public void updatePatient(String patientId,String medicalRecordFiles) {
        // Shows the dialog, sends medicalRecordFiles for the patient with the token from Config,
        // and reports Success to the view when the response arrives.
        getMvpView().showDialog(false);
        model.updatePatient(Config.Token,patientId,medicalRecordFiles).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/mobile/update/patient/",getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                getMvpView().Success();
            }

            @Override
            protected void onError(Exception e) {
                // Appending an empty string turns a null message into the text "null" instead of
                // throwing.
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
    //最后一项不上传，过滤掉
    @Override
    public void uploadFile(List<Map> filePathList) {
        getMvpView().showDialog(false);
        // With one entry or none, nothing is left once the last entry is dropped, so message 1003
        // reports an empty result.
        if (filePathList.size()<=1){
            Message meg = new Message();
            meg.what = 1003;
            handler.sendMessage(meg);
        }else {
            // Clears names collected by an earlier run before the new sequence starts.
            imgUrlList = "";
            // Works on a copy so that removing the last entry leaves the caller's list unchanged.
            filePathList = new ArrayList<>(filePathList);
            filePathList.remove(filePathList.size()-1);
            this.filePathList = filePathList;
            if (filePathList.get(0)!=null&&!"".equals(filePathList.get(0))){
                // Each entry is a map whose absolutepath value is the file path; only the first
                // upload starts here, and the rest follow from message 1002.
                upLoad((String) filePathList.get(0).get("absolutepath"));
                position = 0;
            }
        }

    }

    /**
     * Comma-separated names gathered so far, in upload order.
     */
    private String imgUrlList= "";
    private void upLoad(String pathName) {
        // A path without a slash is taken as a name already on the server: it goes to message 1002
        // unchanged and joins the result without an upload.
        if (pathName.contains("/")) {
            File f = new File(pathName);
            // Files that are not images are sent as they are; images go through CompressImgUtils
            // first.
            if (!MediaFileUtil.isImageFileType(pathName)) {
                final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                final RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);//创建RequestBody，把上传的文件放到RequestBody中
                // The part named file carries the file content under the file's own name.
                builder.addFormDataPart("file", f.getName(), imageBody);//添加文件数据，body创建的请求体
                builder.addFormDataPart("patientname", "test");//添加patientname字段
                final List<MultipartBody.Part> parts = builder.build().parts();
                // The request is subscribed on a new thread, and every outcome is posted to
                // handler, so the view is touched only from the handler's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ApiUtil.uploadMemberIcon(parts).subscribe(new Observer<BaseResult<UploadFileBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResult<UploadFileBean> value) {
                                // A non-null message means the server rejected the file. Message
                                // 1001 shows it and ends the chain as a failure does.
                                if (value.getMessage() != null) {
                                    Message meg = new Message();
                                    meg.what = 1001;
                                    meg.obj = value.getMessage();
                                    handler.sendMessage(meg);
                                } else {
                                    Message meg = new Message();
                                    meg.what = 1002;
                                    // On success the server's file name, not the local path, is
                                    // what gets collected.
                                    meg.obj = value.getData().getFileName();
                                    handler.sendMessage(meg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Message meg = new Message();
                                meg.what = 1000;
                                handler.sendMessage(meg);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                }).start();
            } else {
                // Compression hands either a compressed file to returnFile, which uploads it
                // exactly as the non-image branch does, or a failure to onFail.
                CompressImgUtils.upLoad(f, new CompressImgUtils.UrlListener() {
                    @Override
                    public void returnFile(File file) {
                        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        final RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);//创建RequestBody，把上传的图片放到RequestBody中
                        builder.addFormDataPart("file", file.getName(), imageBody);//添加图片数据，body创建的请求体
                        builder.addFormDataPart("patientname", "test");//添加patientname字段
                        final List<MultipartBody.Part> parts = builder.build().parts();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ApiUtil.uploadMemberIcon(parts).subscribe(new Observer<BaseResult<UploadFileBean>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseResult<UploadFileBean> value) {
                                        if (value.getMessage() != null) {
                                            Message meg = new Message();
                                            meg.what = 1001;
                                            meg.obj = value.getMessage();
                                            handler.sendMessage(meg);
                                        } else {
                                            Message meg = new Message();
                                            meg.what = 1002;
                                            meg.obj = value.getData().getFileName();
                                            handler.sendMessage(meg);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Message meg = new Message();
                                        meg.what = 1000;
                                        handler.sendMessage(meg);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // A compression failure ends the chain the same way as a failed upload.
                        Message meg = new Message();
                        meg.what = 1000;
                        handler.sendMessage(meg);
                    }
                });
            }
        } else {
            Message meg = new Message();
            meg.what = 1002;
            meg.obj = pathName;
            handler.sendMessage(meg);
        }
    }

    /**
     * Entries to upload in the current run, with the last original entry already removed.
     */
    List<Map> filePathList;
    /**
     * Index within filePathList of the file whose upload is in flight.
     */
    int position ;
    Handler handler = new Handler();
    /**
     * Built with no looper argument, so it runs on the looper of the thread that created the
     * presenter; it moves the upload chain on according to the message code.
     */
    class Handler extends android.os.Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    getMvpView().dismissDialog();
                    break;
                // Shows the message and, as on failure, closes the dialog without moving on.
                case 1001:
                    ToastUtils.showToastLong(msg.obj.toString());
                    getMvpView().dismissDialog();
                    break;
                case 1002:
                    // For a path without a slash this is the path itself; otherwise it is the
                    // server's file name.
                    String url = msg.obj.toString();
                    // The first name starts the list, and later ones are joined with a comma.
                    if (imgUrlList!=null&&!"".equals(imgUrlList)){
                        imgUrlList = imgUrlList+","+url;
                    }else {
                        imgUrlList = url;
                    }

                    // Example: two files give size 2. After the first reply, position 0 is below
                    // 1, so position becomes 1 and the second upload starts. After the second
                    // reply, 1 is not below 1, so the view gets "a.jpg,b.jpg".
                    if (filePathList.size()-1>position){
                        position = position+1;
                        if (filePathList.get(position)!=null&&!"".equals(filePathList.get(position))){
                            upLoad((String) filePathList.get(position).get("absolutepath"));
                        }
                    }else {
                        getMvpView().uploadFileSuccess(imgUrlList);
                    }
                    break;
                case 1003:
                    // An empty string tells the view that there were no files to upload.
                    getMvpView().uploadFileSuccess("");
                    break;
            }
        }
    }
}
