/*
 * Runs the screen that saves a new transform request or re-applies an existing one through the
 * model with Config.Token. Before either, it can ask for storage and camera permission and upload
 * attached files in sequence to collect the names the server gives them. An upload run shares
 * three fields with the inner Handler: the working list, the current index and the comma-joined
 * name string. Each upload works off the calling thread and reports only by posting a coded
 * message. The handler's 1002 case records the name and starts the next entry, so within a run
 * only one upload is in flight, and uploadFileSuccess fires once the last name arrives.
 */
package com.example.zk.zk.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.os.Message;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.UploadFileBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.NewTaskContract2;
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

public class NewTaskPersenterImpl2 extends BasePresenterImpl<NewTaskContract2.View> implements NewTaskContract2.Presenter {
    /**
     * Names returned so far in this run, joined with commas. It is reset only when a run with
     * files starts.
     */
    private String imgUrlList = "";

    /**
     * Each presenter owns its own ModelImpl, which it uses for transformSave and transformApply.
     */
    Model model=new ModelImpl();
    @Override
    public void initCameraPermissions(Activity activity) {
        // One request covers both permissions, and the resulting Boolean is handed to the view
        // unchanged.
        RxPermissions.getInstance(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    getMvpView().initCameraPermissions(true);
                }else{
                    getMvpView().initCameraPermissions(false);
                }
            }
        });
    }

    @Override
    public void newTask(String imgs, String patientName, String eid, String sex, Integer age, String cellPhone, Integer illnessId, String transformDesc, Integer doctorId) {
        getMvpView().showDialog(false);
        // The numeric fields arrive already typed, so nothing is parsed here. imgs is passed on as
        // given.
        model.transformSave(Config.Token, imgs, patientName, eid, sex, age, cellPhone, illnessId, transformDesc, doctorId).subscribe(new MyObserver2<BaseResult<String>>("/mobile/transform/save/", getMvpView()) {
            @Override
            protected void next(BaseResult<String> baseResult) {
                getMvpView().newTaskSuccess();
            }

            @Override
            protected void onError(Exception e) {
                // Concatenating "" means a null message is shown as the text "null".
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    /**
     * Copy of the caller's list without its last entry, which the handler walks through during a
     * run.
     */
    List<Map> filePathList;
    /**
     * Position in filePathList of the upload now running; it is advanced only by the 1002 case.
     */
    int position;//当前位置
    @Override
    public void uploadFile(List<Map> filePathList) {
        getMvpView().showDialog(false);
        //若没有图片，直接返回空文件列表
        if(filePathList.size()<=1){
            // Zero or one entry means no files, since the final entry is always dropped. 1003 then
            // reports "" without touching imgUrlList.
            Message meg = new Message();
            meg.what = 1003;
            handler.sendMessage(meg);
        }else{
            //若有图片

            imgUrlList = "";

            //去掉最后一项
            filePathList = new ArrayList<>(filePathList);
            // The caller's list is copied before the removal, so it is not changed. For example,
            // [A, X] becomes [A].
            filePathList.remove(filePathList.size()-1);
            //循环上传，注意避免空数据上传
            this.filePathList=filePathList;

            // equals between "" and a Map is always false, so only a null first entry is turned
            // away, and then no upload begins.
            if( filePathList.get(0)!=null&&!"".equals(filePathList.get(0))){
                // The path comes from the entry's "absolutepath" key.
                upLoad((String) filePathList.get(0).get("absolutepath"));
                // Assigned after upLoad starts. When uploadFile runs on the handler's thread, the
                // posted result is handled later and reads 0.
                position=0;
            }

        }
    }

    @Override
    public void transformApply(String transformId, String patientName, String eid, String sex, String birthYear, String age, String cellPhone, String illnessId, String transformDesc, String doctorId, String imgs) {
        // Any result delivered to next counts as success.
        getMvpView().showDialog(false);
        // age, illnessId and doctorId are passed as strings here, while newTask takes them as
        // Integer.
        model.transformApply(Config.Token, transformId, patientName, eid, sex, birthYear, age, cellPhone, illnessId, transformDesc, doctorId, imgs).subscribe(new MyObserver2<BaseResult<String>>("/mobile/transform/reapply", getMvpView()) {
            @Override
            protected void next(BaseResult<String> baseResult) {
                getMvpView().newTaskSuccess();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }


    /**
     * The no-argument constructor binds this to the creating thread's Looper, so results posted by
     * worker threads are handled on that thread.
     */
    Handler handler = new Handler();

    class Handler extends android.os.Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A failed upload or compression, or a server message, closes the dialog and
                // ends the run.
                case 1000:
                    getMvpView().dismissDialog();
                    break;
                case 1001:
                    ToastUtils.showToastLong(msg.obj.toString());
                    getMvpView().dismissDialog();
                    break;
                case 1002:
                    // Either a server file name or a path that had no "/".
                    final String url = msg.obj.toString();
                    if (imgUrlList != null && !"".equals(imgUrlList)) {
                        // Example: "x.pdf" followed by "y.jpg" gives "x.pdf,y.jpg".
                        imgUrlList = imgUrlList + "," + url;
                    } else {
                        imgUrlList = url;
                    }
                    // For a three-entry list, results at positions 0 and 1 start the next entry,
                    // and the result at position 2 fails 2 > 2 and delivers the string.
                    if (filePathList.size()-1 > position) {
                        position++;
                        // A null entry fails this test and leaves the run without a further
                        // upload.
                        if (filePathList.get(position)!=null&&!""
                                .equals(filePathList.get(position))) {
                            upLoad((String) filePathList.get(position).get("absolutepath"));
                        }
                    } else {//所有的文件都已上传
                        getMvpView().uploadFileSuccess(imgUrlList);
                    }
                    break;
                // Posted only by uploadFile, for a list of one entry or none.
                case 1003:
                    //文件为空直接调用
                    getMvpView().uploadFileSuccess("");

                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Sends one file and answers by message: 1002 with the returned name, 1001 with a server
     * message, 1000 on any failure. Image files are compressed through CompressImgUtils before
     * sending.
     */
    private void upLoad(String filePath) {
        // A path without "/" is treated as a name and posted back as the result, with no file
        // read.
        if (filePath.contains("/")) {

        } else {
            Message meg = new Message();
            meg.what = 1002;
            meg.obj = filePath;
            handler.sendMessage(meg);
            return;
        }
        final File f = new File(filePath);
        //非图片直接上传，图片压缩后上传
        if (!MediaFileUtil.isImageFileType(filePath)) {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            //添加属性信息
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
            // The multipart form carries the file under "file" plus "patientname" fixed to "test".
            builder.addFormDataPart("file", f.getName(), imageBody);//file
            builder.addFormDataPart("patientname", "test");

            List<MultipartBody.Part> parts = builder.build().parts();
            // The upload is subscribed on a fresh thread. Its callbacks only post messages,
            // leaving view calls to the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    ApiUtil.uploadMemberIcon(parts).subscribe(new Observer<BaseResult<UploadFileBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResult<UploadFileBean> value) {
                            // A server message takes priority and ends the run with a toast
                            // instead of recording a name.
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
                            // Errors close the dialog without showing any text.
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
            // Compression answers through the listener: returnFile leads to the same upload with
            // the compressed file, and onFail posts 1000.
            CompressImgUtils.upLoad(f, new CompressImgUtils.UrlListener() {
                @Override
                public void returnFile(File file) {
                    //压缩后上传
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    //添加属性信息
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), imageBody);//file
                    builder.addFormDataPart("patientname", "test");

                    List<MultipartBody.Part> parts = builder.build().parts();
                    // Started on its own thread so the listener's caller is not held up by the
                    // request.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            ApiUtil.uploadMemberIcon(parts).subscribe(new Observer<BaseResult<UploadFileBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseResult<UploadFileBean> value) {
                                    // As for other files, a non-null message stops the run rather
                                    // than adding a name.
                                    if(value.getMessage()!=null){
                                        Message meg = new Message();
                                        meg.what = 1001;
                                        meg.obj=value.getMessage();
                                        handler.sendMessage(meg);
                                    }else{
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
                    // Failed compression closes the dialog like a failed upload.
                    Message meg = new Message();
                    meg.what = 1000;
                    handler.sendMessage(meg);
                }
            });
        }
    }
}
