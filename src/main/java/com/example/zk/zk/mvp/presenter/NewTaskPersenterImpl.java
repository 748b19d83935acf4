/*
 * Runs the screen that creates or re-submits a consultation. It asks for storage and camera
 * permission, sends the form through the model with Config.Token, and uploads the attached files
 * one after another to collect the names the server gives them. An upload run keeps its state in
 * fields it shares with the inner Handler: the working list, the current index and the
 * comma-joined name string. Each upload works off the calling thread and reports back only by
 * posting a coded message, 1000 to 1003. The handler's 1002 case records the name and starts the
 * next file, and after the last file the whole string goes to the view through uploadFileSuccess.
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
import com.example.zk.zk.mvp.contract.NewTaskContract;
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

public class NewTaskPersenterImpl extends BasePresenterImpl<NewTaskContract.View> implements NewTaskContract.Presenter {
    /**
     * Comma-joined server file names for the current run. It is cleared only when a run with files
     * starts, grows with each 1002 message, and is handed to uploadFileSuccess after the last
     * file.
     */
    private String imgUrlList = "";

    /**
     * Each presenter builds its own ModelImpl and uses it for both the save request and the
     * re-apply request.
     */
    Model model=new ModelImpl();
    @Override
    public void initCameraPermissions(Activity activity) {
        // Both permissions are asked for in one request, and the single Boolean that comes back is
        // passed straight to the view.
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
    public void newTask(String patientName, String patientAge, String patientSex, String patientIllnessId,String patientillnessDesc,String medicalRecordTime,String  medicalRecordFiles,String checkResultFiles,String invitedUserIds,String timeAndPurpose) {
        getMvpView().showDialog(false);
        // patientAge and patientIllnessId are parsed here, so an empty or non-numeric value throws
        // NumberFormatException from this call before any request is made.
        model.consultationSave(Config.Token,  patientName,  Integer.parseInt(patientAge),  patientSex,Integer.parseInt( patientIllnessId),
                patientillnessDesc,medicalRecordTime,  medicalRecordFiles, checkResultFiles, invitedUserIds, timeAndPurpose).subscribe(new MyObserver2<BaseResult<String>>("/mobile/consultation/save", getMvpView()) {
            @Override
            protected void next(BaseResult<String> baseResult) {
                // MyObserver2 calls next only for code "2000", so this check always passes.
                if(baseResult!=null&&"2000".equals(baseResult.getCode())){

                    getMvpView().newTaskSuccess();
                }
            }

            @Override
            protected void onError(Exception e) {
                // Adding "" turns a null message into the text "null" rather than passing null to
                // the toast.
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    /**
     * Working copy of the list being uploaded: a copy of the caller's list without its last entry,
     * so the caller's list stays whole for another try.
     */
    List<Map> filePathList;
    /**
     * Index into filePathList of the entry now being uploaded; only uploadFile and the 1002 case
     * of the handler change it.
     */
    int position;//当前位置
    @Override
    public void uploadFile( List<Map> filePathList) {
        // Starts one sequential upload run; the result reaches the view through
        // uploadFileSuccess, posted from the handler.
        getMvpView().showDialog(false);
        //若没有图片，直接返回空文件列表
        if(filePathList.size()<=1){
            // A list of one entry or none counts as having no files, because the last entry is
            // always dropped. The 1003 message then reports an empty name string, and imgUrlList
            // is left as it was.
            Message meg = new Message();
            meg.what = 1003;
            handler.sendMessage(meg);
        }else{
            //若有图片

            imgUrlList = "";

            //去掉最后一项
            filePathList = new ArrayList<>(filePathList);
            // Example: entries [A, B, X] become [A, B], and position then walks through 0 and 1.
            filePathList.remove(filePathList.size()-1);
            //循环上传，注意避免空数据上传
            this.filePathList=filePathList;

            // String.equals returns false for any Map, so this test rejects only a null first
            // entry, and in that case no upload is started.
            if( filePathList.get(0)!=null&&!"".equals(filePathList.get(0))){
                // Each entry's path is read from its "absolutepath" key. A value without "/" is
                // taken as a name that needs no upload (see upLoad).
                upLoad((String) filePathList.get(0).get("absolutepath"));
                // This is set after upLoad returns. Results are read only when the handler later
                // takes a posted message, so if this runs on the handler's thread the first result
                // still sees 0.
                position=0;
            }

        }
    }

    @Override
    public void reApply(String consultationId, String patientName, String patientAge, String patientSex, String patientIllnessId, String patientillnessDesc, String medicalRecordTime, String medicalRecordFiles, String checkResultFiles, String invitedUserIds, String timeAndPurpose) {
        // Every value goes to the model as a string, with no parsing, and any result delivered to
        // next ends in newTaskSuccess.
        getMvpView().showDialog(false);
        model.reApply(Config.Token, consultationId, patientName, patientAge, patientSex, patientIllnessId, patientillnessDesc, medicalRecordTime, medicalRecordFiles, checkResultFiles, invitedUserIds, timeAndPurpose).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/consultation/reApply/", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                getMvpView().newTaskSuccess();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the presenter. Messages posted from the upload threads are handled there, and that
     * is where the view is called.
     */
    Handler handler = new Handler();

    class Handler extends android.os.Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A failed upload or compression closes the dialog. The run stops here because
                // nothing starts the next file.
                case 1000:
                    getMvpView().dismissDialog();
                    break;
                // A server message is shown and ends the run as a failure does.
                case 1001:
                    ToastUtils.showToastLong(msg.obj.toString());
                    getMvpView().dismissDialog();
                    break;
                case 1002:
                    // The object is either a file name returned by the server or a path that had
                    // no "/".
                    final String url = msg.obj.toString();
                    if (imgUrlList != null && !"".equals(imgUrlList)) {
                        // Example: with "a.jpg" stored and "b.jpg" arriving, the string becomes
                        // "a.jpg,b.jpg".
                        imgUrlList = imgUrlList + "," + url;
                    } else {
                        imgUrlList = url;
                    }
                    // With two entries, the result for position 0 gives 1 > 0 and starts entry 1.
                    // The result for position 1 gives 1 > 1, which is false, so the joined string
                    // goes to the view.
                    if (filePathList.size()-1 > position) {
                        position++;
                        // As in uploadFile, only a null entry fails this test, and then nothing
                        // further is uploaded.
                        if (filePathList.get(position)!=null&&!""
                                .equals(filePathList.get(position))) {
                            upLoad((String) filePathList.get(position).get("absolutepath"));
                        }
                    } else {//所有的文件都已上传
                        getMvpView().uploadFileSuccess(imgUrlList);
                    }
                    break;
                // Sent only by uploadFile, for a list of one entry or none.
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
     * Uploads one file and reports by message: 1002 with the server's file name, 1001 with a
     * server message, 1000 on failure. Images are compressed first and the compressed copy is
     * sent; other files are sent as they are.
     */
    private void upLoad(String filePath){
        // A path without "/" is not read from disk. It is posted back as its own result and joins
        // the name string unchanged.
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
            // The form has the file under "file" and a fixed "patientname" field set to "test".
            builder.addFormDataPart("file", f.getName(), imageBody);//file
            builder.addFormDataPart("patientname", "test");

            List<MultipartBody.Part> parts = builder.build().parts();
            // The request is subscribed on a new thread, and its callbacks reach the view only by
            // posting to handler.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    ApiUtil.uploadMemberIcon(parts).subscribe(new Observer<BaseResult<UploadFileBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResult<UploadFileBean> value) {
                            // A non-null message wins over any data: the run ends with a toast.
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
                            // A network or parsing error only closes the dialog and shows no text.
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
            // The listener gets either returnFile with the compressed file, which leads to the
            // same form upload as above, or onFail, which posts 1000.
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
                    // This also runs on a new thread, so the thread that delivers returnFile does
                    // not wait for the upload.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            ApiUtil.uploadMemberIcon(parts).subscribe(new Observer<BaseResult<UploadFileBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseResult<UploadFileBean> value) {
                                    // The same rule as for non-image files applies: a server
                                    // message ends the run instead of recording a name.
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
                    // A failed compression ends the run the same way a failed upload does.
                    Message meg = new Message();
                    meg.what = 1000;
                    handler.sendMessage(meg);
                }
        });
        }
    }
}
