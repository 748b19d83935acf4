/*
 * Lets a user edit a patient's medical record attachments, shown as a three-column grid of tiles.
 * The last tile is an empty "add" entry that leads to the camera or a file picker. All screen
 * actions change bingqingimgList, inserting before that placeholder or removing from it. The
 * presenter's permission check calls initCameraPermissions, which opens selectPop; the camera or
 * FilePicker result comes back through onActivityResult. The submit button passes the list to
 * presenter.uploadFile, uploadFileSuccess forwards the returned URLs to updatePatient, and
 * Success closes the screen with RESULT_OK.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.example.zk.zk.Config;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.BingqingImgAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.mvp.contract.ModifyMedicalRecordFilesContract;
import com.example.zk.zk.mvp.presenter.ModifyMedicalRecordFilesPresenterImpl;
import com.example.zk.zk.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyMedicalRecordFilesActivity extends BaseActivity<ModifyMedicalRecordFilesPresenterImpl, ModifyMedicalRecordFilesContract.View> implements ModifyMedicalRecordFilesContract.View {

    /**
     * onActivityResult switches on these request codes, so they must differ or a picker result
     * would be read as a camera result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int TAG_PHOTO_CAMERA = 0x18;
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.lin_return)
    LinearLayout linReturn;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    BingqingImgAdapter mAdapter;
    private String medicalRecordFiles;
    private String patientId;
    /**
     * Each map holds an "absolutepath" and a "name" key. Every insert here goes at size()-1, so
     * the empty HashMap added in initView stays last as the add tile, and the real file count is
     * size()-1.
     */
    List<Map> bingqingimgList = new ArrayList<>();

    @Override
    public void Success() {
        // RESULT_OK tells the launching activity that the record changed before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initCameraPermissions(boolean pass) {
        // Only a granted permission opens the camera or file sheet; a refusal shows a toast that
        // points the user to the system settings.
        if(pass){
            selectPop();
        }else {
            ToastUtils.showToastShort("读取手机SD卡或拍照权限被拒绝，无法进行相关操作，请到设置中允许相关的权限");
        }
    }

    @Override
    public void uploadFileSuccess(String fileUrls) {
        // patientId is read from the launching Intent in initData, and the URL string goes to the
        // presenter unchanged.
        presenter.updatePatient(patientId,fileUrls);
    }

    /**
     * selectPop 拍照与选择文件
     */
    void selectPop(){
        // Sheet position 0 is the camera and position 1 is file selection, matching the order of
        // these entries.
        List<TieBean> strings = new ArrayList<>();
        strings.add(new TieBean("拍照"));
        strings.add(new TieBean("选择文件"));
        DialogUIUtils.showSheet(mActivity, strings, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    // The size counts the placeholder, so a size of 10 means nine files are
                    // already present.
                    if(bingqingimgList.size()>=10){
                        ToastUtils.showToastLong("最多只能选择九张图片");
                        return;
                    }
                    //拍照
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A timestamp gives each photo its own file name. The name and folder are kept
                    // in fields because onActivityResult needs them later to build the list entry.
                    imgName = System.currentTimeMillis() + ".jpg";
                    imgPath = Config.IMG_PATH;
                    File file = new File(imgPath);
                    // mkdir creates only the last directory of Config.IMG_PATH.
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        uri = FileProvider.getUriForFile(mActivity, "com.example.zk.zk.fileprovider", new File(file,imgName));
                        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(openCameraIntent, TAG_PHOTO_CAMERA);
                    }else{
                        uri = Uri.fromFile(new File(file,imgName));
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(openCameraIntent, TAG_PHOTO_CAMERA);
                    }
                }else if(position == 1){
                    openSelectFile();
                }
            }

            @Override
            public void onBottomBtnClick() {
                super.onBottomBtnClick();
            }
        }).show();
    }

    void openSelectFile(){
        // Uses the same limit as the camera path: the placeholder plus nine files blocks further
        // choices.
        if(bingqingimgList.size()>=10){
            ToastUtils.showToastLong("最多只能选择九个文件");
            return;
        }

        // setMaxCount caps the total at nine files. For example, three files plus the placeholder
        // give size 4, so the picker allows 10 - 4 = 6 more. Only the listed extensions are
        // offered.
        FilePicker
                .from(this)
                .chooseForMimeType()
                .setMaxCount(10 - bingqingimgList.size())
                .setFileTypes("png", "doc", "pdf","xls")
                .requestCode(REQUEST_CODE_CHOOSE)
                .start();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_modify_medicalrecordfiles;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected ModifyMedicalRecordFilesPresenterImpl initPresenter() {
        return new ModifyMedicalRecordFilesPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets up the shared title bar: back arrow icon, hidden right image, screen title and a
        // visible left label.
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("病例修改");
        barLeftTv.setVisibility(View.VISIBLE);

        mAdapter = new BingqingImgAdapter(this,bingqingimgList);
        // The placeholder must be in the list before initData runs, because initData inserts at
        // size()-1 and that index would be -1 on an empty list.
        bingqingimgList.add(new HashMap());
        mAdapter.setData(bingqingimgList);
        // Tiles are laid out in a grid of three columns.
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemDeleteListener(new BingqingImgAdapter.OnItemDeleteListener() {
            @Override
            public void onImageClick(int pos) {
                // After the removal, the range notify rebinds every later tile so each keeps its
                // current index. For example, removing pos 1 from six entries leaves five and
                // rebinds positions 1 to 4.
                bingqingimgList.remove(pos);
                mAdapter.notifyItemRemoved(pos);
                mAdapter.notifyItemRangeChanged(pos, bingqingimgList.size() - pos);
            }
        });
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last position is the placeholder tile, so tapping it starts the permission
                // check instead of opening a file.
                if(position == bingqingimgList.size()-1){
                    presenter.initCameraPermissions(mActivity);
                }else{
                    HashMap<String,String> dataMap = (HashMap)bingqingimgList.get(position);
                    String name = dataMap.get("name");
                    String path = dataMap.get("absolutepath");
                    String type = "";
                    // The type is taken from the last dot-separated part of the name, so
                    // "scan.pdf" and "a.b.pdf" give "pdf". A name without a dot does nothing.
                    int md = name.indexOf(".");
                    if(md != -1){
                        String[] strList = name.split("\\.");
                        if(strList != null && strList.length >= 2  && strList[strList.length - 1] != null && !"".equals(strList[strList.length - 1])){
                            type=strList[strList.length - 1];
                            switch(type.toLowerCase()){
                                case "png" :
                                case "jpg" :
                                case "jpeg" :
                                    List<String> imgList = new ArrayList<>();
                                    // A path containing "/" is a local absolute path from the
                                    // picker or camera. Otherwise it is a bare name from the
                                    // server and is prefixed with the remote image folder.
                                    if(path.contains("/")){
                                        imgList.add(path);
                                    }else{
                                        imgList.add(Config.HOST + "/image/patient/" + path);
                                    }
                                    // DisplayImgActivity receives a one-item list under the
                                    // "image" key.
                                    startActivity(new Intent(mActivity, DisplayImgActivity.class).putStringArrayListExtra("image", (ArrayList<String>) imgList));
                                    break;
                                case "doc" :
                                case "docx" :
                                case "pdf" :
                                case "xls" :
                                case "xlsx" :
                                    // A local document opens only if the file still exists. A
                                    // server name is prefixed with the remote document folder.
                                    // Both cases pass "local" as the type. Extensions outside
                                    // these cases leave the tap without effect.
                                    if(path.contains("/")){
                                        File file = new File(path);
                                        if(file.exists()){
                                            startActivity(new Intent(mActivity, PlayFileActivity.class).putExtra("filePath",path).putExtra("type","local"));
                                        }
                                    }else{
                                        startActivity(new Intent(mActivity, PlayFileActivity.class).putExtra("filePath",Config.HOST + "/doc/medicalRecord/" + path).putExtra("type","local"));
                                    }
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(getIntent() != null){
            // medicalRecordFiles is a comma-separated list. For example, "a.jpg,,b.pdf" yields two
            // entries, because the empty part is skipped; a record without files yields none. Both
            // keys hold the raw value, which has no "/", so a later tap treats it as a server file.
            medicalRecordFiles = getIntent().getStringExtra("medicalRecordFiles");
            patientId = getIntent().getStringExtra("patientId");
            String[] urls = (medicalRecordFiles == null ? "" : medicalRecordFiles).split(",");
            for(int i = 0 ; i<urls.length ; i++){
                if(!"".equals(urls[i])){
                    Map<String,String> fileMap = new HashMap<>();
                    fileMap.put("absolutepath",urls[i]);
                    fileMap.put("name",urls[i]);
                    bingqingimgList.add(bingqingimgList.size()-1,fileMap);
                }
            }

            // setData followed by a full refresh redraws the grid with the loaded files in front
            // of the placeholder.
            mAdapter.setData(bingqingimgList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img,R.id.btn_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tx :
                // The whole list goes to the presenter, including the empty placeholder map at its
                // end.
                presenter.uploadFile(bingqingimgList);
                break;
            // Both the back row and the arrow close the screen without setting a result.
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
        }
    }

    /**
     * These fields are set in selectPop before the camera starts and are read when its result
     * returns.
     */
    String imgName;
    String imgPath;
    Uri uri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so no entry is added and a pending photo name is dropped.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // The picker returns its EssFile list under "extra_result_selection". Each
                    // file becomes a map inserted before the placeholder.
                    ArrayList<EssFile> essFileList = data.getParcelableArrayListExtra("extra_result_selection");
                    for (EssFile file : essFileList) {
                        Map<String,String> fileMap = new HashMap<>();
                        fileMap.put("absolutepath",file.getAbsolutePath());
                        fileMap.put("name",file.getName());
                        bingqingimgList.add(bingqingimgList.size()-1,fileMap);
                    }

                    mAdapter.setData(bingqingimgList);
                    mAdapter.notifyDataSetChanged();
                    break;

                case TAG_PHOTO_CAMERA:
                    // 将拍摄的图片加入列表并显示在界面上
                    if (uri != null) {
                        Map<String,String> fileMap = new HashMap<>();
                        fileMap.put("absolutepath",imgPath + imgName);
                        fileMap.put("name",imgName);
                        bingqingimgList.add(bingqingimgList.size()-1,fileMap);
                        mAdapter.setData(bingqingimgList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
